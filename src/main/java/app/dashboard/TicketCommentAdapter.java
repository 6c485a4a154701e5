/*
 * Feeds a RecyclerView with a ticket header row followed by threaded comments, mapping each
 * adapter position onto the comments list offset by one. getItemCount, getItemViewType and
 * getItemId agree on one layout: header type 1, comment type 2, and empty-state type 3 when
 * comments is empty. onCreateViewHolder inflates a matching holder for each type, and
 * onBindViewHolder fills it from ticket and comments. Callers change comments, ticket and
 * highlightedId directly, and the adapter never notifies itself when they change.
 */
package app.dashboard;

import ca.pridedor.android.library.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridedor.android.library.customViews.HorizontalTagView;
import ca.pridedor.android.library.databinding.ItemDashboardEmptyBinding;
import ca.pridedor.android.library.databinding.ItemTicketCommentBinding;
import ca.pridedor.android.library.databinding.ItemTicketDetailBinding;
import ca.pridedor.android.library.models.SupportTicket;
import ca.pridedor.android.library.models.SupportTicketComment;

import app.ui.SupportTicketDetailListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.util.ViewUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Adapter rows: position 0 is the ticket header, then one row per element of comments, or a single
 * empty-state row when there are none. Each element is a Pair whose first is the nesting depth and
 * whose second is the SupportTicketComment.
 */
