/*
 * A coroutine body that retries or abandons the profile request: with a feed id it calls
 * ProfileFragment.loadProfile again, and without one it redirects to login using the activity
 * captured at construction.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String feedId;
    public final ProfileFragment fragment;
    public final FragmentActivity activity;

    public ProfileRefreshCoroutine(String feedId, ProfileFragment fragment, FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.feedId = feedId;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object oldValue, Continuation continuation) {
        ProfileFragment fragment = this.fragment;
        FragmentActivity activity = this.activity;
        return new ProfileRefreshCoroutine(this.feedId, fragment, activity, continuation);
    }

    @Override
    public final Object invoke(Object childScope, Object continuation) {
        // Creates a fresh instance through create and runs it immediately with Unit.
        return ((ProfileRefreshCoroutine) this.create((CoroutineScope) childScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Only whether feedId is null matters; its value is not used.
        if (this.feedId != null) {
            ProfileFragment.Companion companion = ProfileFragment.companion;
            this.fragment.loadProfile();
        } else {
            // Uses the stored activity, so the redirect does not go through the fragment's own
            // activity lookup.
            ViewUtils.redirectToLogin(this.activity);
        }

        return Unit.INSTANCE;
    }
}
