/*
 * Coroutine body that applies a support tickets response to SupportTicketsActivity. It first stops
 * the swipe-refresh spinner. For a successful response with a JSON body, it replaces the ticket
 * list when no ticket id was given and appends to it when one was. Any failure, whether an
 * unsuccessful code, a null body or an exception while applying the JSON, ends in one error dialog
 * showing the HTTP code. A missing swipeRefresh view throws before anything else happens.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;
import com.google.gson.JsonObject;
import retrofit2.Response;

public final class SupportTicketsResponseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportTicketsActivity activity;
    public final Response<JsonObject> response;
    /**
     * Null selects replaceTickets; any value, such as 42, selects appendTickets, and the value
     * itself is not passed on.
     */
    public final Integer ticketId;

    public SupportTicketsResponseTask(SupportTicketsActivity supportTicketsActivity, Response response2, Integer num, Continuation continuation) {
        super(2, continuation);
        this.activity = supportTicketsActivity;
        this.response = response2;
        this.ticketId = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketsResponseTask(this.activity, this.response, this.ticketId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SupportTicketsResponseTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SupportTicketsActivity supportTicketsActivity = this.activity;
        SwipeRefreshLayout swipeRefreshLayout = supportTicketsActivity.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            Response<JsonObject> response2 = this.response;
            JsonObject jsonObject = (JsonObject) response2.body();
            // Starts false and becomes true only after a replace or append returns normally, so
            // every failure path reaches the same dialog.
            boolean applied = false;
            // A successful code with a null body fails this check and falls through to the error
            // dialog.
            if (response2.isSuccessful() && jsonObject != null) {
                // Exceptions while applying the JSON show the error dialog below, with the response code.
                try {
                    Integer num = this.ticketId;
                    if (num == null) {
                        SupportTicketsActivity.replaceTickets(supportTicketsActivity, jsonObject);
                    } else {
                        SupportTicketsActivity.appendTickets(supportTicketsActivity, jsonObject);
                    }
                    applied = true;
                } catch (Exception unused) {
                }
            }
            if (!applied) {
                SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                // The dialog shows the code even when the request succeeded and only the JSON
                // handling failed, so it may read 200.
                simpleDialogFragment.setErrorCode(response2.code());
                FragmentManager fragmentManager = supportTicketsActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                simpleDialogFragment.show(fragmentManager, null);
            }
            return Unit.INSTANCE;
        }
        // Reached only when swipeRefresh is null; the call always throws, so the response is never
        // applied in that case.
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
    }
}
