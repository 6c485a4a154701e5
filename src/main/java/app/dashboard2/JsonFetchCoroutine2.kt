/*
 * Fetches JSON for a language using the stored access token and reports the outcome to the
 * fragment on the main thread. If the request throws, the fragment's failure handler gets the
 * exception. If no refresh is needed, the fragment gets the response. Otherwise it gets a freshly
 * refreshed token instead of a response.
 */
package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.fetchJson(
    apiService: ApiService,
    sessionManager: SessionManager,
    fragment: DashboardHomeFragment,
    lang: String,
) {
    var accessToken = sessionManager.getAccessToken()
    // String resource that takes the access token as its argument
    val url = fragment.getString(2131951702, accessToken)
    val call = apiService.getJson(url, lang)
    val response = try {
        // execute runs the request synchronously on the calling coroutine's thread.
        call.execute()
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            fragment.onJsonRequestFailed(e)
        }
        return
    }

    val checkResult = ApiClientHolder.requiresTokenRefresh(
        response, SessionManager
    )

    if (!checkResult) {
        withContext(Dispatchers.Main) { fragment.onJsonResponse(response, lang) }
    } else {
        accessToken = sessionManager.refreshAccessToken()
        withContext(Dispatchers.Main) { fragment.onJsonTokenRefreshed(accessToken, lang) }
    }
}
