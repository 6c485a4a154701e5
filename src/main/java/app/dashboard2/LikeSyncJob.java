/*
 * Runs a coroutine body for the forms viewer fragment. When a feed id was captured, the captured
 * JSON payload is submitted through the fragment. When the id is null, an error dialog with an
 * action button is shown on the fragment's activity instead. Like its sibling jobs, create
 * rebuilds the job with the same captured values for a new continuation, and invoke creates and
 * runs it at once. The body never suspends. It returns Unit, except for a null id with no attached
 * activity, where it returns null.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.tagfilter.DialogButtonClickListener;
import app.tagfilter.SimpleDialogFragment;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LikeSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormsViewerFragment fragment;
    public final JsonObject payload;
    public final String feedId;

    /**
     * The parameter order (id, fragment, payload) differs from the field order, and create keeps
     * that order when it copies.
     */
    public LikeSyncJob(String str, FormsViewerFragment formsViewerFragment, JsonObject jsonObject, Continuation continuation) {
        super(2, continuation);
        this.feedId = str;
        this.fragment = formsViewerFragment;
        this.payload = jsonObject;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LikeSyncJob likeSyncJob = new LikeSyncJob(this.feedId, this.fragment, this.payload, continuation);
        return likeSyncJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LikeSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // Only the nullness of feedId is checked; its value is not passed on, and submitAnswers
        // receives just the payload.
        if (feedId != null) {
            FormsViewerFragment.Companion companion = FormsViewerFragment.Companion;
            fragment.submitAnswers(payload);
        } else {
            // getActivity is null when the fragment is detached, and then no dialog can be shown.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                // The click listener is built with the dialog it belongs to, so its button
                // handling has a reference to that dialog.
                simpleDialogFragment.setErrorWithAction(new DialogButtonClickListener(simpleDialogFragment, 2));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                simpleDialogFragment.show(supportFragmentManager, (String) null);
            } else {
                // A null result marks the case where nothing was done at all: no submit and no
                // dialog.
                unit = null;
            }
        }
        return unit;
    }
}
