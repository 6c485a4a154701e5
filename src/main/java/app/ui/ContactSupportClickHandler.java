/*
 * Handles the three contact-support buttons by mode. Mode 0 lets the user pick a support category,
 * mode 1 checks the form and sends the report, and any other mode opens the ticket list with a
 * fade. The chosen category lives in the activity's supportRepository field.
 * SupportCategoryListener writes that field while the picker is open, and mode 1 and
 * SupportTypeListener read it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import api.calls.SupportRepository;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityContactSupportBinding;
import ca.pridedor.android.library.viewControllers.ContactSupportActivity;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactSupportClickHandler implements Function1<View, Unit> {
    public final ContactSupportActivity activity;
    public final int mode;

    public ContactSupportClickHandler(int i, ContactSupportActivity contactSupportActivity) {
        this.mode = i;
        this.activity = contactSupportActivity;
    }

    @Override
    public final Unit invoke(View obj) {
        Unit unit = Unit.INSTANCE;
        ContactSupportActivity contactSupportActivity = this.activity;
        int i = this.mode;
        View it = (View) obj;
        switch (i) {
        case 0:
            int i2 = ContactSupportActivity.NO_FLAGS;
            // The inflated view has no parent, so the dialog becomes its container.
            final View inflate = contactSupportActivity.getLayoutInflater().inflate(R.layout.dialog_support_order, null);
            final String[] stringArray = contactSupportActivity.getResources().getStringArray(R.array.support_types);
            final SupportRepository supportRepository = contactSupportActivity.supportRepository;
            // The current category's code preselects its row; with no category chosen, -1 leaves
            // every row unchecked.
            int i3 = supportRepository != null ? supportRepository.code : -1;
            AlertDialog.Builder builder = new AlertDialog.Builder(contactSupportActivity);
            builder.setTitle("Support Category");
            builder.setView(inflate);
            // A tap on a row updates the category at once, so pressing Cancel afterwards does not
            // undo it.
            builder.setSingleChoiceItems(stringArray, i3, new SupportCategoryListener(i3, contactSupportActivity));
            builder.setNegativeButton(android.R.string.cancel, null);
            // OK only copies the label of the category already stored into the type field.
            builder.setPositiveButton(android.R.string.ok, new SupportTypeListener(contactSupportActivity, stringArray));
            builder.create().show();
            return unit;
        case 1:
            int i4 = ContactSupportActivity.NO_FLAGS;
            SupportRepository supportRepository2 = contactSupportActivity.supportRepository;
            // Checks run in order: without a category the user is asked to pick one, and the
            // description is only checked once a category is set.
            if (supportRepository2 == null) {
                SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                simpleDialogFragment.titleRes = R.string.select_support_category;
                simpleDialogFragment.setCancelable(true);
                simpleDialogFragment.showIcon = false;
                FragmentManager supportFragmentManager = contactSupportActivity.getSupportFragmentManager();
                simpleDialogFragment.show(supportFragmentManager, null);
            } else {
                ActivityContactSupportBinding activityContactSupportBinding = contactSupportActivity.binding;
                // A description needs at least five characters
                if (activityContactSupportBinding.etSupportDescription.getText().toString().length() < 5) {
                    // For example, "help" is four characters and brings up this prompt, while
                    // "help!" is sent.
                    SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
                    simpleDialogFragment2.titleRes = R.string.input_description;
                    simpleDialogFragment2.setCancelable(true);
                    simpleDialogFragment2.showIcon = false;
                    FragmentManager supportFragmentManager2 = contactSupportActivity.getSupportFragmentManager();
                    simpleDialogFragment2.show(supportFragmentManager2, null);
                } else {
                    ActivityContactSupportBinding activityContactSupportBinding2 = contactSupportActivity.binding;
                    String description = activityContactSupportBinding2.etSupportDescription.getText().toString();
                    SupportRepository supportRepository3 = contactSupportActivity.supportRepository;
                    // The category goes into the report as its enum constant name, not as the
                    // label shown on screen.
                    contactSupportActivity.sendReport(description, supportRepository3.name());
                }
            }
            return unit;
        default:
            int i5 = ContactSupportActivity.NO_FLAGS;
            // Any other mode lands here, so out-of-range values also open the ticket list.
            contactSupportActivity.startActivity(new Intent(contactSupportActivity, SupportTicketsActivity.class));
            contactSupportActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return unit;
        }
    }
}
