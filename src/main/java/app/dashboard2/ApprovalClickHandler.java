package app.dashboard2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.databinding.FragmentApprovalBinding;

import J.e_2;

import N4.l_2;

import O4.j_2;

import y4.s_2;

/**
 * Click handler for the approval screen. actionIndex selects submit, back, choose yes, or choose
 * no.
 */
public final class ApprovalClickHandler implements l_2 {
    public final int actionIndex;
    public final ApprovalFragment fragment;

    public ApprovalClickHandler(ApprovalFragment approvalFragment, int i) {
        this.actionIndex = i;
        this.fragment = approvalFragment;
    }

    @Override // N4.l_2
    public final Object invoke(Object obj) {
        s_2 unit = s_2.a;
        ApprovalFragment approvalFragment = this.fragment;
        // Indices 0, 1 and 2 are matched explicitly. Every other value falls to default, which
        // chooses no.
        switch (this.actionIndex) {
            case 0:
                View it = (View) obj;
                ApprovalFragment.Companion companion = ApprovalFragment.companion;
                j_2.e(it, "it");
                // A status of -1 blocks submission here. Choosing yes or no sets it to 1 or 2, so
                // a choice has to be made first.
                if (approvalFragment.approvalStatus == -1) {
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    simpleDialogFragment.titleRes = 2131951674;
                    simpleDialogFragment.showIcon = false;
                    FragmentManager supportFragmentManager = approvalFragment.requireActivity().getSupportFragmentManager();
                    j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
                    simpleDialogFragment.p(supportFragmentManager, null);
                } else {
                    FragmentApprovalBinding fragmentApprovalBinding = approvalFragment.binding;
                    if (fragmentApprovalBinding != null) {
                        EditText editText = fragmentApprovalBinding.etComments;
                        if (editText != null) {
                            CharSequence text = editText.getText();
                            // Only a zero-length comment is rejected, so whitespace counts as
                            // text. If the binding, the field or its text is null, the check is
                            // skipped and submission goes ahead.
                            if (text != null && text.length() == 0) {
                                SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
                                simpleDialogFragment2.titleRes = 2131951675;
                                simpleDialogFragment2.showIcon = false;
                                FragmentManager supportFragmentManager2 = approvalFragment.requireActivity().getSupportFragmentManager();
                                j_2.d(supportFragmentManager2, "getSupportFragmentManager(...)");
                                simpleDialogFragment2.p(supportFragmentManager2, null);
                                // Returning here keeps submit from running after the dialog is
                                // shown.
                                return unit;
                            }
                        }
                    }
                    approvalFragment.submit();
                }
                return unit;
            case 1:
                View it2 = (View) obj;
                ApprovalFragment.Companion companion2 = ApprovalFragment.companion;
                j_2.e(it2, "it");
                ComponentActivity activity = approvalFragment.getActivity();
                if (activity != null) {
                    // Delegates to the activity's back handling. Nothing happens once the fragment
                    // is detached.
                    activity.onBackPressed();
                }
                return unit;
            case 2:
                View it3 = (View) obj;
                ApprovalFragment.Companion companion3 = ApprovalFragment.companion;
                j_2.e(it3, "it");
                FragmentApprovalBinding fragmentApprovalBinding2 = approvalFragment.binding;
                if (fragmentApprovalBinding2 != null) {
                    // Selecting yes swaps the two buttons' backgrounds. Yes gets white text (-1 is
                    // opaque white as an ARGB int) and no gets the accent text colour.
                    View view = fragmentApprovalBinding2.btnApproveYes;
                    if (view != null) {
                        view.setBackgroundResource(2131230858);
                    }
                }
                FragmentApprovalBinding fragmentApprovalBinding3 = approvalFragment.binding;
                if (fragmentApprovalBinding3 != null) {
                    TextView textView = fragmentApprovalBinding3.btnApproveYes;
                    if (textView != null) {
                        textView.setTextColor(-1);
                    }
                }
                FragmentApprovalBinding fragmentApprovalBinding4 = approvalFragment.binding;
                if (fragmentApprovalBinding4 != null) {
                    View view2 = fragmentApprovalBinding4.btnApproveNo;
                    if (view2 != null) {
                        view2.setBackgroundResource(2131230860);
                    }
                }
                FragmentApprovalBinding fragmentApprovalBinding5 = approvalFragment.binding;
                if (fragmentApprovalBinding5 != null) {
                    TextView textView2 = fragmentApprovalBinding5.btnApproveNo;
                    if (textView2 != null) {
                        textView2.setTextColor(e_2.c(approvalFragment.requireContext(), 2131099753));
                    }
                }
                // Case 0 reads this value to decide whether a choice has been made.
                approvalFragment.approvalStatus = 1;
                return unit;
            default:
                View it4 = (View) obj;
                ApprovalFragment.Companion companion4 = ApprovalFragment.companion;
                j_2.e(it4, "it");
                // Mirror of case 2 with the buttons reversed; status 2 records the no choice.
                FragmentApprovalBinding fragmentApprovalBinding6 = approvalFragment.binding;
                if (fragmentApprovalBinding6 != null) {
                    View view3 = fragmentApprovalBinding6.btnApproveNo;
                    if (view3 != null) {
                        view3.setBackgroundResource(2131230858);
                    }
                }
                FragmentApprovalBinding fragmentApprovalBinding7 = approvalFragment.binding;
                if (fragmentApprovalBinding7 != null) {
                    TextView textView3 = fragmentApprovalBinding7.btnApproveNo;
                    if (textView3 != null) {
                        textView3.setTextColor(-1);
                    }
                }
                FragmentApprovalBinding fragmentApprovalBinding8 = approvalFragment.binding;
                if (fragmentApprovalBinding8 != null) {
                    View view4 = fragmentApprovalBinding8.btnApproveYes;
                    if (view4 != null) {
                        view4.setBackgroundResource(2131230860);
                    }
                }
                FragmentApprovalBinding fragmentApprovalBinding9 = approvalFragment.binding;
                if (fragmentApprovalBinding9 != null) {
                    TextView textView4 = fragmentApprovalBinding9.btnApproveYes;
                    if (textView4 != null) {
                        textView4.setTextColor(e_2.c(approvalFragment.requireContext(), 2131099753));
                    }
                }
                approvalFragment.approvalStatus = 2;
                return unit;
        }
    }
}
