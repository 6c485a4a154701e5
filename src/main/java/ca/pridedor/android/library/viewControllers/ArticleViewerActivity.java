package ca.pridedor.android.library.viewControllers;

import app.viewer.UserType;

import app.ui.ArticleLayoutRunnable;
import app.ui.ArticleViewerClickListener;
import app.ui.CalendarEventTask;
import app.ui.FeedSyncTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.auth.ApiService;
import app.auth.SessionManager;

import app.base.BaseActivity;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityArticleViewerBinding;
import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.models.FeedKt;
import ca.pridedor.android.library.models.database.FormDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.network.ApiClientHolder;



import app.util.ViewUtils;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.NoWhenBranchMatchedException;

import app.dashboard2.EventsViewerFragment;
import app.dashboard2.FormsViewerFragment;
import app.dashboard2.JobViewerFragment;
import app.dashboard2.NewsViewerFragment;
import app.dashboard2.PdfViewerFragment;
import app.dashboard2.ViewerHost;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import api.RetrofitFactory;

import okhttp3.OkHttpClient;

import androidx.preference.PreferenceManager;
import androidx.room.Room;

import retrofit2.Retrofit;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.dashboard.BackgroundTask;

import app.dispatch.TaskDispatcher;

import api.calls.ArticleFetchJob;
import api.calls.ArticleLoaderKt;
import api.calls.ArticleViewerHolder;
import api.calls.ArticleViewerHolder2;
import api.calls.DocumentOpenAction;
import api.calls.FeedLoaderKt;

/**
 * Shows a single feed item. It is opened in one of three ways, checked in this order: from a
 * notification carrying "feedItemId", with an "extra_data_id" to fetch, or with a Feed parcelled
 * in "extra_article". The item's type then picks which viewer fragment fills R.id.content.
 */
public final class ArticleViewerActivity extends BaseActivity implements ViewerHost {
    public static final int DEFAULT_CODE;
    public ActivityArticleViewerBinding bindind;
    public Feed feed;
    public LoadingDialogFragment loadingDialog;

    static {
        DEFAULT_CODE = 0;
        new ArticleViewerActivity.Companion(null);
    }

