/*
 * Binds the login layout, a LinearLayout root, to eighteen child views: three Buttons, three
 * TextViews, nine EditTexts, one FrameLayout and two LinearLayouts. The inflate overloads create
 * the tree and pass it to bind, which resolves each id in declaration order and throws a
 * NullPointerException naming the first one absent. Nothing here chooses a mode or reads input.
 * The class only gathers the views, and every one of them is required for binding to succeed.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for the login form: a LinearLayout root with the login, register and forgot-password fields, all
 * present at once and shown or hidden by the form's mode.
 */
public final class FragmentLogin2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView though named as a button, so the layout may hold a TextView or any subclass,
   * Button included, under this id. The three fields below need a Button or subclass.
   */
  @NonNull
  public final TextView buttonBackToLogin;

  @NonNull
  public final Button buttonForgotPass;

  @NonNull
  public final Button buttonMain;

  @NonNull
  public final Button buttonSkipRegistration;

  /**
   * The first field exists three times, as etField1ForgotPass, etField1Login and etField1Register,
   * and each is a separate EditText with its own text.
   */
  @NonNull
  public final EditText etField1ForgotPass;

  @NonNull
  public final EditText etField1Login;

  @NonNull
  public final EditText etField1Register;

  /**
   * A FrameLayout, not an EditText, so it has no text of its own; the second-field EditTexts are
   * etField2Login and etField2Register.
   */
  @NonNull
  public final FrameLayout etField2;

  @NonNull
  public final EditText etField2Login;

  @NonNull
  public final EditText etField2Register;

  @NonNull
  public final LinearLayout llRegisterFields;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final TextView loginLabel1;

  @NonNull
  public final TextView loginLabel2;

  /**
   * These four register EditTexts are separate from etField1Register and etField2Register, giving
   * six EditText fields with register in the name.
   */
  @NonNull
  public final EditText registerConfirmPassword;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerUsername;

  /**
   * Nineteen positional arguments, nine of them EditTexts, so the call in bind must follow this
   * order exactly. Swapping registerEmail and registerPassword, for example, would compile and
   * bind each field to the other view.
   */
  private FragmentLogin2Binding(@NonNull LinearLayout rootView, @NonNull TextView buttonBackToLogin, @NonNull Button buttonForgotPass, @NonNull Button buttonMain, @NonNull Button buttonSkipRegistration, @NonNull EditText etField1ForgotPass, @NonNull EditText etField1Login, @NonNull EditText etField1Register, @NonNull FrameLayout etField2, @NonNull EditText etField2Login, @NonNull EditText etField2Register, @NonNull LinearLayout llRegisterFields, @NonNull LinearLayout llSkip, @NonNull TextView loginLabel1, @NonNull TextView loginLabel2, @NonNull EditText registerConfirmPassword, @NonNull EditText registerEmail, @NonNull EditText registerPassword, @NonNull EditText registerUsername) {
    this.rootView = rootView;
    this.buttonBackToLogin = buttonBackToLogin;
    this.buttonForgotPass = buttonForgotPass;
    this.buttonMain = buttonMain;
    this.buttonSkipRegistration = buttonSkipRegistration;
    this.etField1ForgotPass = etField1ForgotPass;
    this.etField1Login = etField1Login;
    this.etField1Register = etField1Register;
    this.etField2 = etField2;
    this.etField2Login = etField2Login;
    this.etField2Register = etField2Register;
    this.llRegisterFields = llRegisterFields;
    this.llSkip = llSkip;
    this.loginLabel1 = loginLabel1;
    this.loginLabel2 = loginLabel2;
    this.registerConfirmPassword = registerConfirmPassword;
    this.registerEmail = registerEmail;
    this.registerPassword = registerPassword;
    this.registerUsername = registerUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout parameters from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false on inflate and addView below attaches, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogin2Binding bind(@NonNull View rootView) {
    // Each lookup carries its own throw rather than a shared labeled block, with the same outcome:
    // the first id absent in this order is the one named. For example, with both llSkip and
    // registerEmail absent, binding stops at llSkip and registerEmail is never looked up.
    TextView buttonBackToLogin = ViewBindings.findChildViewById(rootView, R.id.buttonBackToLogin);
    if (buttonBackToLogin == null) {
      String missingId = rootView.getResources().getResourceName(R.id.buttonBackToLogin);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Each assignment casts the generic lookup result, so a non-Button view under buttonForgotPass
    // throws ClassCastException here, before the null check.
    Button buttonForgotPass = ViewBindings.findChildViewById(rootView, R.id.buttonForgotPass);
    if (buttonForgotPass == null) {
      String missingId = rootView.getResources().getResourceName(R.id.buttonForgotPass);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button buttonMain = ViewBindings.findChildViewById(rootView, R.id.buttonMain);
    if (buttonMain == null) {
      String missingId = rootView.getResources().getResourceName(R.id.buttonMain);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button buttonSkipRegistration = ViewBindings.findChildViewById(rootView, R.id.buttonSkipRegistration);
    if (buttonSkipRegistration == null) {
      String missingId = rootView.getResources().getResourceName(R.id.buttonSkipRegistration);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etField1ForgotPass = ViewBindings.findChildViewById(rootView, R.id.etField1ForgotPass);
    if (etField1ForgotPass == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etField1ForgotPass);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etField1Login = ViewBindings.findChildViewById(rootView, R.id.etField1Login);
    if (etField1Login == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etField1Login);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etField1Register = ViewBindings.findChildViewById(rootView, R.id.etField1Register);
    if (etField1Register == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etField1Register);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only a FrameLayout or subclass passes the cast at this assignment; an EditText under
    // etField2 would throw ClassCastException.
    FrameLayout etField2 = ViewBindings.findChildViewById(rootView, R.id.etField2);
    if (etField2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etField2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etField2Login = ViewBindings.findChildViewById(rootView, R.id.etField2Login);
    if (etField2Login == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etField2Login);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etField2Register = ViewBindings.findChildViewById(rootView, R.id.etField2Register);
    if (etField2Register == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etField2Register);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llRegisterFields = ViewBindings.findChildViewById(rootView, R.id.llRegisterFields);
    if (llRegisterFields == null) {
      String missingId = rootView.getResources().getResourceName(R.id.llRegisterFields);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llSkip = ViewBindings.findChildViewById(rootView, R.id.llSkip);
    if (llSkip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.llSkip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView loginLabel1 = ViewBindings.findChildViewById(rootView, R.id.loginLabel1);
    if (loginLabel1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loginLabel1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView loginLabel2 = ViewBindings.findChildViewById(rootView, R.id.loginLabel2);
    if (loginLabel2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loginLabel2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText registerConfirmPassword = ViewBindings.findChildViewById(rootView, R.id.registerConfirmPassword);
    if (registerConfirmPassword == null) {
      String missingId = rootView.getResources().getResourceName(R.id.registerConfirmPassword);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText registerEmail = ViewBindings.findChildViewById(rootView, R.id.registerEmail);
    if (registerEmail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.registerEmail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText registerPassword = ViewBindings.findChildViewById(rootView, R.id.registerPassword);
    if (registerPassword == null) {
      String missingId = rootView.getResources().getResourceName(R.id.registerPassword);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText registerUsername = ViewBindings.findChildViewById(rootView, R.id.registerUsername);
    if (registerUsername == null) {
      String missingId = rootView.getResources().getResourceName(R.id.registerUsername);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast runs only once all eighteen children are found, so a root of another
    // type throws ClassCastException last.
    return new FragmentLogin2Binding((LinearLayout) rootView, buttonBackToLogin, buttonForgotPass, buttonMain, buttonSkipRegistration, etField1ForgotPass, etField1Login, etField1Register, etField2, etField2Login, etField2Register, llRegisterFields, llSkip, loginLabel1, loginLabel2, registerConfirmPassword, registerEmail, registerPassword, registerUsername);
  }
}
