/*
 * Handles the buttons of error dialogs raised from the approval screen. Both branches first hide
 * the approval fragment's loading dialog, if there is one. Index 0 then sends the user to login
 * through the dialog's host activity, and any other index acts like a back press.
 */
package app.dashboard2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int index;

    public DialogButtonClickListener(ApprovalFragment fragment, SimpleDialogFragment dialog, int index) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.index = index;
    }
    public final ApprovalFragment fragment;
    public final SimpleDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        switch (i){
            case 0: {
                LoadingDialogFragment loadingDialog = this.fragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                }

                // The activity comes from the dialog, not the fragment. The login redirect needs
                // it to be a BaseActivity; otherwise nothing more happens.
                FragmentActivity activity = this.dialog.getActivity();
                BaseActivity baseActivity;
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                } else {
                    baseActivity = null;
                }

                if (baseActivity != null) {
                    ViewUtils.redirectToLogin(baseActivity);
                }
                return;
            }
            default: {
                LoadingDialogFragment loadingDialog = this.fragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                }

                // If the dialog is no longer attached, getActivity returns null and only the
                // loading dialog is hidden.
                FragmentActivity activity = this.dialog.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
         }

    }

}
