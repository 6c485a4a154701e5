/*
 * Builds the dashboard screen for a guest. It inflates a view binding, gives each tappable row a
 * GuestClickListener chosen by an index from 0 to 6, shows the app version, and starts a pulse on
 * the register button that never stops. onViewCreated depends on the binding that onCreateView
 * stores. The pulse animator is kept in a field so that onDestroyView can cancel it.
 */
package app.dashboard2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.action.ActionSupplier;
import app.dashboard.DialogClickListener;

import ca.pridedor.android.library.customViews.ProfileItemView;
import ca.pridedor.android.library.databinding.FragmentDashboardGuestBinding;

import app.network.ApiClientHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.ViewUtils;

public final class DashboardGuestFragment extends Fragment {

    /**
     * Shared holder with no members. The listener classes read it before each action.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set by onCreateView and read again in onViewCreated. If it is null there, none of the rows
     * get click handlers and the version text is not set.
     */
    public FragmentDashboardGuestBinding binding;

    /**
     * Holds the running pulse so that onDestroyView can cancel it. It is null before onViewCreated
     * and after onDestroyView.
     */
    private AnimatorSet pulseAnimator;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with attachToParent set to false because the fragment manager attaches the
        // returned root view itself.
        FragmentDashboardGuestBinding fragmentDashboardGuestBindingInflate = FragmentDashboardGuestBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = fragmentDashboardGuestBindingInflate;
        ScrollView scrollViewRoot = fragmentDashboardGuestBindingInflate.getRoot();
        return scrollViewRoot;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentDashboardGuestBinding fragmentDashboardGuestBinding = this.binding;
        if (fragmentDashboardGuestBinding != null) {
            Button buttonRegister = fragmentDashboardGuestBinding.buttonRegister;
            // Each index selects a branch of GuestClickListener's switch: 0 is register, 1 is
            // login, 2 is FAQ, 3 is privacy policy, 4 is appearance, 5 is share and 6 is about.
            // The rows and numbers here must stay in step with that switch.
            GuestClickListener guestClickListener = new GuestClickListener(this, 0);
            ViewUtils.setClickListener(guestClickListener, buttonRegister);
            ProfileItemView login = fragmentDashboardGuestBinding.login;
            GuestClickListener guestClickListener2 = new GuestClickListener(this, 1);
            ViewUtils.setClickListener(guestClickListener2, login);
            ProfileItemView faq2 = fragmentDashboardGuestBinding.faq2;
            GuestClickListener guestClickListener3 = new GuestClickListener(this, 2);
            ViewUtils.setClickListener(guestClickListener3, faq2);
            ProfileItemView privacyPolicy = fragmentDashboardGuestBinding.privacyPolicy;
            GuestClickListener guestClickListener4 = new GuestClickListener(this, 3);
            ViewUtils.setClickListener(guestClickListener4, privacyPolicy);
            ProfileItemView appAppearance = fragmentDashboardGuestBinding.appAppearance;
            GuestClickListener guestClickListener5 = new GuestClickListener(this, 4);
            ViewUtils.setClickListener(guestClickListener5, appAppearance);
            ProfileItemView shareApp = fragmentDashboardGuestBinding.shareApp;
            GuestClickListener guestClickListener6 = new GuestClickListener(this, 5);
            ViewUtils.setClickListener(guestClickListener6, shareApp);
            ProfileItemView aboutUs = fragmentDashboardGuestBinding.aboutUs;
            GuestClickListener guestClickListener7 = new GuestClickListener(this, 6);
            ViewUtils.setClickListener(guestClickListener7, aboutUs);
            // The text comes from ApiClientHolder.getAppVersion, which is given the fragment's
            // current context.
            fragmentDashboardGuestBinding.version.setText(ApiClientHolder.getAppVersion(getContext()));
            View version = fragmentDashboardGuestBinding.version;
            // A new kotlin.jvm.internal.Ref.LongRef is created on every onViewCreated call and given only to this listener.
            // Together with the count 10, it goes to DialogClickListener around ActionSupplier
            // type 5.
            ActionSupplier action = new ActionSupplier(this, 5);
            kotlin.jvm.internal.Ref.LongRef longRef = new kotlin.jvm.internal.Ref.LongRef();
            version.setOnClickListener(new DialogClickListener(longRef, 10, action));
        }
        FragmentDashboardGuestBinding fragmentDashboardGuestBinding2 = this.binding;
        Button button = fragmentDashboardGuestBinding2 != null ? fragmentDashboardGuestBinding2.buttonRegister : null;
        // Both animators share this range, so the button grows by at most 2 percent: from 1.0 to
        // 1.02 of its size.
        float[] fArr = {1.0f, 1.02f};
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(button, "scaleX", fArr);
        // A repeat count of -1 means the animation repeats forever, and mode 2 reverses it on each
        // repeat. One 500 ms run grows the button and the next shrinks it, so a full pulse out and
        // back takes 1000 ms.
        objectAnimatorOfFloat.setRepeatCount(-1);
        objectAnimatorOfFloat.setRepeatMode(2);
        objectAnimatorOfFloat.setDuration(500L);
        objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        FragmentDashboardGuestBinding fragmentDashboardGuestBinding3 = this.binding;
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(fragmentDashboardGuestBinding3 != null ? fragmentDashboardGuestBinding3.buttonRegister : null, "scaleY", fArr);
        objectAnimatorOfFloat2.setRepeatCount(-1);
        objectAnimatorOfFloat2.setRepeatMode(2);
        objectAnimatorOfFloat2.setDuration(500L);
        objectAnimatorOfFloat2.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // Playing both animators together keeps width and height scaling in step, so the button
        // keeps its proportions while it pulses.
        animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2);
        animatorSet.start();
        // Stored only after start, so onDestroyView cancels the set that is actually running.
        this.pulseAnimator = animatorSet;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Because the set repeats forever, it keeps running on the old button until it is
        // cancelled. Clearing the field afterwards stops a second onDestroyView from cancelling it
        // again.
        if (this.pulseAnimator != null) {
            this.pulseAnimator.cancel();
            this.pulseAnimator = null;
        }
        super.onDestroyView();
    }
}
