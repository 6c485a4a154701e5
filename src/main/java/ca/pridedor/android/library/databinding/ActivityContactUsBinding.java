/*
 * Binds seven required views of the activity_contact_us layout under a ConstraintLayout root. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind resolves each id in order and constructs the binding only when every view exists; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.Toolbar;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * getRoot exposes this root. bind casts the given view to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llContactUs;

  /**
   * The toolbarContact id matches the one in the contact support layout, but each binding resolves
   * it only inside its own root.
   */
  @NonNull
  public final Toolbar toolbarContact;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomLogo,
      @NonNull ImageView iv1, @NonNull LinearLayout ll1, @NonNull LinearLayout llContactUs,
      @NonNull Toolbar toolbarContact, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.iv1 = iv1;
    this.ll1 = ll1;
    this.llContactUs = llContactUs;
    this.toolbarContact = toolbarContact;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView call that follows would
    // otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If, for example, ll_1 is absent, the break leaves id at R.id.ll_1, and llContactUs,
    // toolbarContact, tv_1 and tv_2 are never looked up.
    missingId: {
      id = R.id.bottomLogo;
      ImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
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

      return new ActivityContactUsBinding((ConstraintLayout) rootView, bottomLogo, iv1, ll1,
          llContactUs, toolbarContact, tv1, tv2);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
