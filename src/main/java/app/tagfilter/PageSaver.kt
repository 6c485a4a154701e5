package app.tagfilter

import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import app.auth.ApiService
import app.auth.SessionManager
import app.viewer.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

class PageSaver(
    private val host: TagFilterDialogFragment,
    private val remoteApi: ApiService,
    private val source: SessionManager,
    private val requestKey: String
) {
    suspend fun save() {
        val token = source.getAccessToken()
        val string = host.getString(R.string.csrf_field_name, token)

        val call = when (host.filterMode) {
            // Only ADULT uses searchTags; every other filter mode goes to the open endpoint.
            UserType.REGISTERED -> remoteApi.searchTags(string, requestKey)
            else -> remoteApi.searchOpenTags(string, requestKey)
        }
        val response = try {
            call.execute()
        } catch (e: Exception) {
            // Any failure of the call shows the error on the main thread and ends the save.
            withContext(Dispatchers.Main) { TagSearchError(host, null).invokeSuspend(Unit) }
            return
        }

        // Stop if the surrounding coroutine was cancelled; without a Job it counts as active
        val ctx = currentCoroutineContext()
        val jobInstance = ctx[Job]
        if (jobInstance != null && jobInstance.isActive.not()) return

        val bodyOrNull = response.body()
        // A flagged response refreshes the token and restarts the search, and
        // the results loader does not run with this same response and body.
        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = source.refreshAccessToken()
            withContext(Dispatchers.Main) { TagSearchRefresher(newToken, host, null).invokeSuspend(Unit) }
            return
        }
        withContext(Dispatchers.Main) { TagSearchResultsLoader(host, response, bodyOrNull, null).invokeSuspend(Unit) }
    }
}
