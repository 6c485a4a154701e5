package api.calls;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

/**
 * Dismisses swipe refresh and shows exception error on failure.
 */
public final class SupportTicketsFailureHandler extends F4.i implements N4.p_2 {
   public final SupportTicketsActivity activity;
   public final Exception e;

   public SupportTicketsFailureHandler(SupportTicketsActivity activity, Exception e, D4.e_2 completion) {
      super(2, completion);
      this.activity = activity;
      this.e = e;
   }

   @Override
   public final D4.e_2 create(Object value, D4.e_2 completion) {
      return new SupportTicketsFailureHandler(this.activity, this.e, completion);
   }

   @Override
   public final Object d(Object scope, Object completion) {
      SupportTicketsFailureHandler handler = new SupportTicketsFailureHandler(this.activity, this.e, (D4.e_2) completion);
      y4.s_2 unit = y4.s_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c4.b_2.u(result);
      SupportTicketsActivity activity = this.activity;
      // This screen shows progress through swipe refresh, not a loading dialog. It is stopped
      // before the error dialog so the spinner does not keep running behind it.
      SwipeRefreshLayout swipeRefresh = activity.swipeRefresh;
      swipeRefresh.setRefreshing(false);

      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      // The text comes from the exception; no HTTP code is available on this path.
      dialogFragment.setExceptionError(this.e);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return y4.s_2.a;
   }
}
