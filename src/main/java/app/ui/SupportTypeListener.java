/*
 * Shows the chosen support category's label in the type field when the picker's OK button is
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

import api.calls.SupportRepository;

import ca.pridedor.android.library.databinding.ActivityContactSupportBinding;
import ca.pridedor.android.library.viewControllers.ContactSupportActivity;

public final class SupportTypeListener implements DialogInterface.OnClickListener {
    public final ContactSupportActivity activity;
    public final String[] items;

    public SupportTypeListener(ContactSupportActivity contactSupportActivity, String[] strArr) {
        this.activity = contactSupportActivity;
        this.items = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ContactSupportActivity contactSupportActivity = this.activity;
        SupportRepository supportRepository = contactSupportActivity.supportRepository;
        // With no category chosen, the field keeps its text.
        if (supportRepository != null) {
            ActivityContactSupportBinding activityContactSupportBinding = contactSupportActivity.binding;
            // The enum's code is used as an index into the picker labels, so each code must lie
            // within that array and match the row order SupportCategoryListener maps.
            activityContactSupportBinding.tvSupportType.setText(this.items[supportRepository.code]);
        }
    }
}
