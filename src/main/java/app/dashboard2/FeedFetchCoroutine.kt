package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.FeedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * call.execute() blocks. A thrown exception shows an error and ends the fetch with no result
 * delivered.
 */
internal suspend fun feedFetchCoroutine(scope: CoroutineScope, api: ApiService, host: ViewHost, sessionStore: SessionManager, token: String, refresh: Boolean) {
    var response: Response<FeedResponse>
    val call =
        api.getLikedFeed(host.getString(R.string.format_bearer, sessionStore.getAccessToken()), token)
    try {
        response = call.execute()
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            showError(host, ex)
        }
        return
    }

    // The scope may be cancelled while execute() blocks, and then nothing reaches the host. A
    // context with no Job always continues.
    val job = scope.coroutineContext[Job]
    if (job != null && !job.isActive) {
        return
    }

    when {
        ApiClientHolder.isValidResponse(response, SessionManager) -> {
            val newToken = sessionStore.refreshAccessToken()
            withContext(Dispatchers.Main) {
                refreshFeed(newToken, host, token, refresh)
            }
        }

        else -> {
            withContext(Dispatchers.Main) {
                loadLikes(host, response, refresh)
            }
        }
    }

}
