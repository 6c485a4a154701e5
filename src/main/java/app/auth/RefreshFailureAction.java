/*
 * Coroutine body that applies a token refresh result. It reads the access and refresh values out
 * of the JSON body with ViewUtils.getJsonString, using strings loaded from resources of the
 * Context held in the shared ObjectRef. When both values are present, it saves them through
 * ViewUtils.saveTokens, copies them into the SessionManager fields, unlocks the manager's
 * refreshMutex and returns the access token. When either value is missing, it logs to Crashlytics,
 * calls clearTokens and returns null.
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.Map;

import kotlin.ResultKt;

public final class RefreshFailureAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsonObject body;
    public final ObjectRef state;
    public final SessionManager authManager;

    public RefreshFailureAction(SessionManager sessionManager, JsonObject jsonObject, Continuation continuation, ObjectRef stateRef) {
        super(2, continuation);
        this.body = jsonObject;
        this.state = stateRef;
        this.authManager = sessionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshFailureAction(this.authManager, this.body, continuation, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs it immediately with Unit, so
        // every call starts from the same captured state.
        return ((RefreshFailureAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectRef objectRef = this.state;
        // state.element must already hold a Context, because it is cast and used here without a
        // null check.
        String resource = ((Context) objectRef.element).getString(2131951701);
        Intrinsics.checkNotNullExpressionValue(resource, "getString(...)");
        final JsonObject body = this.body;
        String accessToken = ViewUtils.getJsonString(resource, body);
        String resource1 = ((Context) objectRef.element).getString(2131951710);
        Intrinsics.checkNotNullExpressionValue(resource1, "getString(...)");
        String refreshToken = ViewUtils.getJsonString(resource1, body);
        SessionManager au = this.authManager;
        // A missing value on either side counts as failure, so a half-filled pair is never saved.
        if (accessToken == null || refreshToken == null) {
            FirebaseCrashlytics.getInstance().log("Refresh Token - tokens are null");
            // Report a non-fatal error for the missing tokens
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            Throwable throwable = new Throwable();
            Map map = Collections.emptyMap();
            crashlytics.recordException(throwable);
            SessionManager.Companion companion = SessionManager.Companion;
            au.clearTokens();
            return null;
        }
        ViewUtils.saveTokens((Context) objectRef.element, accessToken, refreshToken);
        au.accessToken = accessToken;
        au.refreshToken = refreshToken;
        // The mutex is released only after both fields are set, so a coroutine waiting on it reads
        // the new pair.
        au.refreshMutex.unlock(null);
        return accessToken;
    }
}
