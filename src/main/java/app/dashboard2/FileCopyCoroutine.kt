/*
 * Copies a file while a child coroutine runs delayedLaunch with the shared dialog reference. When
 * the copy ends, whether it succeeds or throws, that job is cancelled and the dialog is dismissed
 * on Main. onCopyFinished then receives the destination on success or the source on failure.
 */
package app.dashboard2

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun CoroutineScope.copyFileToDestination(
    sourceFile: File,
    destinationFile: File,
    progressDialog: Ref.ObjectRef<AlertDialog?>,
    context: PdfViewerFragment,
    onCopyFinished: (File) -> Unit,
) {
    // Runs alongside the copy and is cancelled once the copy is done
    val progressJob = launch {
        delayedLaunch(progressDialog, context)
    }
    try {
        // copyTo does not overwrite by default, so an existing destination throws and the callback
        // receives the source file.
        sourceFile.copyTo(destinationFile)
        progressJob.cancel()
        withContext(Dispatchers.Main) {
            progressDialog.element?.dismiss()
            onCopyFinished(destinationFile)
        }
    } catch (e: Exception) {
        progressJob.cancel()
        withContext(Dispatchers.Main) {
            progressDialog.element?.dismiss()
            onCopyFinished(sourceFile)
        }
    }
}
