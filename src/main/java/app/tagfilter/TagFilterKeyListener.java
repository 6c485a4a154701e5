/*
 * Key listener for the tag filter dialog that intercepts the back key while search results are
 * showing.
 */
package app.tagfilter;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;

public final class TagFilterKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Back key leaves the search results before closing the dialog
        if (keyCode == 4 && event.getAction() == 1) {
            // keyCode 4 with action 1 is KEYCODE_BACK on ACTION_UP, so this fires once per press.
            // Returning false when the results are hidden lets the dialog's default back handling
            // close it.
            DialogFilterTagsBinding binding = dialog.binding;
            if (binding != null && binding.viewResults.getVisibility() == View.VISIBLE) {
                dialog.resetSearchUi();
                return true;
            }
        }
        return false;
    }

    public final TagFilterDialogFragment dialog;

    public TagFilterKeyListener(TagFilterDialogFragment dialog) {
        this.dialog = dialog;
    }
}
