package app.startup;

import dispatch.JsonFetchErrorCoroutine;

import messaging.FontMetadata;
import messaging.JsonFetchFailureCoroutine;
import messaging.Key;
import messaging.LoadFragment;
import messaging.MessagingState;
import messaging.Registration;

import analytics.ReporterProvider;
import api.RetrofitFactory;
import api.calls.SendJsonJob;
import app.auth.ApiService;
import app.auth.SessionManager;
import app.dashboard.TicketCommentAdapter;
import app.dashboard2.ActivityClickListener;
import app.dashboard2.EventsViewerFragment;
import app.dashboard2.JobViewerFragment;
import app.dashboard2.NewsViewerFragment;
import app.dashboard2.PdfViewerFragment;
import app.dashboard2.RegisteringFragment;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.ui.clicks.ClickController;
import app.ui.clicks.SearchViewHolder;
import app.viewer.UserType;

import core.CoroutineDispatchers;
import core.ViewUtils;

import dragging.DragHelper;
import fonts.FontFetchResult;
import handlers.TaskHost;
import helpers.AppUtils;
import markers.Marker;
import network.ApiClientHolder;
import platform.DefaultApp;
import pool.PoolHolder;
import prefs.PreferenceKeys;
import reading.ReadingAdapter;
import recreate.ActivityRecreateHelper;
import recreate.CallbackTask;
import recreate.LifecycleCallback;
import reporting.Reporter;
import reportingcore.ReporterCore;
import scheduling.SchedulerBase;
import scheduling.SchedulerPool;
import sheets.SheetDragger;
import tasks.TaskSource;
import tracing.TraceState;
import typeface.TypefaceHelper;
import usermeta.EntryStore;
import usermeta.PendingReference;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.j_2;
import androidx.activity.k_2;
import androidx.emoji2.text.x_2;
import androidx.emoji2.text.y_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.pridedor.android.library.customViews.MyLinearLayoutManager;
import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.databinding.FragmentEventsViewerBinding;
import ca.pridedor.android.library.databinding.FragmentJobsViewerBinding;
import ca.pridedor.android.library.databinding.FragmentNewsViewerBinding;
import ca.pridedor.android.library.databinding.FragmentRegisteringBinding;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;
import ca.pridedor.android.library.viewControllers.DashboardActivity2;
import ca.pridedor.android.library.viewControllers.FirstRunActivity;
import ca.pridedor.android.library.viewControllers.LoginActivity;
import ca.pridedor.android.library.viewControllers.MainLibActivity;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

import retrofit2.Retrofit;

/**
 * One Runnable that serves many unrelated tasks: `kind` picks the branch in run(), and `target`
 * must be the exact type that branch casts it to. A mismatched pair fails with ClassCastException
 * only when run() executes. Any kind outside 0–28 falls to the default branch, which treats target
 * as a RealWebSocket.
 */
