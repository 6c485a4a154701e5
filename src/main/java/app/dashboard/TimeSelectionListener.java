/*
 * Stores a picked time as the whole value of the item that asDate() returns at the stored
 * position, marks the item valid and redraws its row. Unlike TimePickerListener, it replaces the
 * value instead of updating the time inside a date-time value.
 */
package app.dashboard;

import app.tagfilter.TimeCallback;

import app.forms.items.FormItem;

import ca.pridedor.android.library.models.FormTime;

public final class TimeSelectionListener implements TimeCallback {
    public final FormAdapter form;
    public final int position;

    public TimeSelectionListener(FormAdapter form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public final void onTimeSelected(FormTime formTime) {
        FormAdapter formAdapter = this.form;
        FormItem formItem = (FormItem) formAdapter.items.get(this.position);
        formItem.asDate().value = formTime;
        ((FormItem) formAdapter.items.get(this.position)).valid = true;
        formAdapter.notifyItemChanged(this.position);
    }
}
