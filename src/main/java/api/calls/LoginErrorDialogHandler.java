/*
 * Coroutine body that reports an exception on the login screen. It hides the activity's loading
 * dialog, when one exists, and shows a dialog built from the exception. Unlike
 * LoginFailureHandler, it does not call ViewUtils.clearSession. create and invoke each make a new
 * instance holding the same activity and exception, and invoke runs invokeSuspend at once with
 * Unit.
 */
package api.calls;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.LoginActivity;

/**
 * Dismisses loading dialog and shows the exception error.
 */
public final class LoginErrorDialogHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LoginActivity activity;
   public final Exception e;

   public LoginErrorDialogHandler(LoginActivity activity, Exception e, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.e = e;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoginErrorDialogHandler(this.activity, this.e, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoginErrorDialogHandler handler = new LoginErrorDialogHandler(this.activity, this.e, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows only when the resume value is a failed Result; the Unit passed from invoke lets
      // the body continue.
      ResultKt.throwOnFailure(result);
      LoginActivity activity = this.activity;
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      // The loading dialog may never have been created, so it is hidden only when the field is
      // non-null.
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      dialogFragment.setExceptionError(this.e);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return Unit.INSTANCE;
   }
}
