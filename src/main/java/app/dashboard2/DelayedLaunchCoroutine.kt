/*
 * Waits 500 ms, then runs ShowPreparingDialogJob on the main thread with the shared dialog
 * reference and the PDF viewer fragment.
 */
package app.dashboard2

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedLaunch(
    textRef: ObjectRef<AlertDialog?>,
    fragment: PdfViewerFragment
) {
    delay(500L)
    withContext(Dispatchers.Main) {
        app.dashboard2.ShowPreparingDialogJob(textRef, fragment, null).invokeSuspend(Unit)
    }
}
