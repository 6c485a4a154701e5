/*
 * A coroutine body for the profile screen that hides its loading dialog, when one exists, and then
 * calls ViewUtils.redirectToLogin with the captured activity. create rebuilds the job with a new
 * continuation and invoke runs invokeSuspend once; nothing suspends.
 */
package app.dashboard2;

import app.tagfilter.LoadingDialogFragment;

public final class DismissProgressJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProfileFragment holder;
    public final androidx.fragment.app.FragmentActivity activity;


    public DismissProgressJob(ProfileFragment holder, androidx.fragment.app.FragmentActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DismissProgressJob(holder, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissProgressJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        LoadingDialogFragment loadingDialogFragment = holder.loadingDialog;
        // loadingDialog can be null; in that case only the redirect runs.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.hideLoading();
        }
        // Called after the hide step, so the loading dialog is already told to hide before the
        // redirect begins.
        app.util.ViewUtils.redirectToLogin(activity);
        return kotlin.Unit.INSTANCE;
    }
}
