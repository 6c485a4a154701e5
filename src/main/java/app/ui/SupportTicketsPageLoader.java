/*
 * Turns one JSON response page of support tickets into SupportTicket objects, appends them to a
 * list shared across pages, and hands the list to the activity with the next page number. A
 * missing tickets array counts as empty, so the page is still shown.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.pridedor.android.library.models.SupportTicket;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SupportTicketsPageLoader implements Function1<Object, Object> {

    public final ArrayList tickets;
    public final SupportTicketsActivity activity;
    public final int page;
    public final int pageLimit;

    public SupportTicketsPageLoader(ArrayList tickets, SupportTicketsActivity activity, int page, int pageLimit) {
        this.tickets = tickets;
        this.activity = activity;
        this.page = page;
        this.pageLimit = pageLimit;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObject data = (JsonObject) obj;
        int i = SupportTicketsActivity.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(data, "data");
        JsonArray asJsonArray = data.getAsJsonArray("tickets");
        // With no tickets key, the loop runs zero times and the existing list is shown unchanged.
        if (asJsonArray == null) {
            asJsonArray = new JsonArray();
        }
        Iterator<JsonElement> it = asJsonArray.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            JsonElement next = it.next();
            try {
                // Tickets are appended to the list passed at construction, so tickets from earlier
                // pages stay in front.
                this.tickets.add((SupportTicket) new Gson().fromJson(next, SupportTicket.class));
            } catch (Exception unused) {
                // On the first element that fails to parse, the refresh spinner is stopped and the
                // method returns, so showTicketPage is not called and tickets already added from
                // this page stay in the list.
                SwipeRefreshLayout swipeRefreshLayout = this.activity.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                throw null;
            }
        }
        // The page number passed on is one more than this page's; for example, 3 after page 2.
        this.activity.showTicketPage(this.tickets, this.page + 1, this.pageLimit);
        return Unit.INSTANCE;
    }
}
