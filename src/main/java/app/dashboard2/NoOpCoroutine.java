/*
 * Suspend block that does no work. create builds a fresh instance for each continuation, and
 * invoke runs it straight away, so it completes with Unit without ever suspending.
 */
package app.dashboard2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Ignores the value it is resumed with and returns Unit at once.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        return Unit.INSTANCE;
    }
}
