/*
 * Coroutine body that clears the stored session with ViewUtils.clearSession, using the Context
 * already held in the shared ObjectRef. Unlike ResetContextAction, it never fetches a Context
 * itself.
 */
package app.auth;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;

import app.util.ViewUtils;

import android.content.Context;

import kotlin.ResultKt;

public final class ResetSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectRef state;

    public ResetSessionAction(ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.state = objectRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetSessionAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ObjectRef objectRef = this.state;
        // The result of invokeSuspend is discarded and Unit is returned, so this lambda reports
        // completion without suspending unless clearSession throws.
        new ResetSessionAction(objectRef, continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Precondition: state.element must already have been set to a Context by whoever shares
        // this ObjectRef, and nothing here checks it.
        Context ctx = (Context)this.state.element;
        ViewUtils.clearSession(ctx);
        return Unit.INSTANCE;
    }
}
