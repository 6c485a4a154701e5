/*
 * Binds activity_privacy_policy, which has a toolbar and a WebView, to typed fields. inflate
 * creates the tree and hands it to bind. bind finds both children inside a labeled block and, if
 * either is absent, falls through to one throw that names the missing ID.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import ca.pridedor.android.library.customViews.Toolbar;

/**
 * Holds activity_privacy_policy: the toolbar and the policy's WebView.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarPrivacyPolicy;

  /**
   * The WebView itself; what it loads is set by the caller.
   */
  @NonNull
  public final WebView wvPrivacyPolicy;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarPrivacyPolicy,
      @NonNull WebView wvPrivacyPolicy) {
    this.rootView = rootView;
    this.toolbarPrivacyPolicy = toolbarPrivacyPolicy;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the failure message can name it after the block.
    int id;
    missingId: {
      id = R.id.toolbar_privacy_policy;
      Toolbar toolbarPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrivacyPolicy == null) {
        // The toolbar is checked first, so a layout missing both views reports the toolbar.
        break missingId;
      }

      id = R.id.wv_privacy_policy;
      WebView wvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (wvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only after both lookups; the root is cast to LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, toolbarPrivacyPolicy, wvPrivacyPolicy);
    }
    // Resolves whichever ID was last assigned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
