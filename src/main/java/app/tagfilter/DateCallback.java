/*
 * Receives the date picked in DatePickerFragment, as a FormDate.
 */
package app.tagfilter;

import ca.pridedor.android.library.models.FormDate;

public interface DateCallback{
    void onDateSelected( FormDate date);
}
