/*
 * Lists the user's liked feed items with pull-to-refresh and paging on scroll. onCreateView reads
 * the stored user type and builds the adapter, the swipe refresh, the scroll listener and the
 * spacing. onViewCreated then starts the first fetch. fetchLikes and loadLikes share one lazily
 * built Retrofit client in ApiClientHolder and launch their requests on the IO dispatcher in the
 * fragment's lifecycle scope. onLikesLoaded appends each returned page and sets hasMore. Guest
 * users get no request.
 */
package app.dashboard2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.ApiService;
import app.auth.SessionManager;
import app.dashboard.FeedAdapter;
import app.decoration.FeedSpacingDecoration;
import app.network.ApiClientHolder;
import app.viewer.UserType;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.FragmentDashboardLikedBinding;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.models.FeedResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import api.RetrofitFactory;
import app.util.ViewUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LikedFeedFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public FragmentDashboardLikedBinding binding;
    /**
     * Set to true after each non-empty page and to false once an empty page arrives.
     */
    public boolean hasMore = true;
    public FeedAdapter recyclerAdapter;
    public ActivityContract listener;
    /**
     * Holds the job from the latest fetchLikes call so the next call can cancel it. Jobs launched
     * by loadLikes are not stored here.
     */
    public Job loadJob;
    public SwipeRefreshLayout swipeRefresh;
    public UserType userType;

    /**
     * Static, so the fragment is passed in. Every returned item is marked liked before it is
     * shown, because this list only contains likes.
     */
    public static final void onLikesLoaded(LikedFeedFragment fragment, FeedResponse response) {
        Iterator<FeedItem2> it = response.getLikes().iterator();
        while (it.hasNext()) {
            it.next().setLiked(true);
        }
        if (!response.getLikes().isEmpty()) {
            FeedAdapter adapter = fragment.recyclerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
            }
            // Append the new likes after the current items
            Collection likes = response.getLikes();
            // The last adapter position is announced as removed before the new rows are inserted.
            // With 11 reported rows, position 10 goes; with 10 stored items and 5 new likes, the
            // insert then covers positions 10 to 14.
            int itemCount = adapter.getItemCount();
            java.util.List items = adapter.feedItems;
            int size = items.size();
            // loadingMore is cleared before the notifications so the adapter's counts already
            // match the removed row.
            adapter.loadingMore = false;
            adapter.notifyItemRemoved(itemCount - 1);
            items.addAll(likes);
            adapter.notifyItemRangeInserted(size, likes.size());
            fragment.hasMore = true;
        } else {
            FeedAdapter adapter = fragment.recyclerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
            }
            // An empty page ends paging; hasMore stays false until a later non-empty page sets it
            // again.
            adapter.showEndOfFeed();
            fragment.hasMore = false;
        }
    }

    /**
     * Launches a coroutine for the given id, for example the id returned from the viewer. Its job
     * is not kept, so fetchLikes does not cancel it.
     */
    public final void loadLikes(String str) {
        try {
            // Guests get an exception with a localized message instead of a request; the catch
            // block below passes it on to the caller.
            if (userType == UserType.GUEST) {
                throw new Exception(getString(R.string.cik_login_cancelled));
            }
            SessionManager sessionManager = SessionManager.Companion.getInstance();
            // The client is built only once, with 60-second connect, read and write timeouts.
            // Whichever of loadLikes or fetchLikes runs first builds it, and both reuse it.
            if (ApiClientHolder.retrofit == null) {
                OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(getContext());
                TimeUnit unit = TimeUnit.SECONDS;
                OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                        .build();
                ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
            }
            Retrofit retrofit = ApiClientHolder.retrofit;
            Intrinsics.checkNotNull(retrofit);
            ApiService retrofitClient = retrofit.create(ApiService.class);
            LifecycleCoroutineScopeImpl lifecycleScope = ApiClientHolder.getLifecycleScope(this);
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, cont) -> JsonFetchCoroutineKt.jsonFetchCoroutine(retrofitClient, this, sessionManager, str, cont));
        } catch (Throwable throwable) {
            // Every throwable, including checked ones, leaves the method unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Fetches a page of likes. Pull-to-refresh and the first load pass a null id; the id and flag
     * are handed unchanged to the feed fetch coroutine.
     */
    public final void fetchLikes(String str, boolean z) {
        try {
            // For guests the refresh spinner that onCreateView turned on is stopped, and no
            // request is made.
            if (userType == UserType.GUEST) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                return;
            }
            SessionManager sessionManager = SessionManager.Companion.getInstance();
            if (ApiClientHolder.retrofit == null) {
                OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(getContext());
                TimeUnit unit = TimeUnit.SECONDS;
                OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                        .build();
                ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
            }
            Retrofit retrofit = ApiClientHolder.retrofit;
            Intrinsics.checkNotNull(retrofit);
            ApiService retrofitClient = retrofit.create(ApiService.class);
            Job coroutineJob = loadJob;
            // Cancelling the previous job first means an overlapping refresh cannot deliver an
            // older page after a newer one.
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            LifecycleCoroutineScopeImpl lifecycleScope = ApiClientHolder.getLifecycleScope(this);
            loadJob = BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, cont) -> FeedFetchCoroutineKt.feedFetchCoroutine(scope1, retrofitClient, this, sessionManager, str, z, cont));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 0 (Activity.RESULT_CANCELED) and a returned intent
        // is handled; every other result is ignored.
        if (requestCode != 1 || resultCode != 0 || data == null) {
            return;
        }
        String stringExtra = data.getStringExtra("return_intent_extra");
        if (stringExtra != null) {
            // loadLikes only launches its request, so the item is removed from the list right
            // away, before that request finishes.
            loadLikes(stringExtra);
            FeedAdapter adapter = recyclerAdapter;
            if (adapter != null) {
                adapter.removeItem(stringExtra);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The listener is set only when the host implements ActivityContract; otherwise it stays
        // null.
        if (context instanceof ActivityContract) {
            listener = (ActivityContract) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentDashboardLikedBinding inflate = FragmentDashboardLikedBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference falls back to NONE. A stored string that names no UserType makes
        // valueOf throw IllegalArgumentException.
        String string = sp.getString(context.getString(R.string.user_type), null);
        if (string == null) {
            string = UserType.NONE.name();
        }
        this.userType = UserType.valueOf(string);
        FragmentDashboardLikedBinding fragmentDashboardLikedBinding = inflate;
        swipeRefresh = fragmentDashboardLikedBinding.dashboardLikedSwipeRefresh;
        if (swipeRefresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        // Pull-to-refresh always reloads from the start, with a null id.
        swipeRefresh.setOnRefreshListener(() -> fetchLikes(null, false));
        SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        // The spinner is turned on here because onViewCreated starts the first fetch right after
        // this method returns.
        swipeRefreshLayout.setRefreshing(true);
        Context context2 = fragmentDashboardLikedBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Context context3 = fragmentDashboardLikedBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(context3);
        // The user type is read again from the same preference. Only this copy decides the
        // adapter's guest flag.
        String string2 = sp2.getString(context3.getString(R.string.user_type), null);
        if (string2 == null) {
            string2 = UserType.NONE.name();
        }
        UserType valueOf = UserType.valueOf(string2);
        String string3 = getString(R.string.no_likes);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = getString(R.string.end_of_list);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        FeedAdapter adapter = new FeedAdapter(context2, valueOf == UserType.GUEST, string3, string4);
        recyclerAdapter = adapter;
        // The adapter starts in its loading state until the first result arrives.
        adapter.loading = true;
        RecyclerView recyclerView = fragmentDashboardLikedBinding.dashboardLikedRecyclerview;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dashboardLikedRecyclerview");
        recyclerView.addOnScrollListener(new InfiniteScrollListener(recyclerView, this));
        FeedAdapter feedAdapter = recyclerAdapter;
        if (feedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
            throw null;
        }
        feedAdapter.listener = new FeedItemActionListener(this);
        Context context4 = fragmentDashboardLikedBinding.getRoot().getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL; the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context4, 1, false));
        FeedAdapter feedAdapter2 = recyclerAdapter;
        if (feedAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
            throw null;
        }
        recyclerView.setAdapter(feedAdapter2);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the result is truncated to whole pixels. At
        // density 2.0 the three spacings 12, 2 and 60 dp become 24, 4 and 120 px.
        int applyDimension = (int) TypedValue.applyDimension(1, 12, resources.getDisplayMetrics());
        Resources resources2 = getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
        int applyDimension2 = (int) TypedValue.applyDimension(1, 2, resources2.getDisplayMetrics());
        Resources resources3 = getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
        recyclerView.addItemDecoration(new FeedSpacingDecoration(applyDimension, applyDimension2,
                (int) TypedValue.applyDimension(1, 60, resources3.getDisplayMetrics())));
        LinearLayout root = fragmentDashboardLikedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to an activity it is no longer
        // attached to.
        listener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first fetch starts only here, after onCreateView has set up the adapter and swipe
        // refresh that the results and the guest path use.
        fetchLikes(null, false);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is thrown as
        // it is. The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Has no members; the static Companion field is its only instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
