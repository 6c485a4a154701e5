package app.download

import android.content.DialogInterface
import android.view.WindowManager

/**
 * The update download dialog's button: stops the download and lets the screen sleep again.
 */
class CancelDownloadListener(val controller: DownloadController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        controller.job?.cancel()
        controller.running = false
        controller.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dialog?.dismiss()
    }
}
