/*
 * Click listener that ends an article viewer activity with result code 0 and an intent holding
 * message under return_intent_extra.
 */
package api.calls;

import android.content.Intent;
import android.view.View;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class ResultFinishClickListener implements View.OnClickListener {
    public final int variant;
    public final ArticleViewerActivity activity;
    public final String message;

    public ResultFinishClickListener(ArticleViewerActivity articleViewerActivity, String str, int i) {
        this.variant = i;
        this.activity = articleViewerActivity;
        this.message = str;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 and every other value run the same steps, so the variant does not change the
        // outcome.
        switch (this.variant) {
            case 0: {
                Intent intent = new Intent();
                intent.putExtra("return_intent_extra", this.message);
                // setResult comes before finish so the intent reaches the caller; a null message
                // still adds the extra, as null.
                this.activity.setResult(0, intent);
                this.activity.finish();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.putExtra("return_intent_extra", this.message);
                this.activity.setResult(0, intent);
                this.activity.finish();
                return;
            }
        }
    }
}
