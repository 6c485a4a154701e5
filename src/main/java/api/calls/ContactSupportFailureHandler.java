/*
 * Coroutine body that reports a failed support request on the contact-support screen. It hides the
 * activity's loading dialog, if one exists, and shows a dialog built from the caught exception.
 * create and invoke each build a fresh instance that carries the same activity and exception.
 * invoke runs invokeSuspend at once with Unit, so the whole body executes without suspending.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.viewControllers.ContactSupportActivity;

/**
 * Handles UI updates (loading hide, exception error dialog).
 */
public final class ContactSupportFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ContactSupportActivity activity;
   public final Exception error;

   /**
    * The arity of 2 passed to the superclass matches the two-argument invoke, which takes a scope
    * and a continuation.
    */
   public ContactSupportFailureHandler(ContactSupportActivity activity, Exception error, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.error = error;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ContactSupportFailureHandler(this.activity, this.error, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ContactSupportFailureHandler handler = new ContactSupportFailureHandler(this.activity, this.error, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resume value is a failed Result; the Unit passed by invoke lets the body
      // continue.
      ResultKt.throwOnFailure(result);
      ContactSupportActivity activity = this.activity;
      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
      dialogFragment.setExceptionError(this.error);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(fragmentManager, null);
      return Unit.INSTANCE;
   }
}
