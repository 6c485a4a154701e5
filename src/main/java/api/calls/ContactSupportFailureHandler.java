package api.calls;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.ContactSupportActivity;

/**
 * Handles UI updates (loading hide, exception error dialog).
 */
public final class ContactSupportFailureHandler extends F4.i implements N4.p_2 {
   public final ContactSupportActivity activity;
   public final Exception error;

   public ContactSupportFailureHandler(ContactSupportActivity activity, Exception error, D4.e_2 completion) {
      super(2, completion);
      this.activity = activity;
      this.error = error;
   }

   @Override
   public final D4.e_2 create(Object value, D4.e_2 completion) {
      return new ContactSupportFailureHandler(this.activity, this.error, completion);
   }

   @Override
   public final Object d(Object scope, Object completion) {
      // d runs a fresh copy with the same activity and error, then returns the unit value.
      ContactSupportFailureHandler handler = new ContactSupportFailureHandler(this.activity, this.error, (D4.e_2) completion);
      y4.s_2 unit = y4.s_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c4.b_2.u(result);
      ContactSupportActivity activity = this.activity;
      // The loading dialog is hidden only if it exists, before the error appears.
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      // With no response on this path, the dialog text comes from the exception alone.
      dialogFragment.setExceptionError(this.error);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return y4.s_2.a;
   }
}
