/*
 * ApiException for install errors, with a status message built from the error code. When both
 * InstallErrorMessages tables know the code, the message also carries its description and a
 * reference suffix. Code 0 is rejected.
 */
package app.install;

import com.google.android.gms.common.api.ApiException;
import app.installerrors.InstallErrorMessages;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

public class InstallErrorStatus extends ApiException
{
    /**
     * Creates the exception for an install error.
     *
     * @param statusCode the install error code; must not be 0.
     */
    public InstallErrorStatus(int statusCode) {
        super(new Status(statusCode, formatMessage(statusCode)));
        // This check runs only after super has built the Status, because a Java constructor must
        // call super first.
        if (statusCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String formatMessage(int errorCode) {
        Locale locale = Locale.getDefault();
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = errorCode;
        String str;
        if ((InstallErrorMessages.descriptions.containsKey(errorCode)) && InstallErrorMessages.constantNames.containsKey(errorCode)) {
            // Both tables must hold the code, and if either lacks it the suffix is empty. For
            // example, code 5 with no entries gives "Install Error(5): ".
            str = (String)InstallErrorMessages.descriptions.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + (String)InstallErrorMessages.constantNames.get(errorCode) + ")";
        } else {
            str = "";
        }
        arrayOfObject[1] = str;
        // The default locale controls how %d renders the code's digits.
        return String.format(locale, "Install Error(%d): %s", arrayOfObject);
    }
}
