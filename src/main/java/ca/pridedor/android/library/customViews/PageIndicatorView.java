package ca.pridedor.android.library.customViews;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import ca.pridedor.android.library.R;

import java.util.ArrayList;


/**
 * A horizontal, centred row of dot views, one per page, in which the dot for the current page gets
 * the selected background. setPageCount rebuilds the dots from scratch, and setPage moves the
 * highlight.
 */
public final class PageIndicatorView extends LinearLayout {

    /**
     * The default of 3 only takes effect when setPageCount is called. If the attribute is absent,
     * no dots are built at construction.
     */
    public int pageCount = 3;

    public final ArrayList<View> dots = new ArrayList<>();

    public View selectedDot;
    public int currentPage = -1;

    static {
        new Companion(null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);

        // Styleable index 0 holds the page count. When it is present, the dots are built and the
        // first one is selected.
        if (mTypedArray.hasValue(0)) {
            setPageCount(mTypedArray.getInt(0, 3));
            setPage(0);
        }

        mTypedArray.recycle();
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final void setPage(int position) {
        currentPage = position;

        // The previous dot is reset before the new one is looked up. An out-of-range position
        // therefore leaves no dot selected, while currentPage still stores that position.
        if (selectedDot != null)
            selectedDot.setBackground(getContext().getDrawable(R.drawable.dot_background));

        // getOrNull returns null for a negative index or an index at or past the number of dots.
        View dot = (View) CollectionsKt.getOrNull(dots, position);

        if (dot == null) return;

        dot.setBackground(getContext().getDrawable(R.drawable.dot_background_selected));
        selectedDot = dot;
    }

    public final void setPageCount(int count) {
        this.pageCount = count;
        // selectedDot and currentPage are not reset here, so call setPage afterwards to highlight
        // a new dot.
        dots.clear();
        removeAllViews();

        int len = pageCount;

        for (int i=0 ; i < len; i++) {

            // init dot
            View dot = new View(getContext());
            // 8dp is converted to pixels. For example, a display density of 2.0 gives 16px for
            // both the dot size and the margin.
            int imgSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

            // init layout
            LayoutParams params = new LayoutParams(imgSize, imgSize);

            // Margins go only between dots. With 3 dots, each neighbouring pair is two margins
            // (16dp) apart and the outer edges get none.
            if (i != 0)
                params.setMarginStart(margin);

            if (i != pageCount-1)
                params.setMarginEnd(margin);

            dot.setLayoutParams(params);
            dot.setBackground(getContext().getDrawable(R.drawable.dot_background));
            addView(dot);
            dots.add(dot);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
