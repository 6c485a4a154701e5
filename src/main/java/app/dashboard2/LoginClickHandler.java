/*
 * Turns each tap on the login screen into one of five behaviours, chosen by the action code:
 * submit the current form, switch to the password-reset form, leave it, toggle the registration
 * form, or continue without an account. The fragment's screenState decides which fields the submit
 * branch reads, and the other actions change that state before they rearrange the views. Each
 * network branch builds the shared Retrofit instance in ApiClientHolder if it is missing, creates
 * a call from ApiService and launches it on the IO dispatcher in the activity's lifecycle scope.
 * The launched job handles the response. A validation failure shows a one-button dialog and sends
 * no request.
 */
package app.dashboard2;

import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import androidx.preference.PreferenceManager;

import api.RetrofitFactory;
import api.calls.ApiCallDispatchKt;
import api.calls.LoginCallHandlerKt;
import api.calls.LoginCallJob;
import api.calls.SkipLoginCallJob;

import app.auth.ApiService;
import app.network.ApiClientHolder;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.ui.LoginResultHandler;
import app.util.ViewUtils;
import app.viewer.UserType;

import ca.pridedor.android.library.R;

import ca.pridedor.android.library.databinding.FragmentLogin2Binding;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

// Click handler for the login screen's buttons; the action selects which button it serves
public final class LoginClickHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 submits according to screenState, 1 enters reset mode, 2
     * leaves it, 3 toggles registration, and any other value continues without logging in.
     */
    public final int action;
    /**
     * Supplies binding, screenState and host, which are read at click time rather than at
     * construction, so each tap sees the fragment's current views and mode.
     */
    public final LoginFragment fragment;

    public LoginClickHandler(LoginFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    /**
     * The clicked argument is never read; the method always returns Unit.INSTANCE so Kotlin
     * callers get a Unit result.
     */
    @Override
    public final Object invoke(Object obj) {
        // Starts as an empty string. Only the registration branch reassigns it (stored token or
        // null). The skip branch falls back to it when the stored device token is null, so there
        // it is always "".
        String token = "";
        switch (this.action) {
            case 0: {
                int state = this.fragment.screenState;
                // These two message ids are shared by the login and registration checks, so a
                // blank username or password gives the same dialog title in both modes.
                Integer passwordMessage = 2131951677;
                Integer usernameMessage = 2131951696;
                if (state == 0) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        FragmentLogin2Binding usernameBinding = this.fragment.binding;
                        EditText usernameField;
                        Editable usernameText;
                        // The binding is null once the fragment's view is gone, so every field
                        // read guards both the binding and the field.
                        if (usernameBinding != null && (usernameField = usernameBinding.etField1Login) != null) {
                            usernameText = usernameField.getText();
                        } else {
                            usernameText = null;
                        }
                        // The username is trimmed, but the password below is kept as typed. Only
                        // its emptiness test trims it, so "  ab " is sent with its spaces while "
                        // " is rejected.
                        String username = StringsKt.trim((CharSequence) String.valueOf(usernameText)).toString();
                        FragmentLogin2Binding passwordBinding = this.fragment.binding;
                        EditText passwordField;
                        Editable passwordText;
                        if (passwordBinding != null && (passwordField = passwordBinding.etField2Login) != null) {
                            passwordText = passwordField.getText();
                        } else {
                            passwordText = null;
                        }
                        String password = String.valueOf(passwordText);
                        Integer message = null;
                        // The checks run in order and stop at the first failure, so when both
                        // fields are blank only the username message is shown.
                        if (username.length() == 0) {
                            message = usernameMessage;
                        } else if (StringsKt.trim((CharSequence) password).toString().length() == 0) {
                            message = passwordMessage;
                        } else {
                            // With no host the click silently does nothing. Otherwise the host is
                            // cast to LoginActivity, and the cast throws if the host is another
                            // LoginCallbacks implementation.
                            LoginCallbacks loginCallbacks = this.fragment.host;
                            if (loginCallbacks != null) {
                                LoginActivity loginActivity = (LoginActivity) loginCallbacks;
                                LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
                                loadingDialogFragment.show(loginActivity.getSupportFragmentManager(), "loading");
                                // Keeping the loading dialog on the activity leaves it reachable
                                // after this handler returns and the coroutine takes over.
                                loginActivity.loadingDialog = loadingDialogFragment;
                                // Keys, and the value of the third pair, come from string
                                // resources. The body holds the trimmed username, the untrimmed
                                // password and that fixed pair.
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty(loginActivity.getString(2131951704), username);
                                jsonObject.addProperty(loginActivity.getString(2131951709), password);
                                jsonObject.addProperty(loginActivity.getString(2131951703), loginActivity.getString(2131951775));
                                // The client is built once and cached in a static field. The first
                                // branch that finds it null builds it from this fragment's
                                // context, with 60-second connect, read and write timeouts, and
                                // every later request reuses it.
                                if (ApiClientHolder.retrofit == null) {
                                    OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this.fragment.requireContext());
                                    TimeUnit timeUnit = TimeUnit.SECONDS;
                                    OkHttpClient client = builder.connectTimeout(60L, timeUnit).readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).build();
                                    ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
                                }
                                Retrofit retrofit = ApiClientHolder.retrofit;
                                // This only creates the Call; it is executed inside LoginCallJob,
                                // off the main thread.
                                Call<JsonObject> loginCall = retrofit.create(ApiService.class).login(jsonObject);
                                LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(loginActivity);
                                // The IO dispatcher keeps blocking network work off the main
                                // thread. Launching in the activity's lifecycle scope cancels the
                                // job when that lifecycle is destroyed.
                                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoginCallJob(loginCall, loginActivity, null));
                            }
                        }
                        // message stays null when validation passes or when there is no host, and
                        // then no dialog appears.
                        if (message != null) {
                            SimpleDialogFragment dialog = new SimpleDialogFragment();
                            // The failed check's string resource becomes the dialog title, and the
                            // negative button is hidden, so the dialog only acknowledges.
                            dialog.titleRes = message;
                            dialog.showNegative = false;
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            dialog.show(fragmentManager, null);
                        }
                    }
                } else if (state == 1) {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        FragmentLogin2Binding field1Binding = this.fragment.binding;
                        EditText field1;
                        Editable field1Text;
                        if (field1Binding != null && (field1 = field1Binding.etField1Register) != null) {
                            field1Text = field1.getText();
                        } else {
                            field1Text = null;
                        }
                        // The four text fields are trimmed before use; the password and its
                        // confirmation below are not.
                        String registerField1 = StringsKt.trim((CharSequence) String.valueOf(field1Text)).toString();
                        FragmentLogin2Binding field2Binding = this.fragment.binding;
                        EditText field2;
                        Editable field2Text;
                        if (field2Binding != null && (field2 = field2Binding.etField2Register) != null) {
                            field2Text = field2.getText();
                        } else {
                            field2Text = null;
                        }
                        String registerField2 = StringsKt.trim((CharSequence) String.valueOf(field2Text)).toString();
                        FragmentLogin2Binding emailBinding = this.fragment.binding;
                        EditText emailField;
                        Editable emailText;
                        if (emailBinding != null && (emailField = emailBinding.registerEmail) != null) {
                            emailText = emailField.getText();
                        } else {
                            emailText = null;
                        }
                        String email = StringsKt.trim((CharSequence) String.valueOf(emailText)).toString();
                        FragmentLogin2Binding newUsernameBinding = this.fragment.binding;
                        EditText newUsernameField;
                        Editable newUsernameText;
                        if (newUsernameBinding != null && (newUsernameField = newUsernameBinding.registerUsername) != null) {
                            newUsernameText = newUsernameField.getText();
                        } else {
                            newUsernameText = null;
                        }
                        String newUsername = StringsKt.trim((CharSequence) String.valueOf(newUsernameText)).toString();
                        FragmentLogin2Binding newPasswordBinding = this.fragment.binding;
                        EditText newPasswordField;
                        Editable newPasswordText;
                        if (newPasswordBinding != null && (newPasswordField = newPasswordBinding.registerPassword) != null) {
                            newPasswordText = newPasswordField.getText();
                        } else {
                            newPasswordText = null;
                        }
                        String newPassword = String.valueOf(newPasswordText);
                        FragmentLogin2Binding confirmBinding = this.fragment.binding;
                        EditText confirmField;
                        Editable confirmText;
                        if (confirmBinding != null && (confirmField = confirmBinding.registerConfirmPassword) != null) {
                            confirmText = confirmField.getText();
                        } else {
                            confirmText = null;
                        }
                        String confirmPassword = String.valueOf(confirmText);
                        Integer message = null;
                        // The first failing check wins, in this order: first field, second field,
                        // email, username, blank password, then mismatch.
                        if (registerField1.length() == 0) {
                            message = 2131951669;
                        } else if (registerField2.length() == 0) {
                            message = 2131951672;
                        } else if (email.length() == 0) {
                            message = 2131951668;
                        } else if (newUsername.length() == 0) {
                            message = usernameMessage;
                        } else if (StringsKt.trim((CharSequence) newPassword).toString().length() == 0) {
                            message = passwordMessage;
                        } else if (!newPassword.equals(confirmPassword)) {
                            message = 2131951679;
                        } else {
                            LoginCallbacks loginCallbacks2 = this.fragment.host;
                            if (loginCallbacks2 != null) {
                                LoginActivity loginActivity2 = (LoginActivity) loginCallbacks2;
                                // The entered values are stored on the activity before any
                                // request, so they stay there even if registration fails.
                                loginActivity2.firstName = registerField1;
                                loginActivity2.lastName = registerField2;
                                loginActivity2.email = email;
                                loginActivity2.username = newUsername;
                                // RegisteringFragment replaces the form immediately, before the
                                // request. Unlike the login and reset branches, no loading dialog
                                // is shown. The same instance is passed to the dispatch call so
                                // the result reaches it.
                                FragmentManager fragmentManager = loginActivity2.getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                RegisteringFragment registeringFragment = new RegisteringFragment();
                                transaction.setReorderingAllowed(true);
                                transaction.replace(R.id.fragmentController, registeringFragment);
                                transaction.commit();
                                SharedPreferences typePreferences = PreferenceManager.getDefaultSharedPreferences(loginActivity2);
                                String userType = typePreferences.getString(loginActivity2.getString(2131952102), null);
                                // A stored user type that is not a UserType constant name makes
                                // valueOf throw IllegalArgumentException. A missing value counts
                                // as NONE.
                                if ((userType == null ? UserType.NONE : UserType.valueOf(userType)) == UserType.GUEST) {
                                    // For a guest the stored token is sent, or "" when none is
                                    // stored. Any other type, including NONE, leaves token null.
                                    SharedPreferences tokenPreferences = PreferenceManager.getDefaultSharedPreferences(loginActivity2);
                                    String storedToken = tokenPreferences.getString(loginActivity2.getString(2131952092), "");
                                    if (storedToken != null) {
                                        token = storedToken;
                                    }
                                } else {
                                    token = null;
                                }
                                JsonObject registerBody = new JsonObject();
                                registerBody.addProperty(loginActivity2.getString(2131951711), newUsername);
                                registerBody.addProperty(loginActivity2.getString(2131951705), email);
                                registerBody.addProperty(loginActivity2.getString(2131951709), newPassword);
                                registerBody.addProperty(loginActivity2.getString(2131951706), registerField1);
                                registerBody.addProperty(loginActivity2.getString(2131951708), registerField2);
                                registerBody.addProperty(loginActivity2.getString(2131951703), loginActivity2.getString(2131951775));
                                // Gson stores a null String value as JSON null, so a non-guest
                                // registration sends this key with a null value.
                                registerBody.addProperty(loginActivity2.getString(2131951707), token);
                                if (ApiClientHolder.retrofit == null) {
                                    OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this.fragment.requireContext());
                                    TimeUnit timeUnit = TimeUnit.SECONDS;
                                    OkHttpClient client = builder.connectTimeout(60L, timeUnit).readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).build();
                                    ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
                                }
                                Retrofit retrofit2 = ApiClientHolder.retrofit;
                                Call<JsonElement> registerCall = retrofit2.create(ApiService.class).registerUser(registerBody);
                                LifecycleCoroutineScopeImpl registerScope = ApiClientHolder.getLifecycleScope(loginActivity2);
                                // The lambda passes the call, the registering fragment, the email
                                // and the coroutine's continuation c to apiCallDispatch, which
                                // runs the request on the IO dispatcher.
                                BuildersKt.launch(registerScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> ApiCallDispatchKt.apiCallDispatch(registerCall, registeringFragment, email, c));
                            }
                        }
                        if (message != null) {
                            SimpleDialogFragment dialog = new SimpleDialogFragment();
                            dialog.titleRes = message;
                            dialog.showNegative = false;
                            FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                            dialog.show(fragmentManager, null);
                        }
                    }
                } else if (state == 2) {
                    // Unlike the other modes, this reads the field before checking for an
                    // activity. The email is trimmed, so a field holding only spaces also
                    // triggers the dialog.
                    FragmentLogin2Binding forgotBinding = this.fragment.binding;
                    EditText forgotField;
                    Editable forgotText;
                    if (forgotBinding != null && (forgotField = forgotBinding.etField1ForgotPass) != null) {
                        forgotText = forgotField.getText();
                    } else {
                        forgotText = null;
                    }
                    // The trimmed email is both the value checked here and the one sent in the
                    // reset body.
                    String forgotEmail = StringsKt.trim((CharSequence) String.valueOf(forgotText)).toString();
                    if (forgotEmail.length() == 0) {
                        FragmentActivity activity3 = this.fragment.getActivity();
                        if (activity3 != null) {
                            SimpleDialogFragment dialog = new SimpleDialogFragment();
                            dialog.titleRes = 2131951668;
                            // Of the dialogs this handler shows, this one alone is explicitly made
                            // cancelable.
                            dialog.setCancelable(true);
                            dialog.showNegative = false;
                            FragmentManager fragmentManager = activity3.getSupportFragmentManager();
                            dialog.show(fragmentManager, null);
                        }
                    } else {
                        LoginCallbacks forgotCallbacks = this.fragment.host;
                        if (forgotCallbacks != null) {
                            LoginActivity forgotActivity = (LoginActivity) forgotCallbacks;
                            LoadingDialogFragment forgotDialog = new LoadingDialogFragment();
                            forgotDialog.show(forgotActivity.getSupportFragmentManager(), "loading");
                            forgotActivity.loadingDialog = forgotDialog;
                            // The reset body holds a single pair, keyed by the same resource as
                            // the registration email.
                            JsonObject forgotBody = new JsonObject();
                            forgotBody.addProperty(forgotActivity.getString(2131951705), forgotEmail);
                            if (ApiClientHolder.retrofit == null) {
                                OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this.fragment.requireContext());
                                TimeUnit timeUnit = TimeUnit.SECONDS;
                                OkHttpClient client = builder.connectTimeout(60L, timeUnit).readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).build();
                                ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
                            }
                            Retrofit forgotRetrofit = ApiClientHolder.retrofit;
                            Call<JsonElement> forgotCall = forgotRetrofit.create(ApiService.class).requestPasswordReset(forgotBody);
                            LifecycleCoroutineScopeImpl forgotScope = ApiClientHolder.getLifecycleScope(forgotActivity);
                            // The reset response goes to LoginCallHandler with the activity, which
                            // also holds the loading dialog shown above.
                            BuildersKt.launch(forgotScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> LoginCallHandlerKt.LoginCallHandler(forgotCall, forgotActivity, c));
                        }
                    }
                }
                break;
            }
            case 1:
                // The state changes first, so the next submit tap reads the reset field even while
                // the animations below are still running.
                this.fragment.screenState = 2;
                FragmentLogin2Binding label1Binding = this.fragment.binding;
                TextView loginLabel1 = label1Binding != null ? label1Binding.loginLabel1 : null;
                if (loginLabel1 != null) {
                    loginLabel1.setText(this.fragment.getText(2131951890));
                }
                FragmentLogin2Binding label2Binding = this.fragment.binding;
                TextView loginLabel2 = label2Binding != null ? label2Binding.loginLabel2 : null;
                if (loginLabel2 != null) {
                    loginLabel2.setText(this.fragment.getText(2131951891));
                }
                FragmentLogin2Binding field2AnimBinding = this.fragment.binding;
                View field2View = field2AnimBinding != null ? field2AnimBinding.etField2 : null;
                if (field2View != null) {
                    ViewPropertyAnimator animate = field2View.animate();
                    if (animate != null) {
                        // The second field fades to transparent while sliding up 100 pixels. Each
                        // animator step is null-checked before the chain continues.
                        ViewPropertyAnimator alpha = animate.alpha(0.0f);
                        if (alpha != null) {
                            ViewPropertyAnimator translationY = alpha.translationY(-100.0f);
                            if (translationY != null) {
                                translationY.start();
                            }
                        }
                    }
                }
                FragmentLogin2Binding field2PostBinding = this.fragment.binding;
                View field2PostView = field2PostBinding != null ? field2PostBinding.etField2 : null;
                if (field2PostView != null) {
                    // Hiding the field is queued with post instead of being done at once, so the
                    // view stays in the layout at least until the fade has started.
                    field2PostView.post(new VisibilityRunnable(this.fragment, 3));
                }
                FragmentLogin2Binding forgotAnimBinding = this.fragment.binding;
                View forgotButton = forgotAnimBinding != null ? forgotAnimBinding.buttonForgotPass : null;
                if (forgotButton != null) {
                    ViewPropertyAnimator forgotAnimate = forgotButton.animate();
                    if (forgotAnimate != null) {
                        ViewPropertyAnimator forgotAlpha = forgotAnimate.alpha(0.0f);
                        if (forgotAlpha != null) {
                            ViewPropertyAnimator forgotTranslation = forgotAlpha.translationY(-100.0f);
                            if (forgotTranslation != null) {
                                forgotTranslation.start();
                            }
                        }
                    }
                }
                FragmentLogin2Binding forgotPostBinding = this.fragment.binding;
                View forgotPostButton = forgotPostBinding != null ? forgotPostBinding.buttonForgotPass : null;
                if (forgotPostButton != null) {
                    // VisibilityRunnable action 4 hides the forgot-password button, matching the
                    // fade above.
                    forgotPostButton.post(new VisibilityRunnable(this.fragment, 4));
                }
                FragmentLogin2Binding backBinding = this.fragment.binding;
                View backButton = backBinding != null ? backBinding.buttonBackToLogin : null;
                if (backButton != null) {
                    ViewPropertyAnimator backAnimate = backButton.animate();
                    if (backAnimate != null) {
                        ViewPropertyAnimator backAlpha = backAnimate.alpha(1.0f);
                        if (backAlpha != null) {
                            ViewPropertyAnimator backTranslation = backAlpha.translationY(0.0f);
                            if (backTranslation != null) {
                                // The back button is made visible as its animation starts, so its
                                // fade in from alpha 0 to 1 can be seen.
                                ViewPropertyAnimator withStartAction = backTranslation.withStartAction(new VisibilityRunnable(this.fragment, 5));
                                if (withStartAction != null) {
                                    withStartAction.start();
                                }
                            }
                        }
                    }
                }
                FragmentLogin2Binding mainButtonBinding = this.fragment.binding;
                TextView mainButton = mainButtonBinding != null ? mainButtonBinding.buttonMain : null;
                if (mainButton != null) {
                    mainButton.setText(this.fragment.getText(2131951738));
                }
                FragmentLogin2Binding skipBinding = this.fragment.binding;
                View skipView = skipBinding != null ? skipBinding.llSkip : null;
                if (skipView != null) {
                    // 8 is View.GONE. The skip row and the login field leave the layout at once,
                    // without animation.
                    skipView.setVisibility(8);
                }
                FragmentLogin2Binding loginFieldBinding = this.fragment.binding;
                View loginField = loginFieldBinding != null ? loginFieldBinding.etField1Login : null;
                if (loginField != null) {
                    loginField.setVisibility(8);
                }
                FragmentLogin2Binding forgotFieldBinding = this.fragment.binding;
                View forgotFieldView = forgotFieldBinding != null ? forgotFieldBinding.etField1ForgotPass : null;
                if (forgotFieldView != null) {
                    // 0 is View.VISIBLE. The break inside this block ends the case exactly as the
                    // one after it does.
                    forgotFieldView.setVisibility(0);
                    break;
                }
                break;
            case 2:
                // Returning to state 0 lets the next submit read the login fields again; the
                // fragment's own method restores the views.
                this.fragment.screenState = 0;
                this.fragment.hideForgotPasswordFields();
                break;
            case 3:
                // Action 3 toggles between login (0) and registration (1). In reset mode (2) it
                // leaves both the state and the views unchanged.
                int currentState = this.fragment.screenState;
                if (currentState == 0) {
                    this.fragment.screenState = 1;
                    this.fragment.showRegisterFields();
                    break;
                } else if (currentState == 1) {
                    this.fragment.screenState = 0;
                    this.fragment.hideRegisterFields();
                    break;
                }
                break;
            default: {
                // Without a host the tap does nothing.
                LoginCallbacks skipCallbacks = this.fragment.host;
                if (skipCallbacks != null) {
                    LoginActivity skipActivity = (LoginActivity) skipCallbacks;
                    LoadingDialogFragment skipDialog = new LoadingDialogFragment();
                    skipDialog.show(skipActivity.getSupportFragmentManager(), "loading");
                    // The loading dialog is shown before either path below, so both the local feed
                    // load and the network request start with it visible.
                    skipActivity.loadingDialog = skipDialog;
                    SharedPreferences storedPreferences = PreferenceManager.getDefaultSharedPreferences(skipActivity);
                    String storedValue = storedPreferences.getString(skipActivity.getString(2131952099), "");
                    // Only when the stored value is non-empty and the stored user type is GUEST
                    // does the feed load directly, with no request. In every other case an
                    // open-login request is sent.
                    if ((storedValue == null ? "" : storedValue).length() > 0) {
                        SharedPreferences typePreferences = PreferenceManager.getDefaultSharedPreferences(skipActivity);
                        String storedType = typePreferences.getString(skipActivity.getString(2131952102), null);
                        if ((storedType == null ? UserType.NONE : UserType.valueOf(storedType)) == UserType.GUEST) {
                            skipActivity.loadFeed(true, new LoginResultHandler(skipActivity, 0));
                            break;
                        }
                    }
                    JsonObject skipBody = new JsonObject();
                    SharedPreferences tokenPreferences = PreferenceManager.getDefaultSharedPreferences(skipActivity);
                    String deviceToken = tokenPreferences.getString(skipActivity.getString(2131952084), "");
                    // A null device token falls back to token, which is still "" here.
                    skipBody.addProperty("deviceToken", deviceToken != null ? deviceToken : token);
                    skipBody.addProperty("platform", "ANDROID");
                    // The same resource pair as in the login body is added to this request.
                    skipBody.addProperty(skipActivity.getString(2131951703), skipActivity.getString(2131951775));
                    if (ApiClientHolder.retrofit == null) {
                        OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this.fragment.requireContext());
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        OkHttpClient client = builder.connectTimeout(60L, timeUnit).readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).build();
                        ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
                    }
                    Retrofit skipRetrofit = ApiClientHolder.retrofit;
                    Call<JsonObject> skipCall = skipRetrofit.create(ApiService.class).openLogin(skipBody);
                    LifecycleCoroutineScopeImpl skipScope = ApiClientHolder.getLifecycleScope(skipActivity);
                    // SkipLoginCallJob executes the call on the IO dispatcher and receives the
                    // activity for the result.
                    BuildersKt.launch(skipScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SkipLoginCallJob(skipCall, skipActivity, null));
                    break;
                }
                break;
            }
        }
        // Every action, including a click that did nothing, returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
