package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Handles response: calls callback with body on success,
 * shows error dialog on failure.
 */
public final class SupportTicketsResponseHandler extends F4.i implements N4.p_2 {
   public final Response response;
   public final N4.l_2 callback;
   public final SupportTicketsActivity activity;

   public SupportTicketsResponseHandler(Response response, N4.l_2 callback, SupportTicketsActivity activity, D4.e_2 completion) {
      super(2, completion);
      this.response = response;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final D4.e_2 create(Object value, D4.e_2 completion) {
      N4.l_2 callback = this.callback;
      SupportTicketsActivity activity = this.activity;
      return new SupportTicketsResponseHandler(this.response, callback, activity, completion);
   }

   @Override
   public final Object d(Object scope, Object completion) {
      // d goes through create, so the copy keeps the response, callback and activity.
      SupportTicketsResponseHandler handler = (SupportTicketsResponseHandler) create(scope, (D4.e_2) completion);
      y4.s_2 unit = y4.s_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c4.b_2.u(result);
      Response response = this.response;
      // The body is read before the status check; a successful response with a null body is
      // handled as a failure.
      JsonObject body = (JsonObject) response.body();
      if (response.isSuccessful() && body != null) {
         // The callback only ever receives a non-null body.
         this.callback.invoke(body);
      } else {
         SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
         // Only the HTTP code is shown, not the server message.
         dialogFragment.setErrorCode(response.code());
         FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
         dialogFragment.show(fragmentManager, null);
      }

      return y4.s_2.a;
   }
}
