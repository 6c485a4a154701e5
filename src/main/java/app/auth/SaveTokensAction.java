/*
 * Coroutine body that stores tokens taken from a JSON body. It gets the SessionManager's Context
 * and publishes it through the shared ObjectRef. It then reads the access and refresh values with
 * ViewUtils.getJsonString, using resource strings as the lookup argument, and saves both through
 * ViewUtils.saveGuestTokens. It returns the access token, or null when the Context is gone or
 * either value is missing.
 */
package app.auth;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;

import app.util.ViewUtils;

import android.content.Context;

import com.google.gson.JsonObject;

import kotlin.ResultKt;

public final class SaveTokensAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectRef state;
    public final SessionManager authManager;
    public final JsonObject body;

    public SaveTokensAction(SessionManager sessionManager, JsonObject jsonObject, Continuation continuation, ObjectRef stateRef) {
        super(2, continuation);
        this.state = stateRef;
        this.authManager = sessionManager;
        this.body = jsonObject;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTokensAction(this.authManager, this.body, continuation, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTokensAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ObjectRef stateRef = state;
        SessionManager authManager = this.authManager;
        Context context1 = (Context)authManager.contextRef.get();
        if (context1 == null) {
            // A null Context ends the action before the ObjectRef is touched, and the caller gets
            // the same null as for missing tokens.
            return null;
        }
        stateRef.element = context1;
        String resource = ((Context) stateRef.element).getString(2131951701);
        Intrinsics.checkNotNullExpressionValue(resource, "getString(...)");
        final JsonObject body1 = this.body;
        String accessToken = ViewUtils.getJsonString(resource, body1);
        String resource1 = ((Context) stateRef.element).getString(2131951707);
        Intrinsics.checkNotNullExpressionValue(resource1, "getString(...)");
        String refreshToken = ViewUtils.getJsonString(resource1, body1);
        // Both values are required, and nothing is saved if either is absent.
        if (accessToken == null || refreshToken == null) {
            return null;
        }
        ViewUtils.saveGuestTokens((Context)stateRef.element, accessToken, refreshToken);
        // Only accessToken is copied into the manager, and the refresh value goes to storage
        // alone. RefreshFailureAction, by contrast, also sets refreshToken.
        authManager.accessToken = accessToken;
        return accessToken;
    }
}
