/*
 * Lists support tickets, or a single placeholder row when there are none, and can add a footer row
 * after the tickets. The footer shows either a loading indicator or an end-of-feed message. The
 * flags isHidden, isLoading and isEndReached and the tickets list are all set from outside, and
 * together they decide the row count and row types. getItemCount, getItemViewType and getItemId
 * have to agree, with the footer always at index tickets.size(). Stable ids are on: a ticket row's
 * id comes from its ticket id string, and the other rows use their type number. Binding a ticket
 * counts its comments recursively, fills in the status and type labels, and reformats its UTC
 * timestamp as a short date.
 */
package app.dashboard;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.HorizontalTagView;
import ca.pridedor.android.library.databinding.ItemDashboardEmptyBinding;
import ca.pridedor.android.library.databinding.ItemDashboardEndlessBinding;
import ca.pridedor.android.library.databinding.ItemSupportTicketBinding;
import ca.pridedor.android.library.models.SupportTicket;
import ca.pridedor.android.library.models.SupportTicketComment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.SupportTicketsListener;

import app.util.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class SupportTicketAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * When set and the list is not empty, a footer row with the end-of-feed text follows the
     * tickets; in onBindViewHolder it takes priority over isLoading.
     */
    public boolean isEndReached;
    /**
     * When set, the adapter reports no rows at all, so even the placeholder disappears.
     */
    public boolean isHidden;
    /**
     * When set and the list is not empty, a footer row follows the tickets; it shows the loading
     * indicator unless isEndReached is also set.
     */
    public boolean isLoading;
    /**
     * Holds SupportTicket objects; the raw type is cast back at each read.
     */
    public final ArrayList tickets;
    /**
     * May be null, in which case taps on tickets do nothing.
     */
    public SupportTicketsListener ticketClickListener;
    /**
     * The values 2 and 3 also serve as the item ids of the placeholder and footer rows in
     * getItemId.
     */
    public static final int DEFAULT_VIEW_TYPE = 1;
    public static final int ENDLESS_LOADING_VIEW_TYPE = 3;
    private static final int EMPTY_VIEW_TYPE = 2;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public EmptyViewHolder(ItemDashboardEmptyBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextView textView = binding.itemFeedEmpty;
            Intrinsics.checkNotNullExpressionValue(textView, "itemFeedEmpty");
            this.textView = textView;
        }
    }

    public static final class EndlessViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout loadingView;
        public final LinearLayout endFeedView;
        public final TextView endFeedTextView;

        public EndlessViewHolder(ItemDashboardEndlessBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            LinearLayout linearLayout = binding.llLoading;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llLoading");
            this.loadingView = linearLayout;
            LinearLayout linearLayout2 = binding.llEndFeed;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llEndFeed");
            this.endFeedView = linearLayout2;
            TextView textView = binding.tvEndFeed;
            Intrinsics.checkNotNullExpressionValue(textView, "tvEndFeed");
            this.endFeedTextView = textView;
        }
    }

    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView statusView;
        public final HorizontalTagView typeView;
        public final TextView descriptionView;
        public final TextView dateView;
        /**
         * Lets the click actions reach the adapter's tickets and listener through the holder.
         */
        public final SupportTicketAdapter adapter = SupportTicketAdapter.this;

        public TicketViewHolder(ItemSupportTicketBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextView textView = binding.itemSupportTicketStatus;
            Intrinsics.checkNotNullExpressionValue(textView, "itemSupportTicketStatus");
            this.statusView = textView;
            HorizontalTagView horizontalTagView = binding.itemSupportTicketType;
            Intrinsics.checkNotNullExpressionValue(horizontalTagView, "itemSupportTicketType");
            this.typeView = horizontalTagView;
            TextView textView2 = binding.itemSupportTicketDescription;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemSupportTicketDescription");
            this.descriptionView = textView2;
            TextView textView3 = binding.itemSupportTicketDate;
            Intrinsics.checkNotNullExpressionValue(textView3, "itemSupportTicketDate");
            this.dateView = textView3;
            LinearLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Kinds 0 and 1 run the same code in TicketClickAction, so a tap on the row or on the
            // tag strip opens the same ticket.
            ViewUtils.setClickListener(new TicketClickAction(this, 0), root);
            ViewUtils.setClickListener(new TicketClickAction(this, 1), horizontalTagView);
        }
    }

    public SupportTicketAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tickets = new ArrayList();
        // Set in the constructor because RecyclerView refuses to change this flag once observers
        // are registered.
        setHasStableIds(true);
    }

    // Counts the comments of a ticket or the replies of a comment, including all nested replies.
    public static int countComments(Parcelable parcelable) {
        if (parcelable instanceof SupportTicket) {
            SupportTicket supportTicket = (SupportTicket) parcelable;
            int size = supportTicket.getComments().size();
            Iterator<SupportTicketComment> it = supportTicket.getComments().iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            // The count starts at the number of direct children and adds the descendants of each
            // child. Example: a ticket with two comments, where the first comment has one reply
            // that itself has one reply, gives 2 + (1 + 1) + 0 = 4.
            int i = size;
            while (it.hasNext()) {
                SupportTicketComment next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                i += countComments(next);
            }
            return i;
        }
        // Any other Parcelable counts as 0; the recursion is as deep as the reply nesting.
        if (!(parcelable instanceof SupportTicketComment)) {
            return 0;
        }
        SupportTicketComment supportTicketComment = (SupportTicketComment) parcelable;
        int size2 = supportTicketComment.getReplies().size();
        Iterator<SupportTicketComment> it2 = supportTicketComment.getReplies().iterator();
        Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
        int i2 = size2;
        while (it2.hasNext()) {
            SupportTicketComment next2 = it2.next();
            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
            i2 += countComments(next2);
        }
        return i2;
    }

    @Override
    public final int getItemCount() {
        // isHidden overrides everything, including the placeholder for an empty list.
        if (this.isHidden) {
            return 0;
        }
        // An empty list shows only the placeholder, whatever the footer flags say.
        if (this.tickets.isEmpty()) {
            return 1;
        }
        // Example: 10 tickets while loading gives 11 rows with the footer at index 10; 10 tickets
        // with neither flag set gives 10 rows.
        return (this.isEndReached || this.isLoading) ? this.tickets.size() + 1 : this.tickets.size();
    }

    @Override
    public final long getItemId(int i) {
        long parseLong;
        // The id follows the row type, so it uses the same ordering of checks as getItemViewType.
        int itemViewType = getItemViewType(i);
        if (itemViewType == 1) {
            String id = ((SupportTicket) this.tickets.get(i)).getId();
            Intrinsics.checkNotNullParameter(id, "id");
            // Stable id from the first 15 hex digits of the ticket id without dashes.
            String substring = id.replace("-", "").substring(0, 15);
            // Only checks that 16 is a valid radix before parsing.
            CharsKt.checkRadix(16);
            parseLong = Long.parseLong(substring, 16);
        } else if (itemViewType != 2) {
            // The footer row's id is 3; any other unknown type maps to -1, which is
            // RecyclerView.NO_ID.
            parseLong = itemViewType != 3 ? -1L : ENDLESS_LOADING_VIEW_TYPE;
        } else {
            parseLong = EMPTY_VIEW_TYPE;
        }
        return parseLong;
    }

    @Override
    public final int getItemViewType(int i) {
        // With no tickets, every position reports the placeholder type, matching the single row
        // that getItemCount reports.
        if (this.tickets.isEmpty()) {
            return EMPTY_VIEW_TYPE;
        }
        // The footer can only sit at index tickets.size(); every lower index is a ticket row.
        if (!this.isEndReached || i != this.tickets.size()) {
            if (!this.isLoading || i != this.tickets.size()) {
                return DEFAULT_VIEW_TYPE;
            }
        }
        return ENDLESS_LOADING_VIEW_TYPE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type code.
        boolean z = holder instanceof TicketViewHolder;
        Context context = this.context;
        if (!z) {
            if (holder instanceof EmptyViewHolder) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                String string = context.getString(R.string.no_support_tickets);
                emptyViewHolder.textView.setText(string);
                return;
            }
            if (!(holder instanceof EndlessViewHolder)) {
                return;
            }
            // When both flags are set, the end-of-feed message wins over the loading indicator.
            if (!this.isEndReached) {
                EndlessViewHolder endlessViewHolder = (EndlessViewHolder) holder;
                endlessViewHolder.loadingView.setVisibility(View.VISIBLE);
                endlessViewHolder.endFeedView.setVisibility(View.GONE);
                return;
            } else {
                EndlessViewHolder endlessViewHolder2 = (EndlessViewHolder) holder;
                endlessViewHolder2.loadingView.setVisibility(View.GONE);
                endlessViewHolder2.endFeedView.setVisibility(View.VISIBLE);
                String string2 = context.getString(R.string.end_feed);
                endlessViewHolder2.endFeedTextView.setText(string2);
                return;
            }
        }
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
        Object supportTicket = this.tickets.get(position);
        Intrinsics.checkNotNullExpressionValue(supportTicket, "get(...)");
        SupportTicket supportTicket2 = (SupportTicket) supportTicket;
        int countComments = countComments(supportTicket2);
        // Exactly 1 uses the singular string; 0 and every other count use the plural. Each string
        // gets the count as its argument.
        String string3 = countComments == 1 ? context.getString(R.string.support_ticket_comment, Integer.valueOf(countComments)) : context.getString(R.string.support_ticket_comments, Integer.valueOf(countComments));
        Intrinsics.checkNotNull(string3);
        ticketViewHolder.statusView.setText(ViewUtils.formatLabel(supportTicket2.getStatus()));
        // The tag strip shows two tags: the formatted type and the comment-count text.
        ArrayList arrayList = new ArrayList(Arrays.asList(ViewUtils.formatLabel(supportTicket2.getType()), string3));
        HorizontalTagView horizontalTagView = ticketViewHolder.typeView;
        horizontalTagView.setTags(arrayList);
        ticketViewHolder.descriptionView.setText(supportTicket2.getMessage());
        String timestamp = supportTicket2.getTimestamp();
        Intrinsics.checkNotNullParameter(timestamp, "dateString");
        // The trailing Z is matched as a literal, so the time zone is set to UTC.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Timestamps that cannot be parsed fall back to the current date.
        Date date;
        try {
            // Both a parse exception and a null result fall back to the current time.
            date = simpleDateFormat.parse(timestamp);
            if (date == null) {
                date = new Date();
            }
        } catch (Exception e) {
            date = new Date();
        }
        // The output has no time zone set, so it uses the device's default zone; a UTC timestamp
        // just after midnight can show as the previous day in zones west of UTC.
        String format = new SimpleDateFormat("MMM d, y", Locale.CANADA).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        TextView textView = ticketViewHolder.dateView;
        // The short date is the format argument of R.string.time_label_long.
        String string4 = context.getString(R.string.time_label_long, format);
        textView.setText(string4);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder ticketViewHolder;
        if (i != 1) {
            if (i == 2) {
                ItemDashboardEmptyBinding inflate = ItemDashboardEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                ticketViewHolder = new EmptyViewHolder(inflate);
            } else {
                if (i != 3) {
                    // getItemViewType only returns 1, 2 or 3, so this throw is reached only if
                    // those codes get out of step.
                    throw new RuntimeException("Unknown View Type '" + i + "'");
                }
                ItemDashboardEndlessBinding inflate2 = ItemDashboardEndlessBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                ticketViewHolder = new EndlessViewHolder(inflate2);
            }
        } else {
            ItemSupportTicketBinding inflate3 = ItemSupportTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
            ticketViewHolder = new TicketViewHolder(inflate3);
        }
        return ticketViewHolder;
    }
}
