/*
 * Gives typed access to the approval form layout: two choice buttons, a comment field, and submit
 * and cancel buttons under a LinearLayout root. inflate creates the view tree, and bind checks for
 * all five children in order, throwing a NullPointerException that names the first missing id. The
 * binding is built only after every check passes.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Approve or reject a document: the choice, a comment, submit and cancel.
 */
public final class FragmentApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApproveYes;

  @NonNull
  public final Button btnApproveNo;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnCancel;

  /**
   * Private, because bind is the only caller and it has already confirmed that no argument is
   * null.
   */
  private FragmentApprovalBinding(@NonNull LinearLayout rootView, @NonNull Button btnApproveYes, @NonNull Button btnApproveNo, @NonNull EditText etComments, @NonNull Button btnSubmit, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.btnApproveYes = btnApproveYes;
    this.btnApproveNo = btnApproveNo;
    this.etComments = etComments;
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies layout params only. Attachment is a separate step, so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, which the throw after the block reports.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw. For instance, with
    // btnSubmit missing, btnApproveYes, btnApproveNo and etComments are found first and the
    // message names btnSubmit.
    missingId: {
      id = R.id.btnApproveYes;
      Button btnApproveYes = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveYes == null) {
        break missingId;
      }

      id = R.id.btnApproveNo;
      Button btnApproveNo = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveNo == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentApprovalBinding((LinearLayout) rootView, btnApproveYes, btnApproveNo, etComments, btnSubmit, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
