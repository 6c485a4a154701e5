/*
 * Coroutine body for a failed support-ticket load. It stops the activity's swipe-refresh indicator
 * and shows a dialog built from the caught exception. create and invoke each build a fresh
 * instance carrying the same activity and exception, and invoke runs invokeSuspend directly with
 * Unit.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

/**
 * Dismisses swipe refresh and shows exception error on failure.
 */
public final class SupportTicketsFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SupportTicketsActivity activity;
   public final Exception e;

   public SupportTicketsFailureHandler(SupportTicketsActivity activity, Exception e, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.e = e;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SupportTicketsFailureHandler(this.activity, this.e, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SupportTicketsFailureHandler handler = new SupportTicketsFailureHandler(this.activity, this.e, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed Result passed on resume is rethrown here; Unit lets the body continue.
      ResultKt.throwOnFailure(result);
      SupportTicketsActivity activity = this.activity;
      SwipeRefreshLayout swipeRefresh = activity.swipeRefresh;
      // Unlike the loading-dialog handlers, this line has no null check, so swipeRefresh must
      // already be set on the activity or a NullPointerException is thrown.
      swipeRefresh.setRefreshing(false);

      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      dialogFragment.setExceptionError(this.e);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return Unit.INSTANCE;
   }
}
