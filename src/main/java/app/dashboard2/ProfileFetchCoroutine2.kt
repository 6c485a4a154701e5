/*
 * Loads the user profile. An expired token is refreshed first, and if the refresh returns null,
 * ShowLoginDialogJob runs on Main and nothing is requested. The request runs synchronously, and if
 * it throws, the stack trace is printed and the function stops. A response that passes the default
 * check goes to ProfileFetchCoroutine. Otherwise the token is refreshed again and TokenCheckJob
 * receives the new token.
 */
package app.dashboard2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder

internal suspend fun CoroutineScope.fetchProfile(
    sessionManager: SessionManager,
    apiService: ApiService,
    fragment: DashboardHomeFragment,
) {
    var accessToken = sessionManager.getAccessToken()

    // The expiry check happens before building the URL, so the URL is always built with a token
    // that was either still valid or just refreshed.
    if (SessionManager.isTokenExpired(accessToken)) {
        accessToken = sessionManager.refreshAccessToken()

        if (accessToken == null) {
            withContext(Dispatchers.Main) {
                ShowLoginDialogJob(fragment, null).invokeSuspend(Unit)
            }
            return
        }
    }

    // String resource that takes the access token as its argument
    val url = fragment.getString(2131951702, accessToken)
    val call = apiService.getProfile(url)
    val response = try {
        call.execute()
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
        }
        return
    }

    val checkResult = ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)

    if (!checkResult) {
        withContext(Dispatchers.Main) { ProfileFetchCoroutine(response, fragment, null).invokeSuspend(Unit) }
    } else {
        // This refreshed token may also be null; it is passed to TokenCheckJob unchanged.
        val refreshedToken = sessionManager.refreshAccessToken()
        withContext(Dispatchers.Main) { TokenCheckJob(fragment, refreshedToken, null).invokeSuspend(Unit) }
    }
}
