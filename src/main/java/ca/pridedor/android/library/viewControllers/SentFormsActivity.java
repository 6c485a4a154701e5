/*
 * Shows the sent forms for one feed, taking a form id and a Feed from the launching intent and
 * finishing at once if either is missing. While the swipe-refresh indicator spins, it reads a
 * stored id string from preferences. If that string is non-empty, a background thread runs
 * FeedSyncTask with the form database; otherwise the indicator is stopped. A result for request
 * code 1 finishes this screen and reports success to its caller.
 */
package ca.pridedor.android.library.viewControllers;


import ca.pridedor.android.library.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.view.ViewCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.ui.FeedSyncTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import ca.pridedor.android.library.databinding.ActivitySentFormsBinding;
import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.models.database.FormDatabase;

import app.base.BaseActivity;


import app.database.AppDatabaseProvider;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;

import androidx.preference.PreferenceManager;

public final class SentFormsActivity extends BaseActivity {

    static {
        // Companion has no members; this instance is created and discarded.
        new Companion(null);
    }

    public static final int defaultCode = 0;

    public ActivitySentFormsBinding activityBinding;
    public Feed feed;
    public String formId;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK, so the caller of this screen sees success as well.
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivitySentFormsBinding inflate = ActivitySentFormsBinding.inflate(getLayoutInflater());
        this.activityBinding = inflate;
        // Stays null unless the stored preference holds a non-empty value.
        String feedIds = null;
        setContentView(inflate.getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(this.activityBinding.getRoot(), (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // Only bottom padding is applied, from system bars and display cutout. The insets are
            // returned unconsumed so child views still receive them.
            view.setPadding(0, 0, 0, bars.bottom);
            return insets;
        });
        String stringExtra = getIntent().getStringExtra("extra_form_id");
        Feed feedExtra = (Feed) getIntent().getParcelableExtra("extra_feed");
        // Both extras are required. Finishing without setting a result leaves the caller with its
        // default canceled result.
        if (stringExtra == null || feedExtra == null) {
            finish();
            return;
        }
        this.formId = stringExtra;
        this.feed = feedExtra;
        this.activityBinding.sentFormsToolbar.setOnBack(() -> {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return Unit.INSTANCE;
        });
        // Set before the sync starts. The else branch below clears it when there is nothing to
        // sync; otherwise this method leaves it spinning.
        this.activityBinding.srlSentForms.setRefreshing(true);
        FormDatabase database = AppDatabaseProvider.getHandle(this).getDatabase();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String savedFeedIds = prefs.getString(getString(R.string.settings_user_id), "");
        // The empty-string default and an empty stored value both leave feedIds null.
        if (savedFeedIds != null && savedFeedIds.length() != 0) {
            feedIds = savedFeedIds;
        }
        if (feedIds != null) {
            // Starts a non-daemon thread at once, with no context class loader, no name and
            // default priority (-1), running FeedSyncTask in mode 1.
            ThreadsKt.thread(true, false, null, null, -1, new FeedSyncTask(database, feedIds, this, 1));
        } else {
            this.activityBinding.srlSentForms.setRefreshing(false);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
