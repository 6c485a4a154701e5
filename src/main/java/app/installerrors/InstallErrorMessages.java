/*
 * Two lookup tables keyed by Play Core InstallErrorCode values, filled once when the class loads.
 * One maps a code to a readable sentence, the other to the constant's name. A code that was not
 * added gets null from either map's get.
 */
package app.installerrors;

import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.HashMap;
import java.util.Map;

/** Text and constant name of each Play Core install error code, for InstallErrorStatus's message. */
public final class InstallErrorMessages {
    /**
     * Both maps are filled during class initialization, so reads made after that see the complete
     * tables.
     */
    public static final Map<Integer, String> descriptions = new HashMap<>();
    public static final Map<Integer, String> constantNames = new HashMap<>();

    static {
        put(InstallErrorCode.ERROR_UNKNOWN, "ERROR_UNKNOWN", "An unknown error occurred.");
        put(InstallErrorCode.ERROR_API_NOT_AVAILABLE, "ERROR_API_NOT_AVAILABLE", "The API is not available on this device.");
        put(InstallErrorCode.ERROR_INVALID_REQUEST, "ERROR_INVALID_REQUEST", "The request that was sent by the app is malformed.");
        put(InstallErrorCode.ERROR_INSTALL_UNAVAILABLE, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable to this user or device.");
        put(InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED, "ERROR_INSTALL_NOT_ALLOWED", "The download/install is not allowed, due to the current device state.");
        put(InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT, "ERROR_DOWNLOAD_NOT_PRESENT", "The install/update has not been (fully) downloaded yet.");
        put(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, "ERROR_PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        put(InstallErrorCode.ERROR_APP_NOT_OWNED, "ERROR_APP_NOT_OWNED", "The app is not owned by any user on this device.");
        put(InstallErrorCode.ERROR_INTERNAL_ERROR, "ERROR_INTERNAL_ERROR", "An internal error happened in the Play Store.");
    }

    /**
     * Writes both maps under the same key, so each code added here has a name exactly when it has
     * a description.
     */
    private static void put(int code, String name, String description) {
        constantNames.put(code, name);
        descriptions.put(code, description);
    }
}
