/*
 * Saves a form draft as an upsert. It first looks up a stored draft for the fragment's feed id and
 * the given id. If none is found it inserts cachedItem; otherwise it writes cachedItem over the
 * stored row. The lookup and the write are separate blocking Room calls, not one transaction, and
 * both run on the calling thread.
 */
package app.dashboard2;

import ca.pridedor.android.library.models.Feed;

import app.dashboard.MultiActionListener;
import app.forms.db.FormDaos;
import app.forms.db.FormDraft;
import app.forms.db.FormDraftBatchWriter;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedSaveRunnable implements Function0 {
    public final FormDaos repository;
    public final String feedId;
    public final FormsViewerFragment fragment;
    public final FormDraft cachedItem;

    public FeedSaveRunnable(FormDaos formDaos, String str, FormsViewerFragment feedDetailFragment, FormDraft formDraft) {
        this.repository = formDaos;
        this.feedId = str;
        this.fragment = feedDetailFragment;
        this.cachedItem = formDraft;
    }

    @Override
    public final Object invoke() {
        Feed feed = this.fragment.feed;
        String id = feed.getId();
        String feedId = this.feedId;
        FormDaos formDaos = this.repository;
        MultiActionListener multiActionListener = new MultiActionListener(formDaos, id, feedId, 1);
        RoomDatabase database = formDaos.database;
        // Read-only and outside a transaction. The lookup block's result is cast to FormDraft and
        // is null when nothing matches.
        FormDraft formDraftFormDraftDao = (FormDraft) DBUtil.performBlocking(database, true, false, multiActionListener);
        FormDraft cachedItem = this.cachedItem;
        // If nothing is stored, writer mode 0 inserts the draft. Otherwise the stored rowId is
        // copied onto cachedItem, so writer mode 1 targets that row. For example, if the stored
        // draft has rowId 7, cachedItem.rowId becomes 7 before the write. Note that this changes
        // the cached object the caller passed in.
        if (formDraftFormDraftDao == null) {
            FormDraft[] formDraftArr = {cachedItem};
            DBUtil.performBlocking(database, false, true, new FormDraftBatchWriter(formDaos, formDraftArr, 0));
        } else {
            cachedItem.rowId = formDraftFormDraftDao.rowId;
            FormDraft[] formDraftArr2 = {cachedItem};
            DBUtil.performBlocking(database, false, true, new FormDraftBatchWriter(formDaos, formDraftArr2, 1));
        }
        return Unit.INSTANCE;
    }
}
