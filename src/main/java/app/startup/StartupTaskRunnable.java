/*
 * A single Runnable that runs one of several small deferred tasks, chosen by an integer kind fixed
 * at construction and applied to a stored target object. run() switches on kind, casts target to
 * the type that case expects, and performs one UI, lifecycle, persistence or networking step on
 * it. Three larger jobs live in private helpers: routing the launch activity to its next screen,
 * loading emoji font metadata, and flushing marked pending values to a dispatcher. Nothing
 * enforces that kind and target match, so a mismatched pair fails with ClassCastException only
 * when run() executes.
 */
package app.startup;

import messaging.JsonFetchFailureCoroutine;
import messaging.Key;
import messaging.LoadFragment;
import messaging.Registration;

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
import app.ui.clicks.SearchViewHolder;
import app.viewer.UserType;

import app.util.ViewUtils;

import handlers.TaskHost;
import app.network.ApiClientHolder;
import pool.PoolHolder;
import reading.ReadingAdapter;
import sheets.SheetDragger;
import usermeta.EntryStore;
import usermeta.PendingReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.j_2;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.y_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleRegistry;
import android.preference.PreferenceManager;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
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

public final class StartupTaskRunnable implements Runnable {
    /**
     * Selects the case in run(); values 0 to 28 have their own cases and every other value,
     * negative ones included, falls to the default web-socket writer.
     */
    public final int kind;
    /**
     * The object the selected case works on; its runtime type must be exactly what that case casts
     * to, for example a MainLibActivity for kind 15.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind, which is the reverse of the field order
     * above.
     */
    public StartupTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Decides where the app goes after launch, in this order: start an asynchronous
     * messaging-token fetch, update stored version bookkeeping, then pick FirstRunActivity,
     * LoginActivity, the dashboard or a notification target from stored preferences and the launch
     * intent's extras. Every routing path starts the next activity with no transition animation
     * and finishes this activity, so Back never returns to it. All preferences are read from the
     * default shared preferences file under keys taken from string resources.
     */
    private final void routeStartupActivity() {
        MainLibActivity mainLibActivity = (MainLibActivity) this.target;
        int i = MainLibActivity.DEFAULT_CODE;
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        // The token request is asynchronous and this method does not wait for it, so its listener
        // can run after this activity has already been finished below.
        instance.getToken().addOnCompleteListener(new SearchBarState(mainLibActivity, 19));
        // Store the installed version code; when it increases, reset the related flags.
        versionCheck:
        {
            long longVersionCode;
            try {
                PackageInfo packageInfo = mainLibActivity.getPackageManager().getPackageInfo(mainLibActivity.getPackageName(), 0);
                // getLongVersionCode exists only from API 28; older devices read the int
                // versionCode, which is widened to long.
                longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                // A failed package lookup skips only the version bookkeeping; routing below still
                // runs normally.
                break versionCheck;
            }
            SharedPreferences defaultSharedPreferences = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
            // A stored value of 0 means no version was recorded yet, so the current code is saved
            // without resetting anything. Example: stored 41 and installed 42 saves 42, sets a
            // second long preference to 0 and a boolean preference to true. An equal or lower
            // installed code changes nothing.
            long j = defaultSharedPreferences.getLong(mainLibActivity.getString(2131952095), 0L);
            if (j == 0) {
                SharedPreferences defaultSharedPreferences2 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences2.edit().putLong(mainLibActivity.getString(2131952095), longVersionCode).apply();
            } else if (longVersionCode > j) {
                SharedPreferences defaultSharedPreferences3 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences3, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences3.edit().putLong(mainLibActivity.getString(2131952095), longVersionCode).apply();
                SharedPreferences defaultSharedPreferences4 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences4, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences4.edit().putLong(mainLibActivity.getString(2131952082), 0L).apply();
                SharedPreferences defaultSharedPreferences5 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences5, "getDefaultSharedPreferences(...)");
                defaultSharedPreferences5.edit().putBoolean(mainLibActivity.getString(2131952098), true).apply();
            }
        }
        // First gate: when this boolean is false or absent, all checks below are skipped and the
        // launch falls through to FirstRunActivity.
        if (mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0).getBoolean(mainLibActivity.getString(2131952086), false)) {
            SharedPreferences defaultSharedPreferences6 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences6, "getDefaultSharedPreferences(...)");
            // A stored null is turned into the empty string, so a missing value and an empty one
            // both send the user to login.
            String string = defaultSharedPreferences6.getString(mainLibActivity.getString(2131952099), "");
            if (string == null) {
                string = "";
            }
            if (string.length() > 0) {
                SharedPreferences defaultSharedPreferences7 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences7, "getDefaultSharedPreferences(...)");
                // Second gate: a false or absent boolean here also leads to LoginActivity, even
                // when the string above is non-empty.
                if (defaultSharedPreferences7.getBoolean(mainLibActivity.getString(2131952093), false)) {
                    // A NONE user type is promoted by writing the literal "REGISTERED" under the
                    // user-type key, so the type is read again afresh below instead of being kept
                    // in a local.
                    if (ViewUtils.getUserType(mainLibActivity) == UserType.NONE) {
                        Intrinsics.checkNotNullParameter(UserType.REGISTERED, "userType");
                        SharedPreferences defaultSharedPreferences8 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences8, "getDefaultSharedPreferences(...)");
                        SharedPreferences.Editor edit = defaultSharedPreferences8.edit();
                        edit.putString(mainLibActivity.getString(2131952102), "REGISTERED");
                        edit.apply();
                    }
                    // Only guests trigger the background send; a type that was just promoted from
                    // NONE is REGISTERED and skips it.
                    if (ViewUtils.getUserType(mainLibActivity) == UserType.GUEST) {
                        SessionManager sessionManager = SessionManager.Companion.getInstance();
                        // Build the shared Retrofit client on first use.
                        if (ApiClientHolder.retrofit == null) {
                            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(mainLibActivity.getApplicationContext());
                            TimeUnit unit = TimeUnit.SECONDS;
                            // Connect, read and write timeouts are each 60 seconds; the finished
                            // client is stored in a static field and reused by later calls.
                            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit)
                                    .writeTimeout(60L, unit).build();
                            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
                        }
                        Retrofit retrofit = ApiClientHolder.retrofit;
                        // Guards the static field read after the lazy build above; it throws only
                        // if the field is still null at this point.
                        Intrinsics.checkNotNull(retrofit);
                        ApiService apiService = retrofit.create(ApiService.class);
                        JsonObject jsonObject = new JsonObject();
                        String string2 = mainLibActivity.getString(2131951707);
                        SharedPreferences defaultSharedPreferences9 = mainLibActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainLibActivity), 0);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences9, "getDefaultSharedPreferences(...)");
                        String string3 = defaultSharedPreferences9.getString(mainLibActivity.getString(2131952092), "");
                        // getString can return null, so the payload value falls back to the empty
                        // string rather than a JSON null.
                        if (string3 == null) {
                            string3 = "";
                        }
                        // The payload has exactly one property; its name comes from a string
                        // resource and its value from a stored preference.
                        jsonObject.addProperty(string2, string3);
                        LifecycleCoroutineScopeImpl lifecycleScope = ApiClientHolder.getLifecycleScope(mainLibActivity);
                        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                        // The send runs on the IO dispatcher inside the activity's lifecycle scope
                        // and is not awaited, so routing continues at once and the job outlives
                        // nothing beyond that scope.
                        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SendJsonJob(apiService, mainLibActivity, sessionManager, jsonObject).run(continuation));
                    }
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    String userTypeName = ViewUtils.getUserType(mainLibActivity).name();
                    // The crash-report user ID is set to the user-type enum name, for example
                    // "GUEST", not to an account value.
                    reporter.setUserId(userTypeName);
                    // A launch counts as coming from a notification when either extra is present;
                    // otherwise the plain dashboard opens with no extras.
                    if (mainLibActivity.getIntent().hasExtra("notificationId") || mainLibActivity.getIntent().hasExtra("notification")) {
                        // Article notifications build a back stack: the dashboard, with its
                        // declared parents, sits under the article viewer, so Back from the
                        // article lands on the dashboard. Both intents copy every incoming extra,
                        // but only the article intent gets notification=true.
                        if (mainLibActivity.getIntent().hasExtra("feedItemId") && mainLibActivity.getIntent().hasExtra("type")) {
                            Intent intent = new Intent(mainLibActivity, DashboardActivity2.class);
                            intent.putExtras(mainLibActivity.getIntent());
                            Intent intent2 = new Intent(mainLibActivity, ArticleViewerActivity.class);
                            intent2.putExtras(mainLibActivity.getIntent());
                            intent2.putExtra("notification", true);
                            TaskStackBuilder create = TaskStackBuilder.create(mainLibActivity);
                            create.addNextIntentWithParentStack(intent);
                            create.addNextIntent(intent2);
                            create.startActivities();
                            // Zero for both animations suppresses the transition, so the hand-off
                            // from this activity is not animated.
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
                            // Any other notification opens the dashboard with the incoming extras
                            // and the notification flag, letting the dashboard handle the rest.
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
            // Reached when the stored string is empty or the second gate is false; the user type
            // and notification extras are ignored here.
            mainLibActivity.startActivity(new Intent(mainLibActivity, LoginActivity.class));
            mainLibActivity.overridePendingTransition(0, 0);
            mainLibActivity.finish();
            return;
        }
        // Reached only when the first gate at the top is false or absent.
        mainLibActivity.startActivity(new Intent(mainLibActivity, FirstRunActivity.class));
        mainLibActivity.overridePendingTransition(0, 0);
        mainLibActivity.finish();
    }

    /**
     * Always builds a kind-24 task around a map entry; the marker argument is never read and only
     * gives this constructor a signature of its own.
     */
    public StartupTaskRunnable(Map.Entry entry, DefaultConstructorMarker marker) {
        this.kind = 24;
        this.target = entry;
    }

    /**
     * Fetches the emoji font, builds a Typeface and a memory-mapped copy of the font file, and
     * creates a MetadataRepo from both. The outcome goes to the loader's callback, onLoaded on
     * success or onFailed with the Throwable, and b() is called after either outcome. All reads of
     * h happen while holding loader.d.
     */
    private final void loadEmojiTypeface() {
        y_2 loader = (y_2) this.target;
        synchronized (loader.d) {
            // When h is null at entry the method returns without fetching and without calling b().
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fontFetchResult = loader.d();
            int i = fontFetchResult.getResultCode();
            if (i == 2) {
                synchronized (loader.d) {
                }
            }
            // Any nonzero result code fails the load; for example, code 1 throws "fetchFonts
            // result is not OK. (1)", which the outer catch hands to onFailed.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            MetadataRepo fontMetadata;
            try {
                // Each Trace.beginSection is paired with an endSection in a finally block, so the
                // trace sections stay balanced even when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.c;
                Context context = loader.a;
                helper.getClass();
                FontsContractCompat.FontInfo[] fontFetchResultArr = {fontFetchResult};
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface createFromFontInfo;
                try {
                    createFromFontInfo = TypefaceCompat.createFromFontInfo(context, null, fontFetchResultArr, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer mapFile = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.a, null, fontFetchResult.getUri());
                // The MetadataRepo needs both the Typeface and the mapped buffer, so either one
                // being null is reported as "Unable to open file." through onFailed.
                if (mapFile == null || createFromFontInfo == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    fontMetadata = MetadataRepo.create(createFromFontInfo, mapFile);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.d) {
                // The callback is read again under the lock instead of reusing the check made at
                // entry; if it is null by now, no callback is invoked but b() still runs.
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(fontMetadata);
                }
            }
            loader.b();
        } catch (Throwable th) {
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            loader.b();
        }
    }

    /**
     * Moves a marked string to the dispatcher at most once per marking. Under the lock it reads
     * the value and clears the mark, keeping the value itself. Example: ("abc", marked) becomes
     * ("abc", unmarked) and dispatch(sourceId, "abc") runs; a second run before the value is
     * marked again sees no mark and dispatches nothing.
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
        // The dispatch happens after the synchronized block, so the dispatcher is never called
        // while the lock is held.
        if (z) {
            pendingReference.dispatcher.dispatch(pendingReference.sourceId, str);
        }
    }

    /**
     * Publishes the pending entries as a map under this PendingMap's key when they are marked as
     * changed. callbackRef is cleared first on every run, even when nothing is marked. The mark is
     * cleared under the PendingMap's monitor, and the same EntryStore stays in place, so later
     * changes can mark it again.
     */
    private final void flushPendingMap() {
        Map map = null;
        PendingReference.PendingMap pendingMap = (PendingReference.PendingMap) this.target;
        pendingMap.callbackRef.set(null);
        synchronized (pendingMap) {
            if (pendingMap.mapRef.isMarked()) {
                // The map is built while the monitor is held, so it reflects the entries as they
                // were when the mark was cleared.
                map = ((EntryStore) pendingMap.mapRef.getReference()).toMap();
                AtomicMarkableReference atomicMarkableReference = pendingMap.mapRef;
                atomicMarkableReference.set((EntryStore) atomicMarkableReference.getReference(), false);
            }
        }
        if (map != null) {
            PendingReference pendingReference = pendingMap.owner;
            // Publishing happens outside the lock and only when a marked store was found; an
            // unmarked store publishes nothing.
            pendingReference.dispatcher.publish(pendingReference.sourceId, map, pendingMap.key);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns after its single step; none falls through into the next case.
        switch (this.kind) {
            case 0:
                ChoiceSetListener choiceSetListener = (ChoiceSetListener) this.target;
                choiceSetListener.getClass();
                ((TaskHost) choiceSetListener.host).post(new SearchBarState(choiceSetListener, 3));
                return;
            case 1:
                JsonFetchFailureCoroutine flush = (JsonFetchFailureCoroutine) this.target;
                // The deque's monitor is held while it is iterated and the result written. Every
                // element is followed by the separator, trailing one included: ["a", "b"] with ","
                // stores "a,b,", and an empty deque stores "". commit() writes synchronously on
                // the calling thread.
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
                // Logs that the intent's service took too long, then completes the pending work
                // with a null result so whatever is waiting on it can continue.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + loadFragment.intent.getAction() + " finishing.");
                loadFragment.completer.trySetResult(null);
                return;
            case 3:
                // Recreates the activity unless it is already finishing.
                ActivityCompat.recreate((Activity) this.target);
                return;
            case 4:
                SheetDragger sheetDragger = (SheetDragger) this.target;
                // Clearing the flag first lets a later settle request schedule a new run.
                sheetDragger.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetDragger.behavior;
                ViewDragHelper dragHelper = sheetDragger.dragHelper;
                // While the drag helper is still settling, settle is called again for the same
                // target state; once it has stopped, a behavior still in state 2 is moved to the
                // target state, and any other state is left alone.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    sheetDragger.settle(sheetDragger.state);
                    return;
                } else if (sideSheetBehavior.getState() == 2) {
                    sideSheetBehavior.setState(sheetDragger.state);
                    return;
                } else {
                    return;
                }
            case 5:
                ((SearchViewHolder) this.target).setDropdownVisible(true);
                return;
            case 6:
                SearchViewHolder searchViewHolder = (SearchViewHolder) this.target;
                // Brings the dropdown flag in line with the popup's actual state and records that
                // state in lastPopupShowing.
                boolean isPopupShowing = searchViewHolder.autoCompleteTextView.isPopupShowing();
                searchViewHolder.setDropdownVisible(isPopupShowing);
                searchViewHolder.lastPopupShowing = isPopupShowing;
                return;
            case 7:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 8:
                ((LoadingDialogFragment) this.target).setLoading(true, false);
                return;
            case 9:
                RegisteringFragment.Companion companion = RegisteringFragment.Companion;
                View ll2Registering = ((FragmentRegisteringBinding) this.target).ll2Registering;
                // Pushes the view down by its own height, for example 300 px to a translationY of
                // 300, so it sits one full height below its laid-out spot. A view not yet measured
                // has height 0 and does not move.
                ll2Registering.setTranslationY(ll2Registering.getHeight());
                return;
            case 10:
                RegisteringFragment registeringFragment = (RegisteringFragment) this.target;
                FragmentRegisteringBinding fragmentRegisteringBinding = registeringFragment.binding;
                // A null binding skips the whole step, so nothing runs once the binding has been
                // released.
                if (fragmentRegisteringBinding != null) {
                    fragmentRegisteringBinding.tv1.setText(registeringFragment.getString(2131952076));
                    // Each of the four views starts 100 dp below its place, converted to pixels
                    // and truncated, for example 200 px at density 2.0. It is made fully
                    // transparent and visible (0 is View.VISIBLE), then animated back to its own
                    // position at full opacity. All four animations start together.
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
                int height = fragmentEventsViewerBinding.ll1.getHeight();
                int height2 = fragmentEventsViewerBinding.bottomContainer.getHeight() - height;
                int paddingStart = fragmentEventsViewerBinding.eventsDetails.getPaddingStart();
                // Bottom padding is the bottom container's height minus ll1's height, floored at
                // the start padding: 400 − 150 with a start padding of 32 gives 250, while 100 −
                // 150 = −50 gives 32. Top padding is forced to 0 and the end padding mirrors the
                // start.
                fragmentEventsViewerBinding.eventsDetails.setPadding(paddingStart, 0, paddingStart, Math.max(height2, paddingStart));
                return;
            case 12:
                JobViewerFragment.Companion companion3 = JobViewerFragment.Companion;
                FragmentJobsViewerBinding fragmentJobsViewerBinding = (FragmentJobsViewerBinding) this.target;
                int height3 = fragmentJobsViewerBinding.ll1.getHeight();
                int height4 = fragmentJobsViewerBinding.bottomContainer.getHeight() - height3;
                int paddingStart2 = fragmentJobsViewerBinding.jobDetails.getPaddingStart();
                // Same rule as the events viewer, applied to the job details view.
                fragmentJobsViewerBinding.jobDetails.setPadding(paddingStart2, 0, paddingStart2, Math.max(height4, paddingStart2));
                return;
            case 13:
                NewsViewerFragment.Companion companion4 = NewsViewerFragment.Companion;
                FragmentNewsViewerBinding fragmentNewsViewerBinding = (FragmentNewsViewerBinding) this.target;
                int height5 = fragmentNewsViewerBinding.ll1.getHeight();
                int height6 = fragmentNewsViewerBinding.bottomContainer.getHeight() - height5;
                int paddingStart3 = fragmentNewsViewerBinding.newsDetails.getPaddingStart();
                // Same rule again, applied to the news details view.
                fragmentNewsViewerBinding.newsDetails.setPadding(paddingStart3, 0, paddingStart3, Math.max(height6, paddingStart3));
                return;
            case 14:
                PdfViewerFragment.Companion companion5 = PdfViewerFragment.Companion;
                PdfViewerFragment pdfViewerFragment = (PdfViewerFragment) this.target;
                FragmentActivity activity2 = pdfViewerFragment.getActivity();
                // A fragment already detached from its activity shows nothing. Otherwise it shows
                // a non-cancelable dialog with error code 11 whose positive button goes to an
                // ActivityClickListener with tag 4, added with a null tag.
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
                // Restores the ticket screen after a dialog closes: it re-enables list scrolling,
                // clears dialogShowing, focuses the comment field, shows the keyboard and scrolls
                // to the adapter's focused comment. Each lateinit property that is still unset
                // throws UninitializedPropertyAccessException, naming it, before any later step
                // runs.
                SupportTicketDetailActivity supportTicketDetailActivity = (SupportTicketDetailActivity) this.target;
                MyLinearLayoutManager myLinearLayoutManager = supportTicketDetailActivity.layoutManager;
                if (myLinearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLayoutManager");
                    throw null;
                }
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
                ((InputMethodManager) supportTicketDetailActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
                LinearLayoutManager linearLayoutManager = supportTicketDetailActivity.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLayoutManager");
                    throw null;
                }
                TicketCommentAdapter ticketCommentAdapter = supportTicketDetailActivity.adapter;
                if (ticketCommentAdapter != null) {
                    Integer num = ticketCommentAdapter.focusedPosition;
                    // With no focused position, -1 is passed as the scroll target with an offset
                    // of 0.
                    linearLayoutManager.scrollToPositionWithOffset(num != null ? num.intValue() : -1, 0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 17:
                // Closes the byte stream through the adapter's static helper.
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
                // Runs the stored runnable once and then clears it, so a repeat run does nothing;
                // if the runnable throws, it stays stored.
                Runnable runnable = holder.i;
                if (runnable != null) {
                    runnable.run();
                    holder.i = null;
                    return;
                }
                return;
            case 21:
                ((FullyDrawnReporter) this.target).fullyDrawnReported();
                return;
            case 22:
                loadEmojiTypeface();
                return;
            case 23:
                androidx.lifecycle.H_2 owner = (androidx.lifecycle.H_2) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Order matters: when i is zero, ON_PAUSE is dispatched and j is set first.
                // ON_STOP follows only when h is zero and j is set, so a stop is never dispatched
                // before a pause from this run or an earlier one; k then records that the stop was
                // sent.
                int i2 = owner.i;
                LifecycleRegistry registry = owner.m;
                if (i2 == 0) {
                    owner.j = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.h == 0 && owner.j) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.k = true;
                    return;
                }
                return;
            case 24:
                Map.Entry entry = (Map.Entry) this.target;
                Registration registration = ((Key) entry.getKey()).registration;
                // Entries whose registration is no longer active are skipped silently, so their
                // listener is not called.
                if (registration.isActive()) {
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
                ((RealConnectionPool) this.target).cleanup(System.nanoTime());
                return;
            default:
                // Any kind not handled above lands here, so the target must be a RealWebSocket for
                // every such value.
                RealWebSocket webSocket = (RealWebSocket) this.target;
                // Writes queued frames until none is left; a write error fails the socket.
                try {
                    while (webSocket.writeOneFrame$okhttp()) {
                    }
                } catch (IOException e) {
                    // The failure is reported with a null response, so the socket moves to its
                    // failed state rather than the exception escaping run().
                    webSocket.failWebSocket(e, null);
                }
                return;
        }
    }
}
