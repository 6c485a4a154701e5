/*
 * Records that an article was opened and then drives the viewer activity on the main thread. run()
 * builds the authorization header from the session's current access token and executes the
 * Retrofit call synchronously. A reply flagged by checkResponse leads to a token refresh and
 * retryWithToken, and a successful reply leads to reloadArticle. A thrown exception, or a failed
 * reply with no flag, ends the job quietly.
 */
package api.calls

import app.auth.ApiService
import app.auth.SessionManager
import app.viewer.UserType
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.network.ApiClientHolder

class ArticleFetchJob(
    private val requestType: UserType,
    private val service: ApiService,
    private val activity2: ArticleViewerActivity,
    private val session: SessionManager,
    private val token: String
) {
    suspend fun run() {
        val dispatcher = Dispatchers.Main
        val authHeaderWithToken = activity2.getString(
            R.string.string_value_authorization_with_token,
            session.getAccessToken()
        )


        // Only LOGGED_IN uses recordConversion; every other UserType falls through to
        // recordOpenConversion with the same header and token.
        val call = when(requestType) {
            UserType.LOGGED_IN -> {
                service.recordConversion(authHeaderWithToken, token)
            }

            else -> {
                service.recordOpenConversion(authHeaderWithToken, token)
            }
        }

        val response: Response<JsonElement>? = try {
            call.execute()
        } catch (e: Exception) { null }

        if (response == null) return

        // A true result is handled as an expired token, and the refresh finishes before the switch
        // to Main, so the retry gets the new token or null.
        if (ApiClientHolder.checkResponse(
                response,
                SessionManager.DEFAULT_RESPONSE_CHECK
            )
        ) {
            val newToken = session.refreshAccessToken()
            withContext(dispatcher) {
                retryWithToken(newToken, activity2, token)
            }
        } else {
            if (response.isSuccessful) {
                withContext(dispatcher) {
                    reloadArticle(activity2)
                }
            }
        }
    }
}

// After a token refresh: a new token records the open again, no token leaves it unrecorded.
private fun retryWithToken(newToken: String?, activity: ArticleViewerActivity, notificationId: String) {
    if (newToken != null) activity.loadArticle(notificationId)
}

// Once the open is recorded, the view of the item is recorded as well.
private fun reloadArticle(activity: ArticleViewerActivity) {
    activity.refreshFeed()
}
