/*
 * Calls dislikeFeed for one request key using the current access token. If the call throws, an
 * error dialog runs. If checkResponse flags the response, a retry job gets a refreshed token.
 * Otherwise RemoveFeedItemJob runs.
 */
package app.dashboard2

import app.network.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenRefresher(
    private val apiClient: ApiService,
    private val owner: DashboardHomeFragment,
    private val source: SessionManager,
    private val requestKey: String
) {
    suspend fun refresh() {
        val token = source.getAccessToken()
        // The access token is formatted into the csrf_field_name resource, and that string is the
        // first argument of the API call.
        val string = owner.getString(R.string.csrf_field_name, token)

        val call = apiClient.dislikeFeed(string, requestKey)
        val response = try {
            call.execute()
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) { ErrorDialogJob(owner, exception, null).invokeSuspend(Unit) }
            return
        }

        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = source.refreshAccessToken()
            // Both follow-up jobs receive requestKey, so they act on the same item; only the retry
            // path also receives the new token.
            withContext(Dispatchers.Main) { RetryRevertItemActionJob(newToken, owner, requestKey, null).invokeSuspend(Unit) }
        } else {
            withContext(Dispatchers.Main) { RemoveFeedItemJob(owner, requestKey, null).invokeSuspend(Unit) }
        }
    }
}
