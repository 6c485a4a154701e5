/*
 * Resumption record for SessionManager.refreshAccessToken. manager and tokenA keep values across
 * the suspension. On resume, invokeSuspend stores the incoming value in result, sets the sign bit
 * of label and re-enters refreshAccessToken with this object.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearSessionContinuation extends ContinuationImpl {
    public Object result;
    public final SessionManager authManager;
    public int label;
    public SessionManager manager;
    public Object tokenA;

    public ClearSessionContinuation(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.authManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.authManager.refreshAccessToken(this);
    }
}
