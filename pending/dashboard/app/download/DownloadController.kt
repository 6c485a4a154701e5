package app.download

import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.dashboard.UiActionHandler
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.Job

/**
 * The app update of one screen: the store's in-app update ([download]), or the self-hosted APK
 * downloaded with a progress dialog (progressBar, percentView, job) and handed to the installer.
 */
class DownloadController(@JvmField val activity: AppCompatActivity) {
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var percentView: TextView? = null
    @JvmField var running = false
    @JvmField var job: Job? = null
    @JvmField var appUpdateManager: AppUpdateManager? = null

    /** Asks the store whether a newer version exists; UiActionHandler (kind 6) starts its update flow. */
    fun download() {
        // Registered here, while the screen starts: the APK path builds a controller later, on a click.
        val launcher: ActivityResultLauncher<IntentSenderRequest> =
            activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        this.appUpdateManager = appUpdateManager
        val handler = UiActionHandler(this, appUpdateManager, launcher)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo -> handler.invoke(info) }
    }
}
