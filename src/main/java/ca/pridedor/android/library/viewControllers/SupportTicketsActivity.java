/*
 * Lists support tickets in a vertical RecyclerView with pull-to-refresh and paging. onCreate wires
 * the views and starts a first load through loadTickets. loadTickets and fetchTickets each build a
 * Retrofit ApiService, cancel the previous loadJob and launch a coroutine on the IO dispatcher.
 * The static replaceTickets and appendTickets turn a JSON result's "tickets" array into
 * SupportTicket objects and either swap the adapter's list or add to it, keeping offset and
 * hasMore in step. The adapter's tickets list and its isLoading and isEndReached flags are changed
 * together, and each change is followed by a matching notify call.
 */
package ca.pridedor.android.library.viewControllers;

import api.RetrofitFactory;

import app.action.ActionSupplier;

import app.auth.ApiService;
import app.auth.SessionManager;

import kotlin.jvm.functions.Function1;

import app.dashboard.SupportTicketAdapter;

import app.decoration.FeedSpacingDecoration;

import app.ui.SharedServiceHandler;
import app.ui.SupportTicketsListener;
import app.ui.SupportTicketsPageLoader;

import app.util.ViewUtils;
import app.viewer.UserType;

import api.calls.SupportTicketSubmitter;
import api.calls.SupportTicketUpdater;
import api.calls.SupportTicketsScrollListener;