    /**
     * Request code 1 returning RESULT_OK (-1) closes this viewer too. Any other code or result
     * leaves it open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == -1) {
            finish();
        }
    }

    /**
     * A non-null result for the "approval" tag leaves back handling to the default. Otherwise the
     * viewer finishes with a fade instead of the default transition.
     */
    @Override
    public final void onBackPressed() {
        if (getSupportFragmentManager().findFragmentByTag("approval") != null) {
            super.onBackPressed();
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * The binding has to be inflated and set as the content view before any toolbar or view access
     * below. The extras then decide whether the item is fetched by id or bound from the intent
     * straight away.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityArticleViewerBinding activityArticleViewerBindingInflate = ActivityArticleViewerBinding.inflate(getLayoutInflater());
        this.bindind = activityArticleViewerBindingInflate;
        if (activityArticleViewerBindingInflate == null) {
            // The call above is expected to throw. Throw null only marks the branch as ending, so
            // the binding can be used as non-null afterwards.
            Intrinsics.throwUninitializedPropertyAccessException("bindind");
            throw null;
        }
        setContentView(activityArticleViewerBindingInflate.getRoot());
        EdgeToEdge.enable(this);
        ActivityArticleViewerBinding activityArticleViewerBinding = this.bindind;
        if (activityArticleViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindind");
            throw null;
        }
        LinearLayout root = activityArticleViewerBinding.getRoot();
        TaskDispatcher insetsHandler = new TaskDispatcher(25);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsHandler);
        // An absent "notification" extra counts as false, so one of the other two entry paths
        // applies.
        boolean booleanExtra = getIntent().getBooleanExtra("notification", false);
        String stringExtra2 = getIntent().getStringExtra("extra_data_id");
        ActivityArticleViewerBinding activityArticleViewerBinding2 = this.bindind;
        if (activityArticleViewerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindind");
            throw null;
        }
        activityArticleViewerBinding2.toolbar.setShowBackButton(true);
        ActivityArticleViewerBinding activityArticleViewerBinding3 = this.bindind;
        if (activityArticleViewerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindind");
            throw null;
        }
        activityArticleViewerBinding3.toolbar.setToolbarBackListener(new ArticleViewerHolder2(this));
        // The notification path wins even when "extra_data_id" is also present.
        if (booleanExtra) {
            String stringExtra3 = getIntent().getStringExtra("notificationId");
            String stringExtra4 = getIntent().getStringExtra("feedItemId");
            getIntent().getStringExtra("type");
            // Without a feed item id nothing can be loaded, so the user sees an error and the
            // activity closes. Returning skips the rest of setup.
            if (stringExtra4 == null) {
                Toast.makeText(this, R.string.error_something_went_wrong, 0).show();
                finish();
                return;
            } else {
                // 128 is the window flag that keeps the screen on. It is set only for items
                // fetched over the network.
                getWindow().addFlags(128);
                // The notification id travels with the callback, not with the fetch.
                fetchArticle(stringExtra4, new BackgroundTask(this, 3, stringExtra3));
                return;
            }
        }
        // A null or empty id falls through to the parcelled article.
        if (stringExtra2 != null && stringExtra2.length() != 0) {
            getWindow().addFlags(128);
            fetchArticle(stringExtra2, new CalendarEventTask(this, 1));
            return;
        }
        // A parcelled Feed is shown at once from the intent copy. After that, refreshFeed starts
        // FeedLoader in the background.
        Feed feed = (Feed) getIntent().getParcelableExtra("extra_article");
        if (feed != null) {
            this.feed = feed;
            bindFeedToViews();
            refreshFeed();
        } else {
            // With neither an id nor an article, the user gets an error toast and the activity
            // closes.
            Toast.makeText(this, R.string.error_something_went_wrong, 0).show();
            finish();
        }
    }

    /**
     * Code 2 with the first result equal to 0 (granted) goes on to the add-to-calendar dialog. A
     * denial, or an empty result array from an interrupted request, does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && grantResults.length != 0 && grantResults[0] == 0) {
            showCalendarPermissionDialog();
        }
    }

    /**
     * Starts ArticleFetchJob for articleId on the IO dispatcher in the scope obtained for this
     * activity. Unlike fetchArticle, it shows no loading dialog.
     */
    public final void loadArticle(String articleId) {
        SessionManager.Companion.getClass();
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        // The shared Retrofit is built on first use with 60-second connect, read and write
        // timeouts, and is reused afterwards. fetchArticle and refreshFeed build it the same way,
        // so a timeout change belongs in all three places.
        if (ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                    .build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Intrinsics.checkNotNull(retrofit);
        ApiService apiService = retrofit.create(ApiService.class);
        // Mode 0 keeps the preferences private to the app.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        String string = sharedPreferences.getString(getString(R.string.settings_user_type), null);
        // The user type is stored by enum constant name. A missing value means NONE, and a stored
        // name matching no UserType constant makes valueOf throw IllegalArgumentException.
        UserType userType = string == null ? UserType.NONE : UserType.valueOf(string);
        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new ArticleFetchJob(userType, apiService, this, sessionManager, articleId).run(c));
    }

