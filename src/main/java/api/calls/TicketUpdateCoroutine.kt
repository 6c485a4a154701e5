/*
 * Posts a comment on the activity's current support ticket and passes the outcome to a
 * continuation on the main dispatcher. A thrown request goes to the error continuation and a
 * response failing the check goes to the response continuation. Otherwise the access token is
 * refreshed and a fetch continuation gets data and the callback.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity
import app.network.ApiClientHolder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketUpdateCoroutine(mCommService: ApiService, activity: SupportTicketDetailActivity, sessionManager: SessionManager, params: JsonObject, data: String, callback: () -> Unit) {
        val authorization = sessionManager.getAccessToken()
        val authString = activity.getString(R.string.api_authorization_format, authorization)

        val mTicket = activity.mTicket
        // Requires activity.mTicket to be set; if it is null, !! throws before the try below, so
        // the error continuation never sees it.
        val call = mCommService.addTicketComment(authString, mTicket!!.id, params)
        val response: Response<JsonElement>? = try {
            call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { SupportTicketErrorContinuation(activity, e, null).invokeSuspend(Unit) }
            null
        }
        if (response == null) return

        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) { SupportTicketResponseContinuation(activity, response, callback, null).invokeSuspend(Unit) }
        } else {
            // params is only sent with the first call; the fetch continuation receives data
            // instead.
            val refreshToken = sessionManager.refreshAccessToken()
            withContext(Dispatchers.Main) { SupportTicketFetchContinuation(refreshToken, activity, data, callback, null).invokeSuspend(Unit) }
        }
    }
