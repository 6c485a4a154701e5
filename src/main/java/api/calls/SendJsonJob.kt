package api.calls

import app.auth.ApiService
import app.network.ApiClientHolder
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.MainLibActivity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SendJsonJob(
    private val api: ApiService,
    private val activity2: MainLibActivity,
    private val session: SessionManager,
    private val payload: JsonObject
) : suspend (CoroutineScope) -> Unit {
    /** Java builds the job as a coroutine block and launches it; the continuation is not used. */
    constructor(api: ApiService, activity2: MainLibActivity, session: SessionManager, payload: JsonObject, completion: Continuation<*>?) :
        this(api, activity2, session, payload)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Sends the payload with the current access token; execute() blocks, so call run() off the
     * main thread.
     */
    suspend fun run() {
        val authHeader = activity2.getString(
            R.string.api_authorization_format,
            session.getAccessToken()
        )
        val call = api.requestOpenAccess(authHeader, payload)
        // Fire and forget: failures are ignored, but an expired token is refreshed and the payload
        // sent once more.
        val response = try { call.execute() } catch (ignored: Exception) { return }
        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) return
        val newToken = session.refreshAccessToken() ?: return
        try { api.requestOpenAccess(activity2.getString(R.string.api_authorization_format, newToken), payload).execute() } catch (ignored: Exception) { }
    }
}
