/*
 * Coroutine body that applies a tag search response to the filter dialog. It first hides
 * tagsResultProgressBar and shows iv1, then classifies the HTTP code through
 * SessionManager.statusFromCode and SearchResultsStatusMap. The success label hands the body to
 * the dialog's populateResults. Every other status, and any exception thrown while populating,
 * shows the search-specific error toast.
 */
package app.tagfilter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;

import com.google.gson.JsonObject;

import retrofit2.Response;

import app.auth.SessionManager;

public final class TagSearchResultsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance holding the same dialog, response and body, and runs
        // it with Unit.
        return ((TagSearchResultsLoader) create(obj, ((kotlin.coroutines.Continuation) obj2))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return (new TagSearchResultsLoader(dialog, this.response, this.body, completion));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Both indicator changes happen before the status check, so the search UI leaves its
        // loading state on success and on failure alike.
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
                imageView.setVisibility(0);
            }
        }

        // Only statuses whose ordinal maps to label 1 in the lookup table count as success.
        switch (SearchResultsStatusMap.$SwitchMap$app$auth$ApiStatus[SessionManager.Companion.statusFromCode(this.response.code()).ordinal()]) {
            case 1: {
                try {
                    // Any Exception from populateResults is caught here, so it ends in the same
                    // toast as a failed status instead of escaping the coroutine.
                    this.dialog.populateResults(this.body);
                } catch (Exception e) {
                    Context context = this.dialog.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.api_error_reason_unknown_search, 0).show();
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                Context context = this.dialog.getContext();
                if (context != null) {
                    Toast.makeText(context, R.string.api_error_reason_unknown_search, 0).show();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public final TagFilterDialogFragment dialog;
    public final Response response;
    public final JsonObject body;

    public TagSearchResultsLoader(TagFilterDialogFragment dialog, Response response, JsonObject body, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
        this.response = response;
        this.body = body;
    }
}
