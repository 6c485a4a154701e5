package app.tagfilter;

import app.dashboard2.DashboardHomeFragment;

/**
 * Same flow as TagSearchStarter. A null query calls j(false, false) and reopens the filter dialog;
 * any other query calls searchTags().
 */
public final class TagSearchRefresher extends F4.i implements N4.p_2 {
    @Override
    public final Object d(Object obj, Object obj2) {
        return ((TagSearchRefresher) create(obj, ((D4.e_2) obj2))).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 completion) {
        return (new TagSearchRefresher(query, dialog, completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c4.b_2.u(result);
        y4.s_2 unit = y4.s_2.a;
        if (this.query == null) {
            this.dialog.j(false, false);
            FilterTagsListener l = this.dialog.listener;
            if (l != null) {
                ((DashboardHomeFragment) l).showFilterDialog();
            } else {
                // With no listener the result is null rather than the unit value.
                unit = null;
            }
        } else {
            int flag = TagFilterDialogFragment.DEFAULT_FLAG;
            this.dialog.searchTags();
        }

        return unit;
    }

    public final String query;
    public final TagFilterDialogFragment dialog;

    public TagSearchRefresher(String query, TagFilterDialogFragment dialog, D4.e_2 completion) {
        super(2, completion);
        this.query = query;
        this.dialog = dialog;
    }
}
