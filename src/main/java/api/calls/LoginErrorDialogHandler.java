package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.LoginActivity;

/**
 * Dismisses loading dialog and shows the exception error.
 */
public final class LoginErrorDialogHandler extends F4.i implements N4.p_2 {
   public final LoginActivity activity;
   public final Exception e;

   public LoginErrorDialogHandler(LoginActivity activity, Exception e, D4.e_2 completion) {
      super(2, completion);
      this.activity = activity;
      this.e = e;
   }

   @Override
   public final D4.e_2 create(Object value, D4.e_2 completion) {
      return new LoginErrorDialogHandler(this.activity, this.e, completion);
   }

   @Override
   public final Object d(Object scope, Object completion) {
      // d runs a fresh copy with the same activity and exception.
      LoginErrorDialogHandler handler = new LoginErrorDialogHandler(this.activity, this.e, (D4.e_2) completion);
      y4.s_2 unit = y4.s_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c4.b_2.u(result);
      LoginActivity activity = this.activity;
      // The loading dialog is hidden only if it exists.
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      // Unlike LoginFailureHandler, ViewUtils.onLoginFailed is not called here. Only the exception
      // dialog is shown.
      dialogFragment.setExceptionError(this.e);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return y4.s_2.a;
   }
}
