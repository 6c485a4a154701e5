/*
 * Streams the update APK from a Retrofit call into update.apk in the cache directory on the
 * caller's coroutine. Progress goes to DownloadController's views through DownloadProgressTask on
 * the main thread. controller.running stays true for the whole transfer. Afterwards the main
 * thread closes the dialog and shows any error as a toast, and InstallApkTask runs only after a
 * download that finished.
 */
package app.download

import androidx.appcompat.app.AlertDialog
import android.view.WindowManager
import android.widget.Toast
import app.viewer.DownloadProgressTask
import app.viewer.InstallApkTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import kotlin.coroutines.coroutineContext

/**
 * Downloads the new APK into the cache directory, showing the percentage and the time left in the
 * dialog, then closes the dialog and hands the file to the package installer.
 */
suspend fun downloadApk(call: Call<ResponseBody>, controller: DownloadController, dialog: AlertDialog) {
    controller.running = true
    val file = File(controller.activity.cacheDir, "update.apk")
    var error: Exception? = null
    // done is true only when the loop reached the end of the stream while the coroutine was still
    // active.
    val done = try {
        // A missing body is thrown, so it takes the same path as a network error.
        val body = call.execute().body() ?: throw Exception("No update file")
        val total = body.contentLength()
        val start = System.currentTimeMillis()
        var read = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var lastPercent = -1
                while (coroutineContext.isActive) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    read += n
                    // With an unknown length (contentLength -1), percent stays 0. For example,
                    // 4,000,000 of 8,000,000 bytes gives 50.
                    val percent = if (total > 0) (read * 100 / total).toInt() else 0
                    // Progress is posted only when the whole percentage changes, not for every 8
                    // KB buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent
                        val elapsed = (System.currentTimeMillis() - start) / 1000
                        // The time left scales the elapsed seconds by the share still to come. For
                        // example, 10 s for 2 MB of 8 MB gives 10*6/2 = 30 s.
                        val remaining = if (read > 0 && total > 0) elapsed * (total - read) / read else 0
                        withContext(Dispatchers.Main) { DownloadProgressTask(controller, percent, remaining, null).invokeSuspend(Unit) }
                    }
                }
            }
        }
        coroutineContext.isActive
    } catch (e: Exception) {
        file.delete()
        // A cancellation gives no toast, but the partial file has already been deleted.
        if (e !is CancellationException) error = e
        false
    }
    controller.running = false
    withContext(Dispatchers.Main) {
        controller.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dialog.dismiss()
        error?.let { Toast.makeText(controller.activity, it.toString(), Toast.LENGTH_LONG).show() }
        if (done) InstallApkTask(controller, file, null).invokeSuspend(Unit)
    }
}
