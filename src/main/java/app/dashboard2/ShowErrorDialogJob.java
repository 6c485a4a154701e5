package app.dashboard2;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

public final class ShowErrorDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ApprovalFragment fragment;
    public final Exception error;

    public ShowErrorDialogJob(ApprovalFragment fragment, Exception error, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowErrorDialogJob(fragment, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorDialogJob) create((W4.A_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ApprovalFragment fragment = this.fragment;
        Exception exception = error;
        LoadingDialogFragment loadingDialogFragment = fragment.loadingDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.hideLoading();
        }
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setExceptionError(exception);
        androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return kotlin.Unit.INSTANCE;
    }
}
