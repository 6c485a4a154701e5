package app.dashboard2;

import app.tagfilter.LoadingDialogFragment;

public final class DismissProgressJob extends F4.i implements N4.p_2 {
    public final ProfileFragment holder;
    public final androidx.fragment.app.C_2 activity;


    public DismissProgressJob(ProfileFragment holder, androidx.fragment.app.C_2 activity, D4.e_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new DismissProgressJob(holder, this.activity, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((DismissProgressJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        LoadingDialogFragment loadingDialogFragment = holder.loadingDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.hideLoading();
        }
        W4.D_2.m(activity);
        return y4.s_2.a;
    }
}
