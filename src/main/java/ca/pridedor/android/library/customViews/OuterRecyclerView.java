/*
 * A RecyclerView that stops intercepting touches while innerScrolling is true. This lets a
 * scrollable child inside it receive the whole gesture.
 */
package ca.pridedor.android.library.customViews;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class OuterRecyclerView extends RecyclerView {

    public boolean innerScrolling;

    public OuterRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OuterRecyclerView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // The mask follows Kotlin's default-argument convention. When bit 2 is set, attrs counts
        // as omitted and null is passed instead.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public OuterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false leaves events with the children. onTouchEvent is unchanged, so events
        // that reach this view still scroll it.
        if (innerScrolling) return false;
        else return super.onInterceptTouchEvent(e);
    }

    public final void setInnerScrolling(boolean innerScrolling) {
        this.innerScrolling = innerScrolling;
    }

}
