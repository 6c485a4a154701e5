/*
 * Fetches support tickets for SupportTicketsActivity, optionally narrowed by ticketId, and hands
 * the JSON reply to a task on the main thread. ticketId travels through the response and retry
 * paths but not the failure path. Both follow-up tasks therefore know which ticket, if any, was
 * requested.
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

class SupportTicketSubmitter(
    private val apiService: ApiService,
    private val hostActivity: SupportTicketsActivity,
    private val dataSource: SessionManager,
    private val ticketId: Int?
) {
    suspend fun run() {
        // ticketId may be null and is passed to getSupportTickets as is.
        val call = apiService.getSupportTickets(hostActivity.getString(R.string.api_authorization_format, dataSource.getAccessToken()), ticketId)
        val response: Response<JsonObject>
        try {
            response = call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // On a thrown exception, only the activity and the exception reach
                // SupportTicketsErrorTask, and run returns immediately.
                SupportTicketsErrorTask(hostActivity, e, null).invokeSuspend(Unit)
            }
            return
        }
        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) {
                SupportTicketsResponseTask(hostActivity, response, ticketId, null).invokeSuspend(Unit)
            }
        } else {
            // Retry with a refreshed access token
            val newToken = dataSource.refreshAccessToken()
            withContext(Dispatchers.Main) {
                SupportTicketsLoadTask(newToken, hostActivity, ticketId, null).invokeSuspend(Unit)
            }
        }
    }
}
