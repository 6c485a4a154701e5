/*
 * Coroutine body that reports a failed profile edit. It hides the activity's loading dialog, if
 * one exists, and shows a dialog built from the captured exception. invoke creates a new instance
 * through create and runs it once; invokeSuspend never suspends.
 */
package api.calls;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;

public final class ProfileEditErrorContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProfileEditActivity activity;
    /**
     * Given as-is to setExceptionError; it is not rethrown or logged here.
     */
    public final Exception exception;

    public ProfileEditErrorContinuation(ProfileEditActivity profileEditActivity, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.activity = profileEditActivity;
        this.exception = exc;
    }

    /**
     * Carries the activity and the exception into a new instance for the continuation; the first
     * argument is not read.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileEditErrorContinuation(this.activity, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileEditErrorContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before the loading dialog is hidden.
        kotlin.ResultKt.throwOnFailure(obj);
        // Hidden before the error dialog is shown; a null loadingDialog is skipped.
        LoadingDialogFragment loadingDialogFragment = this.activity.loadingDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.hideLoading();
        }
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        Exception exc = this.exception;
        simpleDialogFragment.setExceptionError(exc);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Throws a NullPointerException with this message if the fragment manager is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, (String) null);
        return Unit.INSTANCE;
    }
}
