/*
 * Handles an error on the dashboard home screen in one of two ways. If a callback was supplied,
 * only that callback runs. Otherwise the swipe-refresh spinner is stopped and the
 * SimpleDialogFragment held by tagSheetLazy shows the exception. create and invoke rebuild the job
 * around a continuation and run invokeSuspend once.
 */
package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ShowErrorJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Optional; whether it is null alone picks the branch, so a caller that passes one also takes
     * charge of stopping the refresh spinner.
     */
    public final kotlin.jvm.functions.Function0 callback;
    public final DashboardHomeFragment fragment;
    public final Exception error;

    public ShowErrorJob(kotlin.jvm.functions.Function0 callback, DashboardHomeFragment fragment, Exception error, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowErrorJob(callback, fragment, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Exception exception = error;
        kotlin.jvm.functions.Function0 actionCallback = callback;
        DashboardHomeFragment fragment = this.fragment;
        if (actionCallback == null) {
            // swipeRefresh must already be set on the fragment, or
            // UninitializedPropertyAccessException is thrown before any dialog appears.
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
            if (swipeRefreshLayout == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                throw null;
            }
            swipeRefreshLayout.setRefreshing(false);
            // The instance comes from a Kotlin Lazy, so every error on this path reuses the same
            // SimpleDialogFragment rather than building a new one.
            SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) fragment.tagSheetLazy.getValue();
            simpleDialogFragment.setExceptionError(exception);
            androidx.fragment.app.FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        } else {
            actionCallback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
