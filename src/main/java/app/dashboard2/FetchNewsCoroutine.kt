/*
 * Requests the likes for the dashboard fragment and hands each outcome to a main-thread job. An
 * exception goes to ShowErrorJob, and an accepted response goes to LikesResponseCoroutine. A
 * response flagged by checkResponse leads to a token refresh and then ApprovalResultCoroutine. The
 * request itself runs on the caller's thread; only the result handling switches to
 * Dispatchers.Main.
 */
package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchNews(
    apiService: ApiService,
    fragment: DashboardHomeFragment,
    sessionManager: SessionManager,
    onError: () -> Unit,
    onLoading: (Boolean) -> Unit,
    onSuccess: () -> Unit
) {
    // The header is the bearer string resource with the access token held at call time filled in.
    val authorizationHeader = fragment.getString(
        R.string.bearer,
        sessionManager.getAccessToken()
    )
    val response = try {
        apiService.getMyLikes(authorizationHeader)
            .execute()
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            app.dashboard2.ShowErrorJob(onError, fragment, e, null).invokeSuspend(Unit)
        }
        // Returning here keeps a failed request from reaching checkResponse or the refresh path.
        return
    }
    val shouldHandleError = ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)
    if (!shouldHandleError) {
        withContext(Dispatchers.Main) {
            app.dashboard2.LikesResponseCoroutine(response, fragment, onLoading, onSuccess, null).invokeSuspend(Unit)
        }
        return
    }
    // The access token was rejected: refresh it and retry on the main thread
    val newToken = sessionManager.refreshAccessToken()
    withContext(Dispatchers.Main) {
        app.dashboard2.ApprovalResultCoroutine(newToken, fragment, onLoading, onSuccess, onError, null).invokeSuspend(Unit)
    }

}
