/*
 * Fetches a feed with the session's access token, then passes the outcome to a continuation on the
 * main dispatcher. If the request throws, the outcome goes to an error continuation. If the
 * response check fails, it goes to a response continuation. If the check passes, the token is
 * refreshed and the outcome goes to a retry continuation.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.FeedResponse
import ca.pridedor.android.library.viewControllers.LoginActivity
import app.network.ApiClientHolder
import retrofit2.Call
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginRequestCoroutine(includeParams: Boolean, mCommService: ApiService, activity: LoginActivity, sessionManager: SessionManager, responseCallback: (Any?) -> Any?) {
        val authorization = sessionManager.accessToken
        val authString = activity.getString(R.string.token_type_bearer_WITH_SPACE, authorization)
        // includeParams picks the open feed endpoint over the regular one; the other three
        // arguments are always null.
        val call: Call<FeedResponse> = if (includeParams) mCommService.getOpenFeed(authString, null, null, null) else mCommService.getFeed(authString, null, null, null)

        // execute() is synchronous and blocks the current thread; an exception is reported on the
        // main dispatcher and turns into null, which ends the function below.
        val response: Response<FeedResponse>? = try {
            call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { LoginErrorContinuation(activity, e, null).invokeSuspend(Unit) }
            null
        }
        if (response == null) return

        if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            withContext(Dispatchers.Main) { FeedResponseContinuation(response, responseCallback, activity, null).invokeSuspend(Unit) }
        } else {
            val refreshToken = sessionManager.refreshAccessToken()
            withContext(Dispatchers.Main) { LoginRetryContinuation(refreshToken, activity, includeParams, responseCallback, response, null).invokeSuspend(Unit) }
        }
    }
