/*
 * Resumption record for SessionManager.getAccessToken. manager and mutex keep the session and its
 * kotlinx Mutex across a suspension. On resume, invokeSuspend saves the resumed value, sets the
 * sign bit of label and calls getAccessToken with this object to carry on.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class RefreshTokenContinuation extends ContinuationImpl {
    public SessionManager manager;
    public Mutex mutex;
    public Object result;
    public int label;
    public final SessionManager authManager;

    public RefreshTokenContinuation(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.authManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.authManager.getAccessToken(this);
    }
}
