/*
 * Handles the date step of a combined date-and-time form field. The picked date is written into
 * the FormItem at the stored adapter position, then a TimePickerFragment opens for the same
 * position, and its TimePickerListener finishes the edit. This listener neither marks the item
 * valid nor redraws the row; the time step does both.
 */
package app.dashboard;

import app.tagfilter.DateCallback;
import app.tagfilter.TimePickerFragment;

import app.forms.items.FormItem;

import ca.pridedor.android.library.models.FormDate;
import ca.pridedor.android.library.models.FormTime;

public final class DatePickerListener implements DateCallback {
    public final FormAdapter form;
    public final int position;

    public DatePickerListener(FormAdapter form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public final void onDateSelected(FormDate formDate) {
        FormAdapter formAdapter = this.form;
        FormItem formItem = (FormItem) formAdapter.items.get(this.position);
        formItem.asDateTime().value.setDate(formDate);
        // After the date is chosen, ask for the time of the same field.
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        // The time is read from the same item after the date has been set, so the picker opens on
        // the time the field already holds.
        FormTime time = ((FormItem) formAdapter.items.get(this.position)).asDateTime().value.getTime();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "<set-?>");
        timePickerFragment.time = time;
        timePickerFragment.listener = new TimePickerListener(formAdapter, this.position);
        timePickerFragment.show(formAdapter.context.getSupportFragmentManager(), "date time picker");
    }
}
