package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.ProfileItemView;

/**
 * Binding for fragment_dashboard_guest, with the views its users read.
 */
public final class FragmentDashboardGuestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final ProfileItemView login;

  @NonNull
  public final ProfileItemView faq2;

  @NonNull
  public final ProfileItemView privacyPolicy;

  @NonNull
  public final ProfileItemView appAppearance;

  @NonNull
  public final ProfileItemView shareApp;

  @NonNull
  public final ProfileItemView aboutUs;

  @NonNull
  public final TextView version;

  private FragmentDashboardGuestBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonRegister,
      @NonNull ProfileItemView login,
      @NonNull ProfileItemView faq2,
      @NonNull ProfileItemView privacyPolicy,
      @NonNull ProfileItemView appAppearance,
      @NonNull ProfileItemView shareApp,
      @NonNull ProfileItemView aboutUs,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.login = login;
    this.faq2 = faq2;
    this.privacyPolicy = privacyPolicy;
    this.appAppearance = appAppearance;
    this.shareApp = shareApp;
    this.aboutUs = aboutUs;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonRegister;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.login;
      ProfileItemView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.faq2;
      ProfileItemView faq2 = ViewBindings.findChildViewById(rootView, id);
      if (faq2 == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      ProfileItemView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.appAppearance;
      ProfileItemView appAppearance = ViewBindings.findChildViewById(rootView, id);
      if (appAppearance == null) {
        break missingId;
      }

      id = R.id.shareApp;
      ProfileItemView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.aboutUs;
      ProfileItemView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new FragmentDashboardGuestBinding((ScrollView) rootView, buttonRegister, login, faq2, privacyPolicy, appAppearance, shareApp, aboutUs, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
