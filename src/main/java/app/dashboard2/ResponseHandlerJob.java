package app.dashboard2;

import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import retrofit2.Response;

public final class ResponseHandlerJob extends F4.i implements N4.p_2 {
    public final Response response;
    public final ApprovalFragment fragment;

    public ResponseHandlerJob(Response response, ApprovalFragment fragment, D4.e_2 continuation) {
        super(2, continuation);
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new ResponseHandlerJob(response, fragment, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((ResponseHandlerJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        Response response = this.response;
        ApprovalFragment fragment = this.fragment;
        if (response.isSuccessful()) {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.titleRes = 2131951683;
            simpleDialogFragment.positiveTextRes = 2131951646;
            simpleDialogFragment.positiveListener = new DialogButtonClickListener(fragment, simpleDialogFragment, 1);
            simpleDialogFragment.setCancelable(false);
            androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        } else {
            LoadingDialogFragment loadingDialogFragment = fragment.loadingDialog;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.hideLoading();
            }
            SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
            simpleDialogFragment2.setServerErrorWithAction(W4.D_2.p(response), response.code(), new EmptyClickListener(0));
            androidx.fragment.app.X_2 supportFragmentManager2 = fragment.requireActivity().q();
            O4.j_2.d(supportFragmentManager2, "getSupportFragmentManager(...)");
            simpleDialogFragment2.show(supportFragmentManager2, null);
        }
        return y4.s_2.a;
    }
}
