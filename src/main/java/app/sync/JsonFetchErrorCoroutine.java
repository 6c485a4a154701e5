package app.sync;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.calls.OpenSentFormsAction;
import api.calls.SentFormsActivityHolder;
import app.dashboard.SentFormsAdapter;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;
import ca.pridedor.android.library.viewControllers.SentFormsActivity;

import java.util.List;

/**
 * Shows on the UI thread what FeedSyncTask read. Kind 8: when the form in ArticleViewerActivity
 * (rows) was sent before (target: the sent FormSubmitted rows), its toolbar's menu button opens
 * them (OpenSentFormsAction). Kind 9: the sent forms of SentFormsActivity (target), listed from
 * rows (FormSubmitted, newest first); the refresh indicator stops.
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
        if (kind == 8 && !((List) target).isEmpty()) {
            ArticleViewerActivity activity = (ArticleViewerActivity) rows;
            activity.bindind.toolbar.setShowMenuButton(true);
            activity.bindind.toolbar.setToolbarMenuListener(new OpenSentFormsAction(activity));
        }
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
