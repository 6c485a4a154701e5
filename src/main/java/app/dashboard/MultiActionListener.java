/*
 * Holds two unrelated actions chosen by the case index: a like toggle for a pinned feed item, and
 * a query that loads one saved form draft for a given form and user. The three object fields mean
 * different things in each case. For the toggle they hold the feed adapter, the pinned view holder
 * and the pinned adapter; for the query they hold the DAO holder, the form id and the user email.
 * The query takes an open connection and returns a FormDraft or null, while the toggle returns
 * Unit.
 */
package app.dashboard;

import android.view.View;
import android.widget.ImageButton;

import ca.pridedor.android.library.models.FeedItem2;

import app.forms.db.FormDaos;
import app.forms.db.FormDraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class MultiActionListener implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the like toggle; any other value selects the draft query.
     */
    public final int caseIndex;
    public final Object formId;
    public final Object owner;
    public final Object userEmail;

    public MultiActionListener(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.owner = obj;
        this.formId = obj2;
        this.userEmail = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                View view = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                FeedAdapter feedAdapter = (FeedAdapter) this.owner;
                boolean hideLikeButton = feedAdapter.hideLikeButton;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // When the adapter hides the like button, clicks change nothing and no callback
                // fires.
                if (!hideLikeButton) {
                    FeedAdapter.PinnedAdapter.PinnedSingleViewHolder pinnedSingleViewHolder = (FeedAdapter.PinnedAdapter.PinnedSingleViewHolder) this.formId;
                    int position = pinnedSingleViewHolder.getAdapterPosition();
                    if (position != -1) {
                        ImageButton heartButton = pinnedSingleViewHolder.heartButton;
                        // The new state is the opposite of what the button currently shows, and
                        // the model, the button and the listener all get the same value. For
                        // example, a selected heart leads to liked false everywhere.
                        boolean liked = !heartButton.isSelected();
                        FeedAdapter.PinnedAdapter pinnedAdapter = (FeedAdapter.PinnedAdapter) this.userEmail;
                        ((FeedItem2) pinnedAdapter.items.get(position)).setLiked(liked);
                        heartButton.setSelected(liked);
                        FeedItemCallback feedItemCallback = feedAdapter.listener;
                        if (feedItemCallback != null) {
                            feedItemCallback.onLikeChanged(((FeedItem2) pinnedAdapter.items.get(position)).getDataId(), liked);
                        }
                    }
                }
                return unit;
            default:
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                FormDaos formDaos = (FormDaos) this.owner;
                formDaos.getClass();
                // A null value binds SQL NULL, and "= NULL" never matches, so a null form id or
                // email finds no row.
                androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM formdraft WHERE formId = ? AND userEmail = ?");
                String formIdValue = (String) this.formId;
                try {
                    if (formIdValue == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, formIdValue);
                    }
                    String userEmailValue = (String) this.userEmail;
                    if (userEmailValue == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, userEmailValue);
                    }
                    // Columns are located by name, so the order produced by SELECT * does not
                    // matter; a missing column throws.
                    int formIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "formId");
                    int userEmailIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userEmail");
                    int draftIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "draft");
                    int publishedOnIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publishedOn");
                    int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    // Only the first matching row is read; any further rows are ignored, and no
                    // match gives null.
                    if (statement.step()) {
                        String draftFormId = statement.isNull(formIdIndex) ? null : statement.getText(formIdIndex);
                        String draftUserEmail = statement.isNull(userEmailIndex) ? null : statement.getText(userEmailIndex);
                        String draftJson = statement.isNull(draftIndex) ? null : statement.getText(draftIndex);
                        formDaos.converter.getClass();
                        // A null draft column fails this check and throws, so a stored row must
                        // hold draft JSON.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(draftJson, "string");
                        // The draft text is parsed into a Gson JsonObject; a malformed string
                        // makes Gson throw out of this method.
                        Object parsedDraft = new Gson().fromJson(draftJson, JsonObject.class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsedDraft, "fromJson(...)");
                        FormDraft formDraft = new FormDraft(draftFormId, draftUserEmail, (JsonObject) parsedDraft, statement.isNull(publishedOnIndex) ? null : statement.getText(publishedOnIndex));
                        // The row id is not a constructor argument, so it is set after the draft
                        // is created.
                        formDraft.rowId = statement.getLong(idIndex);
                        result = formDraft;
                    } else {
                        result = null;
                    }
                } finally {
                    // Closing in finally releases the statement even when binding, a column lookup
                    // or parsing throws.
                    statement.close();
                }
                return result;
        }
    }
}
