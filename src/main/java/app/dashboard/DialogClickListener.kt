package app.dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import app.action.ActionSupplier
import app.dashboard.FormAdapter.ButtonViewHolder
import app.dashboard.FormAdapter.DatePickerViewHolder
import app.dashboard.FormAdapter.DateTimePickerViewHolder
import app.dashboard.FormAdapter.MultiLineInputViewHolder
import app.dashboard.FormAdapter.MultiSelectViewHolder
import app.dashboard.FormAdapter.SingleLineInputViewHolder
import app.dashboard.FormAdapter.SingleSelectViewHolder
import app.dashboard.FormAdapter.TimePickerViewHolder
import app.dashboard2.FormsViewerFragment
import app.forms.db.FormDraft
import app.tagfilter.DatePickerFragment
import app.tagfilter.SimpleDialogFragment
import app.tagfilter.TimePickerFragment
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.DialogRadioGroupBinding
import ca.pridedor.android.library.viewControllers.AboutUsActivity
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import app.download.DownloadController
import helpers.hideKeyboard
import helpers.showKeyboard
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import shared.getPosition

/**
 * kind picks the branch, and each branch casts target and owner to its own types. A pairing that
 * doesn't match the kind throws ClassCastException on click.
 */
class DialogClickListener(
    private val target: Any,
    private val kind: Int,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {

            // The form rows' kinds live in FormRowClickListener.
            0, 1, 2, 3, 4, 5, 6, 7 -> FormRowClickListener(target, kind, owner).onClick(view)

            8 -> {
                val holder = target as DownloadController
                holder.activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(owner as String))
                )
            }

            9 -> {
                val now = System.currentTimeMillis()
                // Debounce: the action runs only when more than 5000 ms have passed since the
                // previous click. The timestamp is updated on every click, suppressed ones
                // included. So clicks at t, t+3000 and t+7000 run the action once, and the next
                // run needs a click after t+12000.
                if (now - (target as LongRef).element > 5000L) {
                    owner as ActionSupplier
                    owner()
                }
                target.element = now
            }

            10 -> {
                val now = System.currentTimeMillis()
                if (now - (target as LongRef).element > 5000L) {
                    owner as ActionSupplier
                    owner()
                }
                target.element = now
            }

            11 -> {
                val draft = (owner as FormDraft).draft
                (target as FormsViewerFragment).fillAnswers(draft)
            }

            12 -> {
                val activity = target as AboutUsActivity
                val phone = owner as String
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            else -> {
                // The else branch covers every other kind and records that the user has seen the
                // dialog. apply() writes asynchronously.
                val prefs = PreferenceManager.getDefaultSharedPreferences(
                    target as DashboardActivity2).edit()
                prefs.putBoolean(
                    (owner as SimpleDialogFragment).getString(R.string.prefs_user_aware),
                    true
                ).apply()
            }

        }
    }
}
