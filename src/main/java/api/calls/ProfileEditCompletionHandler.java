package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

/**
 * Updates the profile when an e-mail was obtained, otherwise shows an error dialog.
 */
public final class ProfileEditCompletionHandler extends F4.i implements N4.p_2 {
   public final String email;
   public final ProfileEditActivity activity;

   public ProfileEditCompletionHandler(String email, ProfileEditActivity activity, D4.e_2 completion) {
      super(2, completion);
      this.email = email;
      this.activity = activity;
   }

   @Override
   public final D4.e_2 create(Object value, D4.e_2 completion) {
      return new ProfileEditCompletionHandler(this.email, this.activity, completion);
   }

   @Override
   public final Object d(Object scope, Object completion) {
      // d runs a fresh copy with the same email and activity.
      ProfileEditCompletionHandler handler = new ProfileEditCompletionHandler(this.email, this.activity, (D4.e_2) completion);
      y4.s_2 unit = y4.s_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c4.b_2.u(result);
      String email = this.email;
      ProfileEditActivity activity = this.activity;
      // Any non-null email, even an empty one, goes straight to updateProfile.
      if (email != null) {
         activity.updateProfile();
      } else {
         SimpleDialogFragment dialog = new SimpleDialogFragment();
         // Without an email an error dialog is shown, with ProfileEditAction variant 2 for this
         // activity as its action.
         dialog.setErrorWithAction(new ProfileEditAction(activity, 2));
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         dialog.show(fragmentManager, null);
      }

      return y4.s_2.a;
   }
}
