/*
 * Handles clicks for many different views in one listener, chosen by the integer kind, which
 * decides how target and owner are cast. Kinds 0 to 7 serve form rows in a FormAdapter: they
 * resolve the row position, open a date, time or choice dialog wired to its own listener, or focus
 * a text input, and then report the position to the adapter's listener. The remaining kinds open a
 * URL or the phone dialer, run a debounced action, fill a form from a draft, or record in
 * preferences that the user was told. A kind and the argument types passed in must match, or the
 * casts throw ClassCastException.
 */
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
import app.download.DownloadController
import app.forms.db.FormDraft
import app.forms.items.SubmitItem
import app.tagfilter.DatePickerFragment
import app.tagfilter.SimpleDialogFragment
import app.tagfilter.TimePickerFragment
import app.util.ViewUtils
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.DialogRadioGroupBinding
import ca.pridedor.android.library.viewControllers.AboutUsActivity
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef

class DialogClickListener(
    private val target: Any,
    private val kind: Int,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {

            0 -> {
                val holder = target as ButtonViewHolder
                // getPosition returning null, for a holder that no longer maps to a row, makes the
                // click do nothing.
                ViewUtils.getPosition(holder)?.let { pos ->
                    val adapter = owner as FormAdapter
                    ViewUtils.hideKeyboard(adapter.context)
                    // Moving focus to the cancel button takes it off any text field before the
                    // screen closes.
                    holder.cancelButton.requestFocus()
                    val item = adapter.items[pos]
                    // Items that are not buttons fall back to a fresh button item without a viewer
                    val fragment = ((item as? SubmitItem) ?: SubmitItem()).fragment
                    // Only a SubmitItem that has an attached fragment actually finishes its
                    // activity.
                    fragment?.activity?.finish()
                }
            }

            1 -> {
                val holder = target as DatePickerViewHolder
                ViewUtils.getPosition(holder)?.let { pos ->
                    val adapter = owner as FormAdapter
                    val picker = DatePickerFragment().also {
                        it.listener = DateSelectionListener(adapter, pos)
                    }
                    val item = adapter.items[pos]
                    // Starts the picker on the item's current date; the selection is written back
                    // through DateSelectionListener.
                    picker.date = item.asDateOnly().value
                    picker.show(
                        adapter.context.supportFragmentManager,
                        "date picker"
                    )
                    ViewUtils.hideKeyboard(adapter.context)
                    // Runs after the dialog is shown, so the adapter's listener sees the row as
                    // selected while the picker is open.
                    adapter.listener?.onSelected(pos)
                }
            }

            2 -> {
                val holder = target as DateTimePickerViewHolder
                ViewUtils.getPosition(holder)?.let { pos ->
                    val adapter = owner as FormAdapter
                    val picker = DatePickerFragment()
                    val item = adapter.items[pos]
                    // Only the date part is preset here; DatePickerListener receives the date
                    // chosen for this date-time row.
                    picker.date = item.asDateTime().value.date
                    picker.listener = DatePickerListener(adapter, pos)
                    picker.show(
                        adapter.context.supportFragmentManager,
                        "date time picker"
                    )
                    ViewUtils.hideKeyboard(adapter.context)
                    adapter.listener?.onSelected(pos)
                }
            }

            3 -> {
                val holder = target as MultiLineInputViewHolder
                // Focus and keyboard are applied before the position lookup, so they happen even
                // when the row can't be resolved.
                holder.input.requestFocus()
                val adapter = owner as FormAdapter
                ViewUtils.showKeyboard(holder.input)
                ViewUtils.getPosition(holder)?.let { pos ->
                    adapter.listener?.onSelected(pos)
                }
            }

            4 -> {
                val holder = target as MultiSelectViewHolder
                ViewUtils.getPosition(holder)?.let { pos ->
                    val adapter = owner as FormAdapter
                    val item = adapter.items[pos].asChoice()

                    // The option labels become the dialog entries, so indices in selectedIndices
                    // refer to this array.
                    val optionArray = item.options.ifEmpty { emptyList() }.toTypedArray()

                    val flags = BooleanArray(optionArray.size) { false }
                    // Copies the stored selection into an insertion-ordered set and the checked
                    // flags; options A, B, C with selections 2 and 0 give flags true, false, true
                    // and set {2, 0}. Each stored index must be below the option count, or
                    // flags[id] throws.
                    val selections = LinkedHashSet<Int>().also { addSelection ->
                        item.selectedIndices.forEach {
                            val id = it.toInt()
                            addSelection.add(id)
                            flags[id] = true
                        }
                    }

                    // MultiChoiceListener edits the set while the dialog is open, and only the OK
                    // button's DialogChoiceListener, in mode 1, writes it back to the item; Cancel
                    // drops the edits.
                    val dialog = AlertDialog.Builder(adapter.context)
                        .setTitle(item.label)
                        .setMultiChoiceItems(
                            optionArray, flags, MultiChoiceListener(selections)
                        )
                        .setPositiveButton(
                            adapter.context.getText(
                                R.string.dialog_ok),
                            DialogChoiceListener(item, selections, adapter, pos, 1)
                        )
                        .setNegativeButton(
                            adapter.context.getText(
                                R.string.dialog_cancel),
                            null
                        )
                        .create()
                    dialog.show()
                    ViewUtils.hideKeyboard(adapter.context)
                    adapter.listener?.onSelected(pos)
                }
            }

            5 -> {
                val holder = target as SingleLineInputViewHolder
                holder.input.requestFocus()
                val adapter = owner as FormAdapter
                ViewUtils.showKeyboard(holder.input)
                ViewUtils.getPosition(holder)?.let { pos ->
                    adapter.listener?.onSelected(pos)
                }
            }

            6 -> {
                val holder = target as SingleSelectViewHolder
                ViewUtils.getPosition(holder)?.let { pos ->
                    val adapter = owner as FormAdapter
                    val item = adapter.items[pos].asRadio()
                    val optionArray = item.options.ifEmpty { emptyList() }.toTypedArray()

                    // A mutable holder lets each RadioClickListener change the pending choice,
                    // which the OK button reads later.
                    val selection = IntRef()
                    selection.element = item.selectedIndex

                    val inflater = adapter.context.layoutInflater
                    DialogRadioGroupBinding.inflate(inflater).let { binding ->
                        optionArray.forEachIndexed { idx, option ->
                            val button = inflater.inflate(
                                R.layout.dialog_radio,
                                null
                            ) as RadioButton
                            button.text = option
                            // Each button's id equals its option index, so
                            // check(item.selectedIndex) below selects the matching button.
                            button.id = idx
                            button.setOnClickListener(
                                RadioClickListener(idx, selection, binding)
                            )
                            binding.dialogRadioGroup.addView(button)
                        }
                        binding.dialogRadioGroup.check(item.selectedIndex)

                        // The dialog built inside let is what show() is called on; mode 0 of
                        // DialogChoiceListener applies the single index.
                        AlertDialog.Builder(adapter.context)
                            .setTitle(item.label)
                            .setView(binding.root)
                            .setPositiveButton(
                                adapter.context.getText(
                                    R.string.dialog_ok),
                                DialogChoiceListener(item, selection, adapter, pos, 0)
                            )
                            .setNegativeButton(
                                adapter.context.getText(
                                    R.string.dialog_cancel),
                                null
                            )
                            .create()
                    }.show()
                    ViewUtils.hideKeyboard(adapter.context)
                    adapter.listener?.onSelected(pos)
                }
            }

            7 -> {
                val holder = target as TimePickerViewHolder
                ViewUtils.getPosition(holder)?.let { pos ->
                    val adapter = owner as FormAdapter
                    val picker = TimePickerFragment().also {
                        it.listener = TimeSelectionListener(adapter, pos)
                    }
                    val item = adapter.items[pos]
                    // The picker starts on the item's stored time, and TimeSelectionListener
                    // writes the chosen time back.
                    picker.time = item.asDate().value
                    picker.show(
                        adapter.context.supportFragmentManager,
                        "time picker"
                    )
                    ViewUtils.hideKeyboard(adapter.context)
                    adapter.listener?.onSelected(pos)
                }
            }

            8 -> {
                val holder = target as DownloadController
                try {
                    // owner holds the URL text; when no app can view it, the
                    // ActivityNotFoundException is swallowed and nothing happens.
                    holder.activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(owner as String))
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }

            9 -> {
                val now = System.currentTimeMillis()
                // Debounce: the action runs only if more than 5 s passed since the previous click;
                // with the last click at 10000 ms and now 14000 ms, it is skipped.
                if (now - (target as LongRef).element > 5000L) {
                    owner as ActionSupplier
                    owner()
                }
                // The time is stored on every click, including skipped ones, so clicking every 3 s
                // keeps the action from running again.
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
                // The draft's saved content is passed to the viewer so it can fill in the form
                // answers.
                val draft = (owner as FormDraft).draft
                (target as FormsViewerFragment).fillAnswers(draft)
            }

            12 -> {
                val activity = target as AboutUsActivity
                val phone = owner as String
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Opens the dialer with the number filled in but does not place the call, so
                    // no call permission is needed; a missing dialer is ignored.
                    intent.data = Uri.parse("tel:$phone")
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            else -> {
                // Any kind not listed above lands here and stores true under the user-aware key;
                // apply() writes the change asynchronously.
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
