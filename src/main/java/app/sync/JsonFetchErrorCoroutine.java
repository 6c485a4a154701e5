package app.sync;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.calls.SentFormsActivityHolder;
import app.dashboard.SentFormsAdapter;
import ca.pridedor.android.library.viewControllers.SentFormsActivity;

import java.util.List;

/**
 * Shows on the UI thread what FeedSyncTask read. Kind 9: the sent forms of SentFormsActivity
 * (target), listed from rows (FormSubmitted, newest first); the refresh indicator stops. (Kind 8,
 * the article viewer's, waits in pending/forms until ArticleViewerActivity compiles.)
 */
public final class JsonFetchErrorCoroutine implements Runnable {
    public final Object target;
    public final int kind;
    public final Object rows;

    public JsonFetchErrorCoroutine(Object target, int kind, Object rows) {
        this.target = target;
        this.kind = kind;
        this.rows = rows;
    }

    @Override
    public final void run() {
        if (kind == 9) {
            SentFormsActivity activity = (SentFormsActivity) target;
            SentFormsAdapter adapter = new SentFormsAdapter(activity);
            adapter.emptyStateView = new SentFormsActivityHolder(activity);
            adapter.items.addAll((List) rows);
            activity.activityBinding.rvSentForms.setLayoutManager(new LinearLayoutManager(activity));
            activity.activityBinding.rvSentForms.setAdapter(adapter);
            activity.activityBinding.srlSentForms.setRefreshing(false);
            activity.activityBinding.srlSentForms.setEnabled(false);
        }
    }
}
