/*
 * Sends a password change for ProfileEditActivity using payload and a bearer token, then passes
 * the outcome to a continuation on the main thread. A thrown exception goes to
 * ProfileEditFailureHandler, and a false checkResponse goes to ProfileEditResponseHandler. A true
 * result refreshes the token and restarts loading through ProfileEditLoadTask.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.ProfileEditActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ProfileEditSender(
    private val apiService: ApiService,
    private val hostActivity: ProfileEditActivity,
    private val dataSource: SessionManager,
    private val payload: JsonObject
) {
    suspend fun run() {
        // Unlike the support calls, the header is built from the bearer_token string resource.
        val call = apiService.changePassword(hostActivity.getString(R.string.bearer_token, dataSource.getAccessToken()), payload)
        val response: Response<JsonElement>
        try {
            response = call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ProfileEditFailureHandler(hostActivity, e, null).invokeSuspend(Unit)
            }
            return
        }
        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) {
                // The response is the third argument here, placed after a null second argument.
                ProfileEditResponseHandler(hostActivity, null, response).invokeSuspend(Unit)
            }
        } else {
            // Retry with a refreshed access token
            val newToken = SessionManager.getInstance().refreshAccessToken()
            withContext(Dispatchers.Main) {
                ProfileEditLoadTask(newToken, hostActivity, null).invokeSuspend(Unit)
            }
        }
    }
}
