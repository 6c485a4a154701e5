/*
 * Responds to a toggle row's checked change only while the switch is pressed, so checks set from
 * code without a press are ignored. It resolves the row's current adapter position and pulls focus
 * to the row's root. Then it writes the new state into the ToggleItem at that position and reports
 * the position to the adapter's selection listener if one is set.
 */
package app.dashboard;

import app.dashboard2.SelectionListener;

import android.widget.CompoundButton;

import ca.pridedor.android.library.databinding.FormItemToggleBinding;

import app.util.ViewUtils;

import app.forms.items.FormItem;
import app.forms.items.ToggleItem;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FormAdapter.ToggleViewHolder holder;
    public final FormItemToggleBinding binding;
    public final FormAdapter owner;

    public ToggleCheckedListener(FormAdapter.ToggleViewHolder toggleViewHolder, FormItemToggleBinding formItemToggleBinding, FormAdapter formAdapter) {
        this.holder = toggleViewHolder;
        this.binding = formItemToggleBinding;
        this.owner = formAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FormAdapter.ToggleViewHolder toggleViewHolder = this.holder;
        if (toggleViewHolder.toggle.isPressed()) {
            Integer position = ViewUtils.getPosition(toggleViewHolder);
            // A null position skips everything, including the focus request and the selection
            // callback.
            if (position != null) {
                int intValue = position.intValue();
                // Focus moves to the row root before the item is updated and the listener is
                // called.
                this.binding.getRoot().requestFocus();
                FormAdapter formAdapter = this.owner;
                FormItem formItem = (FormItem) formAdapter.items.get(intValue);
                FormItem formItem2 = null;
                // The cast is guarded by instanceof. When the item is a ToggleItem, its checked
                // field is updated in place inside the adapter's list.
                ToggleItem toggleItem = formItem instanceof ToggleItem ? (ToggleItem) formItem : null;
                if (toggleItem == null) {
                    toggleItem = new ToggleItem();
                }
                toggleItem.checked = isChecked;
                FormItem formItem3 = (FormItem) formAdapter.items.get(intValue);
                if (formItem3 instanceof ToggleItem) {
                    formItem2 = (ToggleItem) formItem3;
                }
                if (formItem2 == null) {
                    formItem2 = new ToggleItem();
                }
                SelectionListener selectionListener = formAdapter.listener;
                // With no listener set, the item is still updated but no one is notified.
                if (selectionListener != null) {
                    selectionListener.onSelected(intValue);
                }
            }
        }
    }
}
