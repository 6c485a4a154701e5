package app.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.forms.db.FormSubmitted
import app.forms.db.FormSubmittedDaos
import app.tagfilter.SignatureDialogFragment
import app.tagfilter.SimpleDialogFragment
import app.extensions.positionOf
import app.extensions.prepareUpdate
import app.dashboard2.PdfViewerFragment
import app.runnables.CommentScrollRunnable
import app.download.DownloadController
import app.viewer.UserType
import app.util.KeyboardUtils
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.DialogSignatureBinding
import ca.pridedor.android.library.models.FeedResponse
import ca.pridedor.android.library.models.NodeInput
import ca.pridedor.android.library.models.SupportTicketComment
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import ca.pridedor.android.library.viewControllers.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Runs one of several click and callback actions, chosen by [kind], on the captured [first] and [second] values.
 */
class UiActionHandler(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {

    /**
     * Builds the kind 6 handler, with the download controller as first and the update launcher as
     * second.
     */
    constructor(
        downloadController: DownloadController,
        appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ) : this(downloadController, 6, launcher)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each kind expects its own types in first, second and p1; a mismatched pairing throws
        // ClassCastException at the first cast.
        return when (kind) {
            0 -> {
                val holder = first as SupportTicketCommentAdapter.CommentViewHolder
                val position = holder.b()
                // -1 is treated as no position, so a click on a row that is being removed or
                // rebound does nothing.
                if (position != -1) {
                    val adapter = second as SupportTicketCommentAdapter
                    val listener = adapter.listener
                    val comments = adapter.comments
                    if (listener != null) {
                        // The adapter position is one ahead of the comment list, e.g. position 3
                        // reads comments[2].
                        val replyId = (comments[position - 1].second as SupportTicketComment).id
                        val activity = listener.activity
                        activity.replyId = replyId
                        activity.binding.etSupportTicket.hint = activity.getString(2131951903)
                        activity.binding.etSupportTicket.requestFocus()
                        val etSupportTicket = activity.binding.etSupportTicket
                        KeyboardUtils.showKeyboard(activity, etSupportTicket)
                        val manager = activity.binding.rvSupportTicket.layoutManager as LinearLayoutManager
                        // The item view is captured now, before the delay, so the scroll runnable
                        // works on the view that was at this position when the reply started.
                        val itemView = manager.B(position)
                        // Scroll the replied comment into view once the keyboard is shown
                        Handler(Looper.getMainLooper()).postDelayed(
                            CommentScrollRunnable(activity, itemView, manager, position),
                            250L
                        )
                    }
                    // Move the selection to the clicked comment
                    if (adapter.selectedCommentId != null) {
                        // Only one comment stays selected: the old selection is cleared and its
                        // row refreshed before the new one is set.
                        adapter.selectedCommentId = null
                        val previousPosition = adapter.selectedPosition
                        if (previousPosition != null) {
                            adapter.g(previousPosition)
                        }
                        adapter.selectedPosition = null
                    }
                    adapter.selectedCommentId = (comments[position - 1].second as SupportTicketComment).id
                    adapter.selectedPosition = position
                    adapter.g(position)
                }
                Unit
            }

            1 -> {
                val adapter = first as FeedAdapter
                // With the like button hidden, clicks change neither the list nor the listener.
                if (!adapter.hideLikeButton) {
                    val holder = second as FeedAdapter.Feed2ViewHolder
                    val position = holder.adapterPosition
                    if (position != -1) {
                        val heartButton = holder.heartButton
                        // The new state is the opposite of the button's current selection, and the
                        // list entry is updated before the listener so a rebind shows the same
                        // state.
                        val liked = !heartButton.isSelected
                        val feedItems = adapter.feedItems
                        feedItems[position].isLiked = liked
                        heartButton.isSelected = liked
                        adapter.listener?.onLikeChanged(feedItems[position].dataId, liked)
                    }
                }
                Unit
            }

            2 -> {
                val adapter = first as FeedAdapter
                if (!adapter.hideLikeButton) {
                    val holder = second as FeedAdapter.FeaturedViewHolder
                    val position = holder.adapterPosition
                    if (position != -1) {
                        val heartButton = holder.heartButton
                        val liked = !heartButton.isSelected
                        val feedItems = adapter.feedItems
                        feedItems[position].isLiked = liked
                        heartButton.isSelected = liked
                        adapter.listener?.onLikeChanged(feedItems[position].dataId, liked)
                    }
                }
                Unit
            }

            // The form kinds live in FormActionHandler.
            3, 4, 5, 7 -> FormActionHandler(first, kind, second).invoke(p1 as View)

            6 -> {
                val info = p1 as com.google.android.play.core.appupdate.AppUpdateInfo
                // 2: an update is available; 1: immediate update type
                if (info.updateAvailability() == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE) {
                    val checkOptions = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build()
                    // The store's own flow is launched once for this result; it refuses a second
                    // launch with the same info.
                    if (info.isUpdateTypeAllowed(checkOptions)) {
                        val controller = first as DownloadController
                        val launcher = second as ActivityResultLauncher<IntentSenderRequest>
                        controller.appUpdateManager!!.startUpdateFlowForResult(info, launcher, checkOptions)
                    }
                }
                Unit
            }

            8 -> {
                val fileInternal = p1 as File
                val context = first as Context
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    fileInternal
                )

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = (second as PdfViewerFragment).mimeType
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the chosen app read the content URI without access to the app's private
                    // files.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
                Unit
            }

            9 -> {
                val feedResponse = p1 as FeedResponse
                val activity = first as LoginActivity

                // The edit blocks apply asynchronously, which is enough here since the dashboard
                // reads them later.
                PreferenceManager.getDefaultSharedPreferences(activity).edit {
                    putBoolean(activity.getString(R.string.app_authenticated), true)
                }

                val userType = UserType.REGISTERED
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                sharedPreferences.edit {
                    putBoolean(activity.getString(R.string.app_is_registered_user), true)
                    // The user type is stored by enum name, so renaming the constant changes the
                    // saved value.
                    putString(activity.getString(R.string.app_user_type), userType.name)
                }

                val dashboardIntent = Intent(activity, DashboardActivity2::class.java).apply {
                    putExtra("feed_response", feedResponse)
                    putExtra("json_liked_ids", second as String)
                    putExtra("update_theme", true)
                }
                activity.startActivity(dashboardIntent)
                // Login is finished so Back from the dashboard does not return to it.
                activity.finish()
                Unit
            }

            10 -> {
                (first as FormSubmittedDaos).formSubmittedInsert.insert(
                    p1 as androidx.sqlite.SQLiteConnection,
                    second as Array<FormSubmitted>
                )
                // This kind returns null, where the others return Unit.
                null
            }

            11 -> {
                (first as X4.e_2).j.removeCallbacks(second as X4.d_2)
                Unit
            }

            12 -> {
                val owner = (second as f5.b_2.a_2).i
                (first as f5.b_2).b(owner)
                Unit
            }

            else -> {
                // The statement is compiled and bound here, then handed to the callback in second,
                // which runs it.
                val db = p1 as D0.a_2
                val source = first as z0.e_2.b_2
                val statement = db.r(source.h)
                val typesCount = source.j.size

                // Binding types: 1 long, 2 double, 3 string, 4 blob, 5 null
                for (i in 1 until typesCount) {
                    when (source.j[i]) {
                        1 -> statement.d(i, source.k[i])
                        2 -> statement.x(i, source.l[i])
                        3 -> statement.n(i, source.m[i]!!)
                        // The blob binder takes the value before the index, unlike the other
                        // binders.
                        4 -> statement.d0(source.n[i]!!, i)
                        5 -> statement.c(i)
                    }
                }
                (second as (D0.f_2) -> Any?).invoke(statement)
                Unit
            }
        }
    }
}
