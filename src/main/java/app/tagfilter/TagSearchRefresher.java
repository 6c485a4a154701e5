/*
 * Coroutine body that either reruns the dialog's tag search or reopens the filter dialog. A null
 * query dismisses the current dialog and asks the host DashboardHomeFragment to show a new one. A
 * non-null query calls searchTags, which does not receive the query value.
 */
package app.tagfilter;

import app.dashboard2.DashboardHomeFragment;

public final class TagSearchRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagSearchRefresher) create(obj, ((kotlin.coroutines.Continuation) obj2))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return (new TagSearchRefresher(query, dialog, completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Dismiss comes before showFilterDialog, so the old dialog is already closing when the
        // host opens the replacement.
        if (this.query == null) {
            this.dialog.dismiss();
            TagFilterHost l = this.dialog.listener;
            if (l != null) {
                ((DashboardHomeFragment) l).showFilterDialog();
            } else {
                // With no listener, the dialog is only dismissed and the block returns null rather
                // than Unit.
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

    public TagSearchRefresher(String query, TagFilterDialogFragment dialog, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.query = query;
        this.dialog = dialog;
    }
}
