package app.ui.clicks;

import android.view.View;

import app.tagfilter.TagFilterDialogFragment;

/**
 * Focus changes of the tag filter dialog's search field (kind 2): gaining focus shows the results view.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((TagFilterDialogFragment) target).showResultsView();
        }
    }
}
