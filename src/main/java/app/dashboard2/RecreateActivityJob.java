package app.dashboard2;

public final class RecreateActivityJob extends F4.i implements N4.p_2 {
    public final androidx.fragment.app.C_2 activity;

    public RecreateActivityJob(androidx.fragment.app.C_2 activity, D4.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new RecreateActivityJob(activity, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((RecreateActivityJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        W4.D_2.m(activity);
        return y4.s_2.a;
    }
}
