package app.tagfilter;

import ca.pridedor.android.library.models.FormTime;

public interface TimeCallback{
    /**
     * Receives a new FormTime built from the picker's hour and minute.
     */
    void onTimeSelected( FormTime time);
}
