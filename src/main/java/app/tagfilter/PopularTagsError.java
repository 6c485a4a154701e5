package app.tagfilter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;

/**
 * Failure path for the popular-tags request. It hides the popular-tags spinner and shows the
 * generic error toast.
 */
public final class PopularTagsError extends F4.i implements N4.p_2 {
    @Override
    public final Object d(Object obj, Object obj2) {
        return ((PopularTagsError) create(obj, ((D4.e_2) obj2))).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 completion) {
        return new PopularTagsError(this.dialog, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y4.s_2 u;
        c4.b_2.u(result);
        DialogFilterTagsBinding binding = this.dialog.binding;
        if (binding != null) {
            View progressBar = binding.tagsPopularProgressBar;
            if (progressBar != null) {
                // 8 is View.GONE, so the spinner disappears even though no tags arrive.
                progressBar.setVisibility(8);
            }
        }

        Context context = this.dialog.getContext();
        if (context != null) {
            Toast.makeText(context, R.string.api_error_reason_unknown, 0).show();
            u = y4.s_2.a;
        } else {
            // With no context, for example once the fragment is detached, no toast is shown and
            // the result is null instead of the unit value.
            u = null;
        }
        return u;
    }

    public final TagFilterDialogFragment dialog;

    public PopularTagsError(TagFilterDialogFragment dialog, D4.e_2 completion) {
        super(2, completion);
        this.dialog = dialog;
    }
}
