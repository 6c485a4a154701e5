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
 * The form screen's click actions, chosen by [kind]: 3 send the form (checks required rows, then
 * hands the answers to FormsViewerFragment.submitAnswers), 4 open the signature dialog, 5 open a
 * sent form again, 6 open the form's cover image full screen, 7 store the drawn signature, 8 close
 * the signature dialog, 9 pick a segment of a segmented control.
 *
 * Kinds 3, 4, 5 and 7 are the form kinds of UiActionHandler, 6 and 8 FeedActionClickListener's
 * kinds 6 and 4, 9 ViewClickHandler's segmented-control kind; those merged classes also hold other
 * screens' kinds and library code, so the form screen uses this class.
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

            3 -> {
                val holder = first as FormAdapter.ButtonViewHolder
                val buttonPosition = ViewUtils.getPosition(holder)
                if (buttonPosition != null) {
                    val adapter = second as FormAdapter
                    ViewUtils.hideKeyboard(adapter.context)
                    // Focus moves away from the field being edited before the answers are read.
                    holder.submitButton.requestFocus()
                    val item = adapter.items[buttonPosition]
                    // An item that is not a SubmitItem is replaced by a new SubmitItem, so the lookup
                    // never throws on the cast.
                    val fragment = ((item as? SubmitItem) ?: SubmitItem()).fragment
                    if (fragment != null) {
                        // The form is only sent when no required item is invalid
                        val invalidItem = fragment.adapter.items.firstOrNull { it.required && !it.valid }
                        if (invalidItem == null) {
                            // Assemble final answers JSON
                            val answers = JsonObject()
                            val emails = JsonArray()
                            val formNodes = JsonArray()
                            val items = fragment.adapter.items
                            for (email in fragment.feed.feedItem.emails) {
                                emails.add(email)
                            }
                            answers.add("emails", emails)
                            answers.addProperty("headline", fragment.feed.headline)
                            answers.addProperty("tagline", fragment.feed.tagline)
                            answers.addProperty("coverImage", fragment.feed.coverImage)

                            // Build formNodes array
                            for (node in fragment.feed.feedItem.formNodes) {
                                val nodeJson = JsonObject()
                                val id = node.id
                                // Empty header, description and footer are sent as JSON null
                                // rather than as empty strings.
                                val header = node.header.ifEmpty { null }
                                val description = node.description.ifEmpty { null }
                                val footer = node.footer.ifEmpty { null }
                                nodeJson.addProperty("id", id)
                                nodeJson.addProperty("header", header)
                                nodeJson.addProperty("description", description)
                                nodeJson.addProperty("footer", footer)
                                val nodeInputs = JsonArray()
                                for (input in node.nodeInputs) {
                                    val inputJson = JsonObject()
                                    val inputId = input.id
                                    val label = input.label
                                    val typeAsString = input.typeAsString
                                    val placeholder = input.placeholder
                                    val inputDescription = input.description
                                    val values = input.values
                                    val required = input.isRequired
                                    // An input with no form item of the same id is left out of
                                    // nodeInputs entirely.
                                    val formItem = items.firstOrNull { it.id == input.id }
                                    if (formItem != null) {
                                        inputJson.addProperty("id", inputId)
                                        inputJson.addProperty("label", label)
                                        inputJson.addProperty("type", typeAsString)
                                        inputJson.addProperty("placeholder", placeholder)
                                        inputJson.addProperty("description", inputDescription)
                                        val valuesJson: JsonArray?
                                        if (values.isEmpty()) {
                                            valuesJson = null
                                        } else {
                                            valuesJson = JsonArray()
                                            for (value in values) {
                                                valuesJson.add(value)
                                            }
                                        }
                                        inputJson.add("values", valuesJson)
                                        inputJson.addProperty("isRequired", required)
                                        when (input.type) {
                                            NodeInput.NodeInputType.HEADER, NodeInput.NodeInputType.HIDDEN -> {}
                                            NodeInput.NodeInputType.TEXT, NodeInput.NodeInputType.EMAIL -> {
                                                inputJson.addProperty(
                                                    "result",
                                                    formItem.asText().value.ifEmpty { null }
                                                )
                                            }
                                            NodeInput.NodeInputType.NUMBER -> {
                                                inputJson.addProperty(
                                                    "result",
                                                    formItem.asText().value.ifEmpty { null }
                                                )
                                            }
                                            NodeInput.NodeInputType.TEXT_AREA -> {
                                                inputJson.addProperty(
                                                    "result",
                                                    formItem.asText().value.ifEmpty { null }
                                                )
                                            }
                                            NodeInput.NodeInputType.RADIO -> {
                                                val radio = formItem.asRadio()
                                                val selectedIndex = radio.selectedIndex
                                                inputJson.addProperty(
                                                    "result",
                                                    if (selectedIndex == -1) null else radio.options[selectedIndex]
                                                )
                                            }
                                            NodeInput.NodeInputType.CHOICE -> {
                                                val checkbox = formItem.asChoice()
                                                val selectedIndices = checkbox.selectedIndices
                                                val result: String?
                                                if (selectedIndices.isEmpty()) {
                                                    result = null
                                                } else {
                                                    val builder = StringBuilder()
                                                    val size = selectedIndices.size
                                                    selectedIndices.forEachIndexed { index, optionIndex ->
                                                        builder.append(checkbox.options[optionIndex])
                                                        // The separator goes only between entries, e.g.
                                                        // indices [0, 2] of options A, B, C give "A, C".
                                                        if (index < size - 1) {
                                                            builder.append(", ")
                                                        }
                                                    }
                                                    result = builder.toString()
                                                }
                                                inputJson.addProperty("result", result)
                                            }
                                            NodeInput.NodeInputType.DATE -> {
                                                val timeField = formItem.asDate()
                                                inputJson.addProperty(
                                                    "result",
                                                    if (timeField.value.isEmpty) null
                                                    else timeField.value.toHumanReadableString()
                                                )
                                            }
                                            NodeInput.NodeInputType.DATE_ONLY -> {
                                                val dateField = formItem.asDateOnly()
                                                inputJson.addProperty(
                                                    "result",
                                                    if (dateField.value.isEmpty) null else dateField.value.toString()
                                                )
                                            }
                                            NodeInput.NodeInputType.DATE_TIME -> {
                                                val dateTime = formItem.asDateTime().value
                                                inputJson.addProperty(
                                                    "result",
                                                    if (dateTime.isEmpty) null else dateTime.toHumanReadableString()
                                                )
                                            }
                                            NodeInput.NodeInputType.DROPDOWN -> {
                                                val dropdown = formItem.asDropdown()
                                                // The selected index is used as is to read the
                                                // option.
                                                val selectedValue = dropdown.options[dropdown.selectedIndex]
                                                inputJson.addProperty("result", selectedValue)
                                            }
                                        }
                                        nodeInputs.add(inputJson)
                                    }
                                }
                                nodeJson.add("nodeInputs", nodeInputs)
                                formNodes.add(nodeJson)
                            }
                            answers.add("formNodes", formNodes)
                            fragment.submitAnswers(answers)
                        } else {
                            // Without an attached activity, neither the dialog nor the error
                            // highlighting is shown.
                            val activity = fragment.activity
                            if (activity != null) {
                                val dialog = SimpleDialogFragment()
                                dialog.titleRes = 2131951670
                                dialog.isCancelable = true
                                dialog.showNegative = false
                                val fragmentManager = activity.supportFragmentManager
                                dialog.show(fragmentManager, null)
                                val formAdapter = fragment.adapter
                                // Errors are switched on only after a failed submit, so the form
                                // does not show them while it is still being filled in.
                                formAdapter.showErrors = true
                                formAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                Unit
            }


            4 -> {
                val holder = first as FormAdapter.SignatureViewHolder
                val position = ViewUtils.getPosition(holder)
                if (position != null) {
                    val adapter = second as FormAdapter
                    val dialog = SignatureDialogFragment()
                    // Kind 7 reads the form and position back from the dialog's submitListener to
                    // store the signature.
                    dialog.submitListener = FormItemRef(adapter, position)
                    val activity = adapter.context
                    dialog.show(activity.supportFragmentManager, "signature dialog")
                    // The keyboard is hidden after the dialog is shown so it does not cover the
                    // signature area.
                    ViewUtils.hideKeyboard(activity)
                    adapter.listener?.onSelected(position)
                }
                Unit
            }


            5 -> {
                val holder = first as SentFormsAdapter.FormViewHolder
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    val adapter = second as SentFormsAdapter
                    val listener = adapter.emptyStateView
                    if (listener != null) {
                        val form: FormSubmitted = adapter.items[position]
                        val activity = listener.activity
                        val intent = Intent(activity, ArticleViewerActivity::class.java)
                        // The viewer gets both the feed and the stored result of the chosen
                        // submission.
                        intent.putExtra("extra_article", activity.feed)
                        intent.putExtra("extra_form_result", form.filled)
                        // Request code 1 identifies this viewer when the result comes back to the
                        // activity.
                        activity.startActivityForResult(intent, 1)
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
                Unit
            }


            7 -> {
                val signatureBinding = first as DialogSignatureBinding
                val hasSignature = signatureBinding.svFormSignature.paths.isNotEmpty()
                val dialog = second as SignatureDialogFragment
                if (hasSignature) {
                    val listener = dialog.submitListener
                    if (listener != null) {
                        val signatureView: View? = dialog.binding?.svFormSignature
                        val signatureViewBase64: String
                        if (signatureView != null) {
                            // Render the signature on its background, halve its size and encode it as PNG
                            val bitmap = Bitmap.createBitmap(
                                signatureView.width,
                                signatureView.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            val background = signatureView.background
                            if (background != null) {
                                background.draw(canvas)
                            } else {
                                // -1 is opaque white as an ARGB int, so a view without a
                                // background is still exported on white rather than transparent.
                                canvas.drawColor(-1)
                            }
                            signatureView.draw(canvas)
                            // Halving truncates toward zero, so a 601 x 300 view yields a 300 x
                            // 150 bitmap; the smaller image keeps the Base64 string stored in the
                            // form value shorter.
                            val scaledBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                (bitmap.width * 0.5).toInt(),
                                (bitmap.height * 0.5).toInt(),
                                true
                            )
                            val stream = ByteArrayOutputStream()
                            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded
                            // text; whatever reads the signature value receives those breaks as
                            // well.
                            signatureViewBase64 = Base64.encodeToString(stream.toByteArray(), 0)
                        } else {
                            // When the dialog binding is already gone, the item still gets a
                            // value, but it is an empty string.
                            signatureViewBase64 = ""
                        }
                        val form = listener.form
                        val position = listener.position
                        form.items[position].asSignature().value = signatureViewBase64
                        // The item is revalidated right after its value changes, so a required
                        // signature stops counting as invalid.
                        form.items[position].valid = true
                        form.notifyItemChanged(position)
                    }
                }
                // The dialog is closed whether or not a signature was drawn; without one, the
                // stored value is left unchanged.
                dialog.dismiss()
                Unit
            }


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
