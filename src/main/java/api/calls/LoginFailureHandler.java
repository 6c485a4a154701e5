/*
 * Coroutine body for a failed login. It hides the loading dialog if present, clears the stored
 * session through ViewUtils.clearSession, and shows a dialog built from the exception. create and
 * invoke each build a fresh instance carrying the same activity and exception. invoke runs
 * invokeSuspend right away with Unit, so these steps run in order on the calling thread.
 */
package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.LoginActivity;

import app.util.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Dismisses loading dialog, notifies the activity of the failed login and shows the exception error.
 */
public final class LoginFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LoginActivity activity;
   public final Exception e;

   public LoginFailureHandler(LoginActivity activity, Exception e, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.e = e;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoginFailureHandler(this.activity, this.e, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoginFailureHandler handler = new LoginFailureHandler(this.activity, this.e, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      LoginActivity activity = this.activity;
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      // The loading dialog field can be null, in which case only the session clearing and the
      // error dialog happen.
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      // Runs before the dialog is created, so whatever clearSession removes is already gone while
      // the error is on screen.
      ViewUtils.clearSession(activity);
      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      dialogFragment.setExceptionError(this.e);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return Unit.INSTANCE;
   }
}
