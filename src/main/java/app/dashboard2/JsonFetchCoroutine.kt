package app.dashboard2

import app.auth.ApiService
import app.auth.SessionManager
import ca.pridedor.android.library.R
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * call.execute() blocks, so run this off the main thread. Every UI callback is switched to
 * Dispatchers.Main.
 */
internal suspend fun jsonFetchCoroutine(api: ApiService, host: ViewHost, sessionStore: SessionManager, token: String) {
    var response: Response<JsonElement>
    val call =
        api.dislikeFeed(host.getString(R.string.format_bearer, sessionStore.getAccessToken()), token)
    try {
        response = call.execute()
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            showErrorDialog(host, ex)
        }
        return
    }

    when {
        // When isValidResponse holds, the token is refreshed and submitFeed gets the new one. Any
        // other response goes to feedResponseFailure.
        ApiClientHolder.isValidResponse(response, SessionManager) -> {
            val newToken = sessionStore.refreshAccessToken()
            withContext(Dispatchers.Main) {
                submitFeed(newToken, host, token)
            }
        }

        else -> {
            withContext(Dispatchers.Main) {
                feedResponseFailure(response, host, token)
            }
        }
    }
}
