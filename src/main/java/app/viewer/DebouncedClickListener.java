/*
 * Wraps a click callback so that a click is passed on only when at least minIntervalMillis have
 * passed since the last click that was passed on. Rejected clicks do not move the timestamp, so
 * the interval is measured from the last accepted click.
 */
package app.viewer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncedClickListener implements View.OnClickListener {

    public final long minIntervalMillis;

    public final Function1<View, Unit> onSingleClick;

    /**
     * It starts at 0, so the first click passes as soon as the clock value exceeds the interval.
     */
    public long lastClickTime;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new Companion(null);
    }

    public DebouncedClickListener(long minIntervalMillis, Function1<View, Unit> onSingleClick) {

        super();
        this.minIntervalMillis = minIntervalMillis;
        this.onSingleClick = onSingleClick;
    }

    // Default-argument constructor: bit 0 of the mask selects the 300 ms interval
    public DebouncedClickListener(long minIntervalMillis, Function1<View, Unit> onSingleClick, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 300L : minIntervalMillis, onSingleClick);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // With 300 ms, clicks at t, t+200 and t+350 fire only at t and t+350.
        if (now - this.lastClickTime >= this.minIntervalMillis) {
            this.lastClickTime = System.currentTimeMillis();
            this.onSingleClick.invoke(v);
        }
    }
}
