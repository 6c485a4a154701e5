/*
 * Holds the suspended state of SessionManager.registerDeviceToken. On resume, invokeSuspend stores
 * the resumed value in result, sets the sign bit of label and calls registerDeviceToken again with
 * this same object, so it can continue from its saved label.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionManager authManager;

    public AuthContinuation(SessionManager sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.authManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        SessionManager.Companion companion = SessionManager.Companion;
        return this.authManager.registerDeviceToken(this);
    }
}
