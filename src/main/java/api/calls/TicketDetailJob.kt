/*
 * Posts a reply to the support ticket shown in the detail activity and hands the result to that
 * activity's continuations on the main thread. run() formats the header from the current access
 * token and executes replyToTicket synchronously. An exception goes to the error continuation. A
 * reply flagged by checkResponse refreshes the token and passes it, with subject, attachments and
 * callback, to the reply continuation. Every other reply goes to the response continuation.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.network.ApiClientHolder

class TicketDetailJob(
    private val api: ApiService,
    private val activity2: SupportTicketDetailActivity,
    private val session: SessionManager,
    private val payload: JsonObject,
    private val subject: String,
    private val attachments: ArrayList<*>,
    private val callback: () -> Unit
) {
    suspend fun run() {
        val dispatcher = Dispatchers.Main

        val authHeader = activity2.getString(
            R.string.api_authorization_format,
            session.getAccessToken()
        )
        // mTicket must be set before run() is called; otherwise the !! throws NullPointerException
        // before any request is made.
        val call = api.replyToTicket(authHeader, activity2.mTicket!!.id, payload)
        val response: Response<JsonElement>? = try {
            call.execute()
        } catch (error: Exception) {
            withContext(dispatcher) { SupportTicketErrorContinuation(activity2, error, null).invokeSuspend(Unit) }
            null
        }
        if (response == null) return

        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = session.refreshAccessToken()
            withContext(dispatcher) {
                SupportTicketReplyContinuation(
                    newToken,
                    activity2,
                    subject,
                    attachments,
                    callback,
                    null
                ).invokeSuspend(Unit)
            }
        } else {
            withContext(dispatcher) {
                SupportTicketResponseContinuation(activity2, response, callback, null).invokeSuspend(Unit)
            }
        }
    }
}
