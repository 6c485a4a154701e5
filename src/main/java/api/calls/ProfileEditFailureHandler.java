/*
 * Coroutine body for a failed profile-edit request. It hides the activity's loading dialog when
 * one exists and then shows a dialog built from the caught exception. create and invoke each
 * construct a fresh instance carrying the same activity and exception. invoke calls invokeSuspend
 * at once with Unit, so nothing suspends between hiding the loading dialog and showing the error.
 */
package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

/**
 * Dismisses loading dialog, shows exception error on failure.
 */
public final class ProfileEditFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ProfileEditActivity activity;
   public final Exception e;

   public ProfileEditFailureHandler(ProfileEditActivity activity, Exception e, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.e = e;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ProfileEditFailureHandler(this.activity, this.e, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ProfileEditFailureHandler handler = new ProfileEditFailureHandler(this.activity, this.e, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when resumed with a failed Result; otherwise the body continues.
      kotlin.ResultKt.throwOnFailure(result);
      ProfileEditActivity activity = this.activity;
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      // The loading dialog field can be null, in which case only the error dialog appears.
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      dialogFragment.setExceptionError(this.e);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return kotlin.Unit.INSTANCE;
   }
}
