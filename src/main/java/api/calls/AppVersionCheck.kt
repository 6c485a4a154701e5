/*
 * Compares the installed app's version code with the identifier from the version endpoint and,
 * when the server's is higher, shows an update dialog on the activity. The dialog's subtitle
 * depends on whether the active network uses wifi. Only when no dialog is shown is the current
 * time stored in default shared preferences under the last-version-check key. It creates and shows
 * a fragment, so it must run on the main thread.
 */
package api.calls

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.preference.PreferenceManager
import app.tagfilter.SimpleDialogFragment
import app.ui.DashboardClickListener
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.AppVersionResponse
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import retrofit2.Response

suspend fun appVersionCheck(
    response: Response<AppVersionResponse>,
    versionResponse: AppVersionResponse?,
    activity: DashboardActivity2
) {
    if (response.isSuccessful && versionResponse != null) {
        val packageManager = activity.packageManager

        // From API 28 the version code is a long; toInt keeps its lower 32 bits, which match the
        // older int versionCode.
        val versionCode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(activity.packageName, 0).longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(activity.packageName, 0).versionCode
        }

        // A missing data block or identifier gives -1, which cannot exceed a valid positive
        // version code, so no dialog is shown.
        val versionId = versionResponse.data?.identifier ?: -1
        val versionName = versionResponse.data?.appVersion
        if (versionId > versionCode) {
            // When a name is present it is wrapped as "(v" plus the name plus ")"; otherwise an
            // empty string is formatted into the message.
            val msg = activity.getString(
                R.string.dashboard_update_app_message,
                if (versionName == null) "" else "(v$versionName)"
            )
            // The subtitle depends on whether the device is on wifi.
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork and NetworkCapabilities need API 23; older devices fall back to the
            // deprecated NetworkInfo type check. No active network counts as not on wifi.
            val onWifi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                } else {
                    false
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION")
                (networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI)
            }

            val dialogFragment = SimpleDialogFragment().apply {
                this.titleText = msg
                this.subtitleRes = if (onWifi) R.string.dashboard_update_app_message_wifi
                else R.string.dashboard_update_app_message_no_wifi
                this.positiveTextRes = R.string.dashboard_update_app_button
                positiveListener = DashboardClickListener(activity, 0)
                setNegativeButton(R.string.cancel, DashboardClickListener(activity, 1)
                )
                // Back presses and outside taps cannot dismiss it, so only the two buttons close
                // the dialog.
                isCancelable = false
                showIcon = false

            }
            dialogFragment.show(activity.supportFragmentManager, null)
            // Returning here skips the timestamp write below, so the check time is recorded only
            // when no update was offered.
            return
        }
    }

    val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity)
    sharedPrefs.edit().putLong(activity.getString(R.string.dashboard_last_version_check_millis), System.currentTimeMillis()).apply()
}
