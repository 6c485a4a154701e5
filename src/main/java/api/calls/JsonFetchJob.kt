/*
 * Fetches the signed-in user's likes for the login screen and passes the reply on through handler.
 * run() formats the authorization header from the current access token and executes getMyLikes
 * synchronously. If the call throws, the login error is shown on the main thread. When
 * checkResponse flags the reply, the token is refreshed and fetchJsonWithToken either asks again
 * or shows a 401 dialog. Otherwise jsonFetchSuccess forwards the body text or shows the status
 * code.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.LoginActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.network.ApiClientHolder
import app.tagfilter.SimpleDialogFragment

class JsonFetchJob(
    private val api: ApiService,
    private val activity2: LoginActivity,
    private val session: SessionManager,
    private val handler: (Any?) -> Unit
) {
    suspend fun run() {
        val dispatcher = Dispatchers.Main
        val authHeader = activity2.getString(
            R.string.api_authorization_format,
            session.getAccessToken()
        )

        val call = api.getMyLikes(authHeader)
        val response: Response<JsonObject>? = try {
            call.execute()
        } catch (error: Exception) {
            // The error continuation runs on Main, and the catch still yields null, so the early
            // return below ends the job after the error is shown.
            withContext(dispatcher) { LoginErrorContinuation(activity2, error, null).invokeSuspend(Unit) }
            null
        }

        if (response == null) return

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
            withContext(dispatcher) {
                jsonFetchSuccess(response, handler, activity2)
            }
        }
    }
}

/** The likes reply goes on as its JSON text (the dashboard reads its "likes" map); an error reply shows its code. */
private fun jsonFetchSuccess(response: Response<JsonObject>, handler: (Any?) -> Unit, activity: LoginActivity) {
    val body = response.body()
    if (response.isSuccessful && body != null) {
        handler(body.toString())
    } else {
        showCode(activity, response.code())
    }
}

/** After a token refresh the likes are asked for again; without a new token the sign-in stops with the 401. */
private fun fetchJsonWithToken(token: String?, activity: LoginActivity, handler: (Any?) -> Unit) {
    if (token != null) activity.fetchLikedIds(handler) else showCode(activity, 401)
}

/**
 * Hides the loading dialog first if there is one; when loadingDialog is null, only the error
 * dialog appears. The dialog carries the given code.
 */
private fun showCode(activity: LoginActivity, code: Int) {
    activity.loadingDialog?.hideLoading()
    val dialog = SimpleDialogFragment()
    dialog.setErrorCode(code)
    dialog.show(activity.supportFragmentManager, null)
}