import app.network.ApiClientHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivitySupportTicketsBinding;
import ca.pridedor.android.library.models.SupportTicket;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class SupportTicketsActivity extends AppCompatActivity {
    public ActivitySupportTicketsBinding binding;
    public SupportTicketAdapter adapter;

    public SwipeRefreshLayout swipeRefresh;
    /**
     * Coroutine of the latest load; each new load cancels it first, so a superseded request stops.
     */
    public Job loadJob;

    /**
     * Paging position. replaceTickets resets it to DEFAULT_OFFSET, and onActivityResult lowers it
     * when hasMore is false.
     */
    public int offset;
    /**
     * Whether more pages may exist. appendTickets sets it false on an empty page; replaceTickets
     * and onActivityResult set it back to true.
     */
    public boolean hasMore = true;

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Read from preferences in onCreate; GUEST makes both load methods throw instead of calling
     * the API.
     */
    public UserType userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySupportTicketsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new SharedServiceHandler(3));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String storedUserType = preferences.getString(getString(R.string.settings_user_type), null);
        // A missing preference gives NONE. A stored name that is not a UserType constant makes
        // valueOf throw IllegalArgumentException.
        this.userType = (storedUserType != null) ? UserType.valueOf(storedUserType) : UserType.NONE;

        swipeRefresh = binding.srlSupportTickets;

        binding.supportTicketsToolbar.setShowBackButton(true);
        binding.supportTicketsToolbar.setOnBack(new ActionSupplier(this, 14));

        swipeRefresh.setOnRefreshListener(new SupportTicketsListener(this));

        RecyclerView rvTickets = binding.rvSupportTickets;
        adapter = new SupportTicketAdapter(this);
        // Starts hidden; replaceTickets and showTicketPage set isHidden to false once tickets are
        // in the list.
        adapter.isHidden = true;
        rvTickets.addOnScrollListener(new SupportTicketsScrollListener(rvTickets, this));
        adapter.ticketClickListener = new SupportTicketsListener(this);
        rvTickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTickets.setAdapter(adapter);

        // The dp values are converted to pixels for the current density and truncated by the cast:
        // at density 2.0 this gives 24, 4 and 120 pixels.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int headerExtra = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        int footerExtra = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        rvTickets.addItemDecoration(new FeedSpacingDecoration(spacing, headerExtra, footerExtra));

        // setRefreshing does not call the refresh listener, so the spinner is turned on by hand
        // for the first load, which passes a null sinceId.
        swipeRefresh.setRefreshing(true);
        loadTickets(null);
    }

    /**
     * Request code checked in onActivityResult; only results for this code trigger a reload.
     */
    private static final int CONTACT_SUPPORT = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == CONTACT_SUPPORT) {
            // Both branches reload from position 0 through showTicketPage with an empty result
            // list. When the end was reached, hasMore is reset, and the post-decrement hands the
            // current offset to startOffset before lowering the field: offset 3 gives startOffset
            // 3 and leaves offset at 2.
            if(hasMore) {
                int startOffset = offset;
                showTicketPage(new ArrayList<>(), 0, startOffset);
            } else {
                hasMore = true;
                int startOffset = offset--;
                showTicketPage(new ArrayList<>(), 0, startOffset);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with a fade, applied after super has handled the
        // back press.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Launches SupportTicketSubmitter with the API service, this activity, the session and
     * sinceId; onCreate passes null.
     */
    public void loadTickets(Integer sinceId) {
        // Guests fail before any client is built; sneakyThrow lets a checked Exception carrying
        // the not-logged-in message escape without a throws clause.
        if (userType == UserType.GUEST) {
            throw sneakyThrow(new Exception(getString(R.string.error_not_logged_in)));
        }

        SessionManager sessionManager = SessionManager.Companion.getInstance();

        // The Retrofit instance lives in a static holder. It is built once, with 60-second
        // connect, read and write timeouts, and later loads and fetchTickets reuse it.
        if (ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);

            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);

            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(builder.build()));
        }

        ApiService apiService = ApiClientHolder.retrofit.create(ApiService.class);

        // Cancelling the running load first means a refresh or page request supersedes whatever
        // was in flight.
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        loadJob = BuildersKt.launch(
                scope,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                (scope1, continuation) -> new SupportTicketSubmitter(apiService, this, sessionManager, sinceId).run(continuation)
        );
    }

    /**
     * Same guest guard, client setup and cancellation as loadTickets, but launches
     * SupportTicketUpdater with a page number, the offset and the nextStep callback.
     */
    public void fetchTickets(int targetOffset, Function1<Object, Object> nextStep) {
        if (userType == UserType.GUEST) {
            throw sneakyThrow(new Exception(getString(R.string.error_not_logged_in)));
        }

        SessionManager sessionManager = SessionManager.Companion.getInstance();

        if(ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);

            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);

            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(builder.build()));
        }

        ApiService call = ApiClientHolder.retrofit.create(ApiService.class);

        // Offset 0 maps to a null page, and any other offset is sent as the page itself:
        // targetOffset 2 sends page 2.
        Integer page = null;

        if(targetOffset != 0) {
            page = targetOffset;
        }

        int tempOffset = targetOffset;
        // page is reassigned above, so the lambda captures this final copy.
        Integer finalPage = page;

        if (loadJob != null) {
            loadJob.cancel(null);
        }

        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        loadJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, continuation) -> new SupportTicketUpdater(call, this, sessionManager, finalPage, tempOffset, nextStep).run(continuation));
    }

    /**
     * The offset parameter shadows the field. When offset is greater than startOffset, the given
     * results replace the list and the spinner stops. Otherwise fetchTickets is called for offset
     * with a SupportTicketsPageLoader that carries the results and both offsets. From
     * onActivityResult, offset 0 and startOffset 2 take the fetch branch.
     */
    public void showTicketPage(ArrayList resultsArray, int offset, int startOffset) {
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        if (offset > startOffset) {
            ArrayList<SupportTicket> items = adapter.tickets;
            // Clearing and flag resets happen only when there is something to reset; an empty list
            // with both flags false is left alone.
            if (!items.isEmpty() || adapter.isLoading || adapter.isEndReached) {
                adapter.getItemCount();
                items.clear();
                adapter.isLoading = false;
                adapter.isEndReached = false;
            }
            items.addAll(resultsArray);
            adapter.isHidden = false;
            adapter.notifyDataSetChanged();
            swipeRefresh.setRefreshing(false);
        } else {
            fetchTickets(offset, new SupportTicketsPageLoader(resultsArray, this, offset, startOffset));
        }
    }

    public static void replaceTickets(SupportTicketsActivity activity, JsonObject result) {
        JsonArray ticketArray = result.getAsJsonArray("tickets");

        // An absent "tickets" member is treated as an empty page rather than dereferenced as null.
        if (ticketArray == null) {
            ticketArray = new JsonArray();
        }

        ArrayList<SupportTicket> tickets = new ArrayList<>();
        Iterator iterator = ticketArray.iterator();

        while(iterator.hasNext()) {
            Gson gson = new Gson();
            JsonElement element = (JsonElement) iterator.next();
            // Each array element is mapped onto a SupportTicket by Gson using field names.
            tickets.add(gson.fromJson(element, SupportTicket.class));
        }

        SupportTicketAdapter adapter = activity.adapter;
        ArrayList<SupportTicket> items = adapter.tickets;
        // Fully replaces the list and clears both footer flags, then redraws everything with
        // notifyDataSetChanged.
        if (!items.isEmpty() || adapter.isLoading || adapter.isEndReached) {
            adapter.getItemCount();
            items.clear();
            adapter.isLoading = false;
            adapter.isEndReached = false;
        }
        items.addAll(tickets);
        adapter.isHidden = false;
        adapter.notifyDataSetChanged();

        // A fresh list means paging restarts at DEFAULT_OFFSET with more pages assumed.
        activity.offset = DEFAULT_OFFSET;
        activity.hasMore = true;
    }

    /**
     * Adds a page of tickets below the current ones, using fine-grained notify calls instead of a
     * full redraw.
     */
    public static void appendTickets(SupportTicketsActivity activity, JsonObject result) {
        JsonArray ticketArray = result.getAsJsonArray("tickets");

        if (ticketArray == null) {
            ticketArray = new JsonArray();
        }

        ArrayList<SupportTicket> tickets = new ArrayList<>();
        Iterator iterator = ticketArray.iterator();

        while(iterator.hasNext()) {
            Gson gson = new Gson();
            JsonElement element = (JsonElement) iterator.next();
            tickets.add(gson.fromJson(element, SupportTicket.class));
        }

        // An empty page marks the end: hasMore becomes false and isEndReached true.
        if (tickets.isEmpty()) {
            activity.hasMore = false;
            SupportTicketAdapter adapter = activity.adapter;
            adapter.isEndReached = true;
            ArrayList<SupportTicket> items = adapter.tickets;
            // Turn the loading row into the end row, or add the end row
            if (adapter.isLoading) {
                adapter.isLoading = false;
                adapter.notifyItemChanged(items.size());
            } else {
                adapter.notifyItemInserted(items.size());
            }
        } else {
            activity.hasMore = true;
            SupportTicketAdapter adapter = activity.adapter;
            // Read before the loading flag is cleared, while the loading row is still counted: it is
            // the last row.
            int footerPosition = adapter.getItemCount() - 1;
            ArrayList<SupportTicket> items = adapter.tickets;
            // With 10 tickets plus the loading row, footerPosition is 10 and insertStart is 10.
            // Row 10 is removed, then 5 new tickets are reported at positions 10 to 14.
            int insertStart = items.size();
            adapter.isLoading = false;
            // The removal is reported before the tickets are added, so the adapter's contents
            // match each notify call in turn.
            adapter.notifyItemRemoved(footerPosition);
            items.addAll(tickets);
            adapter.notifyItemRangeInserted(insertStart, tickets.size());
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