public final class StartupTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StartupTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Startup routing. The messaging token request is started before any routing decision and is
     * never waited on. Every path that returns normally ends by starting exactly one next screen
     * (or a task stack) and finishing this activity.
     */
    private final void routeStartupActivity() {
        MainLibActivity mainLibActivity = (MainLibActivity) this.target;
        int i = MainLibActivity.$stable;
        MessagingState messagingState = FirebaseMessaging.k;
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(DefaultApp.getInstance());
        }
        instance.getClass();
        TaskSource taskSource = new TaskSource();
        JsonFetchErrorCoroutine tokenFetch = new JsonFetchErrorCoroutine(instance, 3, taskSource);
        instance.f.execute(tokenFetch);
        taskSource.task.addListener(new SearchBarState(mainLibActivity, 19));
        // Store the installed version code; when it increases, reset the related flags.
        versionCheck:
        {
            long longVersionCode;
            try {
                PackageInfo packageInfo = mainLibActivity.getPackageManager().getPackageInfo(mainLibActivity.getPackageName(), 0);
                // From API 28 the long version code is read. Older releases only expose the int
                // versionCode, which widens to long, e.g. 42 → 42L.
                longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                // If the package lookup fails, the whole version block is skipped and stored
                // values stay as they were. Routing still continues below.
                break versionCheck;
            }
            SharedPreferences defaultSharedPreferences = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
            long j = defaultSharedPreferences.getLong(mainLibActivity.getString(2131952095), 0L);
            // A stored value of 0 means no version was recorded yet: the current code is saved and
            // nothing is reset. Only a strictly larger code triggers the resets. An equal or lower
            // code, as after a downgrade, leaves every value untouched. Example: stored 41,
            // installed 42 → 42 is stored, the second long becomes 0 and the boolean becomes true.
            if (j == 0) {
                SharedPreferences defaultSharedPreferences2 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences2.edit().putLong(mainLibActivity.getString(2131952095), longVersionCode).apply();
            } else if (longVersionCode > j) {
                SharedPreferences defaultSharedPreferences3 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences3, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences3.edit().putLong(mainLibActivity.getString(2131952095), longVersionCode).apply();
                SharedPreferences defaultSharedPreferences4 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences4, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences4.edit().putLong(mainLibActivity.getString(2131952082), 0L).apply();
                SharedPreferences defaultSharedPreferences5 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences5, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences5.edit().putBoolean(mainLibActivity.getString(2131952098), true).apply();
            }
        }
        // Routing rules: flag false → FirstRunActivity. Flag true but the stored string empty
        // (null counts as empty) or the second flag false → LoginActivity. Otherwise → the
        // dashboard paths below.
        if (mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0).getBoolean(mainLibActivity.getString(2131952086), false)) {
            SharedPreferences defaultSharedPreferences6 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences6, "getDefaultSharedPreferences(...)");
            String string = defaultSharedPreferences6.getString(mainLibActivity.getString(2131952099), "");
            if (string == null) {
                string = "";
            }
            if (string.length() > 0) {
                SharedPreferences defaultSharedPreferences7 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences7, "getDefaultSharedPreferences(...)");
                if (defaultSharedPreferences7.getBoolean(mainLibActivity.getString(2131952093), false)) {
                    // NONE is rewritten to REGISTERED before the GUEST check, so a user who was
                    // NONE never triggers the guest request in the same pass.
                    if (ViewUtils.getUserType(mainLibActivity) == UserType.NONE) {
                        Intrinsics.checkNotNullParameter(UserType.REGISTERED, "userType");
                        SharedPreferences defaultSharedPreferences8 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences8, "getDefaultSharedPreferences(...)");
                        SharedPreferences.Editor edit = defaultSharedPreferences8.edit();
                        edit.putString(mainLibActivity.getString(2131952102), "REGISTERED");
                        edit.apply();
                    }
                    if (ViewUtils.getUserType(mainLibActivity) == UserType.GUEST) {
                        SessionManager sessionManager = SessionManager.Companion.getInstance();
                        // Build the shared Retrofit client on first use.
                        if (ApiClientHolder.retrofit == null) {
                            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(AppUtils.getContext());
                            TimeUnit unit = TimeUnit.SECONDS;
                            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit)
                                    .writeTimeout(60L, unit).build();
                            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
                        }
                        Retrofit retrofit = ApiClientHolder.retrofit;
                        Intrinsics.checkNotNull(retrofit);
                        ApiService apiService = retrofit.create(ApiService.class);
                        JsonObject jsonObject = new JsonObject();
                        String string2 = mainLibActivity.getString(2131951707);
                        SharedPreferences defaultSharedPreferences9 = mainLibActivity.getSharedPreferences(PreferenceKeys.defaultName(mainLibActivity), 0);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences9, "getDefaultSharedPreferences(...)");
                        String string3 = defaultSharedPreferences9.getString(mainLibActivity.getString(2131952092), "");
                        if (string3 == null) {
                            string3 = "";
                        }
                        // The body holds a single property. A missing preference is sent as "",
                        // not omitted.
                        jsonObject.addProperty(string2, string3);
                        LifecycleCoroutineScopeImpl lifecycleScope = ApiClientHolder.getLifecycleScope(mainLibActivity);
                        SchedulerBase defaultScheduler = CoroutineDispatchers.defaultScheduler;
                        // The job is launched and not awaited, so routing below proceeds at once.
                        AppUtils.launch(lifecycleScope, SchedulerPool.instance, new SendJsonJob(apiService, mainLibActivity, sessionManager, jsonObject, null), 2);
                    }
                    Reporter reporter = ReporterProvider.getReporter();
                    String userTypeName = ViewUtils.getUserType(mainLibActivity).name();
                    ReporterCore reporterCore = reporter.core;
                    // The type is read after any NONE→REGISTERED rewrite, so the reported name
                    // reflects that change.
                    reporterCore.worker.queue.submit(new JsonFetchErrorCoroutine(reporterCore, 16, userTypeName));
                    // Notification launches: with feedItemId and type, a stack of dashboard then
                    // article is built. With ticketId, the ticket detail opens. Otherwise the
                    // dashboard opens. Each target gets a copy of this intent's extras plus
                    // notification=true. In the first case only the article gets that flag.
                    if (mainLibActivity.getIntent().hasExtra("notificationId") || mainLibActivity.getIntent().hasExtra("notification")) {
                        if (mainLibActivity.getIntent().hasExtra("feedItemId") && mainLibActivity.getIntent().hasExtra("type")) {
                            Intent intent = new Intent(mainLibActivity, DashboardActivity2.class);
                            intent.putExtras(mainLibActivity.getIntent());
                            Intent intent2 = new Intent(mainLibActivity, ArticleViewerActivity.class);
                            intent2.putExtras(mainLibActivity.getIntent());
                            intent2.putExtra("notification", true);
                            TaskStackBuilder create = TaskStackBuilder.create(mainLibActivity);
                            // The dashboard's parent stack is added first, so Back from the
                            // article leads to the dashboard rather than out of the app.
                            create.addNextIntentWithParentStack(intent);
                            create.addNextIntent(intent2);
                            create.startActivities();
                            // Transitions are suppressed and this activity finishes, so it never
                            // remains on the back stack behind the target.
                            mainLibActivity.overridePendingTransition(0, 0);
                            mainLibActivity.finish();
                            return;
                        } else if (mainLibActivity.getIntent().hasExtra("ticketId")) {
                            Intent intent3 = new Intent(mainLibActivity, SupportTicketDetailActivity.class);
                            intent3.putExtras(mainLibActivity.getIntent());
                            intent3.putExtra("notification", true);
                            mainLibActivity.startActivity(intent3);
                            mainLibActivity.overridePendingTransition(0, 0);
                            mainLibActivity.finish();
                            return;
                        } else {
                            Intent intent4 = new Intent(mainLibActivity, DashboardActivity2.class);
                            intent4.putExtras(mainLibActivity.getIntent());
                            intent4.putExtra("notification", true);
                            mainLibActivity.startActivity(intent4);
                            mainLibActivity.overridePendingTransition(0, 0);
                            mainLibActivity.finish();
                            return;
                        }
                    } else {
                        mainLibActivity.startActivity(new Intent(mainLibActivity, DashboardActivity2.class));
                        mainLibActivity.overridePendingTransition(0, 0);
                        mainLibActivity.finish();
                        return;
                    }
                }
            }
            mainLibActivity.startActivity(new Intent(mainLibActivity, LoginActivity.class));
            mainLibActivity.overridePendingTransition(0, 0);
            mainLibActivity.finish();
            return;
        }
        mainLibActivity.startActivity(new Intent(mainLibActivity, FirstRunActivity.class));
        mainLibActivity.overridePendingTransition(0, 0);
        mainLibActivity.finish();
    }

    /**
     * Always kind 24. run() then expects target to be a Map.Entry whose key is a Key.
     */
    public StartupTaskRunnable(Map.Entry entry, Marker marker) {
        this.kind = 24;
        this.target = entry;
    }

    /**
     * Builds the emoji typeface and reports the outcome. Nothing is loaded when h is already null.
     * Otherwise success and failure both end with loader.b().
     */
    private final void loadEmojiTypeface() {
        y_2 loader = (y_2) this.target;
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontFetchResult fontFetchResult = loader.d();
            int i = fontFetchResult.statusCode;
            if (i == 2) {
                synchronized (loader.d) {
                }
            }
            // Any nonzero status, including 2, throws here. The catch below turns it into the
            // failure callback.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            FontMetadata fontMetadata;
            try {
                int traceLevel = TraceState.level;
                // Each trace section is closed in a finally block, so an exception while building
                // cannot leave a section open.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                x_2.a_2 helper = loader.c;
                Context context = loader.a;
                helper.getClass();
                FontFetchResult[] fontFetchResultArr = {fontFetchResult};
                ViewUtils typefaceImpl = TypefaceHelper.impl;
                ApiClientHolder.beginTrace("TypefaceCompat.createFromFontInfo");
                Typeface createFromFontInfo;
                try {
                    createFromFontInfo = TypefaceHelper.impl.createFromFontInfo(context, fontFetchResultArr, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer mapFile = AppUtils.mapFile(loader.a, fontFetchResult.uri);
                // A file that cannot be mapped or a typeface that cannot be created is reported
                // through the same failure path.
                if (mapFile == null || createFromFontInfo == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    fontMetadata = new FontMetadata(createFromFontInfo, ViewUtils.readMetadata(mapFile));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read under the same lock used by the early check. If it has become
            // null meanwhile, the result is dropped.
            synchronized (loader.d) {
                androidx.emoji2.text.n_2 callback = loader.h;
                if (callback != null) {
                    callback.b(fontMetadata);
                }
            }
            loader.b();
        } catch (Throwable th) {
            synchronized (loader.d) {
                androidx.emoji2.text.n_2 callback = loader.h;
                if (callback != null) {
                    callback.a(th);
                }
            }
            loader.b();
        }
    }

    /**
     * The mark is tested and cleared under the lock, so each marked value is dispatched at most
     * once. The value itself is kept; only the mark is cleared. Dispatch runs outside the lock.
     */
    private final void flushPendingReference() {
        PendingReference pendingReference = (PendingReference) this.target;
        String str = null;
        boolean z = false;
        synchronized (pendingReference.markedRef) {
            if (pendingReference.markedRef.isMarked()) {
                str = (String) pendingReference.markedRef.getReference();
                pendingReference.markedRef.set(str, false);
                z = true;
            }
        }
        if (z) {
            pendingReference.dispatcher.dispatch(pendingReference.sourceId, str);
        }
    }

    private final void flushPendingMap() {
        Map map = null;
        PendingReference.PendingMap pendingMap = (PendingReference.PendingMap) this.target;
        // callbackRef is cleared before the snapshot is taken.
        pendingMap.callbackRef.set(null);
        synchronized (pendingMap) {
            if (pendingMap.mapRef.isMarked()) {
                // The snapshot is copied with toMap() while the lock is held, then published
                // outside it. The store is kept and only its mark cleared. When unmarked, nothing
                // is published.
                map = ((EntryStore) pendingMap.mapRef.getReference()).toMap();
                AtomicMarkableReference atomicMarkableReference = pendingMap.mapRef;
                atomicMarkableReference.set((EntryStore) atomicMarkableReference.getReference(), false);
            }
        }
        if (map != null) {
            PendingReference pendingReference = pendingMap.owner;
            pendingReference.dispatcher.publish(pendingReference.sourceId, map, pendingMap.key);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ChoiceSetListener choiceSetListener = (ChoiceSetListener) this.target;
                choiceSetListener.getClass();
                ((TaskHost) choiceSetListener.host).post(new SearchBarState(choiceSetListener, 3));
                return;
            case 1:
                JsonFetchFailureCoroutine flush = (JsonFetchFailureCoroutine) this.target;
                // The whole deque is written while its lock is held. Every element is followed by
                // the separator, including the last. Example: ["a","b"] with "," → "a,b,". An
                // empty deque stores "". commit() writes synchronously on this thread.
                synchronized ((ArrayDeque) flush.pending) {
                    SharedPreferences.Editor edit = ((SharedPreferences) flush.prefs).edit();
                    String str = (String) flush.key;
                    StringBuilder sb = new StringBuilder();
                    for (String s : (ArrayDeque<String>) flush.pending) {
                        sb.append(s);
                        sb.append((String) flush.separator);
                    }
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 2:
                LoadFragment loadFragment = (LoadFragment) this.target;
                // Gives up waiting on the intent: logs, then completes with null. trySetResult
                // does not throw if the result was already set.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + loadFragment.intent.getAction() + " finishing.");
                loadFragment.completer.trySetResult(null);
                return;
            case 3:
                Activity activity = (Activity) this.target;
                // Nothing happens when the activity is already finishing. On API 28+ plain
                // recreate() is used. On 26/27 the reflective method must be present. Other older
                // versions need only a stop hook. A missing token or record, or any Throwable,
                // including one thrown by invoke, ends in the plain recreate() at the bottom.
                if (!activity.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    Class cls = ActivityRecreateHelper.activityClass;
                    if (i >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26/27 the activity is relaunched through the reflective method; any failure falls back to recreate().
                    boolean invokeDirectly = i == 26 || i == 27;
                    Method recreateMethod = ActivityRecreateHelper.recreateMethod;
                    if ((!invokeDirectly || recreateMethod != null)
                            && (ActivityRecreateHelper.primaryStopHook != null || ActivityRecreateHelper.fallbackStopHook != null)) {
                        try {
                            Object token = ActivityRecreateHelper.tokens.get(activity);
                            if (token != null) {
                                Object record = ActivityRecreateHelper.records.get(activity);
                                if (record != null) {
                                    Application application = activity.getApplication();
                                    LifecycleCallback lifecycleCallback = new LifecycleCallback(activity);
                                    // The callback is registered before the relaunch and
                                    // unregistered by a task posted in the finally block. The
                                    // unregistration is therefore queued even when invoke throws.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallback);
                                    Handler handler = ActivityRecreateHelper.handler;
                                    handler.post(new CallbackTask(lifecycleCallback, 0, token));
                                    try {
                                        if (i == 26 || i == 27) {
                                            // These nine arguments must match the reflected
                                            // method's parameter list in count and order. Any
                                            // mismatch throws, and the catch below turns that into
                                            // a plain recreate().
                                            recreateMethod.invoke(record, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new CallbackTask(application, lifecycleCallback, 1, false));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 4:
                SheetDragger sheetDragger = (SheetDragger) this.target;
                sheetDragger.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetDragger.behavior;
                DragHelper dragHelper = sideSheetBehavior.p;
                // While a drag is active, settling toward the pending state continues. Otherwise
                // the state is applied only when o equals 2; any other value leaves it unchanged.
                if (dragHelper != null && dragHelper.isActive()) {
                    sheetDragger.settle(sheetDragger.state);
                    return;
                } else if (sideSheetBehavior.o == 2) {
                    sideSheetBehavior.x(sheetDragger.state);
                    return;
                } else {
                    return;
                }
            case 5:
                ((ClickController) this.target).setDropdownVisible(true);
                return;
            case 6:
                SearchViewHolder searchViewHolder = (SearchViewHolder) this.target;
                boolean isPopupShowing = searchViewHolder.dropdown.isPopupShowing();
                searchViewHolder.setDropdownVisible(isPopupShowing);
                // Stores the state just applied, so later comparisons see the current popup value.
                searchViewHolder.lastPopupShowing = isPopupShowing;
                return;
            case 7:
                ((TextInputLayout) this.target).k.requestLayout();
                return;
            case 8:
                ((LoadingDialogFragment) this.target).setLoading(true, false);
                return;
            case 9:
                RegisteringFragment.Companion companion = RegisteringFragment.Companion;
                View ll2Registering = ((FragmentRegisteringBinding) this.target).ll2Registering;
                // Uses the view's measured height. Before layout that is 0, which gives no offset.
                ll2Registering.setTranslationY(ll2Registering.getHeight());
                return;
            case 10:
                RegisteringFragment registeringFragment = (RegisteringFragment) this.target;
                FragmentRegisteringBinding fragmentRegisteringBinding = registeringFragment.binding;
                // A null binding means the view is gone, so nothing is animated.
                if (fragmentRegisteringBinding != null) {
                    fragmentRegisteringBinding.tv1.setText(registeringFragment.getString(2131952076));
                    // Unit 1 is dip: 100dp becomes pixels, e.g. 200 px at density 2.0. Each view
                    // starts shifted down and transparent, is made VISIBLE (0), then animates into
                    // place.
                    fragmentRegisteringBinding.tv2.setTranslationY((int) TypedValue.applyDimension(1, 100, registeringFragment.getResources().getDisplayMetrics()));
                    fragmentRegisteringBinding.tv2.setAlpha(0.0f);
                    fragmentRegisteringBinding.tv2.setVisibility(0);
                    fragmentRegisteringBinding.tv2.animate().translationY(0.0f).alpha(1.0f).start();
                    fragmentRegisteringBinding.tv3.setTranslationY((int) TypedValue.applyDimension(1, 100, registeringFragment.getResources().getDisplayMetrics()));
                    fragmentRegisteringBinding.tv3.setAlpha(0.0f);
                    fragmentRegisteringBinding.tv3.setVisibility(0);
                    fragmentRegisteringBinding.tv3.animate().translationY(0.0f).alpha(1.0f).start();
                    fragmentRegisteringBinding.tv4.setTranslationY((int) TypedValue.applyDimension(1, 100, registeringFragment.getResources().getDisplayMetrics()));
                    fragmentRegisteringBinding.tv4.setAlpha(0.0f);
                    fragmentRegisteringBinding.tv4.setVisibility(0);
                    fragmentRegisteringBinding.tv4.animate().translationY(0.0f).alpha(1.0f).start();
                    fragmentRegisteringBinding.buttonLoginRegistering.setTranslationY((int) TypedValue.applyDimension(1, 100, registeringFragment.getResources().getDisplayMetrics()));
                    fragmentRegisteringBinding.buttonLoginRegistering.setAlpha(0.0f);
                    fragmentRegisteringBinding.buttonLoginRegistering.setVisibility(0);
                    fragmentRegisteringBinding.buttonLoginRegistering.animate().translationY(0.0f).alpha(1.0f).start();
                    return;
                }
                return;
            case 11:
                EventsViewerFragment.Companion companion2 = EventsViewerFragment.Companion;
                FragmentEventsViewerBinding fragmentEventsViewerBinding = (FragmentEventsViewerBinding) this.target;
                // Bottom padding = bottomContainer height minus ll1 height, but never below the
                // start padding. Example: 300 − 120 = 180 with start 16 → 180; 100 − 120 = −20 →
                // 16. Top padding is forced to 0.
                int height = fragmentEventsViewerBinding.ll1.getHeight();
                int height2 = fragmentEventsViewerBinding.bottomContainer.getHeight() - height;
                int paddingStart = fragmentEventsViewerBinding.eventsDetails.getPaddingStart();
                fragmentEventsViewerBinding.eventsDetails.setPadding(paddingStart, 0, paddingStart, Math.max(height2, paddingStart));
                return;
            case 12:
                JobViewerFragment.Companion companion3 = JobViewerFragment.Companion;
                FragmentJobsViewerBinding fragmentJobsViewerBinding = (FragmentJobsViewerBinding) this.target;
                int height3 = fragmentJobsViewerBinding.ll1.getHeight();
                int height4 = fragmentJobsViewerBinding.bottomContainer.getHeight() - height3;
                int paddingStart2 = fragmentJobsViewerBinding.jobDetails.getPaddingStart();
                fragmentJobsViewerBinding.jobDetails.setPadding(paddingStart2, 0, paddingStart2, Math.max(height4, paddingStart2));
                return;
            case 13:
                NewsViewerFragment.Companion companion4 = NewsViewerFragment.Companion;
                FragmentNewsViewerBinding fragmentNewsViewerBinding = (FragmentNewsViewerBinding) this.target;
                int height5 = fragmentNewsViewerBinding.ll1.getHeight();
                int height6 = fragmentNewsViewerBinding.bottomContainer.getHeight() - height5;
                int paddingStart3 = fragmentNewsViewerBinding.newsDetails.getPaddingStart();
                fragmentNewsViewerBinding.newsDetails.setPadding(paddingStart3, 0, paddingStart3, Math.max(height6, paddingStart3));
                return;
            case 14:
                PdfViewerFragment.Companion companion5 = PdfViewerFragment.Companion;
                PdfViewerFragment pdfViewerFragment = (PdfViewerFragment) this.target;
                FragmentActivity activity2 = pdfViewerFragment.getActivity();
                // A fragment with no activity shows no dialog.
                if (activity2 != null) {
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    ActivityClickListener activityClickListener = new ActivityClickListener(pdfViewerFragment, 4);
                    simpleDialogFragment.setErrorCode(11);
                    simpleDialogFragment.positiveListener = activityClickListener;
                    simpleDialogFragment.setCancelable(false);
                    FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    simpleDialogFragment.show(supportFragmentManager, null);
                    return;
                }
                return;
            case 15:
                routeStartupActivity();
                return;
            case 16:
                SupportTicketDetailActivity supportTicketDetailActivity = (SupportTicketDetailActivity) this.target;
                MyLinearLayoutManager myLinearLayoutManager = supportTicketDetailActivity.layoutManager;
                if (myLinearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLayoutManager");
                    throw null;
                }
                // Order: re-enable scrolling, clear the dialog flag, focus the input, show the
                // keyboard, then scroll. Each uninitialized property throws instead of being
                // skipped.
                myLinearLayoutManager.scrollEnabled = true;
                supportTicketDetailActivity.dialogShowing = false;
                ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = supportTicketDetailActivity.binding;
                if (activitySupportTicketDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySupportTicketDetailBinding.etSupportTicket.requestFocus();
                ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding2 = supportTicketDetailActivity.binding;
                if (activitySupportTicketDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = activitySupportTicketDetailBinding2.etSupportTicket;
                Intrinsics.checkNotNullExpressionValue(editText, "etSupportTicket");
                AppUtils.showKeyboard(supportTicketDetailActivity, editText);
                LinearLayoutManager linearLayoutManager = supportTicketDetailActivity.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLayoutManager");
                    throw null;
                }
                TicketCommentAdapter ticketCommentAdapter = supportTicketDetailActivity.adapter;
                if (ticketCommentAdapter != null) {
                    Integer num = ticketCommentAdapter.focusedPosition;
                    // With no focused position, -1 is passed.
                    linearLayoutManager.p1(num != null ? num.intValue() : -1, 0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 17:
                ReadingAdapter.staticClose((ByteArrayInputStream) this.target);
                return;
            case 18:
                ExecutorService executor = PoolHolder.executor;
                ((PoolHolder) this.target).runPending();
                return;
            case 19:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 20:
                j_2 holder = (j_2) this.target;
                Runnable runnable = holder.i;
                // The runnable runs at most once. It is cleared only after it returns, so if it
                // throws it stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.i = null;
                    return;
                }
                return;
            case 21:
                k_2.b((k_2) this.target);
                return;
            case 22:
                loadEmojiTypeface();
                return;
            case 23:
                androidx.lifecycle.H_2 owner = (androidx.lifecycle.H_2) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int i2 = owner.i;
                androidx.lifecycle.x_2 registry = owner.m;
                // ON_PAUSE is sent when i is 0. ON_STOP follows only when h is also 0 and j was
                // set, so it never precedes the pause flag.
                if (i2 == 0) {
                    owner.j = true;
                    registry.f(androidx.lifecycle.n_2.ON_PAUSE);
                }
                if (owner.h == 0 && owner.j) {
                    registry.f(androidx.lifecycle.n_2.ON_STOP);
                    owner.k = true;
                    return;
                }
                return;
            case 24:
                Map.Entry entry = (Map.Entry) this.target;
                Registration registration = ((Key) entry.getKey()).registration;
                // Entries whose registration is no longer active are skipped without notifying.
                if (registration.isActive()) {
                    MessagingState messagingState = FirebaseMessaging.k;
                    registration.listener.onUpdate();
                    return;
                }
                return;
            case 25:
                ((com.google.android.material.timepicker.e_2) this.target).p();
                return;
            case 26:
                flushPendingReference();
                return;
            case 27:
                flushPendingMap();
                return;
            case 28:
                RealConnectionPool.a((RealConnectionPool) this.target);
                return;
            // Reached for kind 29 and for every out-of-range kind.
            default:
                RealWebSocket.a((RealWebSocket) this.target);
                return;
        }
    }
}
