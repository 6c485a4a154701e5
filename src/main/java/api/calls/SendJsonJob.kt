package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.MainLibActivity
import com.google.gson.JsonObject

class SendJsonJob(
    private val api: ApiService,
    private val activity2: MainLibActivity,
    private val session: SessionManager,
    private val payload: JsonObject
) {
    /**
     * Sends the payload once with the current access token; execute() blocks, so call run() off
     * the main thread.
     */
    suspend fun run() {
        val authHeader = activity2.getString(
            R.string.string_value_authorization_with_token,
            session.getAccessToken()
        )
        // The response is never inspected, so an expired token gets no refresh or retry.
        val call = api.requestOpenAccess(authHeader, payload)
        // Fire and forget: failures are ignored.
        try { call.execute() } catch (ignored: Exception) { }
    }
}
