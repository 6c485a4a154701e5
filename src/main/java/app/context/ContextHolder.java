package app.context;

import android.content.Context;

/**
 * Holds whatever context it is given. ContextHolderProvider gives it the application context when
 * one exists.
 */
public class ContextHolder {

    // Reference to the stored context
    public final Context context;

    /**
     * Constructs a ContextHolder with the given context.
     *
     * @param context the context to store
     */
    public ContextHolder(Context context) {
        this.context = context;
    }
}
