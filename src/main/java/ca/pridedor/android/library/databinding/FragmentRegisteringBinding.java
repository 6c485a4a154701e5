/*
 * Holds typed references to the named views of the registering layout, whose root is a ScrollView.
 * The inflate overloads inflate that layout and hand the root to bind, and bind can also be called
 * on an existing root. bind checks each view in turn and throws as soon as one is missing, so the
 * constructor only ever sees non-null views. Unlike the labeled-block style, each lookup here has
 * its own check and throw.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ca.pridedor.android.library.R;

/**
 * Binding for the registering screen: a ScrollView root with the two Lottie animations, the status text
 * switcher, the confirmation lines and the button back to sign in.
 */
public final class FragmentRegisteringBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationErrorView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button buttonLoginRegistering;

  @NonNull
  public final LinearLayout ll2Registering;

  @NonNull
  public final TextSwitcher tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private, so the only way to get an instance is through bind, once all views are found.
   */
  private FragmentRegisteringBinding(@NonNull ScrollView rootView, @NonNull LottieAnimationView animationErrorView, @NonNull LottieAnimationView animationView, @NonNull Button buttonLoginRegistering, @NonNull LinearLayout ll2Registering, @NonNull TextSwitcher tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.animationErrorView = animationErrorView;
    this.animationView = animationView;
    this.buttonLoginRegistering = buttonLoginRegistering;
    this.ll2Registering = ll2Registering;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent is used only for layout params; addView does
    // the attaching afterwards. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_registering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisteringBinding bind(@NonNull View rootView) {
    // Each lookup passes its id constant straight to getResourceName when the view is missing, so
    // no shared id variable is needed. The first absent view in this order stops the bind.
    LottieAnimationView animationErrorView = ViewBindings.findChildViewById(rootView, R.id.animationErrorView);
    if (animationErrorView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.animationErrorView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
    if (animationView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.animationView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button buttonLoginRegistering = ViewBindings.findChildViewById(rootView, R.id.buttonLoginRegistering);
    if (buttonLoginRegistering == null) {
      String missingId = rootView.getResources().getResourceName(R.id.buttonLoginRegistering);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout ll2Registering = ViewBindings.findChildViewById(rootView, R.id.ll2Registering);
    if (ll2Registering == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll2Registering);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv1 is typed as a TextSwitcher, unlike tv2 to tv4, so the view at that id must be a
    // TextSwitcher, or the assignment throws ClassCastException.
    TextSwitcher tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
    if (tv1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
    if (tv2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
    if (tv3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The last check. A missing tv4 is reported with a name ending in :id/tv4, in the resource's
    // package:type/entry form.
    TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
    if (tv4 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv4);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound root is not a ScrollView.
    return new FragmentRegisteringBinding((ScrollView) rootView, animationErrorView, animationView, buttonLoginRegistering, ll2Registering, tv1, tv2, tv3, tv4);
  }
}