public final class TicketCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list of Pair entries (depth, comment) in display order; adapter position p reads index p
     * - 1.
     */
    public final ArrayList comments;
    public SupportTicket ticket;
    /**
     * Id of the comment whose row gets the highlight tint; null or an unmatched id highlights
     * nothing.
     */
    public String highlightedId;
    public Integer focusedPosition;
    public SupportTicketDetailListener listener;

    static {
        new Companion(null);
    }

    public TicketCommentAdapter(Context context, SupportTicket ticket) {
        this.context = context;
        this.ticket = ticket;
        this.comments = new ArrayList();
        // Requires getItemId to give each row a fixed, distinct id so RecyclerView can keep views
        // tied to items across updates.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields two rows, the header and the empty-state row, while three
        // comments give four rows.
        return (comments.isEmpty()) ? 2 : comments.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) {
            // Fixed ids 1 and 3 for the header and empty rows match their view types.
            return 1L;
        } else if (comments.isEmpty()) {
            return 3L;
        } else {
            // Stable id from the first 15 hex digits of the comment id
            String id = ((SupportTicketComment)((Pair)comments.get(position - 1)).getSecond()).getId();
            // Hyphens are removed first, so an id beginning 1a2b3c4d-5e6f-708 yields
            // 1a2b3c4d5e6f708. Fifteen hex digits are 60 bits, so the value always fits a positive
            // long. An id shorter than 15 characters after stripping makes substring throw, and a
            // non-hex character makes parseLong throw.
            String idStr = id.replace("-", "");
            String substring = idStr.substring(0, 15);
            // Only checks that 16 is a legal radix and does not affect the result.
            CharsKt.checkRadix(16);
            return Long.parseLong(substring, 16);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the cases in onCreateViewHolder, where any other type throws.
        return position == 0 ? 1 : (comments.isEmpty() ? 3 : 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        ItemTicketDetailBinding binding;
        switch (viewType) {
            case 1:
                binding = ItemTicketDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = (RecyclerView.ViewHolder)(new DetailViewHolder(binding));
                break;
            case 2:
                ItemTicketCommentBinding binding1 = ItemTicketCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = (RecyclerView.ViewHolder)(new CommentViewHolder(binding1));
                break;
            case 3:
                ItemDashboardEmptyBinding binding2 = ItemDashboardEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = (RecyclerView.ViewHolder)(new EmptyViewHolder(binding2));
                break;
            default:
                throw new RuntimeException("Unknown View Type '" + viewType + '\'');
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are told apart by class, not view type. An EmptyViewHolder matches neither
        // branch, because its text is set once when it is constructed.
        if (viewHolder instanceof DetailViewHolder) {
            DetailViewHolder castViewHolder = (DetailViewHolder)viewHolder;
            String ticketStatus = ViewUtils.formatLabel(this.ticket.getStatus());
            castViewHolder.statusText.setText((CharSequence)ticketStatus);
            String[] typeLabels = new String[]{ViewUtils.formatLabel(this.ticket.getType())};
            ArrayList tags = new ArrayList(Arrays.asList(typeLabels));
            castViewHolder.typeTags.setTags(tags);
            String description = this.ticket.getMessage();
            castViewHolder.descriptionText.setText((CharSequence)description);
            String date;
            String dateString = this.ticket.getTimestamp();
            // Reads timestamps with milliseconds and a literal Z, interpreted in UTC.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d;
            // A missing or unparsable ticket timestamp falls back to the current time instead of
            // failing the bind.
            try {
                d = dateFormat.parse(dateString);
                if (d == null) {
                    d = new Date();
                }
            } catch (Exception e) {
                d = new Date();
            }
            // Renders the full month name, a two-digit day and the year, then wraps the result in
            // the support_ticket_date string.
            date = (new SimpleDateFormat("MMMM dd, yyyy", Locale.CANADA)).format(d);
            String dateLabel = this.context.getString(R.string.support_ticket_date, date);
            castViewHolder.dateText.setText((CharSequence)dateLabel);
        } else if (viewHolder instanceof CommentViewHolder) {
            // Index position - 1 skips the header; the depth read here drives the separator,
            // indent and bars below.
            int indent = ((Number)((Pair)comments.get(position - 1)).getFirst()).intValue();
            SupportTicketComment ticketComment = (SupportTicketComment)((Pair)comments.get(position - 1)).getSecond();
            CommentViewHolder castViewHolder = (CommentViewHolder)viewHolder;
            String trimmedComment = StringsKt.trim((CharSequence)ticketComment.getMessage()).toString();
            castViewHolder.commentText.setText((CharSequence)trimmedComment);
            String userName = ticketComment.getCommenter().getFullName();
            castViewHolder.userName.setText((CharSequence)userName);
            String dateString = ticketComment.getTimestamp();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d;
            // Unlike the header, a comment timestamp that fails to parse propagates its
            // ParseException out of the bind.
            try {
                d = dateFormat.parse(dateString);
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            if (d == null) {
                d = new Date();
            }

            // Formats the time relative to now, with zero as the minimum resolution.
            CharSequence relativeDate = DateUtils.getRelativeTimeSpanString(d.getTime(), System.currentTimeMillis(), 0L, 524288);
            castViewHolder.dateText.setText(relativeDate);
            int color;
            // Both branches set a tint because holders are recycled; setting only the highlight
            // would leave a stale tint on reused rows.
            if (Objects.equals(ticketComment.getId(), this.highlightedId)) {
                Drawable background = viewHolder.itemView.getBackground();
                color = ContextCompat.getColor(this.context, R.color.support_comment_highlight);
                background.setTint(color);
            } else {
                Drawable background = viewHolder.itemView.getBackground();
                color = ContextCompat.getColor(this.context, R.color.support_comment_background);
                background.setTint(color);
            }

            // INVISIBLE keeps the reply button's space, so rows on closed tickets keep the same
            // layout.
            if (Objects.equals(this.ticket.getStatus(), "CLOSED")) {
                castViewHolder.replyButton.setVisibility(4);
            } else {
                castViewHolder.replyButton.setVisibility(0);
            }

            // Commenters with role POSTER get the accent dot, and every other role gets the staff
            // colour.
            if (Objects.equals(ticketComment.getCommenter().getRole(), "POSTER")) {
                color = ContextCompat.getColor(this.context, R.color.accent_highlight);
                castViewHolder.dotView.getBackground().setTint(color);
            } else {
                color = ContextCompat.getColor(this.context, R.color.support_comment_staff_dot);
                castViewHolder.dotView.getBackground().setTint(color);
            }

            // The separator shows only above top-level comments after the first row, so nested
            // replies and the first comment have it GONE.
            if (indent != 0 || position == 1) {
                castViewHolder.separatorView.setVisibility(8);
            } else {
                castViewHolder.separatorView.setVisibility(0);
            }

            ViewGroup.LayoutParams layoutParams = castViewHolder.indentView.getLayoutParams();
            Resources res = this.context.getResources();
            // The indent is 20 dp per level, converted to pixels: depth 2 gives 40 dp, and depth 0
            // collapses the spacer to zero width.
            layoutParams.width = (int)TypedValue.applyDimension(1, (float)(20 * indent), res.getDisplayMetrics());
            castViewHolder.indentView.setLayoutParams(layoutParams);
            // Clearing first keeps a recycled holder from keeping the bars of its previous
            // comment.
            castViewHolder.barsContainer.removeAllViews();

            // One vertical bar per nesting level
            for(; indent > 0; --indent) {
                // The loop counts indent down to 1, so depth 2 adds a bar at a 40 dp left margin
                // and then one at 20 dp. Each bar is 2 dp wide and fills the container height,
                // since -1 is MATCH_PARENT.
                View bar = new View(this.context);
                Resources res2 = this.context.getResources();
                int barWidth = (int)TypedValue.applyDimension(1, 2.0F, res2.getDisplayMetrics());
                ViewGroup.MarginLayoutParams barParams = new FrameLayout.LayoutParams(barWidth, -1);
                Resources res3 = this.context.getResources();
                int barMargin = (int)TypedValue.applyDimension(1, (float)(20 * indent), res3.getDisplayMetrics());
                barParams.setMargins(barMargin, 0, 0, 0);
                bar.setId(View.generateViewId());
                bar.setBackgroundColor(ContextCompat.getColor(this.context, R.color.support_comment_bar));
                bar.setLayoutParams((ViewGroup.LayoutParams)barParams);
                castViewHolder.barsContainer.addView(bar);
            }
        }

    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Shows the support_no_comments message, fixed at creation, so binding does nothing for it.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(ItemDashboardEmptyBinding binding) {
            super((View)binding.getRoot());
            TextView emptyText = binding.itemFeedEmpty;
            String emptyMessage = TicketCommentAdapter.this.context.getString(R.string.support_no_comments);
            emptyText.setText((CharSequence)emptyMessage);
        }
    }

    /**
     * Holds the comment row's views, looked up once, for onBindViewHolder to fill on each bind.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final View indentView;
        public final FrameLayout barsContainer;
        public final TextView userName;
        public final TextView dateText;
        public final TextView commentText;
        public final View dotView;
        public final TextView replyButton;
        public final View separatorView;

        public CommentViewHolder(ItemTicketCommentBinding binding) {
            super((View)binding.getRoot());
            this.indentView = binding.indent;
            this.barsContainer = binding.llBars;
            this.userName = binding.tvUser;
            this.dateText = binding.tvDate;
            this.commentText = binding.tvComment;
            this.dotView = binding.vDot;
            this.replyButton = binding.tvReply;
            this.separatorView = binding.vSeparator;
            // Reply clicks go to a UiActionHandler built with this holder, selector 0 and the
            // outer adapter.
            ViewUtils.setClickListener((Function1) new UiActionHandler(this, 0, TicketCommentAdapter.this), (View)this.replyButton);
        }
    }

    /**
     * Static, so it holds no reference to the adapter; it only holds the header views that
     * onBindViewHolder fills from ticket.
     */
    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView statusText;
        public final TextView dateText;
        public final HorizontalTagView typeTags;
        public final TextView descriptionText;

        public DetailViewHolder(ItemTicketDetailBinding binding) {
            super((View)binding.getRoot());
            this.statusText = binding.tvDetailStatus;
            this.dateText = binding.tvDetailDate;
            this.typeTags = binding.htvDetailType;
            this.descriptionText = binding.tvDetailDescription;
        }
    }
}
