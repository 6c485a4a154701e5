/*
 * Holds a reference to a sent-forms activity and has no behaviour of its own.
 */
package api.calls;

import ca.pridedor.android.library.viewControllers.SentFormsActivity;

public final class SentFormsActivityHolder {
    public final SentFormsActivity activity;

    public SentFormsActivityHolder(SentFormsActivity sentFormsActivity) {
        this.activity = sentFormsActivity;
    }
}
