package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

public final class TokenCheckJob extends F4.i implements N4.p_2 {
    public final String token;
    public final DashboardHomeFragment fragment;


    public TokenCheckJob(DashboardHomeFragment fragment, String token, D4.e_2 continuation) {
        super(2, continuation);
        this.token = token;
        this.fragment = fragment;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new TokenCheckJob(fragment, token, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((TokenCheckJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        DashboardHomeFragment fragment = this.fragment;
        if (token == null) {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setErrorWithAction(new DashboardClickListener(fragment, 0));
            androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        } else {
            DashboardHomeFragment.Companion companion = DashboardHomeFragment.companion;
            fragment.fetchTags();
        }
        return y4.s_2.a;
    }
}
