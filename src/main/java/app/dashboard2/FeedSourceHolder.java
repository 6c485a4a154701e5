/*
 * Adapts a DashboardHomeFragment to the DashboardListener type by keeping a reference to it.
 */
package app.dashboard2;

import app.listeners.DashboardListener;

public final class FeedSourceHolder implements DashboardListener {
    public final DashboardHomeFragment $feedFragment;

    public FeedSourceHolder(DashboardHomeFragment dashboardHomeFragment) {
        this.$feedFragment = dashboardHomeFragment;
    }
}
