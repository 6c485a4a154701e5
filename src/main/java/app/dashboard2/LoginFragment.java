/*
 * Shows a single form that switches between a login layout, a registration layout and a
 * forgot-password layout by changing labels, the main button text and which fields are visible or
 * animated. onCreateView inflates the binding, builds the two styled subtitles and wires five
 * views to LoginClickHandler indexes 0 to 4. onViewCreated then picks the starting layout from the
 * fragment arguments. The show and hide methods read the subtitles, so they must run after
 * onCreateView. Each of them null-checks binding before every view, so with no binding they change
 * nothing.
 */
package app.dashboard2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dispatch.TaskDispatcher;
import app.util.ViewUtils;

import ca.pridedor.android.library.databinding.FragmentLogin2Binding;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class LoginFragment extends Fragment {
    /**
     * Kotlin companion singleton; it holds no members.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView; every later method null-checks it before each view access.
     */
    public FragmentLogin2Binding binding;
    /**
     * Non-null only between an onAttach whose context implements LoginCallbacks and the next
     * onDetach.
     */
    public LoginCallbacks host;
    /**
     * Built once in onCreateView and reused by onViewCreated and the hide methods. As Kotlin
     * lateinit values, reading either subtitle before then throws
     * UninitializedPropertyAccessException.
     */
    public SpannableStringBuilder loginSubtitle;
    public SpannableStringBuilder registerSubtitle;
    /**
     * 0 from construction; onViewCreated sets it to 1 when it opens the registration layout, and
     * no other method here changes it.
     */
    public int screenState = 0;
    /**
     * Copied from the START_SCREEN argument in onCreateView; 1 makes onViewCreated open the
     * registration layout.
     */
    public int startScreen;

    /**
     * Runs before onCreateView, so host is already known when the click handlers are wired.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A context that does not implement LoginCallbacks leaves host as it was, which is null
        // after construction or after onDetach.
        if (context instanceof LoginCallbacks) {
            this.host = (LoginCallbacks) context;
        }
    }

    /**
     * Clearing host here keeps the detached context from being used through this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        this.host = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root itself.
        FragmentLogin2Binding inflate = FragmentLogin2Binding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        Context context = inflate.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The subtitle is the first string, one space, then the second string. The spans are set
        // on the third piece before it is appended, so only that piece is underlined and coloured.
        // For example, lengths 6 and 8 give a 15-character builder styled over indices 7 to 14.
        SpannableString spannableString = new SpannableString(getString(2131952071));
        SpannableString spannableString2 = new SpannableString(" ");
        SpannableString spannableString3 = new SpannableString(getString(2131952067));
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span does
        // not take on the style.
        spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), 33);
        spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131099753)), 0, spannableString3.length(), 33);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) spannableString);
        spannableStringBuilder.append((CharSequence) spannableString2);
        spannableStringBuilder.append((CharSequence) spannableString3);
        this.loginSubtitle = spannableStringBuilder;
        Context context2 = inflate.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Same construction as the login subtitle, using a different pair of strings for the
        // registration subtitle.
        SpannableString spannableString4 = new SpannableString(getString(2131951698));
        SpannableString spannableString5 = new SpannableString(" ");
        SpannableString spannableString6 = new SpannableString(getString(2131951699));
        spannableString6.setSpan(new UnderlineSpan(), 0, spannableString6.length(), 33);
        spannableString6.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context2, 2131099753)), 0, spannableString6.length(), 33);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append((CharSequence) spannableString4);
        spannableStringBuilder2.append((CharSequence) spannableString5);
        spannableStringBuilder2.append((CharSequence) spannableString6);
        this.registerSubtitle = spannableStringBuilder2;
        Button buttonForgotPass = inflate.buttonForgotPass;
        Intrinsics.checkNotNullExpressionValue(buttonForgotPass, "buttonForgotPass");
        // The forgot-password button gets index 1, back-to-login 2, the subtitle label 3, skip
        // registration 4 and the main button 0; each index is handed to LoginClickHandler.
        ViewUtils.setClickListener(new LoginClickHandler(this, 1), buttonForgotPass);
        TextView buttonBackToLogin = inflate.buttonBackToLogin;
        Intrinsics.checkNotNullExpressionValue(buttonBackToLogin, "buttonBackToLogin");
        ViewUtils.setClickListener(new LoginClickHandler(this, 2), buttonBackToLogin);
        TextView loginLabel2 = inflate.loginLabel2;
        Intrinsics.checkNotNullExpressionValue(loginLabel2, "loginLabel2");
        ViewUtils.setClickListener(new LoginClickHandler(this, 3), loginLabel2);
        Button buttonSkipRegistration = inflate.buttonSkipRegistration;
        Intrinsics.checkNotNullExpressionValue(buttonSkipRegistration, "buttonSkipRegistration");
        ViewUtils.setClickListener(new LoginClickHandler(this, 4), buttonSkipRegistration);
        Button buttonMain = inflate.buttonMain;
        Intrinsics.checkNotNullExpressionValue(buttonMain, "buttonMain");
        ViewUtils.setClickListener(new LoginClickHandler(this, 0), buttonMain);
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for a missing key, so both a missing bundle and a missing key
        // give 0.
        this.startScreen = arguments != null ? arguments.getInt("START_SCREEN") : 0;
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Sets the starting layout from the arguments once the view exists.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TaskDispatcher insetsListener = new TaskDispatcher(23);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        FragmentLogin2Binding fragmentLogin2Binding = this.binding;
        // The login subtitle goes on first; the registration branch below overwrites it when that
        // branch runs.
        if (fragmentLogin2Binding != null) {
            TextView textView = fragmentLogin2Binding.loginLabel2;
            if (textView != null) {
                SpannableStringBuilder spannableStringBuilder = this.loginSubtitle;
                if (spannableStringBuilder != null) {
                    textView.setText(spannableStringBuilder);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginSubtitle");
                    throw null;
                }
            }
        }
        Bundle arguments = getArguments();
        // -1 only when there are no arguments at all, since a bundle without the key yields 0.
        // Only the value 1 matters below.
        int i = arguments != null ? arguments.getInt("TEMP_START_SCREEN") : -1;
        Bundle arguments2 = getArguments();
        // Each prefill value falls back to "" so setText never gets null; these values are used
        // only in the registration branch.
        String string = arguments2 != null ? arguments2.getString("firstName") : null;
        if (string == null) {
            string = "";
        }
        Bundle arguments3 = getArguments();
        String string2 = arguments3 != null ? arguments3.getString("lastName") : null;
        if (string2 == null) {
            string2 = "";
        }
        Bundle arguments4 = getArguments();
        String string3 = arguments4 != null ? arguments4.getString("email") : null;
        if (string3 == null) {
            string3 = "";
        }
        Bundle arguments5 = getArguments();
        String string4 = arguments5 != null ? arguments5.getString("username") : null;
        String str = string4 != null ? string4 : "";
        // Either argument can open registration: START_SCREEN read in onCreateView or
        // TEMP_START_SCREEN read here. For example, START_SCREEN 0 with TEMP_START_SCREEN 1 still
        // opens registration, while both 0 leaves the inflated layout as it is.
        if (this.startScreen == 1 || i == 1) {
            this.screenState = 1;
            FragmentLogin2Binding fragmentLogin2Binding2 = this.binding;
            if (fragmentLogin2Binding2 != null) {
                // Prefill the four registration inputs from the arguments.
                TextView textView2 = fragmentLogin2Binding2.etField1Register;
                if (textView2 != null) {
                    textView2.setText(string);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding3 = this.binding;
            if (fragmentLogin2Binding3 != null) {
                TextView textView3 = fragmentLogin2Binding3.etField2Register;
                if (textView3 != null) {
                    textView3.setText(string2);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding4 = this.binding;
            if (fragmentLogin2Binding4 != null) {
                TextView textView4 = fragmentLogin2Binding4.registerEmail;
                if (textView4 != null) {
                    textView4.setText(string3);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding5 = this.binding;
            if (fragmentLogin2Binding5 != null) {
                TextView textView5 = fragmentLogin2Binding5.registerUsername;
                if (textView5 != null) {
                    textView5.setText(str);
                }
            }
            // The heading, subtitle and main-button text match what showRegisterFields sets. Here,
            // though, the fields switch at once without animation, and buttonSkipRegistration is
            // also shown, which showRegisterFields does not touch.
            FragmentLogin2Binding fragmentLogin2Binding6 = this.binding;
            if (fragmentLogin2Binding6 != null) {
                TextView textView6 = fragmentLogin2Binding6.loginLabel1;
                if (textView6 != null) {
                    textView6.setText(getText(2131952066));
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding7 = this.binding;
            if (fragmentLogin2Binding7 != null) {
                TextView textView7 = fragmentLogin2Binding7.loginLabel2;
                if (textView7 != null) {
                    SpannableStringBuilder spannableStringBuilder2 = this.registerSubtitle;
                    if (spannableStringBuilder2 != null) {
                        textView7.setText(spannableStringBuilder2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("registerSubtitle");
                        throw null;
                    }
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding8 = this.binding;
            if (fragmentLogin2Binding8 != null) {
                LinearLayout linearLayout = fragmentLogin2Binding8.llRegisterFields;
                if (linearLayout != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE in every setVisibility call in this
                    // class.
                    linearLayout.setVisibility(0);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding9 = this.binding;
            if (fragmentLogin2Binding9 != null) {
                Button button = fragmentLogin2Binding9.buttonForgotPass;
                if (button != null) {
                    button.setVisibility(8);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding10 = this.binding;
            if (fragmentLogin2Binding10 != null) {
                TextView textView8 = fragmentLogin2Binding10.etField1Login;
                if (textView8 != null) {
                    textView8.setVisibility(8);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding11 = this.binding;
            if (fragmentLogin2Binding11 != null) {
                EditText editText = fragmentLogin2Binding11.etField1Register;
                if (editText != null) {
                    editText.setVisibility(0);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding12 = this.binding;
            if (fragmentLogin2Binding12 != null) {
                TextView textView9 = fragmentLogin2Binding12.etField2Login;
                if (textView9 != null) {
                    textView9.setVisibility(8);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding13 = this.binding;
            if (fragmentLogin2Binding13 != null) {
                EditText editText2 = fragmentLogin2Binding13.etField2Register;
                if (editText2 != null) {
                    editText2.setVisibility(0);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding14 = this.binding;
            if (fragmentLogin2Binding14 != null) {
                Button button2 = fragmentLogin2Binding14.buttonSkipRegistration;
                if (button2 != null) {
                    button2.setVisibility(0);
                }
            }
            FragmentLogin2Binding fragmentLogin2Binding15 = this.binding;
            // This return only ends the method early; with no binding the last step is skipped,
            // like every step before it.
            if (fragmentLogin2Binding15 == null) {
                return;
            }
            TextView textView10 = fragmentLogin2Binding15.buttonMain;
            if (textView10 != null) {
                textView10.setText(getText(2131951736));
            }
        }
    }

    // Switches from the forgot-password form back to the login form.
    public final void hideForgotPasswordFields() {
        // The heading and subtitle resources are the same ones hideRegisterFields uses, so both
        // paths back to login show the same text.
        FragmentLogin2Binding fragmentLogin2Binding = this.binding;
        if (fragmentLogin2Binding != null) {
            TextView textView = fragmentLogin2Binding.loginLabel1;
            if (textView != null) {
                textView.setText(getText(2131951990));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding2 = this.binding;
        if (fragmentLogin2Binding2 != null) {
            TextView textView2 = fragmentLogin2Binding2.loginLabel2;
            if (textView2 != null) {
                SpannableStringBuilder spannableStringBuilder = this.loginSubtitle;
                if (spannableStringBuilder != null) {
                    textView2.setText(spannableStringBuilder);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginSubtitle");
                    throw null;
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding3 = this.binding;
        if (fragmentLogin2Binding3 != null) {
            // etField2 fades to full opacity and slides back to its resting offset. Runnable 7
            // runs on the UI thread when this animation starts, before any frame of it.
            View view = fragmentLogin2Binding3.etField2;
            if (view != null) {
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    ViewPropertyAnimator alpha = animate.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator translationY = alpha.translationY(0.0f);
                        if (translationY != null) {
                            ViewPropertyAnimator withStartAction = translationY.withStartAction(new VisibilityRunnable(this, 7));
                            if (withStartAction != null) {
                                withStartAction.start();
                            }
                        }
                    }
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding4 = this.binding;
        if (fragmentLogin2Binding4 != null) {
            // Same fade-in and slide-back for the forgot-password button, with runnable 8 at its
            // start.
            Button button = fragmentLogin2Binding4.buttonForgotPass;
            if (button != null) {
                ViewPropertyAnimator animate2 = button.animate();
                if (animate2 != null) {
                    ViewPropertyAnimator alpha2 = animate2.alpha(1.0f);
                    if (alpha2 != null) {
                        ViewPropertyAnimator translationY2 = alpha2.translationY(0.0f);
                        if (translationY2 != null) {
                            ViewPropertyAnimator withStartAction2 = translationY2.withStartAction(new VisibilityRunnable(this, 8));
                            if (withStartAction2 != null) {
                                withStartAction2.start();
                            }
                        }
                    }
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding5 = this.binding;
        if (fragmentLogin2Binding5 != null) {
            TextView textView3 = fragmentLogin2Binding5.buttonBackToLogin;
            if (textView3 != null) {
                ViewPropertyAnimator animate3 = textView3.animate();
                if (animate3 != null) {
                    // The back link fades out while moving 100 pixels up, since translationY is in
                    // pixels.
                    ViewPropertyAnimator alpha3 = animate3.alpha(0.0f);
                    if (alpha3 != null) {
                        ViewPropertyAnimator translationY3 = alpha3.translationY(-100.0f);
                        if (translationY3 != null) {
                            translationY3.start();
                        }
                    }
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding6 = this.binding;
        if (fragmentLogin2Binding6 != null) {
            TextView textView4 = fragmentLogin2Binding6.buttonBackToLogin;
            if (textView4 != null) {
                // post only queues runnable 9 on the UI thread's message queue. It runs on a later
                // pass, not when the fade-out above ends, so it does not wait for the animation.
                textView4.post(new VisibilityRunnable(this, 9));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding7 = this.binding;
        if (fragmentLogin2Binding7 != null) {
            TextView textView5 = fragmentLogin2Binding7.buttonMain;
            if (textView5 != null) {
                // The main button text resource matches hideRegisterFields.
                textView5.setText(getText(2131951732));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding8 = this.binding;
        if (fragmentLogin2Binding8 != null) {
            View view2 = fragmentLogin2Binding8.llSkip;
            if (view2 != null) {
                // llSkip is made visible only here; the other layout methods in this class never
                // change it.
                view2.setVisibility(0);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding9 = this.binding;
        if (fragmentLogin2Binding9 != null) {
            View view3 = fragmentLogin2Binding9.etField1Login;
            if (view3 != null) {
                view3.setVisibility(0);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding10 = this.binding;
        if (fragmentLogin2Binding10 == null) {
            return;
        }
        // Hiding the forgot-password input is the last step; with no binding the method has
        // already returned.
        View view4 = fragmentLogin2Binding10.etField1ForgotPass;
        if (view4 != null) {
            view4.setVisibility(8);
        }
    }

    /**
     * Switches from the login layout to registration, the inverse of hideRegisterFields. It leaves
     * screenState unchanged.
     */
    public final void showRegisterFields() {
        FragmentLogin2Binding fragmentLogin2Binding = this.binding;
        if (fragmentLogin2Binding != null) {
            TextView textView = fragmentLogin2Binding.loginLabel1;
            if (textView != null) {
                textView.setText(getText(2131952066));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding2 = this.binding;
        if (fragmentLogin2Binding2 != null) {
            TextView textView2 = fragmentLogin2Binding2.loginLabel2;
            if (textView2 != null) {
                SpannableStringBuilder spannableStringBuilder = this.registerSubtitle;
                if (spannableStringBuilder != null) {
                    textView2.setText(spannableStringBuilder);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("registerSubtitle");
                    throw null;
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding3 = this.binding;
        if (fragmentLogin2Binding3 != null) {
            LinearLayout linearLayout = fragmentLogin2Binding3.llRegisterFields;
            if (linearLayout != null) {
                // Animations start from the view's current alpha and translation. After
                // hideRegisterFields leaves llRegisterFields at alpha 0 and translationY -100,
                // this brings it back to 1 and 0. Runnable 1 runs as the animation starts.
                ViewPropertyAnimator animate = linearLayout.animate();
                if (animate != null) {
                    ViewPropertyAnimator alpha = animate.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator translationY = alpha.translationY(0.0f);
                        if (translationY != null) {
                            ViewPropertyAnimator withStartAction = translationY.withStartAction(new VisibilityRunnable(this, 1));
                            if (withStartAction != null) {
                                withStartAction.start();
                            }
                        }
                    }
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding4 = this.binding;
        if (fragmentLogin2Binding4 != null) {
            Button button = fragmentLogin2Binding4.buttonForgotPass;
            if (button != null) {
                ViewPropertyAnimator animate2 = button.animate();
                if (animate2 != null) {
                    // The forgot-password button only fades to 0 without moving, and runnable 2 is
                    // posted straight away rather than after the fade.
                    ViewPropertyAnimator alpha2 = animate2.alpha(0.0f);
                    if (alpha2 != null) {
                        alpha2.start();
                    }
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding5 = this.binding;
        if (fragmentLogin2Binding5 != null) {
            Button button2 = fragmentLogin2Binding5.buttonForgotPass;
            if (button2 != null) {
                button2.post(new VisibilityRunnable(this, 2));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding6 = this.binding;
        if (fragmentLogin2Binding6 != null) {
            TextView textView3 = fragmentLogin2Binding6.etField1Login;
            if (textView3 != null) {
                // The login inputs are swapped for registration inputs at once, while the
                // container animation is still running.
                textView3.setVisibility(8);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding7 = this.binding;
        if (fragmentLogin2Binding7 != null) {
            EditText editText = fragmentLogin2Binding7.etField1Register;
            if (editText != null) {
                editText.setVisibility(0);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding8 = this.binding;
        if (fragmentLogin2Binding8 != null) {
            TextView textView4 = fragmentLogin2Binding8.etField2Login;
            if (textView4 != null) {
                textView4.setVisibility(8);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding9 = this.binding;
        if (fragmentLogin2Binding9 != null) {
            EditText editText2 = fragmentLogin2Binding9.etField2Register;
            if (editText2 != null) {
                editText2.setVisibility(0);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding10 = this.binding;
        if (fragmentLogin2Binding10 == null) {
            return;
        }
        TextView textView5 = fragmentLogin2Binding10.buttonMain;
        if (textView5 != null) {
            // Same main-button text resource that onViewCreated uses for the registration start.
            textView5.setText(getText(2131951736));
        }
    }

    /**
     * Reverse of showRegisterFields: restores the login heading, subtitle and main-button text and
     * swaps the inputs back.
     */
    public final void hideRegisterFields() {
        FragmentLogin2Binding fragmentLogin2Binding = this.binding;
        if (fragmentLogin2Binding != null) {
            TextView textView = fragmentLogin2Binding.loginLabel1;
            if (textView != null) {
                textView.setText(getText(2131951990));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding2 = this.binding;
        if (fragmentLogin2Binding2 != null) {
            TextView textView2 = fragmentLogin2Binding2.loginLabel2;
            if (textView2 != null) {
                SpannableStringBuilder spannableStringBuilder = this.loginSubtitle;
                if (spannableStringBuilder != null) {
                    textView2.setText(spannableStringBuilder);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginSubtitle");
                    throw null;
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding3 = this.binding;
        if (fragmentLogin2Binding3 != null) {
            LinearLayout linearLayout = fragmentLogin2Binding3.llRegisterFields;
            if (linearLayout != null) {
                ViewPropertyAnimator animate = linearLayout.animate();
                if (animate != null) {
                    // The registration block fades out and slides 100 pixels up. Runnable 0 is
                    // posted right after and does not wait for the slide to finish.
                    ViewPropertyAnimator alpha = animate.alpha(0.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator translationY = alpha.translationY(-100.0f);
                        if (translationY != null) {
                            translationY.start();
                        }
                    }
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding4 = this.binding;
        if (fragmentLogin2Binding4 != null) {
            LinearLayout linearLayout2 = fragmentLogin2Binding4.llRegisterFields;
            if (linearLayout2 != null) {
                linearLayout2.post(new VisibilityRunnable(this, 0));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding5 = this.binding;
        if (fragmentLogin2Binding5 != null) {
            Button button = fragmentLogin2Binding5.buttonForgotPass;
            if (button != null) {
                ViewPropertyAnimator animate2 = button.animate();
                if (animate2 != null) {
                    // The forgot-password button fades back to alpha 1 without translation,
                    // undoing the plain fade in showRegisterFields. Runnable 6 runs as the fade
                    // starts.
                    ViewPropertyAnimator alpha2 = animate2.alpha(1.0f);
                    if (alpha2 != null) {
                        ViewPropertyAnimator withStartAction = alpha2.withStartAction(new VisibilityRunnable(this, 6));
                        if (withStartAction != null) {
                            withStartAction.start();
                        }
                    }
                }
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding6 = this.binding;
        if (fragmentLogin2Binding6 != null) {
            TextView textView3 = fragmentLogin2Binding6.buttonMain;
            if (textView3 != null) {
                textView3.setText(getText(2131951732));
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding7 = this.binding;
        if (fragmentLogin2Binding7 != null) {
            TextView textView4 = fragmentLogin2Binding7.etField1Login;
            if (textView4 != null) {
                // Field visibility is the exact inverse of showRegisterFields: login inputs become
                // VISIBLE and registration inputs GONE.
                textView4.setVisibility(0);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding8 = this.binding;
        if (fragmentLogin2Binding8 != null) {
            EditText editText = fragmentLogin2Binding8.etField1Register;
            if (editText != null) {
                editText.setVisibility(8);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding9 = this.binding;
        if (fragmentLogin2Binding9 != null) {
            TextView textView5 = fragmentLogin2Binding9.etField2Login;
            if (textView5 != null) {
                textView5.setVisibility(0);
            }
        }
        FragmentLogin2Binding fragmentLogin2Binding10 = this.binding;
        if (fragmentLogin2Binding10 == null) {
            return;
        }
        EditText editText2 = fragmentLogin2Binding10.etField2Register;
        if (editText2 != null) {
            editText2.setVisibility(8);
        }
    }

    /**
     * Empty companion. The DefaultConstructorMarker parameter only separates this synthetic
     * constructor and is passed as null where the singleton is created.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
