/*
 * Submits a support ticket for ContactSupportActivity by sending payload with the stored access
 * token and waiting on the Retrofit call. The result goes to one of three continuations on the
 * main thread. subject and body are used only on the token-refresh path, where
 * ContactSupportSubmitTask rebuilds the submission from them.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.ContactSupportActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ContactSupportSender(
    private val apiService: ApiService,
    private val hostActivity: ContactSupportActivity,
    private val dataSource: SessionManager,
    private val payload: JsonObject,
    private val subject: String,
    private val body: String
) {
    suspend fun run() {
        // The authorization header comes from the api_authorization_format string resource, filled
        // with the current access token.
        val call = apiService.createSupportTicket(hostActivity.getString(R.string.api_authorization_format, dataSource.getAccessToken()), payload)
        val response: Response<JsonElement>
        try {
            // execute() blocks the current thread until the reply arrives, and run does not switch
            // dispatchers before calling it.
            response = call.execute()
        } catch (e: Exception) {
            // Any thrown exception, such as an I/O failure, goes to the failure handler and run
            // returns without checking a response.
            withContext(Dispatchers.Main) {
                ContactSupportFailureHandler(hostActivity, e, null).invokeSuspend(Unit)
            }
            return
        }
        // When checkResponse returns false, the response handler gets the raw response. When it
        // returns true, the token is refreshed and a new submission starts instead.
        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) {
                ContactSupportResponseHandler(hostActivity, response, null).invokeSuspend(Unit)
            }
        } else {
            // Retry with a refreshed access token
            val newToken = dataSource.refreshAccessToken()
            withContext(Dispatchers.Main) {
                ContactSupportSubmitTask(newToken, hostActivity, subject, body, null).invokeSuspend(Unit)
            }
        }
    }
}
