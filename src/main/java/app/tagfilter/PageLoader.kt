/*
 * Loads popular tags for the tag-filter dialog, choosing the endpoint by filterMode. If the call
 * throws, PopularTagsError runs. If the response is flagged, TagSearchStarter runs with a
 * refreshed token. Otherwise PopularTagsLoader gets the result.
 */
package app.tagfilter

import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import app.auth.ApiService
import app.auth.SessionManager
import app.viewer.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageLoader(
    private val host: TagFilterDialogFragment,
    private val apiService: ApiService,
    private val source: SessionManager
) {
    suspend fun load() {
        val token = source.getAccessToken()
        val string = host.getString(R.string.csrf_field_name, token)

        // Only UserType.REGISTERED uses getPopularTags; any other filter mode calls
        // getOpenPopularTags.
        val call = when (host.filterMode) {
            UserType.REGISTERED -> apiService.getPopularTags(string)
            else -> apiService.getOpenPopularTags(string)
        }
        val response = try {
            call.execute()
        } catch (e: Exception) {
            // The caught exception is not passed on, because PopularTagsError receives only the
            // host.
            withContext(Dispatchers.Main) { PopularTagsError(host, null).invokeSuspend(Unit) }
            return
        }

        // The body is read before the check but is used only by PopularTagsLoader; on a flagged
        // response it is dropped.
        val bodyOrNull = response.body()
        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = source.refreshAccessToken()
            withContext(Dispatchers.Main) { TagSearchStarter(newToken, host, null).invokeSuspend(Unit) }
            return
        }
        // This line is reached only when execute succeeded and checkResponse returned false, and
        // the body may be null.
        withContext(Dispatchers.Main) { PopularTagsLoader(host, response, bodyOrNull, null).invokeSuspend(Unit) }
    }
}
