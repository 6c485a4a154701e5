/*
 * Coroutine body that delivers a support-ticket response. When the response is successful and its
 * body is non-null, the JSON body is passed to the callback; otherwise a dialog showing the HTTP
 * error code appears. invoke goes through create, which copies the response, callback and activity
 * into a new instance, and then runs invokeSuspend synchronously with Unit.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Handles response: calls callback with body on success,
 * shows error dialog on failure.
 */
public final class SupportTicketsResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Response response;
   public final Function1<Object, Object> callback;
   public final SupportTicketsActivity activity;

   public SupportTicketsResponseHandler(Response response, Function1<Object, Object> callback, SupportTicketsActivity activity, Continuation completion) {
      super(2, completion);
      this.response = response;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Function1<Object, Object> callback = this.callback;
      SupportTicketsActivity activity = this.activity;
      return new SupportTicketsResponseHandler(this.response, callback, activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SupportTicketsResponseHandler handler = (SupportTicketsResponseHandler) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Response response = this.response;
      // The body is cast before the success check; for an unsuccessful response Retrofit's body()
      // is null, and casting null to JsonObject succeeds.
      JsonObject body = (JsonObject) response.body();
      // A successful response without a body, for example a 204, also lands in the error branch
      // and shows its code.
      if (response.isSuccessful() && body != null) {
         this.callback.invoke(body);
      } else {
         SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
         dialogFragment.setErrorCode(response.code());
         FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
         dialogFragment.show(fragmentManager, null);
      }

      return Unit.INSTANCE;
   }
}
