/*
 * Loads the support ticket held by the detail activity and reports back on the main thread. Errors
 * go to SupportTicketErrorContinuation. Responses rejected by checkResponse go to
 * SupportTicketLoadContinuation. Otherwise the refreshed access token goes to
 * SupportTicketContinuation.
 */
package api.calls

import app.network.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketDetailLoader(
    service: ApiService,
    activity: SupportTicketDetailActivity,
    repo: SessionManager,
    onResult: () -> Unit
) {
    // Uses api_authorization_format rather than the premium string that the other loaders use.
    val call = service.getSupportTicket(
        activity.getString(R.string.api_authorization_format, repo.getAccessToken()),
        activity.mTicket!!.id
    )
    val response = try {
        call.execute()
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            SupportTicketErrorContinuation(activity, ex, null).invokeSuspend(Unit)
        }
        return
    }

    if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
        withContext(Dispatchers.Main) {
            SupportTicketLoadContinuation(
                activity,
                response,
                onResult,
                null
            ).invokeSuspend(Unit)
        }
        return
    }
    val accessToken = repo.refreshAccessToken()
    withContext(Dispatchers.Main) {
        SupportTicketContinuation(
            accessToken,
            activity,
            onResult,
            null
        ).invokeSuspend(Unit)
    }
}
