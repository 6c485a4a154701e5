/*
 * Sends the logout request with the given JSON body for ProfileFragment and ends on the main
 * thread in one of three ways. An exception runs DismissProgressJob, and an accepted response runs
 * RecreateActivityJob. A response flagged by checkResponse refreshes the token before
 * ProfileRefreshCoroutine runs.
 */
package app.dashboard2

import androidx.fragment.app.FragmentActivity
import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun postJson(
    apiService: ApiService,
    fragment: ProfileFragment,
    sessionManager: SessionManager,
    jsonObject: JsonObject,
    activity: FragmentActivity
) {
    // The token is read once here, so a refresh below yields newToken rather than changing this
    // header.
    val authorizationHeader = fragment.getString(
        R.string.bearer,
        sessionManager.getAccessToken()
    )
    val response = try {
        apiService.logout(authorizationHeader, jsonObject)
            .execute()
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // Both the fragment and the activity go to this job, and the request is not retried.
            app.dashboard2.DismissProgressJob(fragment, activity, null).invokeSuspend(Unit)
        }
        return
    }
    val shouldHandleError = ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)
    if (!shouldHandleError) {
        withContext(Dispatchers.Main) {
            app.dashboard2.RecreateActivityJob(activity, null).invokeSuspend(Unit)
        }
        return
    }
    // The access token was rejected: refresh it and retry on the main thread
    val newToken = sessionManager.refreshAccessToken()
    withContext(Dispatchers.Main) {
        app.dashboard2.ProfileRefreshCoroutine(newToken, fragment, activity, null).invokeSuspend(Unit)
    }
}
