/*
 * Lists submitted forms, each with its headline and formatted send time, or a single placeholder
 * row when there are none. The items list starts empty and is filled from outside. getItemCount
 * and getItemViewType both switch on whether that list is empty: a non-empty list gives one row of
 * type 1 per entry, and an empty list gives exactly one row of type 2. Row clicks go through a
 * UiActionHandler created with the holder, the code 5 and the adapter. The date formatter is built
 * on the first bind and reused after that.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import api.calls.SentFormsActivityHolder;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ItemDashboardEmptyBinding;
import ca.pridedor.android.library.databinding.ItemSentFormBinding;

import app.forms.db.FormSubmitted;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.util.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SentFormsAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE = 0;
    public SentFormsActivityHolder emptyStateView;
    public final Context context;
    /**
     * Nothing in this class adds to the list, so after outside changes the adapter has to be
     * notified for the rows to update.
     */
    public final ArrayList<FormSubmitted> items;
    /**
     * Lazy, so the SimpleDateFormat is created on the first getValue and shared by every later
     * bind.
     */
    public final Lazy dateFormat;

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

    /**
     * An inner class, so the click handler can be given the enclosing adapter.
     */
    public final class FormViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView dateView;
        public final TextView titleView;

        public FormViewHolder(ItemSentFormBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextView itemFormTitle = binding.itemFormTitle;
            Intrinsics.checkNotNullExpressionValue(itemFormTitle, "itemFormTitle");
            this.titleView = itemFormTitle;
            TextView itemFormDate = binding.itemFormDate;
            Intrinsics.checkNotNullExpressionValue(itemFormDate, "itemFormDate");
            this.dateView = itemFormDate;
            LinearLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The handler is installed once per holder, not on each bind, so it is given the
            // holder and the adapter rather than the data of any one row.
            ViewUtils.setClickListener(new UiActionHandler(this, 5, SentFormsAdapter.this), root);
        }
    }

    public SentFormsAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList();
        // The pattern gives the day without a leading zero, the abbreviated month, a four-digit
        // year, then the 24-hour time; month names follow the default locale.
        this.dateFormat = LazyKt.lazy(() -> new SimpleDateFormat("d MMM yyyy, HH:mm"));
    }

    @Override
    public final int getItemCount() {
        // An empty list still reports one row, so the placeholder can be shown.
        if (this.items.isEmpty()) {
            return 1;
        }
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The type depends only on emptiness, never on position: 1 for every row when there are
        // forms, 2 for the lone placeholder row.
        return !this.items.isEmpty() ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean z = holder instanceof FormViewHolder;
        Context context = this.context;
        if (z) {
            Calendar calendar = Calendar.getInstance();
            // sentDate is taken as epoch milliseconds, and Calendar.getInstance uses the device's
            // default time zone.
            calendar.setTimeInMillis(((FormSubmitted) this.items.get(position)).sentDate);
            // Only entries after the first are numbered.
            if (position == 0) {
                FormViewHolder formViewHolder = (FormViewHolder) holder;
                formViewHolder.titleView.setText(((FormSubmitted) this.items.get(0)).headline);
            } else {
                FormViewHolder formViewHolder2 = (FormViewHolder) holder;
                StringBuilder sb = new StringBuilder("(");
                sb.append(position + 1);
                sb.append(") ");
                sb.append(((FormSubmitted) this.items.get(position)).headline);
                formViewHolder2.titleView.setText(sb.toString());
            }
            FormViewHolder formViewHolder3 = (FormViewHolder) holder;
            // The formatted time is the single format argument of R.string.sent_form_date.
            String string2 = context.getString(R.string.sent_form_date, ((SimpleDateFormat) this.dateFormat.getValue()).format(calendar.getTime()));
            formViewHolder3.dateView.setText(string2);
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            String string3 = context.getString(R.string.no_sent_forms);
            emptyViewHolder.textView.setText(string3);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder formViewHolder;
        if (i == 1) {
            ItemSentFormBinding inflate = ItemSentFormBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            formViewHolder = new FormViewHolder(inflate);
        } else {
            if (i != 2) {
                // getItemViewType only returns 1 or 2, so this throw is reached only if those
                // codes get out of step.
                throw new RuntimeException("Unknown View Type '" + i + "'");
            }
            ItemDashboardEmptyBinding inflate2 = ItemDashboardEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            formViewHolder = new EmptyViewHolder(inflate2);
        }
        return formViewHolder;
    }
}
