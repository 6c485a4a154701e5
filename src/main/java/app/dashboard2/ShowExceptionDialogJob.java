/*
 * Reports a PDF viewer exception in a new SimpleDialogFragment whose positive button runs
 * ActivityClickListener action 2 on the PdfViewerFragment. Each run builds a fresh dialog, unlike
 * the dashboard's single lazily created one. The dialog cannot be cancelled, and showing it needs
 * the fragment to still be attached.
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

public final class ShowExceptionDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception $e;
    public final PdfViewerFragment $fragment;

    public ShowExceptionDialogJob(Exception exc, PdfViewerFragment pdfViewerFragment, Continuation continuation) {
        super(2, continuation);
        this.$e = exc;
        this.$fragment = pdfViewerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowExceptionDialogJob(this.$e, this.$fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowExceptionDialogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before any dialog is built.
        ResultKt.throwOnFailure(obj);
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        PdfViewerFragment pdfViewerFragment = this.$fragment;
        ActivityClickListener activityClickListener = new ActivityClickListener(pdfViewerFragment, 2);
        Exception e = this.$e;
        // A null $e throws here, before the dialog is configured or shown.
        Intrinsics.checkNotNullParameter(e, "e");
        simpleDialogFragment.setExceptionError(e);
        simpleDialogFragment.positiveListener = activityClickListener;
        // Back presses and outside taps do not close it, so the positive button is the way to
        // leave it.
        simpleDialogFragment.setCancelable(false);
        // requireActivity throws if the fragment has been detached by the time this runs.
        FragmentManager supportFragmentManager = pdfViewerFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, (String) null);
        return Unit.INSTANCE;
    }
}
