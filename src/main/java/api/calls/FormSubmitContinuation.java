package api.calls;

import app.dashboard2.RegisteringFragment;

import D4.Continuation;
import E4.CoroutineSingletons;
import F4.SuspendLambda;
import W4.CoroutineScope;
import y4.Unit;

/**
 * Coroutine body that always shows the registering fragment's error animation. It carries no
 * response, so there is no message to pass.
 */
public final class FormSubmitContinuation extends SuspendLambda implements N4.p_2 {
    public final RegisteringFragment fragment;

    public FormSubmitContinuation(RegisteringFragment registeringFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = registeringFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FormSubmitContinuation(this.fragment, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((FormSubmitContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c4.b_2.u(obj);
        // A null message is passed on purpose, as the registration error path does when nothing
        // can be parsed.
        this.fragment.showErrorAnimation(null);
        return Unit.INSTANCE;
    }
}
