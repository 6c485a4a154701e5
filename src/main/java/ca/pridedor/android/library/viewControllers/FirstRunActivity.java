/*
 * Runs a three-page first-run walkthrough using two pagers stacked in one layout, each fed by its
 * own adapter that inflates a fixed view per position. onCreate inflates the view binding, turns
 * on edge-to-edge drawing, wires both pagers, hooks the next button to a click listener that
 * receives this activity, and hides the wave view until a posted animator runs. Both adapters
 * report three pages, so positions 0 to 2 are the only ones they accept; any other position
 * throws.
 */
package ca.pridedor.android.library.viewControllers;

import app.dashboard.FeedActionClickListener;

import app.dispatch.TaskDispatcher;

import androidx.core.content.ContextCompat;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.view.ViewCompat;

import app.util.ViewUtils;

import app.ui.FirstRunAnimator;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewpager.widget.ViewPager;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.NonSwipeAbleViewPager;
import ca.pridedor.android.library.databinding.ActivityFirstRunBinding;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First Run screens.
 */
public final class FirstRunActivity extends AppCompatActivity {
    public static final int START_PAGE = 0;

    static {
        new Companion(null);
    }

    /**
     * Set in onCreate, so this and the pager fields stay null until onCreate has run.
     */
    public ActivityFirstRunBinding binding;
    public NonSwipeAbleViewPager topViewPager;
    public TopPagerAdapter topAdapter;
    public NonSwipeAbleViewPager bottomViewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before setContentView and before any binding field is read
        // below.
        binding = ActivityFirstRunBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

		EdgeToEdge.enable(this);

        // The insets listener is attached to the page indicator alone, not the root, so only that
        // view reacts to window insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.pageIndicator, new TaskDispatcher(27));

        topViewPager = binding.topViewpager;
        topAdapter = new TopPagerAdapter();
        topViewPager.addOnPageChangeListener(new PageChangeListener());
        topViewPager.setAdapter(topAdapter);

        bottomViewPager = binding.bottomViewpager;
        // The adapter is kept only locally; later code can still reach it through
        // bottomViewPager.getAdapter().
        BottomPagerAdapter bottomAdapter = new BottomPagerAdapter();
        bottomViewPager.setAdapter(bottomAdapter);

        ViewUtils.setClickListener(new FeedActionClickListener(this, 9), binding.buttonNext);

        // The wave view is hidden first, and the animator is posted to the view's queue so it runs
        // after this method returns and the layout pass has happened.
        binding.waveView.setVisibility(View.INVISIBLE);

        binding.waveView.post(new FirstRunAnimator(this, 0));
    }

    /**
     * Overrides no callback, so every page event falls through to the library's empty default
     * handlers.
     */
    public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    }

    public final class TopPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Activity activity = FirstRunActivity.this;

            View v;
            switch (position) {
                case 0: {
                    v = activity.getLayoutInflater().inflate(2131558528, container, false);
                    break;
                }

                case 1: {
                    v = activity.getLayoutInflater().inflate(2131558529, container, false);
                    break;
                }

                case 2: {
                    v = activity.getLayoutInflater().inflate(2131558530, container, false);
                    break;
                }

                default:
                    // getCount returns 3, so the pager asks only for positions 0 to 2 and this
                    // branch is reached only by a direct call with another index.
                    throw new RuntimeException("Unknown view pager index '" + position + "' (First Run bottom view pager)");
            }

            container.addView(v, 0);

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Anything that is not a View, including null, is ignored; otherwise that page view is
            // detached from the container.
            View view = object instanceof View ? (View)object : null;
            if (view == null) {
                return;
            }

            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the page view itself as the key.
            return view.equals(object);
        }
    }

    public final class BottomPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            final Activity activity = FirstRunActivity.this;

            View v;
            switch (position) {
                case 0: {
                    v = activity.getLayoutInflater().inflate(2131558525, container, false);
                    break;
                }

                case 1: {
                    v = activity.getLayoutInflater().inflate(2131558526, container, false);
                    break;
                }

                case 2: {
                    v = activity.getLayoutInflater().inflate(2131558527, container, false);
                    break;
                }

                default:
                    throw new RuntimeException("Unknown view pager index '" + position + "' (First Run bottom view pager)");
            }

            // Only page 1 gets built text: three strings joined by " • " separators, with just the
            // separators in the accent colour. With strings "A", "B", "C" the result is "A • B •
            // C"; the first span starts at 1 (the length after "A") and ends at 4.
            if (position == 1) {
                int color = ContextCompat.getColor(activity, R.color.colorAccent);
                SpannableStringBuilder ssb = new SpannableStringBuilder()
                        .append(activity.getString(2131951839));
                // The start is taken before the separator is appended, so the span covers exactly
                // the three separator characters.
                int start = ssb.length();
                ssb.append(" • ");
                ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // Text appended at a span's exclusive end falls outside that span, so this string
                // keeps the default colour.
                ssb.append(activity.getString(2131951838));
                start = ssb.length();
                ssb.append(" • ");
                ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

				ssb.append(activity.getString(2131951837));
				
                ((TextView) v.findViewById(R.id.top_line_text))
						.setText(ssb);
            }

            container.addView(v, 0);

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Same rule as in the top adapter: a non-View key is ignored, and a View key is
            // removed from the container.
            View view = object instanceof View ? (View)object : null;
            if (view == null) {
                return;
            }

            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
