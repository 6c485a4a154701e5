/*
 * Coroutine body that reports a failed FormsViewerFragment operation. It hides the fragment's
 * loading dialog if there is one, then shows a SimpleDialogFragment built from the stored
 * exception. create copies the captured fragment and error into a fresh instance for each launch.
 * invoke runs that copy's invokeSuspend straight through, with no suspension points. The result is
 * Unit when the dialog was shown and null when the fragment had no activity.
 */
package app.dashboard2;

import kotlin.ResultKt;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormsViewerFragment fragment;
    public final Exception error;
    public ErrorDialogCoroutine(FormsViewerFragment fragment, Exception error, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorDialogCoroutine(fragment, error, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ErrorDialogCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A coroutine resumed with a failure rethrows it here; otherwise the incoming value is
        // ignored.
        ResultKt.throwOnFailure(result);
        LoadingDialogFragment loadingDialog = fragment.loadingDialog;
        // loadingDialog is null when no loading indicator exists, so it is checked before hiding.
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        Unit shown = null;
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setExceptionError(error);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            dialog.show(fragmentManager, (String)null);
            shown = Unit.INSTANCE;
        }
        return shown;
    }
}
