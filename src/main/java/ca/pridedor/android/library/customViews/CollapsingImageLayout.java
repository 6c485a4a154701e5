/*
 * A frame layout that, when placed directly inside an AppBarLayout, gives its ival_image child a
 * parallax shift as the bar collapses. On attach it registers one OffsetListener with the parent
 * bar, and on detach it removes that same instance. The listener reads parallaxEnabled and looks
 * up the image on each offset change, so toggling the flag takes effect at the next scroll. The
 * flag comes from styleable index 0 and defaults to true when the attribute is absent.
 */
package ca.pridedor.android.library.customViews;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import ca.pridedor.android.library.R;

import com.google.android.material.appbar.AppBarLayout;


public final class CollapsingImageLayout extends FrameLayout {
    
    public static final Companion Companion = new Companion(null);
    public OffsetListener offsetListener;
    public boolean parallaxEnabled;

    public CollapsingImageLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        this.parallaxEnabled = true;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CollapsingImageLayout);
        // If the layout does not set the attribute at index 0, the default of true keeps parallax
        // on.
        this.parallaxEnabled = obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            // The listener is created only once and reused across re-attaches. Because of this,
            // the instance removed in onDetachedFromWindow is the same one that was added.
            if (this.offsetListener == null) {
                this.offsetListener = new OffsetListener();
            }
            AppBarLayout appBarLayout = (AppBarLayout) parent;
            OffsetListener offsetListener = this.offsetListener;
            // Creates the parent's listener list if needed; a listener already in it is not added twice.
            appBarLayout.addOnOffsetChangedListener(offsetListener);
        }
        // This asks for window insets to be dispatched again now that the view is in the
        // hierarchy.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        ViewParent parent = getParent();
        OffsetListener offsetListener = this.offsetListener;
        // Removal happens only when a listener was created and the parent is still an
        // AppBarLayout, which mirrors the attach condition.
        if (!(offsetListener == null || !(parent instanceof AppBarLayout))) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int childCount = getChildCount();
        ViewPager findViewById = findViewById(R.id.ival_image);
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getId() == R.id.ival_image) {
                int childCount2 = findViewById.getChildCount();
                for (int j = 0; j < childCount2; j++) {
                    findViewById.getChildAt(j);
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class ViewOffsetHelper {
        public static final Companion Companion = new Companion(null);
        public final View view;
        public int offset;

        public ViewOffsetHelper(@NonNull View view) {
            this.view = view;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }

    /**
     * This is an inner class, so it reads the outer view's parallaxEnabled field and findViewById
     * directly.
     */
    public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
        // Moves the image half as far as the bar scrolls, while parallax is enabled.
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            View image = findViewById(R.id.ival_image);
            if (parallaxEnabled && image != null) {
                // Example: a verticalOffset of -200 (the bar scrolled up by 200px) gives a
                // translationY of +100. The image therefore moves up only 100px on screen.
                image.setTranslationY(-verticalOffset / 2f);
            }
        }
    }
}
