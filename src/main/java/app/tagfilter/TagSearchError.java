package app.tagfilter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;

/**
 * Failure path for the tag search. It restores the same views as TagSearchResultsLoader: the
 * spinner is hidden and iv1 is shown again.
 */
public final class TagSearchError extends F4.i implements N4.p_2 {
    @Override
    public final Object d(Object obj, Object obj2) {
        return ((TagSearchError) create(obj, ((D4.e_2) obj2))).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 completion) {
        return new TagSearchError(this.dialog, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y4.s_2 u;
        c4.b_2.u(result);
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
                // 0 is View.VISIBLE. Without this, iv1 would stay hidden after a failed search.
                imageView.setVisibility(0);
            }
        }

        Context context = this.dialog.getContext();
        if (context != null) {
            Toast.makeText(context, R.string.api_error_reason_unknown_search, 0).show();
            u = y4.s_2.a;
        } else {
            // With no context no toast is shown, and the result is null instead of the unit value.
            u = null;
        }
        return u;
    }

    public final TagFilterDialogFragment dialog;

    public TagSearchError(TagFilterDialogFragment dialog, D4.e_2 completion) {
        super(2, completion);
        this.dialog = dialog;
    }
}
