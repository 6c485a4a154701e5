/*
 * Coroutine body that runs after a support request returns and updates the contact-support screen
 * from the Retrofit response. It first hides the loading dialog when one exists, then branches on
 * isSuccessful. A successful response empties the form and shows a confirmation that cannot be
 * cancelled; any other code shows a server-error dialog built from the response. invoke builds a
 * new instance bound to the given continuation and runs invokeSuspend directly with Unit.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityContactSupportBinding;
import ca.pridedor.android.library.viewControllers.ContactSupportActivity;

import retrofit2.Response;

import app.util.ViewUtils;

/**
 * Handles UI updates after a support request (loading hide, clearing fields, showing success/error dialogs).
 */
public final class ContactSupportResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ContactSupportActivity activity;
   public final Response response;

   public ContactSupportResponseHandler(ContactSupportActivity activity, Response response, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.response = response;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ContactSupportResponseHandler(this.activity, this.response, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ContactSupportResponseHandler handler = new ContactSupportResponseHandler(this.activity, this.response, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ContactSupportActivity activity = this.activity;
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      Response response = this.response;
      // Retrofit counts codes 200 to 299 as successful, so a 201 takes this branch while a 400
      // goes to the error dialog.
      if (response.isSuccessful()) {
         ActivityContactSupportBinding binding = activity.binding;
         binding.etSupportDescription.setText("");
         ActivityContactSupportBinding binding1 = activity.binding;
         binding1.tvSupportType.setText("");
         // Nulls the activity's supportRepository together with emptying the two text fields, so
         // no value from the sent request stays on the activity.
         activity.supportRepository = null;
         SimpleDialogFragment successDialog = new SimpleDialogFragment();
         successDialog.titleRes = R.string.support_submitted;
         EmptyClickListener listener = new EmptyClickListener(1);
         successDialog.positiveTextRes = R.string.done;
         successDialog.positiveListener = listener;
         successDialog.showIcon = true;
         // setCancelable(false) stops back presses and outside taps from dismissing the
         // confirmation.
         successDialog.setCancelable(false);
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         successDialog.show(fragmentManager, null);
      } else {
         SimpleDialogFragment errorDialog = new SimpleDialogFragment();
         // The message comes from ViewUtils.serverErrorMessage on the same response and is shown
         // with the HTTP status code.
         errorDialog.setServerErrorWithAction(ViewUtils.serverErrorMessage(response), response.code(), new EmptyClickListener(0));
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         errorDialog.show(fragmentManager, null);
      }

      return Unit.INSTANCE;
   }
}
