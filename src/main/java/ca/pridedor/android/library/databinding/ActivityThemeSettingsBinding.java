/*
 * Gives typed access to the theme settings layout's radio group and toolbar after checking that
 * both exist. inflate creates the view tree and hands it to bind, which does the lookups and
 * throws naming the first missing id.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import ca.pridedor.android.library.customViews.Toolbar;

/**
 * Holds activity_theme_settings: the toolbar and the light / dark / system radio group.
 */
public final class ActivityThemeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgTheme;

  @NonNull
  public final Toolbar toolbarTheme;

  private ActivityThemeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgTheme,
      @NonNull Toolbar toolbarTheme) {
    this.rootView = rootView;
    this.rgTheme = rgTheme;
    this.toolbarTheme = toolbarTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names exactly the view that was not found.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the single
    // throw below. For example, if rg_theme is found but toolbar_theme is not, id holds the
    // toolbar_theme id when the exception is built.
    missingId: {
      id = R.id.rg_theme;
      RadioGroup rgTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgTheme == null) {
        break missingId;
      }

      id = R.id.toolbar_theme;
      Toolbar toolbarTheme = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTheme == null) {
        break missingId;
      }

      return new ActivityThemeSettingsBinding((LinearLayout) rootView, rgTheme, toolbarTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
