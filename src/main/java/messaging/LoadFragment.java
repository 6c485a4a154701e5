package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for a messaging-library internal: an intent handed to a service, and the completer
 * that reports it done.
 */
public class LoadFragment {
    public Intent intent;
    public TaskCompletionSource<Void> completer;
}
