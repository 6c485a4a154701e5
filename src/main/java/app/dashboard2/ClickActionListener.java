/*
 * Routes a click to one of two behaviours, chosen by the action code. Code 0 starts a
 * FeedActionRunnable on a new thread. Any other code counts quick taps and runs an AboutUsTask on
 * the fifth. The three untyped fields are cast differently for each code, so callers must pass
 * objects whose types match the code they choose, in the order (target, payload, extra, action).
 */
package app.dashboard2;

import android.view.View;

import app.ui.AboutUsTask;

import ca.pridedor.android.library.models.database.FormDatabase;
import ca.pridedor.android.library.viewControllers.AboutUsActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Ref;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Serializable payload;
    public final Object extra;

    public ClickActionListener(Object obj, Serializable serializable, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.payload = serializable;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.action;
        Object obj = this.extra;
        Serializable sItem = this.payload;
        Object activity = this.target;
        switch (i) {
            // Action 0 casts target to FormDatabase, payload to String and extra to
            // FormsViewerFragment. The work runs on its own thread and the click returns at once
            // without waiting for it.
            case 0:
                FormsViewerFragment.Companion companion = FormsViewerFragment.Companion;
                FeedActionRunnable feedActionRunnable = new FeedActionRunnable((FormDatabase) activity, (String) sItem, (FormsViewerFragment) obj);
                new Thread(feedActionRunnable::invoke).start();
                return;
            // Any other code treats target as a Ref.LongRef holding the last tap time and payload
            // as a Ref.IntRef tap counter. These refs keep their values between clicks.
            default:
                int i2 = AboutUsActivity.DEFAULT_VALUE;
                long jCurrentTimeMillis = System.currentTimeMillis();
                Ref.LongRef longRef = (Ref.LongRef) activity;
                long j = jCurrentTimeMillis - longRef.element;
                Ref.IntRef intRef = (Ref.IntRef) sItem;
                // A gap of more than 500 ms restarts the count. For example, taps at 0, 300, 600,
                // 900 and 1200 ms reach 5, but a 700 ms pause sets the count back to 1 on that
                // tap.
                if (j > 500) {
                    intRef.element = 0;
                }
                int i3 = intRef.element + 1;
                intRef.element = i3;
                longRef.element = jCurrentTimeMillis;
                // Only the exact fifth tap runs the task. Further quick taps go on to 6, 7 and so
                // on without running it again, until a pause resets the counter.
                if (i3 == 5) {
                    ((AboutUsTask) obj).invoke();
                    return;
                }
                return;
        }
    }
}
