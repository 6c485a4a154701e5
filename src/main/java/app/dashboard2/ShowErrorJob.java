package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ShowErrorJob extends F4.i implements N4.p_2 {
    public final N4.a_2 callback;
    public final DashboardHomeFragment fragment;
    public final Exception error;

    public ShowErrorJob(N4.a_2 callback, DashboardHomeFragment fragment, Exception error, D4.e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new ShowErrorJob(callback, fragment, error, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((ShowErrorJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        Exception exception = error;
        N4.a_2 actionCallback = callback;
        DashboardHomeFragment fragment = this.fragment;
        if (actionCallback == null) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
            if (swipeRefreshLayout == null) {
                O4.j_2.i("swipeRefresh");
                throw null;
            }
            swipeRefreshLayout.setRefreshing(false);
            SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) fragment.tagSheetLazy.getValue();
            simpleDialogFragment.setExceptionError(exception);
            androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        } else {
            actionCallback.b();
        }
        return y4.s_2.a;
    }
}
