/*
 * Shows the dashboard fragment's error dialog for one captured exception, as a coroutine body.
 * create copies the fragment and exception into a new instance bound to the given continuation.
 * invoke builds that instance and runs it at once. invokeSuspend finishes in a single step without
 * suspending. requireActivity throws if the fragment is not attached when the body runs.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment fragment;
    public final Exception error;

    public ErrorDialogJob(DashboardHomeFragment dashboardHomeFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.fragment = dashboardHomeFragment;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ErrorDialogJob(this.fragment, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorDialogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SimpleDialogFragment tagSheet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the dialog is never shown for a
        // failed resume.
        kotlin.ResultKt.throwOnFailure(obj);
        DashboardHomeFragment dashboardHomeFragment = fragment;
        // The dialog comes from the fragment's lazy, so it is created on first access and every
        // later error job reuses that same instance.
        tagSheet = (SimpleDialogFragment) dashboardHomeFragment.tagSheetLazy.getValue();
        tagSheet.setExceptionError(error);
        FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // Shown with a null tag, so it cannot later be looked up by tag in the fragment manager.
        tagSheet.show(supportFragmentManager, (String) null);
        return Unit.INSTANCE;
    }
}
