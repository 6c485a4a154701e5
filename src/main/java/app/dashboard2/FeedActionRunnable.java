/*
 * Runs one of three form-storage jobs for a FormsViewerFragment, selected by type when invoke is
 * called. The jobs are: load a saved draft back into the form; run a FormSubmittedQuery for the
 * fragment's feed; or run that query and then store the current answers as a FormSubmitted row.
 * Every database step blocks the calling thread through DBUtil.performBlocking. Only the
 * draft-loading branch touches the fragment's views, and it does so through runOnUiThread. invoke
 * always returns Unit.
 */
package app.dashboard2;

import android.app.Activity;

import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.models.database.FormDatabase;

import com.google.gson.JsonElement;

import java.util.Calendar;

import app.forms.db.FormDaos;
import app.forms.db.FormDraft;
import app.forms.db.FormSubmitted;
import app.forms.db.FormSubmittedDaos;
import androidx.room.util.DBUtil;
import app.forms.db.FormSubmittedQuery;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedActionRunnable implements Function0 {
    /**
     * 0 restores a draft and 1 runs the query only. Any other value runs the query and then
     * inserts a submitted record.
     */
    public final int type;
    public final FormDatabase database;
    public final String text;
    public final FormsViewerFragment fragment;

    /**
     * This constructor always sets type to 1, so only the query runs. Note that its parameter
     * order differs from the other constructor.
     */
    public FeedActionRunnable(FormDatabase formDatabase, String str, FormsViewerFragment feedDetailFragment) {
        this.type = 1;
        this.database = formDatabase;
        this.text = str;
        this.fragment = feedDetailFragment;
    }

    /**
     * Takes the type explicitly. The text comes before the database here, unlike in the
     * three-argument constructor.
     */
    public FeedActionRunnable(String str, FormDatabase formDatabase, FormsViewerFragment feedDetailFragment, int i) {
        this.type = i;
        this.text = str;
        this.database = formDatabase;
        this.fragment = feedDetailFragment;
    }

    @Override
    public final Object invoke() {
        FormsViewerFragment feedDetailFragment = this.fragment;
        FormDatabase formDatabase = this.database;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                FormsViewerFragment.Companion companion = FormsViewerFragment.Companion;
                String str = this.text;
                // A null text does nothing in this branch and in the default branch. Branch 1
                // passes the text on even when it is null.
                if (str != null) {
                    FormDaos formDaos = formDatabase.formDraftDao();
                    Feed feed = feedDetailFragment.feed;
                    String id = feed.getId();
                    // Looks up the draft by the feed id and the text. If no draft is found,
                    // nothing happens.
                    FormDraft formDraftFormDraftDao = formDaos.queryDraft(id, str);
                    if (formDraftFormDraftDao != null) {
                        Activity activity = feedDetailFragment.getActivity();
                        if (activity != null) {
                            // The draft is applied on the main thread because fillAnswers changes
                            // the fragment's form. If the fragment has no activity at this point,
                            // the draft is dropped.
                            activity.runOnUiThread(() -> feedDetailFragment.fillAnswers(formDraftFormDraftDao.draft));
                        }
                    }
                }
                break;
            case 1:
                FormsViewerFragment.Companion companion2 = FormsViewerFragment.Companion;
                FormDaos formDaos2 = formDatabase.formDraftDao();
                Feed feed2 = feedDetailFragment.feed;
                String id2 = feed2.getId();
                // In Room's DBUtil the two flags mean read-only and in-transaction, so this runs
                // as a writing transaction.
                DBUtil.performBlocking(formDaos2.database, false, true, new FormSubmittedQuery(0, id2, this.text));
                break;
            default:
                String str2 = this.text;
                if (str2 != null) {
                    FormDaos formDaos3 = formDatabase.formDraftDao();
                    Feed feed3 = feedDetailFragment.feed;
                    String id3 = feed3.getId();
                    DBUtil.performBlocking(formDaos3.database, false, true, new FormSubmittedQuery(0, id3, str2));
                    FormSubmittedDaos formSubmittedDaos = formDatabase.formSubmittedDao();
                    String feedId = feedDetailFragment.feed.getId();
                    String headline = feedDetailFragment.feed.getHeadline();
                    String publishedOn = feedDetailFragment.feed.getPublishedOn();
                    // The submission time is the current wall-clock time in milliseconds, taken
                    // just before the answers are collected.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    JsonElement element = feedDetailFragment.collectAnswers();
                    // If collectAnswers returns null, the record is stored with null answers
                    // rather than being skipped.
                    String answers = element != null ? element.toString() : null;
                    // Wrapped in a one-element array because the insert adapter takes an array of
                    // rows.
                    FormSubmitted[] formSubmittedArr = {new FormSubmitted(feedId, str2, headline, publishedOn, timeInMillis, answers)};
                    // A separate transaction on the submitted-forms DAO's database, run after the
                    // query above. The two steps are not atomic together.
                    DBUtil.performBlocking(formSubmittedDaos.database, false, true, connection -> { formSubmittedDaos.formSubmittedInsert.insert(connection, formSubmittedArr); return null; });
                }
                break;
        }
        return unit;
    }
}
