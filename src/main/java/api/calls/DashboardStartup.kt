/*
 * Fetches the app version for the dashboard, using the open endpoint for guests and the
 * authenticated one otherwise, then passes the response to appVersionCheck on the main thread.
 * Registered users with an expired token get it refreshed first, and a failed refresh ends the
 * function silently. If the response check flags the token, a new token is requested and
 * DashboardRefreshHandler runs instead of the version check.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import app.viewer.UserType
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.AppVersionResponse
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun dashboardStartup(
    sessionManager: SessionManager,
    apiService: ApiService,
    activity: DashboardActivity2
) {
    var token = sessionManager.getAccessToken()
    // Check if the token is expired and refresh if needed
    if (activity.userType == UserType.REGISTERED && SessionManager.isTokenExpired(token)) {
        token = sessionManager.refreshAccessToken() ?: return
    }

    val versionCall: Call<AppVersionResponse> = when (activity.userType) {
        UserType.GUEST -> apiService.getOpenAppVersion(activity.getString(R.string.header_auth, token))
        else -> apiService.getAppVersion(activity.getString(R.string.header_auth, token))
    }

    // execute blocks; any thrown exception becomes null, and the function returns with no UI
    // update.
    val response = try { versionCall.execute() } catch (_: Exception) { null } ?: return

    // The server rejected the token: refresh it and hand the new one to the dashboard.
    if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
        val newAuthToken = sessionManager.refreshAccessToken()
        withContext(Dispatchers.Main) { DashboardRefreshHandler(activity, newAuthToken, null).invokeSuspend(Unit) }
        return
    }

    val versionResponse = response.body()
    withContext(Dispatchers.Main) { appVersionCheck(response, versionResponse, activity) }
    return
}
