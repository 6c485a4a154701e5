/*
 * Coroutine body that reports a failed article-viewer operation. It takes an ArticleViewerActivity
 * and the caught Exception, hides the activity's loading dialog if one is set, and shows a
 * SimpleDialogFragment that describes the exception and sends its positive button to an
 * ArticleViewerClickListener. create copies both captured values into a new instance bound to the
 * given continuation. invoke runs that copy's invokeSuspend with Unit, and it finishes without
 * suspending.
 */
package api.calls;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.ui.ArticleViewerClickListener;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class ArticleErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArticleViewerActivity $activity;
    public final Exception $e;

    public ArticleErrorContinuation(ArticleViewerActivity articleViewerActivity, Exception exc, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = articleViewerActivity;
        this.$e = exc;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ArticleErrorContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ArticleErrorContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the resumed value is a failed Result; invoke passes Unit, so on that
        // path execution always continues.
        kotlin.ResultKt.throwOnFailure(obj);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        ArticleViewerClickListener listener = new ArticleViewerClickListener(this.$activity, 6);
        Exception exc = this.$e;
        // Throws if the captured exception is null, after the loading dialog has already been
        // hidden, so in that case no error dialog is shown at all.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "e");
        dialog.setExceptionError(exc);
        dialog.positiveListener = listener;
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        dialog.show(supportFragmentManager, (String) null);
        return kotlin.Unit.INSTANCE;
    }
}
