package app.dashboard

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import android.widget.Button
import app.dashboard2.FormsViewerFragment
import app.forms.db.FormSubmitted
import app.forms.items.SubmitItem
import app.tagfilter.SignatureDialogFragment
import app.tagfilter.SimpleDialogFragment
import app.util.ViewUtils
import ca.pridedor.android.library.customViews.SegmentedControl
import ca.pridedor.android.library.databinding.DialogSignatureBinding
import ca.pridedor.android.library.models.NodeInput
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity
import ca.pridedor.android.library.viewControllers.ImagePreviewActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream

/**
 * The form screen's click actions, chosen by [kind]: 6 open the form's cover image full screen,
 * 8 close the signature dialog, 9 pick a segment of a segmented control.
 */
class FormActionHandler(val first: Any?, val kind: Int, val second: Any?) : (View) -> Unit, View.OnClickListener {

    override fun onClick(view: View) = invoke(view)

    override fun invoke(view: View) {
        when (kind) {
            6 -> {
                val fragment = first as FormsViewerFragment
                val activity = fragment.activity
                if (activity != null) {
                    val imageView = fragment.binding.backgroundVp
                    val transitionName = imageView.transitionName
                    if (transitionName != null) {
                        val options = ActivityOptions.makeSceneTransitionAnimation(activity, imageView, transitionName)
                        val intent = Intent(activity, ImagePreviewActivity::class.java)
                        intent.putExtra("image_url", fragment.feed.coverImage)
                        fragment.startActivity(intent, options.toBundle())
                    }
                }
            }

            8 -> (first as SignatureDialogFragment).dismiss()





            9 -> {
                val button = view as Button
                val segment = first as SegmentedControl
                if (view != segment.selectedButton) { // Prevents action when the click is on the already selected segment
                    // With selectOnClick off, the selection stays as it was but the listener below
                    // still runs.
                    if (segment.selectOnClick) {
                        segment.selectedButton?.isSelected = false
                        button.isSelected = true
                        segment.selectedButton = button
                    }
                    val listener = segment.listener
                    if (listener != null) {
                        // The button tag must be an Int; it becomes the form item's selection
                        // index.
                        val tag = button.getTag() as Int
                        val title = button.getText().toString()
                        // The segment listener stores the picked segment on its form item
                        val pair = listener as FormListenerPair
                        val position = ViewUtils.getPosition(pair.callback)
                        // If the holder has no valid position, the click changes no form item and
                        // notifies nothing.
                        if (position != null) {
                            val formAdapter = pair.form
                            // Index and answered flag are set before the host is notified, so the
                            // notification and the callback both see the new answer.
                            formAdapter.items[position].asDropdown().selectedIndex = tag
                            formAdapter.items[position].valid = true
                            formAdapter.notifyItemChanged(position)
                            formAdapter.listener?.onSelected(position)
                        }
                    }
                }
            }
        }
    }
}
