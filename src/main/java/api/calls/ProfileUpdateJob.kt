/*
 * Sends the account-deletion request for the profile edit screen and routes the outcome to that
 * screen's handlers on the main thread. An exception goes to ProfileEditFailureHandler. A reply
 * flagged by checkResponse triggers a token refresh, and then ProfileEditSaveTask runs with the
 * new, possibly null, token. Any other reply, successful or not, goes to ProfileEditResponseTask.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.ProfileEditActivity
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.network.ApiClientHolder

class ProfileUpdateJob(
    private val api: ApiService,
    private val activity2: ProfileEditActivity,
    private val session: SessionManager
) {
    suspend fun run() {
        val dispatcher = Dispatchers.Main

        val authHeaderWithToken = activity2.getString(
            R.string.string_value_authorization_with_token,
            session.getAccessToken()
        )

        val call = api.deleteAccount(authHeaderWithToken)

        val response: Response<JsonElement>? = try {
            call.execute()
        } catch (error: Exception) {
            withContext(dispatcher) {
                ProfileEditFailureHandler(activity2, error, null).invokeSuspend(Unit)
            }
            null
        }

        if (response == null) return

        // The refresh completes before the switch to Main, so the follow-up task receives a token
        // that is already resolved.
        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = session.refreshAccessToken()
            withContext(dispatcher) {
                ProfileEditSaveTask(newToken, activity2, null).invokeSuspend(Unit)
            }
        } else {
            withContext(dispatcher) {
                ProfileEditResponseTask(activity2, null, response).invokeSuspend(Unit)
            }
        }
    }
}
