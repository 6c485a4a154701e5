/*
 * Loads one dashboard feed section for DashboardHomeFragment and reports the outcome on the Main
 * dispatcher. Registered users whose token has expired get a refresh first; if that refresh
 * returns null, ShowFragmentCoroutine runs and nothing is requested. Registered users call getFeed
 * and others call getOpenFeed, and the call is stored in host.pendingCalls under index before it
 * blocks. A flagged response refreshes the token and re-enters through FeedLoadCoroutine with the
 * same index and refresh flag; otherwise FeedResponseHandler gets the response.
 */
package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import app.viewer.UserType
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.FeedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

internal suspend fun feedLoadCoroutine2(sessionStore: SessionManager, host: DashboardHomeFragment, api: ApiService, authToken: String?, section: String?, feedTypes: List<String?>?, index: Int, refresh: Boolean) {
    var token = sessionStore.getAccessToken()
    // Only REGISTERED users have their token checked; other user types send whatever
    // getAccessToken returned.
    if (host.userType == UserType.REGISTERED && SessionManager.isTokenExpired(token)) {
        val refreshedToken = sessionStore.refreshAccessToken()
        if (refreshedToken == null) {
            withContext(Dispatchers.Main) {
                ShowFragmentCoroutine(host, null).invokeSuspend(Unit)
            }
            return
        } else {
            token = refreshedToken
        }
    }

    val headerValue = host.getString(R.string.format_bearer, token)
    var call: Call<FeedResponse>
    when (host.userType) {
        UserType.REGISTERED ->
            call = api.getFeed(headerValue, authToken, section, feedTypes)

        else -> call = api.getOpenFeed(headerValue, authToken, section, feedTypes)
    }
    // Storing the call before execute() lets another holder of pendingCalls cancel it while it
    // runs, which the isCanceled branch below depends on.
    host.pendingCalls[index] = call

    var response: Response<FeedResponse>
    try {
        response = call.execute()
    } catch (ex: Exception) {
        when {
            // An exception from a canceled call only stops the refresh indicator; only other
            // exceptions are printed and shown as a refresh error.
            call.isCanceled -> {
                withContext(Dispatchers.Main) {
                    StopRefreshContinuation(host, null).invokeSuspend(Unit)
                }
            }

            else -> {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    RefreshErrorContinuation(host, ex, null).invokeSuspend(Unit)
                }
            }
        }
        return
    }

    when {
        ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK) -> {
            val newToken = sessionStore.refreshAccessToken()
            withContext(Dispatchers.Main) {
                FeedLoadCoroutine(newToken, host, authToken, index, refresh, null).invokeSuspend(Unit)
            }
        }

        else -> withContext(Dispatchers.Main) {
            FeedResponseHandler(host, response, refresh, index, null).invokeSuspend(Unit)
        }
    }
}
