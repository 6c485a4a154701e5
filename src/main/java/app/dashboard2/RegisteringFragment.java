/*
 * Shows a registering screen with an animation, fading text and a login button, and keeps a
 * reference to a host that implements LoginCallbacks. The binding is created in onCreateView. The
 * listener is taken from the host in onAttach and cleared in onDetach. showErrorAnimation swaps
 * the main animation for the error one and adds a DialogAnimatorListener that carries the message,
 * so it has an effect only after onCreateView has run.
 */
package app.dashboard2;

import android.content.Context;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.dashboard.FeedActionClickListener;
import app.lambdas.MergedCallback;
import app.lambdas.MergedRunnable;
import app.util.ViewUtils;

import ca.pridedor.android.library.databinding.FragmentRegisteringBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisteringFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until onCreateView runs, and showErrorAnimation checks it before using any view.
     */
    public FragmentRegisteringBinding binding;
    /**
     * Null when the host context does not implement LoginCallbacks, and again after detach.
     */
    public LoginCallbacks listener;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final void showErrorAnimation(String errorMessage) {
        FragmentRegisteringBinding fragmentRegisteringBinding = this.binding;
        if (fragmentRegisteringBinding != null) {
            // Max progress 1.0 lifts the frame-40 cap set in onCreateView, and a repeat count of 0
            // makes the error animation play through once.
            fragmentRegisteringBinding.animationErrorView.setMaxProgress(1.0f);
            fragmentRegisteringBinding.animationErrorView.setRepeatCount(0);
            // The value 4 is View.INVISIBLE, so the main animation is hidden but keeps its space
            // and the layout does not shift.
            fragmentRegisteringBinding.animationView.setVisibility(4);
            LottieAnimationView animationErrorView = fragmentRegisteringBinding.animationErrorView;
            DialogAnimatorListener dialogAnimatorListener = new DialogAnimatorListener(this, errorMessage);
            // The listener gets this fragment and errorMessage. This method itself does not start
            // the error animation.
            animationErrorView.addAnimatorListener(dialogAnimatorListener);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Only a context that implements LoginCallbacks is kept; any other context leaves listener
        // as it was.
        if (context instanceof LoginCallbacks) {
            this.listener = (LoginCallbacks) context;
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        FragmentRegisteringBinding inflateFrom = FragmentRegisteringBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateFrom, "inflate(...)");
        this.binding = inflateFrom;
        // Posted, so MergedRunnable variant 9 runs with the binding on the UI thread after this
        // method has returned.
        inflateFrom.ll2Registering.post(new MergedRunnable(inflateFrom, 9));
        inflateFrom.tv1.setCurrentText(getString(2131952075));
        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        // With an 800 ms fade-in and a 400 ms fade-out, the old text leaves faster than the new
        // text arrives on each switch.
        fadeIn.setDuration(800L);
        fadeOut.setDuration(400L);
        inflateFrom.tv1.setInAnimation(fadeIn);
        inflateFrom.tv1.setOutAnimation(fadeOut);
        Button buttonLoginRegistering = inflateFrom.buttonLoginRegistering;
        Intrinsics.checkNotNullExpressionValue(buttonLoginRegistering, "buttonLoginRegistering");
        // FeedActionClickListener variant 5 receives this fragment, and ViewUtils attaches it to
        // the login button.
        ViewUtils.setClickListener(new FeedActionClickListener(this, 5), buttonLoginRegistering);
        // Both animations stop at frame 40 until showErrorAnimation lifts the cap on the error
        // view.
        inflateFrom.animationView.setMaxFrame(40);
        inflateFrom.animationErrorView.setMaxFrame(40);
        LottieAnimationView animationView = inflateFrom.animationView;
        // tint every layer of the animation
        KeyPath keyPath = new KeyPath("**");
        ColorFilter filter = LottieProperty.COLOR_FILTER;
        // MergedCallback variant 14 receives the inflater and supplies the colour filter for the
        // "**" key path.
        MergedCallback colorCallback = new MergedCallback(inflater, 14);
        animationView.addValueCallback(keyPath, filter, colorCallback);
        ScrollView root = inflateFrom.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the old host once it is detached.
        this.listener = null;
    }
}
