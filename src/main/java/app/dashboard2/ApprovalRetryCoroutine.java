package app.dashboard2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Retry step for approval. A non-null feedId submits again. A null one shows an error dialog whose
 * action hides loading and finishes the host activity.
 */
public final class ApprovalRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String feedId;
    public final ApprovalFragment fragment;

    public ApprovalRetryCoroutine(String feedId, ApprovalFragment fragment, Continuation continuation) {
        this.feedId = feedId;
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object oldValue, Continuation continuation) {
        return new ApprovalRetryCoroutine(this.feedId, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object childScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) childScope;
        // Builds its own instance rather than going through create. Both take the same two fields,
        // so a new field must be passed in both places.
        ApprovalRetryCoroutine coroutine = new ApprovalRetryCoroutine(this.feedId, this.fragment, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        if (this.feedId != null) {
            ApprovalFragment.Companion companion = ApprovalFragment.companion;
            // submit repeats the guest check, so this can throw for guests. It also reuses a
            // loading dialog that is still showing.
            this.fragment.submit();
        } else {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            // Index 0 selects the branch that hides loading and finishes a BaseActivity host.
            dialog.setErrorWithAction(new DialogButtonClickListener(this.fragment, dialog, 0));
            FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            dialog.show(fragmentManager, (String) null);
        }

        return Unit.INSTANCE;
    }
}
