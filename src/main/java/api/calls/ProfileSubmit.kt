/*
 * Sends device registration arguments with the access token, refreshing it first if expired, and
 * on success runs DashboardNavigationContinuation on the main thread. If the response check flags
 * the token, it is refreshed and DashboardRefreshContinuation runs only when a new token comes
 * back; either way navigation is skipped.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun profileSubmit(
    sessionManager: SessionManager,
    apiService: ApiService,
    activity: DashboardActivity2,
    args: JsonObject
) {
    var token = sessionManager.getAccessToken()
    // Check if the token is expired and refresh if needed
    if (SessionManager.isTokenExpired(token)) {
        // A null refresh result ends the function before anything is sent.
        token = sessionManager.refreshAccessToken() ?: return
    }
    val call: Call<JsonElement> = apiService.registerDeviceToken(
        activity.getString(R.string.header_auth, token), args)

    // A thrown call returns with no UI feedback.
    val response = try {call.execute()} catch (_: Exception) {return}

    // The server rejected the token: refresh it and notify the dashboard if that worked.
    if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
        val newAuthToken = sessionManager.refreshAccessToken()
        newAuthToken?.let {
            withContext(Dispatchers.Main) {DashboardRefreshContinuation(activity, null).invokeSuspend(Unit)}
        }
        return
    }

    // Unsuccessful responses that the check did not flag end here with no continuation.
    if (response.isSuccessful) {
        withContext(Dispatchers.Main) {DashboardNavigationContinuation(activity, null).invokeSuspend(Unit)}
    }

}
