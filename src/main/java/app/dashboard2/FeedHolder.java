/*
 * Adapts a DashboardHomeFragment to the DashboardCallback type by keeping a reference to it.
 */
package app.dashboard2;

import app.callbacks.DashboardCallback;

public final class FeedHolder implements DashboardCallback {
    public final DashboardHomeFragment $feedFragment;

    public FeedHolder(DashboardHomeFragment dashboardHomeFragment) {
        this.$feedFragment = dashboardHomeFragment;
    }
}
