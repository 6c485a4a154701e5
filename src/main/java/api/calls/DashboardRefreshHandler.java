/*
 * Coroutine body that asks the dashboard activity to fetch its app config again, but only when a
 * non-null message was handed in. create and invoke each rebuild the handler with the same
 * activity and message. invoke runs invokeSuspend immediately with Unit, so fetchAppConfig is
 * called on whatever thread invokes this lambda.
 */
package api.calls;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

/**
 * Re-fetches app config when a message was received.
 */
public final class DashboardRefreshHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final String message;
   public final DashboardActivity2 activity;

   public DashboardRefreshHandler(DashboardActivity2 activity, String message, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.message = message;
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      String message = this.message;
      return new DashboardRefreshHandler(this.activity, message, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      String message = this.message;
      DashboardRefreshHandler handler = new DashboardRefreshHandler(this.activity, message, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // A null message skips the refetch; any non-null value, even an empty string, triggers it.
      if (this.message != null) {
         this.activity.fetchAppConfig();
      }

      return kotlin.Unit.INSTANCE;
   }
}
