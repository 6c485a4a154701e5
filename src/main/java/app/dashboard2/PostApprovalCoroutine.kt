/*
 * Submits an approval body for the fragment's feedId and passes the result to a main-thread job.
 * An exception goes to ShowErrorDialogJob, and an accepted response goes to ResponseHandlerJob. A
 * response flagged by checkResponse triggers a token refresh and then ApprovalRetryCoroutine.
 */
package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun postApproval(
    apiService: ApiService,
    fragment: ApprovalFragment,
    sessionManager: SessionManager,
    jsonObject: JsonObject
) {
    // The header uses the bearer string resource and the access token held at call time.
    val authorizationHeader = fragment.getString(
        R.string.bearer,
        sessionManager.getAccessToken()
    )
    val response = try {
        apiService.submitApproval(authorizationHeader, fragment.feedId, jsonObject)
            .execute()
    } catch (e: Exception) {
        // Unlike fetchNews, the exception is not printed; it is only passed to the dialog job.
        withContext(Dispatchers.Main) {
            app.dashboard2.ShowErrorDialogJob(fragment, e, null).invokeSuspend(Unit)
        }
        return
    }
    val shouldHandleError = ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)
    if (!shouldHandleError) {
        withContext(Dispatchers.Main) {
            app.dashboard2.ResponseHandlerJob(response, fragment, null).invokeSuspend(Unit)
        }
        return
    }
    // The access token was rejected: refresh it and retry on the main thread
    val newToken = sessionManager.refreshAccessToken()
    withContext(Dispatchers.Main) {
        app.dashboard2.ApprovalRetryCoroutine(newToken, fragment, null).invokeSuspend(Unit)
    }
}
