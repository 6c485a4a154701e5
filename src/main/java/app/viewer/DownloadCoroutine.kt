package app.viewer

import app.auth.ApiService
import app.auth.SessionManager
import app.dashboard2.PdfViewerFragment
import app.dashboard2.RefreshCoroutine
import app.dashboard2.ResponseBodyHandler
import app.dashboard2.ShowExceptionDialogJob
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the document of a DOCUMENT item for the PDF viewer: a guest through the open endpoint,
 * other users through theirs. The reply, a failure, or the retry after a 401 each go to their
 * continuation on the main thread.
 */
class DownloadCoroutine(
    private val userType: UserType,
    private val service: ApiService,
    private val fragment: PdfViewerFragment,
    private val session: SessionManager
) {
    suspend fun run() {
        val header = fragment.getString(R.string.api_authorization_format, session.getAccessToken())
        val documentId = fragment.feed.id
        val call = if (userType === UserType.GUEST) service.downloadDocument(header, documentId)
        else service.downloadFeedDocument(header, documentId)

        val response = try {
            call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ShowExceptionDialogJob(e, fragment, null).invokeSuspend(Unit)
            }
            return
        }

        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) {
                ResponseBodyHandler(response, fragment, null).invokeSuspend(Unit)
            }
            return
        }
        val newToken = session.refreshAccessToken()
        withContext(Dispatchers.Main) {
            RefreshCoroutine(newToken, fragment, null).invokeSuspend(Unit)
        }
    }
}
