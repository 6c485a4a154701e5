package api.calls

import api.client.isUnauthorized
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

    // The stored token is sent without an expiry check; a rejected token is handled after the
    // call.
    val token = sessionManager.getAccessToken()
    val call = apiService.updateProfile(activity.getString(R.string.header_auth, token), requestContent)
    val response = try {call.execute()} catch (ex: Exception) {
        withContext(Dispatchers.Main) {ProfileEditErrorContinuation(activity, ex)}
        return
    }

    if (response.isUnauthorized(SessionManager)) {
        // Reauthenticate
        val newAuthToken = sessionManager.refreshAccessToken()
        // newAuthToken may be null if the refresh failed; it is passed on unchecked.
        withContext(Dispatchers.Main) { ProfileEditCompletionHandler(newAuthToken, activity) }
    } else {
        // Every other status, success or error, goes to ProfileSaveContinuation.
        withContext(Dispatchers.Main) {ProfileSaveContinuation(activity, response)}
    }
}
