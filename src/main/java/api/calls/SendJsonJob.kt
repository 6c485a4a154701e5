package api.calls

import app.auth.ApiService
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
     * Sends the payload once with the current access token; execute() blocks, so call run() off
     * the main thread.
     */
    suspend fun run() {
        val authHeader = activity2.getString(
            R.string.api_authorization_format,
            session.getAccessToken()
        )
        // The response is never inspected, so an expired token gets no refresh or retry.
        val call = api.requestOpenAccess(authHeader, payload)
        // Fire and forget: failures are ignored.
        try { call.execute() } catch (ignored: Exception) { }
    }
}
