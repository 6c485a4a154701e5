/*
 * Shows a date picker dialog that opens on the stored date, or on today when none is set, and
 * passes the picked year, month and day to the listener as a new FormDate. Callers set date and
 * listener before the dialog is created; with no listener the pick is dropped.
 */
package app.tagfilter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import ca.pridedor.android.library.models.FormDate;

import java.util.Calendar;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
    public DateCallback listener;
    public FormDate date=new FormDate();

    @Override
    public final Dialog onCreateDialog( Bundle savedInstanceState){
        DatePickerDialog picker=null;

        // Use the stored date if set, otherwise the current date
        if(date.isNotEmpty()){
            picker=new DatePickerDialog(requireActivity(), this, date.getYear(), date.getMonth(), date.getDayOfMonth());
        }else{
            final Calendar c=Calendar.getInstance();
            int year=c.get(Calendar.YEAR);
            int month=c.get(Calendar.MONTH);
            int day=c.get(Calendar.DAY_OF_MONTH);
            picker=new DatePickerDialog(requireActivity(), this, year, month, day);
        }

        return picker;
    }

    @Override public final void onDateSet( DatePicker view, int year, int month, int dayOfMonth){
        if(listener!=null){
            DateCallback listener=this.listener;
            // The month goes into FormDate exactly as the picker reports it, with no shift.
            FormDate formDate=new FormDate(year, month, dayOfMonth);
            listener.onDateSelected(formDate);
        }
    }
}
