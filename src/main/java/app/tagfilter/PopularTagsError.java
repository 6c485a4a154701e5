/*
 * Coroutine body that ends the popular-tags loading state with an error: it hides
 * tagsPopularProgressBar and shows a short toast with the generic unknown-error string.
 */
package app.tagfilter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;

public final class PopularTagsError extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the same dialog and runs it at once with
        // Unit as the resumed value.
        return ((PopularTagsError) create(obj, ((kotlin.coroutines.Continuation) obj2))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new PopularTagsError(this.dialog, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit u;
        // Rethrows if the resumed value carries a failure, so nothing below runs in that case.
        kotlin.ResultKt.throwOnFailure(result);
        DialogFilterTagsBinding binding = this.dialog.binding;
        if (binding != null) {
            View progressBar = binding.tagsPopularProgressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }

        // getContext() is null while the fragment is detached; then no toast is shown and the
        // block returns null instead of Unit.
        Context context = this.dialog.getContext();
        if (context != null) {
            Toast.makeText(context, R.string.api_error_reason_unknown, 0).show();
            u = kotlin.Unit.INSTANCE;
        } else {
            u = null;
        }
        return u;
    }

    public final TagFilterDialogFragment dialog;

    public PopularTagsError(TagFilterDialogFragment dialog, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
    }
}