    /**
     * Fetches one feed item by id in the background, showing the loading dialog first. onCreate
     * uses it for both id-based entry paths, each with its own callback.
     */
    public final void fetchArticle(String feedItemId, Function0<Unit> actionCallback) {
        LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
        // A new dialog is made only when none is showing and q().K() is false, so repeated fetches
        // don't stack dialogs under the "loading" tag.
        if ((loadingDialogFragment == null || !loadingDialogFragment.isLoadingShowing()) && !getSupportFragmentManager().isStateSaved()) {
            LoadingDialogFragment loadingDialogFragment2 = new LoadingDialogFragment();
            loadingDialogFragment2.show(getSupportFragmentManager(), "loading");
            this.loadingDialog = loadingDialogFragment2;
        }
        SessionManager.Companion.getClass();
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        if (ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                    .build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Intrinsics.checkNotNull(retrofit);
        ApiService apiService = retrofit.create(ApiService.class);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        String string = sharedPreferences.getString(getString(R.string.settings_user_type), null);
        UserType userType = string == null ? UserType.NONE : UserType.valueOf(string);
        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> ArticleLoaderKt.ArticleLoader(userType, apiService, this, sessionManager, feedItemId, actionCallback, c));
    }

    /**
     * Leads to the add-to-calendar dialog, asking for WRITE_CALENDAR first when needed.
     * skipRationale requests the permission directly even when a rationale would otherwise be
     * shown.
     */
    public final void requestCalendarPermission(boolean skipRationale) {
        // Below API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 23) {
            showCalendarPermissionDialog();
            return;
        }
        // A result of 0 means access is already granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CALENDAR") == 0) {
            showCalendarPermissionDialog();
        } else if (skipRationale || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_CALENDAR")) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_CALENDAR"}, 2);
        } else {
            // Explains the permission first. The dialog is marked not cancelable, and its OK runs
            // ArticleViewerClickListener with this activity.
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.subtitleRes = R.string.calendar_permission_explanation;
            ArticleViewerClickListener clickListener = new ArticleViewerClickListener(this, 0);
            simpleDialogFragment.positiveTextRes = R.string.ok;
            simpleDialogFragment.positiveListener = clickListener;
            simpleDialogFragment.setCancelable(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
        }
    }

    /**
     * Reloads in the background with FeedLoader after the parcelled Feed has been bound. It needs
     * no id.
     */
    public final void refreshFeed() {
        SessionManager.Companion.getClass();
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        if (ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                    .build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Intrinsics.checkNotNull(retrofit);
        ApiService apiService = retrofit.create(ApiService.class);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        String string = sharedPreferences.getString(getString(R.string.settings_user_type), null);
        UserType userType = string == null ? UserType.NONE : UserType.valueOf(string);
        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> FeedLoaderKt.FeedLoader(userType, apiService, this, sessionManager, c));
    }

    /**
     * Requires this.feed to be set. Fills the header, attaches the viewer fragment for the item's
     * type, then sets the access label.
     */
    public final void bindFeedToViews() {
        try {
            ActivityArticleViewerBinding activityArticleViewerBinding = this.bindind;
            if (activityArticleViewerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindind");
                throw null;
            }
            activityArticleViewerBinding.vDot.setVisibility(0);
            ActivityArticleViewerBinding activityArticleViewerBinding2 = this.bindind;
            if (activityArticleViewerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindind");
                throw null;
            }
            TextView textView = activityArticleViewerBinding2.articleType;
            Feed feed = this.feed;
            if (feed == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feed");
                throw null;
            }
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            textView.setText(feed.getHumanReadableType(resources));
            Feed feed2 = this.feed;
            if (feed2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feed");
                throw null;
            }
            // An empty publish date shows "-" instead of a relative time.
            if (feed2.getPublishedOn().length() > 0) {
                ActivityArticleViewerBinding activityArticleViewerBinding3 = this.bindind;
                if (activityArticleViewerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindind");
                    throw null;
                }
                TextView textView2 = activityArticleViewerBinding3.articleDate;
                Feed feed3 = this.feed;
                if (feed3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feed");
                    throw null;
                }
                String publishedOn = feed3.getPublishedOn();
                Intrinsics.checkNotNullParameter(publishedOn, "dateString");
                // The pattern needs milliseconds and a literal Z. A string without milliseconds,
                // or with a numeric offset, fails to parse, and the ParseException escapes through
                // the catch below.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA);
                // The quoted 'Z' is not read as a zone, so UTC must be set or the time would be
                // taken as device-local.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date dateParse = simpleDateFormat.parse(publishedOn);
                if (dateParse == null) {
                    dateParse = new Date();
                }
                // A 0 ms minimum resolution and flag 524288 (FORMAT_ABBREV_RELATIVE) give
                // abbreviated units relative to now.
                CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(dateParse.getTime(), System.currentTimeMillis(), 0L, 524288);
                Intrinsics.checkNotNullExpressionValue(relativeTimeSpanString, "getRelativeTimeSpanString(...)");
                textView2.setText(getString(R.string.article_published_time, relativeTimeSpanString));
            } else {
                ActivityArticleViewerBinding activityArticleViewerBinding4 = this.bindind;
                if (activityArticleViewerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindind");
                    throw null;
                }
                activityArticleViewerBinding4.articleDate.setText("-");
            }
            ActivityArticleViewerBinding activityArticleViewerBinding5 = this.bindind;
            if (activityArticleViewerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindind");
                throw null;
            }
            TextView textView3 = activityArticleViewerBinding5.articleHeadline;
            Feed feed4 = this.feed;
            if (feed4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feed");
                throw null;
            }
            textView3.setText(feed4.getHeadline());
            Feed feed5 = this.feed;
            if (feed5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feed");
                throw null;
            }
            // An empty tagline hides its view (8 is GONE) instead of leaving an empty line.
            if (feed5.getTagline().length() == 0) {
                ActivityArticleViewerBinding activityArticleViewerBinding6 = this.bindind;
                if (activityArticleViewerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindind");
                    throw null;
                }
                activityArticleViewerBinding6.articleTagLine.setVisibility(8);
            } else {
                ActivityArticleViewerBinding activityArticleViewerBinding7 = this.bindind;
                if (activityArticleViewerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindind");
                    throw null;
                }
                TextView textView4 = activityArticleViewerBinding7.articleTagLine;
                Feed feed6 = this.feed;
                if (feed6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feed");
                    throw null;
                }
                textView4.setText(feed6.getTagline());
            }
            Feed currentFeed = this.feed;
            if (currentFeed == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feed");
                throw null;
            }
            // Each case passes the Feed to its fragment under the "feed" argument and adds the
            // fragment to R.id.content. A new FeedItemType constant needs its own case here, or
            // the default branch throws.
            Feed.FeedItemType feedItemType = currentFeed.getFeedItemType();
            switch (feedItemType) {
                case JOB: {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    FragmentTransaction a_2 = fragmentManager.beginTransaction();
                    JobViewerFragment.Companion companion = JobViewerFragment.Companion;
                    Feed feed7 = this.feed;
                    if (feed7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feed");
                        throw null;
                    }
                    companion.getClass();
                    JobViewerFragment jobViewerFragment = new JobViewerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("feed", feed7);
                    jobViewerFragment.setArguments(bundle);
                    // The job viewer reports back to this activity through JobViewerCallback.
                    jobViewerFragment.articleViewerHolder = new ArticleViewerHolder(this);
                    a_2.setReorderingAllowed(true);
                    a_2.add(R.id.content, jobViewerFragment, null);
                    a_2.commit();
                    break;
                }
                case NEWS: {
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
                    FragmentTransaction a_22 = fragmentManager2.beginTransaction();
                    NewsViewerFragment.Companion companion2 = NewsViewerFragment.Companion;
                    Feed feed8 = this.feed;
                    if (feed8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feed");
                        throw null;
                    }
                    companion2.getClass();
                    Fragment newsViewerFragment = new NewsViewerFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("feed", feed8);
                    newsViewerFragment.setArguments(bundle1);
                    a_22.setReorderingAllowed(true);
                    a_22.add(R.id.content, newsViewerFragment, null);
                    a_22.commit();
                    break;
                }
                case EVENTS: {
                    FragmentManager fragmentManager3 = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager3, "getSupportFragmentManager(...)");
                    FragmentTransaction a_23 = fragmentManager3.beginTransaction();
                    EventsViewerFragment.Companion companion3 = EventsViewerFragment.Companion;
                    Feed feed9 = this.feed;
                    if (feed9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feed");
                        throw null;
                    }
                    companion3.getClass();
                    EventsViewerFragment eventsViewerFragment = new EventsViewerFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("feed", feed9);
                    eventsViewerFragment.setArguments(bundle2);
                    // The events viewer reports back through ViewerController, which holds this
                    // activity.
                    eventsViewerFragment.repository = new ArticleViewerHolder(this);
                    a_23.setReorderingAllowed(true);
                    a_23.add(R.id.content, eventsViewerFragment, null);
                    a_23.commit();
                    break;
                }
                case DOCUMENT: {
                    FragmentManager fragmentManager4 = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager4, "getSupportFragmentManager(...)");
                    FragmentTransaction a_24 = fragmentManager4.beginTransaction();
                    PdfViewerFragment.Companion companion4 = PdfViewerFragment.companion;
                    Feed feed10 = this.feed;
                    if (feed10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feed");
                        throw null;
                    }
                    companion4.getClass();
                    PdfViewerFragment pdfViewerFragment = new PdfViewerFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putParcelable("feed", feed10);
                    pdfViewerFragment.setArguments(bundle3);
                    a_24.setReorderingAllowed(true);
                    a_24.add(R.id.content, pdfViewerFragment, null);
                    a_24.commit();
                    ActivityArticleViewerBinding activityArticleViewerBinding8 = this.bindind;
                    if (activityArticleViewerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindind");
                        throw null;
                    }
                    // Documents also get a print button in the toolbar, wired to this PDF
                    // fragment.
                    activityArticleViewerBinding8.toolbar.setShowPrintButton(true);
                    ActivityArticleViewerBinding activityArticleViewerBinding9 = this.bindind;
                    if (activityArticleViewerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindind");
                        throw null;
                    }
                    activityArticleViewerBinding9.toolbar.setToolbarMenuListener(new DocumentOpenAction(pdfViewerFragment));
                    break;
                }
                case FORM: {
                    FragmentManager fragmentManager5 = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager5, "getSupportFragmentManager(...)");
                    FragmentTransaction a_25 = fragmentManager5.beginTransaction();
                    Fragment formFragment;
                    // A form result from the intent is passed on as "result". A present but null
                    // extra becomes an empty string.
                    if (getIntent().hasExtra("extra_form_result")) {
                        String stringExtra = getIntent().getStringExtra("extra_form_result");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        FormsViewerFragment.Companion companion5 = FormsViewerFragment.Companion;
                        Feed feed11 = this.feed;
                        if (feed11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("feed");
                            throw null;
                        }
                        companion5.getClass();
                        formFragment = new FormsViewerFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putParcelable("feed", feed11);
                        bundle4.putString("result", stringExtra);
                        formFragment.setArguments(bundle4);
                    } else {
                        FormsViewerFragment.Companion companion6 = FormsViewerFragment.Companion;
                        Feed feed12 = this.feed;
                        if (feed12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("feed");
                            throw null;
                        }
                        companion6.getClass();
                        formFragment = new FormsViewerFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putParcelable("feed", feed12);
                        formFragment.setArguments(bundle5);
                    }
                    a_25.setReorderingAllowed(true);
                    a_25.add(R.id.content, formFragment, null);
                    a_25.commit();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                    String string = sharedPreferences.getString(getString(R.string.settings_user_type), null);
                    // Only registered users sync drafts; other users just see the form.
                    if ((string == null ? UserType.NONE : UserType.valueOf(string)) == UserType.REGISTERED) {
                        FormDatabase formDatabase = Room.databaseBuilder(this, FormDatabase.class, "form_database").build();
                        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getDefaultSharedPreferences(...)");
                        String str = sharedPreferences2.getString(getString(R.string.settings_user_id), "");
                        // A missing or empty stored user id is treated as none, and no sync
                        // starts.
                        if (str == null || str.length() == 0) {
                            str = null;
                        }
                        if (str != null) {
                            FeedSyncTask feedSyncTask = new FeedSyncTask(formDatabase, str, this, 0);
                            // The sync runs on its own thread, off the main thread.
                            new Thread(feedSyncTask::invoke).start();
                        }
                    }
                    break;
                }
                // An unknown type closes the viewer. Returning skips the access label and the
                // layout post.
                case UNKNOWN:
                    Toast.makeText(this, R.string.error_something_went_wrong2, 0).show();
                    finish();
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Feed feed13 = this.feed;
            if (feed13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feed");
                throw null;
            }
            // Group access is checked before private, so an item that is both shows the members
            // label. When neither applies, the label is hidden.
            if (FeedKt.isAccessGroup(feed13)) {
                Drawable drawable = getDrawable(R.drawable.ic_members);
                // A missing drawable leaves the label without an icon.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                ActivityArticleViewerBinding activityArticleViewerBinding10 = this.bindind;
                if (activityArticleViewerBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindind");
                    throw null;
                }
                activityArticleViewerBinding10.tvGroup.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                ActivityArticleViewerBinding activityArticleViewerBinding11 = this.bindind;
                if (activityArticleViewerBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindind");
                    throw null;
                }
                activityArticleViewerBinding11.tvGroup.setText(getString(R.string.article_group_members));
                ActivityArticleViewerBinding activityArticleViewerBinding12 = this.bindind;
                if (activityArticleViewerBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindind");
                    throw null;
                }
                activityArticleViewerBinding12.tvGroup.setVisibility(0);
            } else {
                Feed feed14 = this.feed;
                if (feed14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feed");
                    throw null;
                }
                if (FeedKt.isAccessPrivate(feed14)) {
                    Drawable drawable2 = getDrawable(R.drawable.ic_private);
                    if (drawable2 != null) {
                        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                    }
                    ActivityArticleViewerBinding activityArticleViewerBinding13 = this.bindind;
                    if (activityArticleViewerBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindind");
                        throw null;
                    }
                    activityArticleViewerBinding13.tvGroup.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable2, null, null, null);
                    ActivityArticleViewerBinding activityArticleViewerBinding14 = this.bindind;
                    if (activityArticleViewerBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindind");
                        throw null;
                    }
                    activityArticleViewerBinding14.tvGroup.setText(getString(R.string.private_article));
                    ActivityArticleViewerBinding activityArticleViewerBinding15 = this.bindind;
                    if (activityArticleViewerBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindind");
                        throw null;
                    }
                    activityArticleViewerBinding15.tvGroup.setVisibility(0);
                } else {
                    ActivityArticleViewerBinding activityArticleViewerBinding16 = this.bindind;
                    if (activityArticleViewerBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindind");
                        throw null;
                    }
                    activityArticleViewerBinding16.tvGroup.setVisibility(8);
                }
            }
            ActivityArticleViewerBinding activityArticleViewerBinding17 = this.bindind;
            if (activityArticleViewerBinding17 != null) {
                // Posted to the view's queue so it runs after the current pass, once the new
                // content has been added.
                activityArticleViewerBinding17.top.post(new ArticleLayoutRunnable(this, 2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindind");
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Asks whether to add the event to the calendar. Callers show it once calendar access is
     * granted or not needed. The positive button runs ArticleViewerClickListener with this
     * activity.
     */
    public final void showCalendarPermissionDialog() {
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.subtitleRes = R.string.add_to_calendar_explanation;
        simpleDialogFragment.negativeTextRes = R.string.no_thanks;
        simpleDialogFragment.showNegative = true;
        ArticleViewerClickListener clickListener = new ArticleViewerClickListener(this, 3);
        simpleDialogFragment.positiveTextRes = 2131951643;
        simpleDialogFragment.positiveListener = clickListener;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(fragmentManager, null);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // as is. The RuntimeException return type lets callers write "throw rethrow(th)"; the
        // method never returns.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
