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
import app.formItems.DateItem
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

            3 -> {
                val holder = first as FormAdapter.SubmitViewHolder
                val buttonPosition = holder.positionOf()
                if (buttonPosition != null) {
                    val adapter = second as FormAdapter
                    KeyboardUtils.hideKeyboard(adapter.activity)
                    // Focus moves away from the field being edited before the answers are read.
                    holder.btnSubmitForm.requestFocus()
                    val item = adapter.items[buttonPosition]
                    // An item that is not a DateItem is replaced by a new DateItem, so the lookup
                    // never throws on the cast.
                    val submitListener = ((item as? DateItem) ?: DateItem()).submitListener
                    if (submitListener != null) {
                        val fragment = submitListener.fragment
                        // The form is only sent when no required item is invalid
                        val invalidItem = fragment.adapter.items.firstOrNull { it.required && !it.isValid() }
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
                                            NodeInput.NodeInputType.LABEL -> {}
                                            NodeInput.NodeInputType.TEXT -> {
                                                inputJson.addProperty(
                                                    "result",
                                                    formItem.textField().value.ifEmpty { null }
                                                )
                                            }
                                            NodeInput.NodeInputType.NUMBER -> {
                                                inputJson.addProperty(
                                                    "result",
                                                    formItem.inputField().value.ifEmpty { null }
                                                )
                                            }
                                            NodeInput.NodeInputType.TEXT_AREA -> {
                                                inputJson.addProperty(
                                                    "result",
                                                    formItem.textField().value.ifEmpty { null }
                                                )
                                            }
                                            NodeInput.NodeInputType.RADIO -> {
                                                val radio = formItem.radio()
                                                val selectedIndex = radio.selectedIndex
                                                inputJson.addProperty(
                                                    "result",
                                                    if (selectedIndex == -1) null else radio.options[selectedIndex]
                                                )
                                            }
                                            NodeInput.NodeInputType.CHECKBOX -> {
                                                val checkbox = formItem.checkbox()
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
                                            NodeInput.NodeInputType.TIME -> {
                                                val timeField = formItem.timeField()
                                                inputJson.addProperty(
                                                    "result",
                                                    if (timeField.value.isEmpty()) null
                                                    else timeField.value.toHumanReadableString()
                                                )
                                            }
                                            NodeInput.NodeInputType.DATE -> {
                                                val dateField = formItem.dateField()
                                                inputJson.addProperty(
                                                    "result",
                                                    if (dateField.value.isEmpty()) null else dateField.value.toString()
                                                )
                                            }
                                            NodeInput.NodeInputType.DATE_TIME -> {
                                                val dateTime = formItem.dateTimeField().value
                                                inputJson.addProperty(
                                                    "result",
                                                    if (dateTime.isEmpty()) null else dateTime.toHumanReadableString()
                                                )
                                            }
                                            NodeInput.NodeInputType.DROPDOWN -> {
                                                val dropdown = formItem.dropdown()
                                                // The selected index is used as is to read the
                                                // option.
                                                val selectedValue = dropdown.options[dropdown.selectedIndex]
                                                inputJson.addProperty("result", selectedValue)
                                            }
                                            NodeInput.NodeInputType.SIGNATURE -> {
                                                inputJson.addProperty(
                                                    "result",
                                                    formItem.signature().value.ifEmpty { null }
                                                )
                                            }
                                            NodeInput.NodeInputType.UNKNOWN -> {}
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
                                dialog.messageRes = 2131951670
                                dialog.m(true)
                                dialog.showNegativeButton = false
                                val fragmentManager = activity.supportFragmentManager
                                dialog.p(fragmentManager, null)
                                val formAdapter = fragment.adapter
                                // Errors are switched on only after a failed submit, so the form
                                // does not show them while it is still being filled in.
                                formAdapter.showErrors = true
                                formAdapter.f()
                            }
                        }
                    }
                }
                Unit
            }

            4 -> {
                val holder = first as FormAdapter.SignatureViewHolder
                val position = holder.positionOf()
                if (position != null) {
                    val adapter = second as FormAdapter
                    val dialog = SignatureDialogFragment()
                    // Kind 7 reads the form and position back from the dialog's submitListener to
                    // store the signature.
                    dialog.submitListener = SignatureCallback(adapter, position)
                    val activity = adapter.activity
                    dialog.p(activity.supportFragmentManager, "signature dialog")
                    // The keyboard is hidden after the dialog is shown so it does not cover the
                    // signature area.
                    KeyboardUtils.hideKeyboard(activity)
                    adapter.clickListener?.onItemClick(position)
                }
                Unit
            }

            5 -> {
                val holder = first as SentFormsAdapter.SentFormViewHolder
                val position = holder.b()
                if (position != -1) {
                    val adapter = second as SentFormsAdapter
                    val listener = adapter.listener
                    if (listener != null) {
                        val form: FormSubmitted = adapter.items[position]
                        val activity = listener.activity
                        val intent = Intent(activity, ArticleViewerActivity::class.java)
                        // The viewer gets both the feed and the stored result of the chosen
                        // submission.
                        intent.putExtra("extra_article", activity.feed)
                        intent.putExtra("extra_form_result", form.result)
                        // Request code 1 identifies this viewer when the result comes back to the
                        // activity.
                        activity.startActivityForResult(intent, 1)
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
                Unit
            }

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

            7 -> {
                val signatureBinding = first as DialogSignatureBinding
                val hasSignature = signatureBinding.svFormSignature.hasSignature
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
                        form.items[position].signature().value = signatureViewBase64
                        // The item is revalidated right after its value changes, so a required
                        // signature stops counting as invalid.
                        form.items[position].checkIfValid(true)
                        form.g(position)
                    }
                }
                // The dialog is closed whether or not a signature was drawn; without one, the
                // stored value is left unchanged.
                dialog.j(false, false)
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
                (first as FormSubmittedDaos).writer.c(
                    p1 as C0.a_2,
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
