package app.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager's page-change listener; a page change needs no action of its own.
 */
public interface DashboardListener extends ViewPager.OnPageChangeListener {
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageSelected(int position) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
