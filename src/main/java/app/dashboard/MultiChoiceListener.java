/*
 * Tracks which options of a multi-choice dialog are checked by adding or removing each clicked
 * index in a LinkedHashSet. The set keeps indices in first-checked order, and a repeated add or a
 * removal of an absent index changes nothing.
 */
package app.dashboard;

import android.content.DialogInterface;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final LinkedHashSet selected;

    public MultiChoiceListener(LinkedHashSet linkedHashSet) {
        this.selected = linkedHashSet;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        Set set = this.selected;
        if (isChecked) {
            set.add(Integer.valueOf(which));
        } else {
            set.remove(Integer.valueOf(which));
        }
    }
}
