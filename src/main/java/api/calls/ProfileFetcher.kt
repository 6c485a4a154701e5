/*
 * Loads the signed-in user's profile for LoginActivity and routes the typed ProfileResponse reply
 * to a login continuation on the main thread. callback is passed unchanged into both the success
 * task and the retry task, so whichever task runs decides when it fires.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.ProfileResponse
import ca.pridedor.android.library.viewControllers.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ProfileFetcher(
    private val apiService: ApiService,
    private val hostActivity: LoginActivity,
    private val dataSource: SessionManager,
    private val callback: () -> Unit
) {
    suspend fun run() {
        val call = apiService.getProfile(hostActivity.getString(R.string.api_authorization_format, dataSource.getAccessToken()))
        val response: Response<ProfileResponse>
        try {
            // This is a blocking call. A thrown exception skips the response check entirely, and
            // run ends after LoginFailureContinuation.
            response = call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                LoginFailureContinuation(hostActivity, e, null).invokeSuspend(Unit)
            }
            return
        }
        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) {
                LoginProfileTask(response, hostActivity, callback, null).invokeSuspend(Unit)
            }
        } else {
            // Retry with a refreshed access token
            val newToken = dataSource.refreshAccessToken()
            withContext(Dispatchers.Main) {
                LoginResponseTask(newToken, hostActivity, callback, response, null).invokeSuspend(Unit)
            }
        }
    }
}
