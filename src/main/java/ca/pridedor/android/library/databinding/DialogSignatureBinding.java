/*
 * Wraps the dialog_signature layout: a LinearLayout root holding cancel and submit buttons, a
 * SignatureView from this library, and further layout, text and View-typed children. inflate
 * builds the tree and passes it to bind, which resolves each of the seven children by id, throwing
 * at the first missing one, then casts the root and constructs the binding.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.SignatureView;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final SignatureView svFormSignature;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvFormSignatureHint;

  @NonNull
  public final View v2;

  private DialogSignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout ll1, @NonNull SignatureView svFormSignature,
      @NonNull TextView tv2, @NonNull TextView tvFormSignatureHint, @NonNull View v2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ll1 = ll1;
    this.svFormSignature = svFormSignature;
    this.tv2 = tv2;
    this.tvFormSignatureHint = tvFormSignatureHint;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the instance bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the addView below attaches only when
    // requested, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // Each lookup below follows the same pattern: search under rootView, and on null throw
    // NullPointerException naming the full resource id, e.g. '<package>:id/btn_cancel'.
    Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
    if (btnCancel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
    if (btnSubmit == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_submit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout ll1 = ViewBindings.findChildViewById(rootView, R.id.ll_1);
    if (ll1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The lookup is generic, so a view of another class under sv_form_signature fails at this
    // assignment with ClassCastException rather than reaching the null check.
    SignatureView svFormSignature = ViewBindings.findChildViewById(rootView, R.id.sv_form_signature);
    if (svFormSignature == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sv_form_signature);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_2 is also an id in dialog_register; because the search is limited to rootView, the two
    // layouts do not interfere.
    TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
    if (tv2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvFormSignatureHint = ViewBindings.findChildViewById(rootView, R.id.tv_form_signature_hint);
    if (tvFormSignatureHint == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_signature_hint);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);
    if (v2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.v_2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after all seven children are found; a root of another
    // type throws ClassCastException here.
    return new DialogSignatureBinding((LinearLayout) rootView, btnCancel, btnSubmit, ll1,
        svFormSignature, tv2, tvFormSignatureHint, v2);
  }
}
