/*
 * Opens SentFormsActivity for the feed shown in an ArticleViewerActivity, passing the feed id and
 * the feed itself as extras, and starts it for a result with request code 1. If the feed was never
 * set, an uninitialized-property exception naming feed is thrown instead.
 */
package api.calls;

import android.content.Intent;

import actions.Callback;
import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;
import ca.pridedor.android.library.viewControllers.SentFormsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenSentFormsAction implements Callback {
    public final ArticleViewerActivity activity;

    public OpenSentFormsAction(ArticleViewerActivity articleViewerActivity) {
        this.activity = articleViewerActivity;
    }

    @Override
    public final void onAction() {
        Intent intent = new Intent(this.activity, SentFormsActivity.class);
        Feed feed = this.activity.feed;
        if (feed != null) {
            intent.putExtra("extra_form_id", feed.getId());
            Feed feed2 = this.activity.feed;
            if (feed2 != null) {
                intent.putExtra("extra_feed", feed2);
                // Sets this activity's own result to RESULT_OK (-1) before launching the next
                // screen.
                this.activity.setResult(-1);
                this.activity.startActivityForResult(intent, 1);
                this.activity.overridePendingTransition(17432576, 17432577);
                return;
            }
            // The feed is read twice, each read is checked, and either missing read throws.
            Intrinsics.throwUninitializedPropertyAccessException("feed");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("feed");
        throw null;
    }
}
