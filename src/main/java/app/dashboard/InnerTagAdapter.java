/*
 * Shows a list of Tag2 items as a comma-separated run of labels inside a nested RecyclerView, with
 * a tag icon drawn only before the first label. Each view holder installs a TagTouchListener on
 * the shared inner RecyclerView when it is created, so the listener of the most recently created
 * holder is the one in effect. That listener scrolls the list on horizontal drags and calls
 * onItemClick on taps. The holder's lastX and hasMoved fields carry the drag state between touch
 * events.
 */
package app.dashboard;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ItemTagBinding;
import ca.pridedor.android.library.models.Tag2;

import java.util.List;

public final class InnerTagAdapter extends RecyclerView.Adapter {
    /**
     * The tags in display order; this adapter reads the list but never changes it.
     */
    public final List items;
    /**
     * Invoked with no arguments when a touch ends without a drag, whichever tag was under the
     * finger.
     */
    public final kotlin.jvm.functions.Function0 onItemClick;
    public final RecyclerView innerRecyclerView;

    /**
     * An inner class, so the constructor can reach the enclosing adapter's innerRecyclerView and
     * pass the adapter to the touch listener.
     */
    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public boolean hasMoved;
        public float lastX;
        public final TextView textView;

        public TagViewHolder(ItemTagBinding binding) {
            super(binding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
            TextView root = binding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.textView = root;
            // setOnTouchListener replaces any listener that an earlier holder set on the same
            // RecyclerView.
            innerRecyclerView.setOnTouchListener(new TagTouchListener(this, InnerTagAdapter.this));
        }
    }

    public InnerTagAdapter(List<Tag2> items, kotlin.jvm.functions.Function0 onInnerItemClick, RecyclerView innerRecyclerView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onInnerItemClick, "onInnerItemClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerRecyclerView, "innerRecyclerView");
        this.items = items;
        this.onItemClick = onInnerItemClick;
        this.innerRecyclerView = innerRecyclerView;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // Example: for tags A, B, C the rows read "A, ", "B, " and "C".
        String tag = ((Tag2) this.items.get(i)).getTag();
        // Every tag except the last is followed by a separator.
        if (i != this.items.size() - 1) {
            tag = tag + ", ";
        }
        TextView textView = tagViewHolder.textView;
        textView.setText(tag);
        // Rows are recycled, so both branches set the compound drawable explicitly; a holder first
        // bound at position 0 and later reused elsewhere has its icon cleared.
        if (i == 0) {
            Drawable drawable = textView.getContext().getDrawable(R.drawable.tag_label);
            if (drawable != null) {
                // A null drawable skips the bounds and is passed on as null, which leaves the
                // label with no icon.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            Resources resources = textView.getContext().getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the padding is 6 dp converted to pixels
            // for the screen's density.
            textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(1, 6, resources.getDisplayMetrics()));
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a parent, so the root's layout attributes are not turned into layout
        // parameters.
        ItemTagBinding inflate = ItemTagBinding.inflate(LayoutInflater.from(parent.getContext()));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TagViewHolder(inflate);
    }
}
