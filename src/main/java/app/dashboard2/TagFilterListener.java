/*
 * Callback that reloads one tab of DashboardHomeFragment. It ignores its argument and calls
 * loadTab with null, the stored position and false.
 */
package app.dashboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagFilterListener implements Function1 {
    public final DashboardHomeFragment fragment;
    public final int position;

    public TagFilterListener(DashboardHomeFragment dashboardHomeFragment, int i) {
        this.fragment = dashboardHomeFragment;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        DashboardHomeFragment.Companion companion = DashboardHomeFragment.Companion;
        this.fragment.loadTab(null, this.position, false);
        return Unit.INSTANCE;
    }
}
