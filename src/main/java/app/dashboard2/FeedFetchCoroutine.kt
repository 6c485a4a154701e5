/*
 * Fetches the liked feed with a bearer header built from the stored access token, using Retrofit's
 * synchronous execute(), and hands every outcome to a continuation on the Main dispatcher. An
 * exception goes to ShowErrorContinuation. A result that arrives after the scope's Job has stopped
 * is dropped. A response flagged by ApiClientHolder.checkResponse refreshes the token and goes to
 * FeedRefreshContinuation. Any other response goes to LikesLoadContinuation.
 */
package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.FeedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun feedFetchCoroutine(scope: CoroutineScope, api: ApiService, host: LikedFeedFragment, sessionStore: SessionManager, token: String?, refresh: Boolean) {
    var response: Response<FeedResponse>
    val call =
        api.getLikedFeed(host.getString(R.string.format_bearer, sessionStore.getAccessToken()), token)
    try {
        response = call.execute()
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            ShowErrorContinuation(host, ex, null).invokeSuspend(Unit)
        }
        return
    }

    // The job is checked only after the blocking call returns, so no UI continuation runs for a
    // scope that was canceled mid-request.
    val job = scope.coroutineContext[Job]
    if (job != null && !job.isActive) {
        return
    }

    when {
        ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK) -> {
            val newToken = sessionStore.refreshAccessToken()
            withContext(Dispatchers.Main) {
                FeedRefreshContinuation(newToken, host, token, refresh, null).invokeSuspend(Unit)
            }
        }

        else -> {
            withContext(Dispatchers.Main) {
                LikesLoadContinuation(host, response, refresh, null).invokeSuspend(Unit)
            }
        }
    }

}
