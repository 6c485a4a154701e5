/*
 * Hides the soft keyboard through the adapter's context whenever the view it is attached to gains
 * focus; losing focus does nothing. The kind chosen at construction selects one of seven branches,
 * named for date, date-time, multi-select, segmented control, signature, single-select and time
 * rows. Every branch does the same thing, so kind changes no behavior. One listener type can
 * therefore be attached to all these non-text rows.
 */
package app.dashboard;

import android.view.View;

import app.util.ViewUtils;

public final class FocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange. Values 0 to 5 map to specific row types, and any other
     * value falls to the time picker branch.
     */
    public final int kind;
    public final FormAdapter owner;

    public FocusListener(FormAdapter formAdapter, int kind) {
        this.kind = kind;
        this.owner = formAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FormAdapter formAdapter = this.owner;
        switch (this.kind) {
            case 0:
                int datePickerType = FormAdapter.DatePickerViewHolder.viewType;
                if (hasFocus) {
                    ViewUtils.hideKeyboard(formAdapter.context);
                    break;
                }
                break;
            case 1:
                int dateTimePickerType = FormAdapter.DateTimePickerViewHolder.viewType;
                if (hasFocus) {
                    ViewUtils.hideKeyboard(formAdapter.context);
                    break;
                }
                break;
            case 2:
                int multiSelectType = FormAdapter.MultiSelectViewHolder.viewType;
                if (hasFocus) {
                    ViewUtils.hideKeyboard(formAdapter.context);
                    break;
                }
                break;
            case 3:
                int segmentedControlType = FormAdapter.SegmentedControlViewHolder.viewType;
                if (hasFocus) {
                    ViewUtils.hideKeyboard(formAdapter.context);
                    break;
                }
                break;
            case 4:
                int signatureType = FormAdapter.SignatureViewHolder.viewType;
                if (hasFocus) {
                    ViewUtils.hideKeyboard(formAdapter.context);
                    break;
                }
                break;
            case 5:
                int singleSelectType = FormAdapter.SingleSelectViewHolder.viewType;
                if (hasFocus) {
                    ViewUtils.hideKeyboard(formAdapter.context);
                    break;
                }
                break;
            default:
                int timePickerType = FormAdapter.TimePickerViewHolder.viewType;
                if (hasFocus) {
                    ViewUtils.hideKeyboard(formAdapter.context);
                    break;
                }
                break;
        }
    }
}
