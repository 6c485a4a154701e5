/*
 * Coroutine body that updates the profile-edit screen from the Retrofit response of an edit
 * request. After hiding the loading dialog when present, it maps the HTTP code to an
 * ActivityTypeEnum through SessionManager.statusFromCode and picks a branch through the
 * StatusSwitchMap table. Case 1 empties the current, new and confirm password fields and shows a
 * dialog titled profile_updated; every other case shows a server-error dialog. invoke builds a new
 * instance bound to the given continuation and runs invokeSuspend at once with Unit.
 */
package api.calls;

import androidx.fragment.app.FragmentManager;

import app.auth.ActivityTypeEnum;
import app.auth.SessionManager;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityProfileEditBinding;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

import retrofit2.Response;

import app.util.ViewUtils;

/**
 * Handles response: success clears password fields and shows a confirmation,
 * error shows error dialog.
 */
public final class ProfileEditResponseHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ProfileEditActivity activity;
   public final Response response;

   /**
    * Unlike the other handlers here, this constructor takes the continuation second and the
    * response last.
    */
   public ProfileEditResponseHandler(ProfileEditActivity activity, kotlin.coroutines.Continuation completion, Response response) {
      super(2, completion);
      this.activity = activity;
      this.response = response;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ProfileEditResponseHandler(this.activity, completion, this.response);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ProfileEditResponseHandler handler = new ProfileEditResponseHandler(this.activity, (kotlin.coroutines.Continuation) completion, this.response);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ProfileEditActivity activity = this.activity;
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      Response response = this.response;
      // The branch depends only on the status derived from this numeric code, not on
      // Response.isSuccessful or the body.
      int code = response.code();
      ActivityTypeEnum status = SessionManager.Companion.statusFromCode(code);
      // The switch runs on the value that the StatusSwitchMap array holds at the enum's ordinal,
      // not on the ordinal itself; only the value 1 reaches the password-clearing branch.
      switch (StatusSwitchMap.$SwitchMap$api$ActivityTypeEnum[status.ordinal()]) {
         case 1: {
            ActivityProfileEditBinding binding = activity.activityProfileEditBinding;
            binding.etCurrentPassword.setText("");
            ActivityProfileEditBinding binding1 = activity.activityProfileEditBinding;
            binding1.etPassword.setText("");
            ActivityProfileEditBinding binding2 = activity.activityProfileEditBinding;
            binding2.etConfirmPassword.setText("");
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.titleRes = R.string.profile_updated;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, null);
            break;
         }
         default: {
            SimpleDialogFragment errorDialog = new SimpleDialogFragment();
            // The error dialog gets its message from ViewUtils.serverErrorMessage and the raw HTTP
            // code.
            errorDialog.setServerErrorWithAction(ViewUtils.serverErrorMessage(response), response.code(), new EmptyClickListener(0));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            errorDialog.show(fragmentManager, null);
            break;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
