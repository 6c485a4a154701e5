package app.dashboard2;

import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import retrofit2.Response;

public final class ResponseHandlerJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Response response;
    public final ApprovalFragment fragment;

    public ResponseHandlerJob(Response response, ApprovalFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResponseHandlerJob(response, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseHandlerJob) create((W4.A_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Response response = this.response;
        ApprovalFragment fragment = this.fragment;
        if (response.isSuccessful()) {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.titleRes = 2131951683;
            simpleDialogFragment.positiveTextRes = 2131951646;
            simpleDialogFragment.positiveListener = new DialogButtonClickListener(fragment, simpleDialogFragment, 1);
            simpleDialogFragment.setCancelable(false);
            androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        } else {
            LoadingDialogFragment loadingDialogFragment = fragment.loadingDialog;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.hideLoading();
            }
            SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
            simpleDialogFragment2.setServerErrorWithAction(W4.D_2.p(response), response.code(), new EmptyClickListener(0));
            androidx.fragment.app.X_2 supportFragmentManager2 = fragment.requireActivity().q();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
            simpleDialogFragment2.show(supportFragmentManager2, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
