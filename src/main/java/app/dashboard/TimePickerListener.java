/*
 * Completes the date-and-time edit that DatePickerListener starts. The picked time is written into
 * the same item's date-time value, then the item is marked valid and its row redrawn, so validity
 * is set after the time step, not after the date step.
 */
package app.dashboard;

import app.tagfilter.TimeCallback;

import app.forms.items.FormItem;

import ca.pridedor.android.library.models.FormTime;

public final class TimePickerListener implements TimeCallback {
    public final FormAdapter form;
    public final int position;

    public TimePickerListener(FormAdapter form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public final void onTimeSelected(FormTime formTime) {
        FormAdapter formAdapter = this.form;
        FormItem formItem = (FormItem) formAdapter.items.get(this.position);
        formItem.asDateTime().value.setTime(formTime);
        ((FormItem) formAdapter.items.get(this.position)).valid = true;
        formAdapter.notifyItemChanged(this.position);
    }
}
