/*
 * Text watcher for the tag search field that debounces edits. Each change shows
 * tagsResultProgressBar, hides iv1 and reschedules the dialog's clearSearchRunnable on its
 * handler, so the runnable runs only after typing pauses.
 */
package app.tagfilter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;

public final class TagSearchTextWatcher implements TextWatcher {
    /**
     * Only afterTextChanged reacts; the other two callbacks are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // For example, edits at 0, 300 and 600 ms each cancel and repost the runnable, so it runs
        // once, at 1600 ms, and the progress bar has been visible since the first edit.
        DialogFilterTagsBinding binding = dialog.binding;
        if (binding != null) {
            View view = binding.tagsResultProgressBar;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        DialogFilterTagsBinding binding2 = dialog.binding;
        if (binding2 != null) {
            ImageView iv1Image = binding2.iv1;
            if (iv1Image != null) {
                iv1Image.setVisibility(View.GONE);
            }
        }
        // Debounce: restart the delayed runnable on every edit
        ((Handler) dialog.handler.getValue()).removeCallbacks((Runnable) dialog.clearSearchRunnable.getValue());
        ((Handler) dialog.handler.getValue()).postDelayed((Runnable) dialog.clearSearchRunnable.getValue(), 1000);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public final TagFilterDialogFragment dialog;

    public TagSearchTextWatcher(TagFilterDialogFragment dialog) {
        this.dialog = dialog;
    }
}
