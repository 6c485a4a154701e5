/*
 * Gives typed fields for the twelve required children of activity_profile_edit, which is rooted in
 * a LinearLayout. inflate builds the view tree and delegates to bind. bind searches for each child
 * in turn inside one labeled block. The first lookup that returns null breaks out to a single
 * throw that reports that view's resource name. The private constructor means a binding exists
 * only when all twelve lookups succeed.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import ca.pridedor.android.library.customViews.FlexTagView;
import ca.pridedor.android.library.customViews.Toolbar;

/**
 * Holds activity_profile_edit: name and password fields, the group tags and the three action buttons.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons are separate fields with their own IDs; click handling is attached by the
   * caller.
   */
  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpdatePass;

  /**
   * Card and tag view for groups are looked up independently by ID; the binding does not record
   * how they nest in the layout.
   */
  @NonNull
  public final CardView cvGroup;

  /**
   * Three password fields with distinct IDs, separate from the name fields etFirstName and
   * etLastName.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FlexTagView ftvGroup;

  /**
   * A TextView found by profile_name, distinct from the editable name fields.
   */
  @NonNull
  public final TextView profileName;

  /**
   * This is the customViews Toolbar, not the androidx.appcompat one.
   */
  @NonNull
  public final Toolbar toolbarProfileEdit;

  private ActivityProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteAccount,
      @NonNull Button btnSave,
      @NonNull Button btnUpdatePass,
      @NonNull CardView cvGroup,
      @NonNull EditText etConfirmPassword,
      @NonNull EditText etCurrentPassword,
      @NonNull EditText etFirstName,
      @NonNull EditText etLastName,
      @NonNull EditText etPassword,
      @NonNull FlexTagView ftvGroup,
      @NonNull TextView profileName,
      @NonNull Toolbar toolbarProfileEdit) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnSave = btnSave;
    this.btnUpdatePass = btnUpdatePass;
    this.cvGroup = cvGroup;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.ftvGroup = ftvGroup;
    this.profileName = profileName;
    this.toolbarProfileEdit = toolbarProfileEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; passing parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Holds the current ID; every break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ID names, so the first missing one in that
      // order is reported.
      id = R.id.btn_delete_account;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        // Breaks to the throw below with id still set to btn_delete_account.
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_update_pass;
      Button btnUpdatePass = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePass == null) {
        break missingId;
      }

      id = R.id.cv_group;
      CardView cvGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvGroup == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ftv_group;
      // The generic return is cast at assignment, so a view of another class under ftv_group
      // throws ClassCastException.
      FlexTagView ftvGroup = ViewBindings.findChildViewById(rootView, id);
      if (ftvGroup == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_edit;
      Toolbar toolbarProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileEdit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ActivityProfileEditBinding((LinearLayout) rootView, btnDeleteAccount, btnSave, btnUpdatePass, cvGroup, etConfirmPassword, etCurrentPassword, etFirstName, etLastName, etPassword, ftvGroup, profileName, toolbarProfileEdit);
    }
    // Runs only after a break; turns the last assigned ID into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
