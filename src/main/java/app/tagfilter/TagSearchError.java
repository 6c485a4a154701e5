/*
 * Coroutine body that ends a tag search with an error: it hides tagsResultProgressBar, makes iv1
 * visible again and shows a short toast with the search-specific unknown-error string. This undoes
 * what TagSearchTextWatcher does on each edit, where the progress bar is shown and iv1 is hidden.
 */
package app.tagfilter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;

public final class TagSearchError extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh instance for the same dialog and runs it at once with Unit.
        return ((TagSearchError) create(obj, ((kotlin.coroutines.Continuation) obj2))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new TagSearchError(this.dialog, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit u;
        // A failure carried in the resumed value is rethrown before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        DialogFilterTagsBinding binding = this.dialog.binding;
        if (binding != null) {
            View progressBar = binding.tagsResultProgressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }

        DialogFilterTagsBinding binding2 = this.dialog.binding;
        if (binding2 != null) {
            ImageView imageView = binding2.iv1;
            if (imageView != null) {
                // Visibility 0 is View.VISIBLE, and the 8 used above is View.GONE.
                imageView.setVisibility(0);
            }
        }

        // Without an attached context, no toast is shown and null is returned instead of Unit.
        Context context = this.dialog.getContext();
        if (context != null) {
            Toast.makeText(context, R.string.api_error_reason_unknown_search, 0).show();
            u = kotlin.Unit.INSTANCE;
        } else {
            u = null;
        }
        return u;
    }

    public final TagFilterDialogFragment dialog;

    public TagSearchError(TagFilterDialogFragment dialog, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
    }
}
