/*
 * Applies a single visibility change to one view of the login fragment's binding, chosen by the
 * action code. LoginClickHandler queues these with View.post or runs them as an animation's start
 * action, so each change happens at a chosen point around an animation. Each run rereads
 * fragment.binding at that moment and does nothing when the binding or the target view is null,
 * which covers a runnable that runs after the view is gone.
 */
package app.dashboard2;

import android.view.View;

import ca.pridedor.android.library.databinding.FragmentLogin2Binding;

// Shows or hides one of the login form's views; the action selects the view and its visibility
public final class VisibilityRunnable implements Runnable {
    /**
     * 0 hides and 1 shows the registration fields. 2 and 4 hide, and 6 and 8 show, the
     * forgot-password button. 3 hides and 7 shows etField2. 5 shows the back button, and any other
     * value hides it.
     */
    public final int action;
    /**
     * The binding is read from this fragment at run time, not captured when the runnable is
     * created, so a replaced binding is still honoured.
     */
    public final LoginFragment fragment;

    public VisibilityRunnable(LoginFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentLogin2Binding fragmentLogin2Binding;
        View view;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. Every case returns right after its
        // single change.
        switch (this.action) {
            case 0:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.llRegisterFields;
                    if (!(view == null)) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.llRegisterFields;
                    if (!(view == null)) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.buttonForgotPass;
                    if (!(view == null)) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.etField2;
                    if (!(view == null)) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.buttonForgotPass;
                    if (!(view == null)) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.buttonBackToLogin;
                    if (!(view == null)) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.buttonForgotPass;
                    if (!(view == null)) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.etField2;
                    if (!(view == null)) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.buttonForgotPass;
                    if (!(view == null)) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            // Any action outside 0 to 8 hides the back-to-login button, the reverse of action 5.
            default:
                fragmentLogin2Binding = this.fragment.binding;
                if (fragmentLogin2Binding != null) {
                    view = fragmentLogin2Binding.buttonBackToLogin;
                    if (!(view == null)) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
