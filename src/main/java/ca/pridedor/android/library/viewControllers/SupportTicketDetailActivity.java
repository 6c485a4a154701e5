/*
 * Shows one support ticket's comment thread as a list and lets a signed-in (non-guest) user add
 * comments or replies. onCreate takes the ticket in one of two ways: from a parcelable extra, or,
 * when opened from a notification, from a bare ticket id plus an optional comment id to scroll to.
 * It then wires up the list, the input and pull-to-refresh, and starts loadTicket. loadTicket,
 * sendComment and sendReply each reuse, or build on first use, the shared Retrofit instance in
 * ApiClientHolder, then launch a coroutine on the IO dispatcher that does the network work and
 * calls back. refreshComments turns the ticket's comment tree into (depth, comment) rows for the
 * adapter and uses pendingCommentId to scroll. While the activity is started, a non-exported
 * receiver reloads the ticket when a support broadcast for this same ticket arrives.
 */
package ca.pridedor.android.library.viewControllers;

import app.action.ButtonParamsProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.dashboard.FeedActionClickListener;
import app.dashboard.TicketCommentAdapter;

import app.network.ApiClientHolder;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import app.util.ViewUtils;

import app.ui.SupportTicketDetailAction;
import app.ui.SupportTicketDetailClickListener;
import app.ui.SupportTicketDetailListener;

import app.decoration.FeedSpacingDecoration;
import decorations.OverscrollEdgeEffectFactory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewer.UserType;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.MyLinearLayoutManager;
import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.models.SupportTicket;
import ca.pridedor.android.library.models.SupportTicketComment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import api.calls.TicketDetailJob;
import api.calls.TicketDetailLoaderKt;
import api.calls.SupportTicketScrollListener;
import api.calls.TicketUpdateCoroutineKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.auth.ApiService;
import app.auth.SessionManager;

import api.RetrofitFactory;

import app.base.BaseActivity;

/**
 * Fields such as binding, mTicket, adapter, layoutManager and userType behave like
 * late-initialized properties: every read checks for null and throws Kotlin's
 * uninitialized-property exception, so any method using them must run only after onCreate has
 * assigned them.
 */
