package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

public final class ShowLoginDialogJob extends F4.i implements N4.p_2 {
    public final DashboardHomeFragment fragment;

    public ShowLoginDialogJob(DashboardHomeFragment fragment, D4.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new ShowLoginDialogJob(this.fragment, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((ShowLoginDialogJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        DashboardHomeFragment fragment = this.fragment;
        simpleDialogFragment.setErrorWithAction(new DashboardClickListener(fragment, 9));
        androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
        O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return y4.s_2.a;
    }
}
