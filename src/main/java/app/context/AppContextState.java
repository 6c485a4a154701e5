package app.context;

import android.content.Context;

/**
 * Holds a globally shared context and a cached flag.
 */
public class AppContextState {
    /**
     * Static, so one value is shared by every caller in the process.
     */
    public static Context appContext;

    // Nullable to distinguish "not yet set" from "false"
    public static Boolean cachedFlag;
}
