/*
 * Records a radio option click into a shared integer holder, with one listener per option whose
 * position is fixed at construction.
 */
package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.databinding.DialogRadioGroupBinding;

import kotlin.jvm.internal.Ref;

public final class RadioClickListener implements View.OnClickListener {
    public final int position;
    public final Ref.IntRef state;
    public final DialogRadioGroupBinding binding;

    public RadioClickListener(int position, Ref.IntRef state, DialogRadioGroupBinding binding) {
        this.position = position;
        this.state = state;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef intHolder = this.state;
        int current = intHolder.element;
        int clicked = this.position;
        // Clicking the already selected option clears the selection
        if (clicked == current) {
            // -1 marks no selection. Clicking option 2 twice sets the holder to 2, then back to
            // -1, and unchecks the whole group.
            intHolder.element = -1;
            this.binding.dialogRadioGroup.clearCheck();
        } else {
            // Choosing a different option only updates the holder; the radio group's checked state
            // is left to the widget itself.
            intHolder.element = clicked;
        }
    }
}
