package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.LoginActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import util.ApiClientHolder

class JsonFetchJob(
    private val api: ApiService,
    private val activity2: LoginActivity,
    private val session: SessionManager,
    private val handler: (Any?) -> Unit
) {
    /**
     * Fetches the likes list with the current token and hands the result to handler on the main
     * thread.
     */
    suspend fun run() {
        val dispatcher = Dispatchers.Main
        val authHeader = activity2.getString(
            R.string.string_value_authorization_with_token,
            session.getAccessToken()
        )

        val call = api.getMyLikes(authHeader)
        // execute() blocks; run() must be called from a background context.
        val response: Response<JsonObject>? = try {
            call.execute()
        } catch (error: Exception) {
            // handler is not passed to the error task, so this path never delivers a result to it.
            withContext(dispatcher) { JsonFetchErrorCoroutine(activity2, error).run() }
            null
        }

        if (response == null) return

        // On a match, refreshAccessToken() runs off the main thread; the retry on Main uses the
        // new token and the same handler.
        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = session.refreshAccessToken()
            withContext(dispatcher) {
                fetchJsonWithToken(
                    newToken,
                    activity2,
                    handler
                )
            }
        } else {
            // All other responses, including error codes, reach this task as the raw response.
            withContext(dispatcher) {
                JsonFetchSuccessCoroutine(response, handler, activity2).run()
            }
        }
    }
}
