/*
 * Records the support category tapped in the picker dialog on the contact-support activity.
 */
package app.ui;

import android.content.DialogInterface;

import api.calls.SupportRepository;

import ca.pridedor.android.library.viewControllers.ContactSupportActivity;

public final class SupportCategoryListener implements DialogInterface.OnClickListener {
    public final ContactSupportActivity activity;
    public final int selected;

    public SupportCategoryListener(int i, ContactSupportActivity contactSupportActivity) {
        this.selected = i;
        this.activity = contactSupportActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ContactSupportActivity.NO_FLAGS;
        // Tapping the row that was preselected when the dialog opened changes nothing. Rows 0, 1
        // and 2 map to SUPPORT, INFO and OTHER, and any other index clears the category.
        if (i != this.selected) {
            this.activity.supportRepository = i != 0 ? i != 1 ? i != 2 ? null : SupportRepository.OTHER : SupportRepository.INFO : SupportRepository.SUPPORT;
        }
    }
}
