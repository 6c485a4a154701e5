package app.dashboard2;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

public final class ShowErrorDialogJob extends F4.i implements N4.p_2 {
    public final ApprovalFragment fragment;
    public final Exception error;

    public ShowErrorDialogJob(ApprovalFragment fragment, Exception error, D4.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new ShowErrorDialogJob(fragment, error, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((ShowErrorDialogJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        ApprovalFragment fragment = this.fragment;
        Exception exception = error;
        LoadingDialogFragment loadingDialogFragment = fragment.loadingDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.hideLoading();
        }
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setExceptionError(exception);
        androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
        O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return y4.s_2.a;
    }
}
