package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.LoginActivity;

import util.ViewUtils;

/**
 * Dismisses loading dialog, notifies the activity of the failed login and shows the exception error.
 */
public final class LoginFailureHandler extends F4.i implements N4.p_2 {
   public final LoginActivity activity;
   public final Exception e;

   public LoginFailureHandler(LoginActivity activity, Exception e, D4.e_2 completion) {
      super(2, completion);
      this.activity = activity;
      this.e = e;
   }

   @Override
   public final D4.e_2 create(Object value, D4.e_2 completion) {
      return new LoginFailureHandler(this.activity, this.e, completion);
   }

   @Override
   public final Object d(Object scope, Object completion) {
      LoginFailureHandler handler = new LoginFailureHandler(this.activity, this.e, (D4.e_2) completion);
      y4.s_2 unit = y4.s_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c4.b_2.u(result);
      LoginActivity activity = this.activity;
      // The loading dialog is hidden first, and only if it was created.
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      // The activity is told of the failure before the dialog is shown. There is no HTTP response
      // on this path, so the text comes from the exception.
      ViewUtils.onLoginFailed(activity);
      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      dialogFragment.setExceptionError(this.e);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return y4.s_2.a;
   }
}