public final class SupportTicketDetailActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public static int initMarker;

    public TicketCommentAdapter adapter;

    public ActivitySupportTicketDetailBinding binding;

    /**
     * Guard against stacking confirmation dialogs: showCloseConfirmation and confirmExit set it
     * and return early while it is already true; this class never resets it, so it must be cleared
     * from the dialog listeners.
     */
    public boolean dialogShowing;

    /**
     * Kept as the concrete MyLinearLayoutManager type so showCloseConfirmation can switch off its
     * scrollEnabled flag while a dialog is up.
     */
    public MyLinearLayoutManager layoutManager;

    /**
     * Shown at once for notification launches and by sendComment or sendReply; those two reuse it
     * while isLoadingShowing() is true so that a second spinner is never stacked on top.
     */
    public LoadingDialogFragment loadingDialog;

    /**
     * Id of a comment to scroll to on the next refreshComments. It is set from notification
     * intents, onNewIntent and the receiver, and refreshComments clears it only after searching a
     * non-empty list.
     */
    public String pendingCommentId;

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts are handled only while the
     * activity is visible.
     */
    public final SupportNotificationReceiver receiver = new SupportNotificationReceiver();

    /**
     * Non-null while the input is a reply to a comment: confirmExit then uses the reply wording,
     * and resetInput sets it back to null.
     */
    public String replyToCommentId;
    public SupportTicket mTicket;
    public UserType userType;

    static {
        new Companion(null);
    }

    // Adds the comment and, depth-first, all of its replies, each paired with its nesting depth.
    public static void flattenComments(int i, SupportTicketComment supportTicketComment, ArrayList arrayList) {
        // Pre-order walk: a parent is added before its replies, so each reply sits directly below
        // its parent. Example: top-level A with reply B, B with reply C, then top-level D gives
        // (0,A),(1,B),(2,C),(0,D).
        arrayList.add(new Pair(Integer.valueOf(i), supportTicketComment));
        Iterator<SupportTicketComment> it = supportTicketComment.getReplies().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            SupportTicketComment supportTicketComment2 = it.next();
            Intrinsics.checkNotNullExpressionValue(supportTicketComment2, "next(...)");
            flattenComments(i + 1, supportTicketComment2, arrayList);
        }
    }

    /**
     * Rebuilds the adapter's rows from mTicket's comment tree, resets any highlighted or focused
     * row, scrolls to pendingCommentId if it is present, and shows or hides cvSupportTicket
     * depending on the ticket's status.
     */
    public final void refreshComments() {
        ArrayList arrayList = new ArrayList();
        SupportTicket supportTicket = this.mTicket;
        if (supportTicket == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTicket");
            supportTicket = null;
        }
        Iterator<SupportTicketComment> it = supportTicket.getComments().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            SupportTicketComment supportTicketComment = it.next();
            Intrinsics.checkNotNullExpressionValue(supportTicketComment, "next(...)");
            // Each top-level comment starts at depth 0; its replies get depths 1, 2 and so on
            // through flattenComments.
            flattenComments(0, supportTicketComment, arrayList);
        }
        TicketCommentAdapter ticketCommentAdapter = this.adapter;
        if (ticketCommentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            ticketCommentAdapter = null;
        }
        // The highlight is dropped and the previously focused row redrawn before the list is
        // replaced, so no stale focus carries over to the new rows.
        ticketCommentAdapter.highlightedId = null;
        Number focusedPosition = ticketCommentAdapter.focusedPosition;
        if (focusedPosition != null) {
            ticketCommentAdapter.notifyItemChanged(focusedPosition.intValue());
        }
        ticketCommentAdapter.focusedPosition = null;
        // The adapter keeps its own list object; only its contents are swapped, and
        // notifyDataSetChanged then redraws everything.
        ArrayList comments = ticketCommentAdapter.comments;
        if (!comments.isEmpty()) {
            comments.size();
            comments.clear();
        }
        comments.addAll(arrayList);
        ticketCommentAdapter.notifyDataSetChanged();
        String str = this.pendingCommentId;
        // If the flattened list is empty, pendingCommentId is left as it is, so a later refresh
        // with loaded comments can still scroll to it.
        if (str != null && !arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            int i = 0;
            while (true) {
                if (!it2.hasNext()) {
                    // -1 means the id was not found: there is no scroll, but the pending id is
                    // still cleared below.
                    i = -1;
                    break;
                }
                Object next = it2.next();
                if (Intrinsics.areEqual(((SupportTicketComment) ((Pair) next).getSecond()).getId(), str)) {
                    break;
                } else {
                    i++;
                }
            }
            if (i >= 0) {
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLayoutManager");
                    linearLayoutManager = null;
                }
                // The scroll target is one past the comment's index in the flattened list. For
                // example, a match on the third pair (index 2) scrolls position 3 to the top edge
                // (offset 0).
                linearLayoutManager.scrollToPositionWithOffset(i + 1, 0);
            }
            this.pendingCommentId = null;
        }
        SupportTicket supportTicket2 = this.mTicket;
        if (supportTicket2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTicket");
            supportTicket2 = null;
        }
        // A status equal to "CLOSED" hides cvSupportTicket (8 is View.GONE); any other status,
        // null included, shows it (0 is View.VISIBLE).
        if (Intrinsics.areEqual(supportTicket2.getStatus(), "CLOSED")) {
            ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = this.binding;
            if (activitySupportTicketDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySupportTicketDetailBinding = null;
            }
            activitySupportTicketDetailBinding.cvSupportTicket.setVisibility(8);
            return;
        }
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding2 = this.binding;
        if (activitySupportTicketDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding2 = null;
        }
        activitySupportTicketDetailBinding2.cvSupportTicket.setVisibility(0);
    }

    /**
     * Asks a yes/no question titled with confirm_exit_reply. It locks list scrolling while the
     * dialog is open, and setCancelable(false) means only a button can dismiss it.
     */
    public final void showCloseConfirmation() {
        if (this.dialogShowing) {
            return;
        }
        this.dialogShowing = true;
        MyLinearLayoutManager myLinearLayoutManager = this.layoutManager;
        if (myLinearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvLayoutManager");
            myLinearLayoutManager = null;
        }
        // Nothing in this method turns scrolling back on; that has to happen in whatever handles
        // the dialog's buttons.
        myLinearLayoutManager.scrollEnabled = false;
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.titleRes = R.string.confirm_exit_reply;
        simpleDialogFragment.showIcon = false;
        simpleDialogFragment.setPositiveButton(R.string.yes, new SupportTicketDetailClickListener(this, 0));
        SupportTicketDetailClickListener negativeListener = new SupportTicketDetailClickListener(this, 1);
        simpleDialogFragment.setNegativeButton(R.string.no, negativeListener);
        simpleDialogFragment.setCancelable(false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, (String) null);
    }

    /**
     * The system back press goes through the same unsent-text check as the toolbar back button.
     */
    @Override
    public final void onBackPressed() {
        confirmExit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SupportTicket supportTicket;
        super.onCreate(savedInstanceState);
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBindingInflate = ActivitySupportTicketDetailBinding.inflate(getLayoutInflater());
        this.binding = activitySupportTicketDetailBindingInflate;
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = null;
        if (activitySupportTicketDetailBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBindingInflate = null;
        }
        setContentView(activitySupportTicketDetailBindingInflate.getRoot());
        // After edge-to-edge is enabled the content draws behind the system bars, so the insets
        // listener on the root is what keeps the content clear of them.
        EdgeToEdge.enable(this);
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding2 = this.binding;
        if (activitySupportTicketDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding2 = null;
        }
        SupportTicketDetailListener insetsListener = new SupportTicketDetailListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(activitySupportTicketDetailBinding2.getRoot(), insetsListener);
        // Notification launch: a spinner appears at once and the ticket holds only its id, so its
        // content comes from the loadTicket call at the end of onCreate.
        if (getIntent().getBooleanExtra("notification", false)) {
            LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
            loadingDialogFragment.show(getSupportFragmentManager(), (String) null);
            this.loadingDialog = loadingDialogFragment;
            String stringExtra = getIntent().getStringExtra("ticketId");
            this.pendingCommentId = getIntent().getStringExtra("commentId");
            supportTicket = new SupportTicket(stringExtra);
        } else {
            supportTicket = (SupportTicket) getIntent().getParcelableExtra("extra_support_ticket");
        }
        // Only the parcelable path can give null here, since the notification path always builds a
        // ticket; with no ticket the activity closes without setting anything up.
        if (supportTicket == null) {
            finish();
            return;
        }
        this.mTicket = supportTicket;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String string = prefs.getString(getString(R.string.settings_user_type), null);
        // Reads the stored user type by its enum name from the default shared preferences. A
        // missing value becomes NONE, while a stored name that matches no constant makes
        // Enum.valueOf throw IllegalArgumentException.
        this.userType = string != null ? UserType.valueOf(string) : UserType.NONE;
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding3 = this.binding;
        if (activitySupportTicketDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding3 = null;
        }
        activitySupportTicketDetailBinding3.toolbar.setShowBackButton(true);
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding4 = this.binding;
        if (activitySupportTicketDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding4 = null;
        }
        activitySupportTicketDetailBinding4.toolbar.setOnBack(new SupportTicketDetailAction(this, 3));
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding5 = this.binding;
        if (activitySupportTicketDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding5 = null;
        }
        activitySupportTicketDetailBinding5.srlSupportTicket.setOnRefreshListener(new SupportTicketDetailListener(this));
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding6 = this.binding;
        if (activitySupportTicketDetailBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding6 = null;
        }
        RecyclerView recyclerView = activitySupportTicketDetailBinding6.rvSupportTicket;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvSupportTicket");
        SupportTicket supportTicket2 = this.mTicket;
        if (supportTicket2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTicket");
            supportTicket2 = null;
        }
        // The adapter gets the ticket object itself; its comment rows are filled later by
        // refreshComments.
        this.adapter = new TicketCommentAdapter(this, supportTicket2);
        TicketCommentAdapter ticketCommentAdapter = this.adapter;
        ticketCommentAdapter.listener = new SupportTicketDetailListener(this);
        // Orientation 1 is vertical; false means the layout is not reversed.
        this.layoutManager = new MyLinearLayoutManager(this, 1, false);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
        TicketCommentAdapter ticketCommentAdapter2 = this.adapter;
        if (ticketCommentAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            ticketCommentAdapter2 = null;
        }
        recyclerView.setAdapter(ticketCommentAdapter2);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Unit 1 is COMPLEX_UNIT_DIP, so 106 dp are turned into pixels and passed as the
        // decoration's third argument; at a density of 2.0 that is 212 px, and the int cast
        // truncates any fraction.
        recyclerView.addItemDecoration(new FeedSpacingDecoration(0, 0, (int) TypedValue.applyDimension(1, 106, resources.getDisplayMetrics())));
        recyclerView.addOnScrollListener(new SupportTicketScrollListener(this));
        OverscrollEdgeEffectFactory overscrollEdgeEffectFactory = new OverscrollEdgeEffectFactory();
        overscrollEdgeEffectFactory.listener = new SupportTicketDetailListener(this);
        recyclerView.setEdgeEffectFactory(overscrollEdgeEffectFactory);
        // The first render uses whatever the ticket already holds, which is an id-only ticket in
        // the notification path, before the network load replaces it.
        refreshComments();
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding7 = this.binding;
        if (activitySupportTicketDetailBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activitySupportTicketDetailBinding = activitySupportTicketDetailBinding7;
        }
        ImageView imageView = activitySupportTicketDetailBinding.tvSupportTicketSend;
        Intrinsics.checkNotNullExpressionValue(imageView, "tvSupportTicketSend");
        ViewUtils.setClickListener(new FeedActionClickListener(this, 10), imageView);
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding8 = this.binding;
        if (activitySupportTicketDetailBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding8 = null;
        }
        // The refresh spinner is turned on before loading, so the user sees progress while
        // loadTicket runs in the background.
        activitySupportTicketDetailBinding8.srlSupportTicket.setRefreshing(true);
        loadTicket(new ButtonParamsProvider(7));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        String stringExtra;
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        String stringExtra2 = intent.getStringExtra("ticketId");
        stringExtra = intent.getStringExtra("commentId");
        SupportTicket supportTicket = this.mTicket;
        if (supportTicket == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTicket");
            supportTicket = null;
        }
        if (!Intrinsics.areEqual(stringExtra2, supportTicket.getId())) {
            this.mTicket = new SupportTicket(stringExtra2);
            this.pendingCommentId = stringExtra;
        } else if (stringExtra != null) {
            this.pendingCommentId = stringExtra;
        }
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = this.binding;
        if (activitySupportTicketDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding = null;
        }
        activitySupportTicketDetailBinding.srlSupportTicket.setRefreshing(true);
        loadTicket(new ButtonParamsProvider(7));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside this app; the action
        // string must match the sender exactly.
        IntentFilter intentFilter = new IntentFilter("ca.pridedor.android.library.broadcast.SUPPORT_NOTIFICATION");
        ContextCompat.registerReceiver(this, this.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Paired with the registration in onStart; both run once per start/stop cycle.
        unregisterReceiver(this.receiver);
    }

    /**
     * Starts fetching the ticket in the background and passes cb to TicketDetailLoader. Guests are
     * refused with an Exception carrying the localized message, and the catch block rethrows it
     * unchecked to the caller without starting any request.
     */
    public final void loadTicket(Function0<Unit> cb) {
        try {
            UserType userType = this.userType;
            if (userType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userType");
                userType = null;
            }
            if (userType == UserType.GUEST) {
                throw new Exception(getString(R.string.user_not_auth_exception));
            }
            SessionManager companion = SessionManager.Companion.getInstance();
            // The Retrofit instance is built on first use with 60-second connect, read and write
            // timeouts, then kept in ApiClientHolder and reused by loadTicket, sendComment and
            // sendReply.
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
            LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
            // The request runs on the IO dispatcher inside the scope from
            // ApiClientHolder.getLifecycleScope; this method returns right after launching and
            // does not wait for the result.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, continuation) -> TicketDetailLoaderKt.TicketDetailLoader(apiService, this, companion, cb, continuation));
        } catch (Throwable th) {
            // Every throwable, including the guest check and any failure while building the
            // client, reaches the caller unchanged rather than being wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Posts a top-level comment with the body {"message": message}, after the same guest check and
     * Retrofit setup as loadTicket, and hands message and cb to TicketUpdateCoroutine.
     */
    public final void sendComment(final String message, final Function0<Unit> cb) {
        LoadingDialogFragment loadingDialogFragment;
        try {
            UserType userType = this.userType;
            if (userType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userType");
                userType = null;
            }
            if (userType == UserType.GUEST) {
                throw new Exception(getString(R.string.user_not_auth_exception));
            }
            loadingDialogFragment = this.loadingDialog;
            // A new loading dialog is created only when none exists or the stored one is no longer
            // showing; otherwise the visible one is reused.
            if (loadingDialogFragment == null || !loadingDialogFragment.isLoadingShowing()) {
                LoadingDialogFragment loadingDialogFragment2 = new LoadingDialogFragment();
                loadingDialogFragment2.show(getSupportFragmentManager(), (String) null);
                this.loadingDialog = loadingDialogFragment2;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("message", message);
            final SessionManager companion = SessionManager.Companion.getInstance();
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
            LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, continuation) -> TicketUpdateCoroutineKt.TicketUpdateCoroutine(apiService, this, companion, jsonObject, message, cb, continuation));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Posts a reply. The body carries the message and a "parents" array produced by Gson from the
     * list's runtime contents, so a two-element list gives {"message": "...", "parents": [x, y]}.
     * TicketDetailJob receives the same values plus cb.
     */
    public final void sendReply(String message, ArrayList parents, Function0<Unit> cb) {
        try {
            UserType userType = this.userType;
            if (userType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userType");
                userType = null;
            }
            if (userType == UserType.GUEST) {
                throw new Exception(getString(R.string.user_not_auth_exception));
            }
            LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
            if (loadingDialogFragment == null || !loadingDialogFragment.isLoadingShowing()) {
                LoadingDialogFragment loadingDialogFragment2 = new LoadingDialogFragment();
                loadingDialogFragment2.show(getSupportFragmentManager(), (String) null);
                this.loadingDialog = loadingDialogFragment2;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("message", message);
            // A new Gson instance converts the raw list to a JSON tree on each call; an empty list
            // becomes an empty array.
            jsonObject.add("parents", new Gson().toJsonTree(parents));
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
            final SessionManager companion = SessionManager.Companion.getInstance();
            LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, continuation) -> new TicketDetailJob(apiService, this, companion, jsonObject, message, parents, cb).run(continuation));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Puts the input back into plain comment mode: it drops the reply target, hides the keyboard,
     * restores the comment hint, empties the text and clears the adapter's highlight and focus in
     * the same way refreshComments does.
     */
    public final void resetInput() {
        this.replyToCommentId = null;
        ViewUtils.hideKeyboard(this);
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = this.binding;
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding2 = null;
        if (activitySupportTicketDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding = null;
        }
        activitySupportTicketDetailBinding.etSupportTicket.setHint(getString(R.string.write_a_comment));
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding3 = this.binding;
        if (activitySupportTicketDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activitySupportTicketDetailBinding2 = activitySupportTicketDetailBinding3;
        }
        activitySupportTicketDetailBinding2.etSupportTicket.setText("");
        TicketCommentAdapter ticketCommentAdapter = this.adapter;
        if (ticketCommentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            ticketCommentAdapter = null;
        }
        ticketCommentAdapter.highlightedId = null;
        Number focusedPosition = ticketCommentAdapter.focusedPosition;
        if (focusedPosition != null) {
            ticketCommentAdapter.notifyItemChanged(focusedPosition.intValue());
        }
        ticketCommentAdapter.focusedPosition = null;
    }

    /**
     * With non-empty input (after trimming), asks before leaving, titled for a reply when replyToCommentId
     * is set and for a comment otherwise. Empty input finishes at once with a fade.
     */
    public final void confirmExit() {
        ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = this.binding;
        if (activitySupportTicketDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySupportTicketDetailBinding = null;
        }
        Editable text = activitySupportTicketDetailBinding.etSupportTicket.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Trimming makes whitespace-only input count as empty, so it closes the activity without
        // asking.
        if (StringsKt.trim(text).length() > 0) {
            // While a dialog is already up, repeated back presses do nothing.
            if (this.dialogShowing) {
                return;
            }
            this.dialogShowing = true;
            int i = this.replyToCommentId != null ? R.string.confirm_exit_reply : R.string.confirm_exit_comment;
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.titleRes = i;
            // Because the dialog cannot be cancelled, tapping outside it or pressing back does not
            // close it; only the yes or no listener can.
            simpleDialogFragment.setCancelable(false);
            simpleDialogFragment.showIcon = false;
            SupportTicketDetailClickListener negativeListener = new SupportTicketDetailClickListener(this, 2);
            simpleDialogFragment.setNegativeButton(R.string.no, negativeListener);
            simpleDialogFragment.setPositiveButton(R.string.yes, new SupportTicketDetailClickListener(this, 3));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
            return;
        }
        finish();
        // The default fade animations replace the normal closing transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is.
        // The declared RuntimeException return is never produced; it only lets callers write throw
        // sneakyThrow(th) so that the compiler treats the branch as ending.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Inner (non-static) class so that onReceive can read and update the enclosing activity's
     * ticket, pending id and binding.
     */
    public final class SupportNotificationReceiver extends BroadcastReceiver {

        public SupportNotificationReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            // -1 is the default for a missing notification id, and such broadcasts are ignored
            // below even if they carry a ticket id.
            int intExtra = intent.getIntExtra("broadcastNotificationId", -1);
            String stringExtra = intent.getStringExtra("ticketId");
            String stringExtra2 = intent.getStringExtra("commentId");
            if (intExtra == -1) {
                return;
            }
            SupportTicketDetailActivity supportTicketDetailActivity = SupportTicketDetailActivity.this;
            SupportTicket supportTicket = supportTicketDetailActivity.mTicket;
            if (supportTicket == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTicket");
                supportTicket = null;
            }
            // Broadcasts for other tickets are ignored, so their notifications stay in place.
            if (!Intrinsics.areEqual(stringExtra, supportTicket.getId())) {
                return;
            }
            // A null comment id keeps any pending id that is already set instead of clearing it.
            if (stringExtra2 != null) {
                supportTicketDetailActivity.pendingCommentId = stringExtra2;
            }
            // Cancels the notification with this id and no tag, since the user is already looking
            // at the ticket it refers to.
            NotificationManagerCompat.from(context).cancel(null, intExtra);
            ActivitySupportTicketDetailBinding activitySupportTicketDetailBinding = supportTicketDetailActivity.binding;
            if (activitySupportTicketDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySupportTicketDetailBinding = null;
            }
            // The spinner is shown first, then the ticket is reloaded so that refreshComments can
            // scroll to the new pending comment.
            activitySupportTicketDetailBinding.srlSupportTicket.setRefreshing(true);
            supportTicketDetailActivity.loadTicket(new ButtonParamsProvider(8));
        }
    }
}
