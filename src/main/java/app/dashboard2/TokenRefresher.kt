package app.dashboard2

import app.auth.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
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
        val string = owner.getString(R.string.csrf_field_name, token)

        val call = apiClient.dislikeFeed(string, requestKey)
        val response = try {
            call.execute()
        } catch (exception: Exception) {
            // The caught exception goes to the error dialog.
            withContext(Dispatchers.Main) { ErrorDialogJob(owner, exception) }
            return
        }

        // Exactly one branch runs. A flagged response refreshes the token and reloads the feed for
        // the same requestKey. Otherwise that item is removed.
        if (ApiClientHolder.check(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = source.refreshAccessToken()
            withContext(Dispatchers.Main) { LoadFeedJob(newToken, owner, requestKey) }
        } else {
            withContext(Dispatchers.Main) { RemoveFeedItemJob(owner, requestKey) }
        }
    }
}
