/*
 * Coroutine body that makes the registering fragment show its error animation with no message,
 * passing null. invoke does not cast its first argument, because create does not read it; it
 * builds a fresh instance and runs it once.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.dashboard2.RegisteringFragment;


public final class FormSubmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegisteringFragment fragment;

    public FormSubmitContinuation(RegisteringFragment registeringFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = registeringFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries only the fragment into the new instance for the given continuation.
        return new FormSubmitContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormSubmitContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption, which skips the animation.
        ResultKt.throwOnFailure(obj);
        this.fragment.showErrorAnimation(null);
        return Unit.INSTANCE;
    }
}
