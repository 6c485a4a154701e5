package app.context;

import android.content.Context;

public class ContextHolderProvider {
    // Singleton instance of this provider
    public static final ContextHolderProvider INSTANCE = new ContextHolderProvider();

    // Holds the lazily initialized ContextHolder instance
    public ContextHolder holder = null;

    /**
     * Returns the singleton instance of ContextHolder.
     * Initializes it once with application context if not already created.
     * Thread-safe due to synchronized block.
     */
    public static ContextHolder getHolder(Context context) {
        // Locking on INSTANCE makes the null check and the assignment one step, so only one holder
        // is ever created.
        synchronized (INSTANCE) {
            if (INSTANCE.holder == null) {
                // Prefers the application context so the singleton does not keep an Activity
                // alive. Once the holder is set, later context arguments are ignored.
                Context appContext = (context.getApplicationContext() != null)
                        ? context.getApplicationContext()
                        : context;
                INSTANCE.holder = new ContextHolder(appContext);
            }
            return INSTANCE.holder;
        }
    }
}
