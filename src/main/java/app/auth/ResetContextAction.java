/*
 * Coroutine body that fetches the SessionManager's current Context, publishes it through the
 * shared ObjectRef and clears the stored session with ViewUtils.clearSession. If contextRef.get()
 * returns null, it does nothing and leaves the ObjectRef untouched.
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

public final class ResetContextAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectRef state;
    public final SessionManager authManager;

    public ResetContextAction(ObjectRef objectRef, SessionManager sessionManager, Continuation continuation) {
        super(2, continuation);
        this.state = objectRef;
        this.authManager = sessionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetContextAction(this.state, this.authManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ObjectRef objectRef = this.state;
        SessionManager session = this.authManager;
        // invoke builds a new instance directly with the same state and manager and runs it at
        // once, bypassing create. The scope argument is unused.
        return new ResetContextAction(objectRef, session, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context ctx = (Context)this.authManager.contextRef.get();
        if (ctx == null) return Unit.INSTANCE;

        ObjectRef objectRef = this.state;
        // Setting element before clearing lets the caller reuse this Context after the coroutine
        // returns.
        objectRef.element = ctx;
        ViewUtils.clearSession((Context)objectRef.element);
        return Unit.INSTANCE;
    }
}
