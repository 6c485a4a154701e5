/*
 * Sends a dislike request for token with a bearer header from the stored access token, via
 * synchronous execute(). The outcome reaches the UI only through withContext(Dispatchers.Main). An
 * exception goes to ErrorDialogContinuation. A response flagged by checkResponse refreshes the
 * access token and retries through FeedSubmitCoroutine with the same token. Any other response
 * goes to FeedResponseCoroutine.
 */
package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun jsonFetchCoroutine(api: ApiService, host: LikedFeedFragment, sessionStore: SessionManager, token: String) {
    var response: Response<JsonElement>
    val call =
        api.dislikeFeed(host.getString(R.string.format_bearer, sessionStore.getAccessToken()), token)
    try {
        response = call.execute()
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            ErrorDialogContinuation(host, ex, null).invokeSuspend(Unit)
        }
        return
    }

    when {
        ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK) -> {
            val newToken = sessionStore.refreshAccessToken()
            withContext(Dispatchers.Main) {
                FeedSubmitCoroutine(newToken, host, token, null).invokeSuspend(Unit)
            }
        }

        else -> {
            withContext(Dispatchers.Main) {
                FeedResponseCoroutine(response, host, token, null).invokeSuspend(Unit)
            }
        }
    }
}
