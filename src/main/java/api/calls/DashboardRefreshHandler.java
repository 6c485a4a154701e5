package api.calls;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

/**
 * Re-fetches app config when a message was received.
 */
public final class DashboardRefreshHandler extends F4.i implements N4.p_2 {
   public final String message;
   public final DashboardActivity2 activity;

   public DashboardRefreshHandler(DashboardActivity2 activity, String message, D4.e_2 completion) {
      super(2, completion);
      this.message = message;
      this.activity = activity;
   }

   @Override
   public final D4.e_2 create(Object value, D4.e_2 completion) {
      String message = this.message;
      return new DashboardRefreshHandler(this.activity, message, completion);
   }

   @Override
   public final Object d(Object scope, Object completion) {
      String message = this.message;
      // d runs a fresh copy with the same activity and message.
      DashboardRefreshHandler handler = new DashboardRefreshHandler(this.activity, message, (D4.e_2) completion);
      y4.s_2 unit = y4.s_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c4.b_2.u(result);
      // Config is re-fetched for any non-null message, even an empty one; null does nothing.
      if (this.message != null) {
         this.activity.fetchAppConfig();
      }

      return y4.s_2.a;
   }
}
