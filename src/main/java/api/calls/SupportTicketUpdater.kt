/*
 * Issues the same getSupportTickets request as the ticket fetcher, but routes results to handlers
 * that carry status and a caller-supplied callback. A thrown exception goes to
 * SupportTicketsFailureHandler, and a false checkResponse goes to SupportTicketsResponseHandler
 * along with callback. A true result goes to SupportTicketsSubmitTask after the token is
 * refreshed.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SupportTicketUpdater(
    private val apiService: ApiService,
    private val hostActivity: SupportTicketsActivity,
    private val dataSource: SessionManager,
    private val ticketId: Int?,
    private val status: Int,
    private val callback: (Any?) -> Any?
) {
    /**
     * status is not used by the request itself and only reaches the retry task.
     */
    suspend fun run() {
        // ticketId goes into this request and is not used anywhere else in run.
        val call = apiService.getSupportTickets(hostActivity.getString(R.string.api_authorization_format, dataSource.getAccessToken()), ticketId)
        val response: Response<JsonObject>
        try {
            response = call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                SupportTicketsFailureHandler(hostActivity, e, null).invokeSuspend(Unit)
            }
            return
        }
        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) {
                // The handler receives callback, typed Any? to Any?, so its exact use is decided
                // inside the handler.
                SupportTicketsResponseHandler(response, callback, hostActivity, null).invokeSuspend(Unit)
            }
        } else {
            // Retry with a refreshed access token
            val newToken = dataSource.refreshAccessToken()
            withContext(Dispatchers.Main) {
                // The retry task receives status and callback but not ticketId.
                SupportTicketsSubmitTask(newToken, hostActivity, status, callback, null).invokeSuspend(Unit)
            }
        }
    }
}
