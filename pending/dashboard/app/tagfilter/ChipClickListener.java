package app.tagfilter;

import android.view.View;

import app.widget.TagChipView;

import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;
import ca.pridedor.android.library.models.Tag;

/**
 * Clicks in the tag filter dialog: 0 a tag chip (its new checked state adds or removes the tag),
 * 1 the search box frame (focuses the search field), 2 the search field (shows the results view).
 */
public final class ChipClickListener implements View.OnClickListener {
    public final TagFilterDialogFragment dialog;
    public final int kind;

    public ChipClickListener(TagFilterDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogFilterTagsBinding binding = dialog.binding;
        switch (kind) {
            case 0: {
                TagChipView chip = (TagChipView) view;
                Tag tag = chip.getChipTag();
                if (tag == null) {
                    return;
                }
                if (chip.isChecked()) {
                    dialog.selectedTags.add(tag);
                } else {
                    dialog.selectedTags.remove(tag);
                }
                dialog.refreshSelectedTags();
                dialog.refreshChipStates();
                return;
            }
            case 1:
                if (binding != null) {
                    binding.etSearchBar.requestFocus();
                }
                return;
            default:
                dialog.showResultsView();
        }
    }
}
