/*
 * Loads the submitted forms saved for one feed or form, prunes the stale ones and passes the rest
 * to the screen. Mode 0 serves the article viewer, keyed by its feed's id. Any other mode serves
 * the sent-forms screen, keyed by its form id. Each branch casts the held activity to that
 * screen's type, so a mismatched mode fails with a ClassCastException. The database calls block
 * the calling thread, and the kept list is posted to the UI thread through runOnUiThread.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.util.DBUtil;
import app.forms.db.FormSubmitted;
import app.forms.db.FormSubmittedDaos;
import app.forms.db.FormSubmittedQuery;
import app.sync.JsonFetchErrorCoroutine;

import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.models.database.FormDatabase;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;
import ca.pridedor.android.library.viewControllers.SentFormsActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FeedSyncTask implements Function0 {
    public final FormDatabase database;
    public final String feedId;
    public final AppCompatActivity holder;
    public final int mode;

    public FeedSyncTask(FormDatabase formDatabase, String str, AppCompatActivity activity, int i) {
        this.mode = i;
        this.database = formDatabase;
        this.feedId = str;
        this.holder = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.feedId;
        AppCompatActivity activity = this.holder;
        FormDatabase formDatabase = this.database;
        switch (mode) {
            case 0:
                int i = ArticleViewerActivity.DEFAULT_CODE;
                FormSubmittedDaos formSubmittedDao = formDatabase.formSubmittedDao();
                ArticleViewerActivity articleViewerActivity = (ArticleViewerActivity) activity;
                Feed feed = articleViewerActivity.feed;
                String id = feed.getId();
                // The flags mark this query read-only and outside a transaction; the removal below
                // flips both.
                List<FormSubmitted> list = (List) DBUtil.performBlocking(formSubmittedDao.database, true, false, new FormSubmittedQuery(2, id, str));
                ArrayList arrayList = new ArrayList();
                // areEqual is null-safe: an entry whose date is null is kept only when the feed's
                // published date is also null.
                for (FormSubmitted formSubmitted : list) {
                    // Entries from another publication of the feed are deleted, the rest are shown
                    if (!Intrinsics.areEqual(formSubmitted.publishedDate, articleViewerActivity.feed.getPublishedOn())) {
                        FormSubmittedDaos formSubmittedDao2 = formDatabase.formSubmittedDao();
                        // The removal is keyed by the entry's own feedId, with one blocking call
                        // per stale entry.
                        DBUtil.performBlocking(formSubmittedDao2.database, false, true, new FormSubmittedQuery(1, formSubmitted.feedId, str));
                    } else {
                        arrayList.add(formSubmitted);
                    }
                }
                // Only entries matching the current publication reach the screen; an empty list is
                // still posted.
                articleViewerActivity.runOnUiThread(new JsonFetchErrorCoroutine(arrayList, 8, articleViewerActivity));
                return unit;
            default:
                FormSubmittedDaos formSubmittedDao3 = formDatabase.formSubmittedDao();
                SentFormsActivity sentFormsActivity = (SentFormsActivity) activity;
                String str2 = sentFormsActivity.formId;
                // Same flow as mode 0, but the query key is the form id, and the feed is read
                // again for every entry.
                List<FormSubmitted> list2 = (List) DBUtil.performBlocking(formSubmittedDao3.database, true, false, new FormSubmittedQuery(2, str2, str));
                ArrayList arrayList2 = new ArrayList();
                for (FormSubmitted formSubmitted2 : list2) {
                    Feed feed2 = sentFormsActivity.feed;
                    if (!Intrinsics.areEqual(formSubmitted2.publishedDate, feed2.getPublishedOn())) {
                        FormSubmittedDaos formSubmittedDao4 = formDatabase.formSubmittedDao();
                        DBUtil.performBlocking(formSubmittedDao4.database, false, true, new FormSubmittedQuery(1, formSubmitted2.feedId, str));
                    } else {
                        arrayList2.add(formSubmitted2);
                    }
                }
                // Here the activity comes first and mode 9 is passed, where the article branch
                // passes the list first with mode 8.
                sentFormsActivity.runOnUiThread(new JsonFetchErrorCoroutine(sentFormsActivity, 9, arrayList2));
                return unit;
        }
    }
}
