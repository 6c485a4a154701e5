/*
 * Shows a time picker dialog that opens on the stored time, or on the current time when none is
 * set, and passes the picked hour and minute to the listener as a new FormTime. The device setting
 * decides between the 12- and 24-hour clock. With no listener the pick is dropped.
 */
package app.tagfilter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import ca.pridedor.android.library.models.FormTime;

import java.util.Calendar;

public final class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener{
    public TimeCallback listener;
    public FormTime time=new FormTime();

    @Override
    public final Dialog onCreateDialog( Bundle savedInstanceState){
        TimePickerDialog picker=null;

        // Use the stored time if set, otherwise the current time
        if(time.isNotEmpty()){
            picker=new TimePickerDialog(getActivity(), this, time.getHourOfDay(), time.getMinute(), DateFormat.is24HourFormat(getActivity()));
        }else{
            // retrieve the current time using Calendar
            final Calendar c=Calendar.getInstance();
            // HOUR_OF_DAY gives the 0 to 23 hour that the dialog takes; HOUR would give 0 to 11.
            int hour=c.get(Calendar.HOUR_OF_DAY);
            int minute=c.get(Calendar.MINUTE);
            // Create a new instance of TimePickerDialog and return it
            picker=new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
        }

        return picker;
    }

    @Override public final void onTimeSet( TimePicker timePicker, int hourOfDay, int minute){
        if(listener!=null){
            TimeCallback listener=this.listener;
            // Each pick builds a new FormTime; the stored time field is left unchanged.
            FormTime formTime=new FormTime(hourOfDay, minute);
            listener.onTimeSelected(formTime);
        }
    }
}
