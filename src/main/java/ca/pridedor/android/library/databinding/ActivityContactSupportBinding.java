/*
 * Binds eleven required views of the activity_contact_support layout to typed public fields under
 * a ConstraintLayout root. The inflate overloads build the layout and delegate to bind, which
 * checks the ids one by one. It builds the binding only when all eleven are present; otherwise it
 * throws naming the first absent id. The fields are final and set only in the private constructor,
 * so a binding always refers to the views found at bind time.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.EditTextCounter;
import ca.pridedor.android.library.customViews.Toolbar;

public final class ActivityContactSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate view from backgroundVp, which is a ConstraintLayout
   * child found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundVp;

  @NonNull
  public final Button btnSubmitReport;

  @NonNull
  public final Button btnViewTickets;

  @NonNull
  public final EditText etSupportDescription;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llSupportType;

  @NonNull
  public final Toolbar toolbarContact;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Typed as this library's EditTextCounter, so the view under tvSupportCounter must be that class
   * or the assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final EditTextCounter tvSupportCounter;

  @NonNull
  public final TextView tvSupportType;

  private ActivityContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundVp, @NonNull Button btnSubmitReport,
      @NonNull Button btnViewTickets, @NonNull EditText etSupportDescription, @NonNull ImageView iv1,
      @NonNull LinearLayout llSupportType, @NonNull Toolbar toolbarContact, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull EditTextCounter tvSupportCounter,
      @NonNull TextView tvSupportType) {
    this.rootView = rootView;
    this.backgroundVp = backgroundVp;
    this.btnSubmitReport = btnSubmitReport;
    this.btnViewTickets = btnViewTickets;
    this.etSupportDescription = etSupportDescription;
    this.iv1 = iv1;
    this.llSupportType = llSupportType;
    this.toolbarContact = toolbarContact;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSupportCounter = tvSupportCounter;
    this.tvSupportType = tvSupportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root as the value
    // handed to bind. Attach true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If btnSubmitReport is missing, the break leaves id at
    // R.id.btnSubmitReport, and no later view such as tvSupportType is searched for.
    missingId: {
      id = R.id.background_vp;
      ConstraintLayout backgroundVp = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVp == null) {
        break missingId;
      }

      id = R.id.btnSubmitReport;
      Button btnSubmitReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReport == null) {
        break missingId;
      }

      id = R.id.btnViewTickets;
      Button btnViewTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTickets == null) {
        break missingId;
      }

      id = R.id.et_support_description;
      EditText etSupportDescription = ViewBindings.findChildViewById(rootView, id);
      if (etSupportDescription == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll_support_type;
      LinearLayout llSupportType = ViewBindings.findChildViewById(rootView, id);
      if (llSupportType == null) {
        break missingId;
      }

      id = R.id.toolbarContact;
      Toolbar toolbarContact = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContact == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvSupportCounter;
      EditTextCounter tvSupportCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCounter == null) {
        break missingId;
      }

      id = R.id.tvSupportType;
      TextView tvSupportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The cast requires the root
      // passed to bind to be a ConstraintLayout.
      return new ActivityContactSupportBinding((ConstraintLayout) rootView, backgroundVp,
          btnSubmitReport, btnViewTickets, etSupportDescription, iv1, llSupportType, toolbarContact,
          tv1, tv2, tvSupportCounter, tvSupportType);
    }
    // The message carries the full resource name, not the number, so the failing id can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
