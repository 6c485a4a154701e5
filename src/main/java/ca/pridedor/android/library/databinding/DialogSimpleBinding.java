/*
 * Wraps the dialog_simple layout: a LinearLayout root with an icon, title and subtitle text, a
 * message container, and two button rows, one holding positive and negative buttons and one
 * holding a single button. inflate builds the tree and bind resolves all nine children by id
 * before casting the root, so every field of a returned binding is non-null. Nothing here sets
 * text, icons or visibility; that is left to whoever holds the binding.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both button rows and all three buttons are required by bind whichever row is used, so removing
   * either from the layout makes every inflate throw.
   */
  @NonNull
  public final Button dialogButtonNegative;

  @NonNull
  public final Button dialogButtonPositive;

  @NonNull
  public final Button dialogButtonSingle;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Only looked up; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout layMessage;

  @NonNull
  public final LinearLayout llButtonPosNeg;

  @NonNull
  public final LinearLayout llButtonSingle;

  /**
   * Private so that every instance passes through bind's checks.
   */
  private DialogSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButtonNegative, @NonNull Button dialogButtonPositive,
      @NonNull Button dialogButtonSingle, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layMessage, @NonNull LinearLayout llButtonPosNeg,
      @NonNull LinearLayout llButtonSingle) {
    this.rootView = rootView;
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogButtonSingle = dialogButtonSingle;
    this.dialogIcon = dialogIcon;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.layMessage = layMessage;
    this.llButtonPosNeg = llButtonPosNeg;
    this.llButtonSingle = llButtonSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from parent
    // without adding the view; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // Children are resolved in field order; the first missing id aborts bind with 'Missing
    // required view with ID: ' followed by its full resource name.
    Button dialogButtonNegative = ViewBindings.findChildViewById(rootView, R.id.dialog_button_negative);
    if (dialogButtonNegative == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_button_negative);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button dialogButtonPositive = ViewBindings.findChildViewById(rootView, R.id.dialog_button_positive);
    if (dialogButtonPositive == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_button_positive);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button dialogButtonSingle = ViewBindings.findChildViewById(rootView, R.id.dialog_button_single);
    if (dialogButtonSingle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_button_single);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById is generic, so if dialog_icon names a view that is not an ImageView this
    // assignment throws ClassCastException.
    ImageView dialogIcon = ViewBindings.findChildViewById(rootView, R.id.dialog_icon);
    if (dialogIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, R.id.dialog_subtitle);
    if (dialogSubtitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_subtitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
    if (dialogTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Typed as LinearLayout; changing lay_message to another container type in the layout makes
    // this assignment fail.
    LinearLayout layMessage = ViewBindings.findChildViewById(rootView, R.id.lay_message);
    if (layMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lay_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llButtonPosNeg = ViewBindings.findChildViewById(rootView, R.id.ll_button_pos_neg);
    if (llButtonPosNeg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_button_pos_neg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llButtonSingle = ViewBindings.findChildViewById(rootView, R.id.ll_button_single);
    if (llButtonSingle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_button_single);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens last, so a wrong root type is reported only when every child is
    // present.
    return new DialogSimpleBinding((LinearLayout) rootView, dialogButtonNegative,
        dialogButtonPositive, dialogButtonSingle, dialogIcon, dialogSubtitle, dialogTitle,
        layMessage, llButtonPosNeg, llButtonSingle);
  }
}
