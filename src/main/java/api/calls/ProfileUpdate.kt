/*
 * Sends the profile update with the stored access token and routes the result to one main-thread
 * continuation: ProfileEditErrorContinuation on a thrown exception, ProfileEditCompletionHandler
 * with a refreshed token when the response check flags the token, and ProfileSaveContinuation with
 * the response otherwise.
 */
package api.calls

import app.network.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.ProfileEditActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun profileUpdate(
    apiService: ApiService,
    activity: ProfileEditActivity,
    sessionManager: SessionManager,
    requestContent: JsonObject
) {

    val token = sessionManager.getAccessToken()
    val call = apiService.updateProfile(activity.getString(R.string.header_auth, token), requestContent)
    val response = try {call.execute()} catch (ex: Exception) {
        withContext(Dispatchers.Main) {ProfileEditErrorContinuation(activity, ex, null).invokeSuspend(Unit)}
        return
    }

    if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
        // Reauthenticate
        val newAuthToken = sessionManager.refreshAccessToken()
        // The refreshed token is null when the refresh fails, and it is passed on unchanged.
        withContext(Dispatchers.Main) { ProfileEditCompletionHandler(newAuthToken, activity, null).invokeSuspend(Unit) }
    } else {
        withContext(Dispatchers.Main) {ProfileSaveContinuation(activity, null, response).invokeSuspend(Unit)}
    }
}
