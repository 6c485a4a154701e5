/*
 * Reports a text input row to the adapter's selection listener when that row gains focus, telling
 * the listener which form position is being edited. Kind 0 treats the holder as a multi-line input
 * holder and any other kind as a single-line one; the branches differ only in that cast. The
 * position is read when focus arrives, not at construction, so it follows the row's current place
 * in the adapter.
 */
package app.dashboard;

import app.dashboard2.SelectionListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

public final class ValueFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final FormAdapter owner;

    /**
     * The kind must match the holder's real type, because the cast made on gaining focus throws
     * ClassCastException otherwise.
     */
    public ValueFocusListener(RecyclerView.ViewHolder viewHolder, FormAdapter formAdapter, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.owner = formAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FormAdapter formAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (this.kind) {
            case 0:
                int multiLineType = FormAdapter.MultiLineInputViewHolder.viewType;
                if (hasFocus) {
                    Number position = ViewUtils.getPosition((FormAdapter.MultiLineInputViewHolder) viewHolder);
                    // A null position means the holder has no current adapter position, so the
                    // event is ignored. Losing focus is ignored in the same way.
                    if (position != null) {
                        int intValue = position.intValue();
                        SelectionListener selectionListener = formAdapter.listener;
                        if (selectionListener != null) {
                            selectionListener.onSelected(intValue);
                            break;
                        }
                    }
                }
                break;
            default:
                int singleLineType = FormAdapter.SingleLineInputViewHolder.viewType;
                if (hasFocus) {
                    Number position2 = ViewUtils.getPosition((FormAdapter.SingleLineInputViewHolder) viewHolder);
                    if (position2 != null) {
                        int intValue2 = position2.intValue();
                        SelectionListener selectionListener2 = formAdapter.listener;
                        if (selectionListener2 != null) {
                            selectionListener2.onSelected(intValue2);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
