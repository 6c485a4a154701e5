/*
 * Wraps the dialog_register layout, a ScrollView root with two buttons, three View-typed fields,
 * three image views and nine text views, each exposed as a public final field. inflate creates the
 * tree and passes it to bind, which looks up every child by id in a fixed order and stops at the
 * first one it cannot find. Only after all seventeen lookups succeed is the root cast and the
 * constructor run, so a binding never holds a null field.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class DialogRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonDismiss;

  @NonNull
  public final Button buttonRegister;

  /**
   * Typed only as View, so bind accepts any view class under guide_1, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View guide1;

  @NonNull
  public final View guide2;

  @NonNull
  public final View guide3;

  /**
   * Every field is assigned once in the constructor and never reassigned, so it keeps referring to
   * the view found at bind time.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Private: instances come only from bind, which has already found every argument before this
   * runs.
   */
  private DialogRegisterBinding(@NonNull ScrollView rootView, @NonNull Button buttonDismiss,
      @NonNull Button buttonRegister, @NonNull View guide1, @NonNull View guide2,
      @NonNull View guide3, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.buttonRegister = buttonRegister;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same instance on every call, typed as ScrollView so callers need no cast when
    // placing it in a container.
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params are applied and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater does not add the view; when attachToParent is
    // true the addView below does it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // Lookups run in field order; if both button_dismiss and tv_9 are missing, only button_dismiss
    // is reported because the throw here ends bind.
    Button buttonDismiss = ViewBindings.findChildViewById(rootView, R.id.button_dismiss);
    if (buttonDismiss == null) {
      // The id is turned into its resource name only on failure, so a successful bind never asks
      // Resources for names.
      String missingId = rootView.getResources().getResourceName(R.id.button_dismiss);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button buttonRegister = ViewBindings.findChildViewById(rootView, R.id.button_register);
    if (buttonRegister == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button_register);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById searches the views under rootView, not the whole window, so guide_1 must
    // sit inside this layout.
    View guide1 = ViewBindings.findChildViewById(rootView, R.id.guide_1);
    if (guide1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guide_1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View guide2 = ViewBindings.findChildViewById(rootView, R.id.guide_2);
    if (guide2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guide_2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View guide3 = ViewBindings.findChildViewById(rootView, R.id.guide_3);
    if (guide3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guide_3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
    if (iv1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv_2);
    if (iv2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv_3);
    if (iv3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_1 through tv_9 are checked one by one with the same pattern; any one missing fails the
    // whole bind with that id in the message.
    TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
    if (tv1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
    if (tv2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv_3);
    if (tv3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv_4);
    if (tv4 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_4);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv_5);
    if (tv5 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_5);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv6 = ViewBindings.findChildViewById(rootView, R.id.tv_6);
    if (tv6 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_6);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv7 = ViewBindings.findChildViewById(rootView, R.id.tv_7);
    if (tv7 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_7);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv8 = ViewBindings.findChildViewById(rootView, R.id.tv_8);
    if (tv8 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_8);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv9 = ViewBindings.findChildViewById(rootView, R.id.tv_9);
    if (tv9 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_9);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after all lookups, so a root that is not a ScrollView but lacks a child
    // reports the missing id; with every child present it fails here with ClassCastException.
    return new DialogRegisterBinding((ScrollView) rootView, buttonDismiss, buttonRegister, guide1,
        guide2, guide3, iv1, iv2, iv3, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
  }
}
