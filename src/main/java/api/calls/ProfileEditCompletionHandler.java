/*
 * Coroutine body that decides the next step of a profile edit from an email value. A non-null
 * email makes the activity run updateProfile; null shows an error dialog whose action is a
 * ProfileEditClickListener for the same activity. create and invoke each rebuild the handler with
 * the same email and activity, and invoke runs invokeSuspend directly with Unit.
 */
package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

/**
 * Updates the profile when an e-mail was obtained, otherwise shows an error dialog.
 */
public final class ProfileEditCompletionHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final String email;
   public final ProfileEditActivity activity;

   public ProfileEditCompletionHandler(String email, ProfileEditActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.email = email;
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ProfileEditCompletionHandler(this.email, this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ProfileEditCompletionHandler handler = new ProfileEditCompletionHandler(this.email, this.activity, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // throwOnFailure rethrows only for a failed Result, so the Unit from invoke lets the body
      // run.
      kotlin.ResultKt.throwOnFailure(result);
      String email = this.email;
      ProfileEditActivity activity = this.activity;
      // Only null counts as missing; an empty string still calls updateProfile.
      if (email != null) {
         activity.updateProfile();
      } else {
         SimpleDialogFragment dialog = new SimpleDialogFragment();
         dialog.setErrorWithAction(new ProfileEditClickListener(activity, 2));
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         dialog.show(fragmentManager, null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
