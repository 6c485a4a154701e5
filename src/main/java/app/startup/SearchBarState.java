package app.startup;

import android.content.Context;

import androidx.preference.PreferenceManager;

import ca.pridedor.android.library.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * One listener class for several callers; kind tells them apart. Kind 19 is the start screen's
 * messaging-token request: a token received is stored as the device token, a failed request (no
 * network, say) leaves the stored value as it was.
 */
public final class SearchBarState implements OnCompleteListener<String> {
    public final int kind;
    public final Object target;

    public SearchBarState(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Context context = (Context) this.target;
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(context.getString(R.string.settings_device_token), task.getResult())
                    .apply();
        }
    }

    /**
     * Rich content (an image from the keyboard) committed to a field: not taken here, so the
     * field's own handling runs.
     */
    public final boolean onCommitContent(app.input.InputContentHolder payload, int flags, android.os.Bundle opts) {
        return false;
    }
}
