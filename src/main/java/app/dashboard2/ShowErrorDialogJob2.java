/*
 * Shows an exception in the dashboard's shared error dialog on the fragment's activity. The dialog
 * comes from tagSheetLazy, so every run reuses one SimpleDialogFragment instance and replaces its
 * error with the latest exception before showing it.
 */
package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorDialogJob2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment $feedFragment;
    public final Exception $exception;

    public ShowErrorDialogJob2(DashboardHomeFragment dashboardHomeFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$feedFragment = dashboardHomeFragment;
        this.$exception = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorDialogJob2(this.$feedFragment, this.$exception, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorDialogJob2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        DashboardHomeFragment dashboardHomeFragment = this.$feedFragment;
        SimpleDialogFragment tagSheet = (SimpleDialogFragment) dashboardHomeFragment.tagSheetLazy.getValue();
        // No positive listener or cancel setting is applied here, unlike the PDF viewer's error
        // dialogs.
        tagSheet.setExceptionError(this.$exception);
        // requireActivity throws if the fragment has been detached by the time this runs.
        FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        tagSheet.show(supportFragmentManager, (String) null);
        return Unit.INSTANCE;
    }
}
