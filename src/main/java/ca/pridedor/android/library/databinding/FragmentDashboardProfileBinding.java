/*
 * Binds the profile layout, whose root is a ScrollView, to ten child views: seven ProfileItemView
 * rows, the profileEdit ConstraintLayout, and the profileName and version TextViews. Both inflate
 * overloads create the tree and pass it to bind. bind looks each id up in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id not found. Every field
 * is final and set once, so a binding always refers to the tree it was built from.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import ca.pridedor.android.library.customViews.ProfileItemView;

/**
 * Holds fragment_dashboard_profile: the signed-in user's name, the profile rows and the version label under a ScrollView root.
 */
public final class FragmentDashboardProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProfileItemView aboutUs;

  @NonNull
  public final ProfileItemView appAppearance;

  @NonNull
  public final ProfileItemView contact;

  @NonNull
  public final ProfileItemView faq2;

  @NonNull
  public final ProfileItemView logout;

  @NonNull
  public final ProfileItemView privacyPolicy;

  @NonNull
  public final ConstraintLayout profileEdit;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ProfileItemView shareApp;

  @NonNull
  public final TextView version;

  /**
   * Arguments are positional and seven share the ProfileItemView type, so the call in bind must
   * keep them in declaration order. A swap would compile and bind a field to the wrong row.
   */
  private FragmentDashboardProfileBinding(@NonNull ScrollView rootView,
      @NonNull ProfileItemView aboutUs,
      @NonNull ProfileItemView appAppearance,
      @NonNull ProfileItemView contact,
      @NonNull ProfileItemView faq2,
      @NonNull ProfileItemView logout,
      @NonNull ProfileItemView privacyPolicy,
      @NonNull ConstraintLayout profileEdit,
      @NonNull TextView profileName,
      @NonNull ProfileItemView shareApp,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.appAppearance = appAppearance;
    this.contact = contact;
    this.faq2 = faq2;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.profileEdit = profileEdit;
    this.profileName = profileName;
    this.shareApp = shareApp;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from any container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left false here and done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from about_us to version. The first one that finds nothing breaks out with id
    // set to it, and the rest are skipped. For example, with both faq2 and logout absent, the
    // message names only faq2.
    missingId: {
      id = R.id.about_us;
      // findChildViewById is generic, so the assignment casts the result. A view of another class
      // under about_us throws ClassCastException here instead of reaching the null check.
      ProfileItemView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.app_appearance;
      ProfileItemView appAppearance = ViewBindings.findChildViewById(rootView, id);
      if (appAppearance == null) {
        break missingId;
      }

      id = R.id.contact;
      ProfileItemView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.faq2;
      ProfileItemView faq2 = ViewBindings.findChildViewById(rootView, id);
      if (faq2 == null) {
        break missingId;
      }

      id = R.id.logout;
      ProfileItemView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ProfileItemView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile_edit;
      ConstraintLayout profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.share_app;
      ProfileItemView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The ScrollView cast is checked only after all ten lookups, so a root of another type still
      // fails, with ClassCastException.
      return new FragmentDashboardProfileBinding((ScrollView) rootView, aboutUs, appAppearance, contact, faq2, logout, privacyPolicy, profileEdit, profileName, shareApp, version);
    }
    // getResourceName turns the int id back into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
