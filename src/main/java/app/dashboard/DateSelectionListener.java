/*
 * Stores a picked date as the value of the date-only item at the stored adapter position, marks
 * that item valid and asks the adapter to redraw that row so the new value appears.
 */
package app.dashboard;

import app.tagfilter.DateCallback;

import app.forms.items.FormItem;

import ca.pridedor.android.library.models.FormDate;

public final class DateSelectionListener implements DateCallback {
    public final FormAdapter form;
    public final int position;

    public DateSelectionListener(FormAdapter form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public final void onDateSelected(FormDate formDate) {
        FormAdapter formAdapter = this.form;
        FormItem formItem = (FormItem) formAdapter.items.get(this.position);
        formItem.asDateOnly().value = formDate;
        ((FormItem) formAdapter.items.get(this.position)).valid = true;
        formAdapter.notifyItemChanged(this.position);
    }
}
