package app.dashboard2

import app.auth.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
import app.viewer.UserType
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigUpdater(
    private val owner: FeedDetailFragment,
    private val apiClient: ApiService,
    private val source: SessionManager,
    private val payload: JsonObject
) {
    suspend fun update() {
        val token = source.getAccessToken()
        val string = owner.getString(R.string.csrf_field_name, token)
        // userType is read once and decides between the ADULT and open form endpoints.
        val userType = owner.userType

        val call = when (userType) {
            UserType.ADULT -> apiClient.submitForm(string, payload)
            else -> apiClient.submitOpenForm(string, payload)
        }
        val response = try {
            call.execute()
        } catch (exception: Exception) {
            // Failures stop the update after the error dialog.
            withContext(Dispatchers.Main) { ErrorDialogCoroutine(owner, exception) }
            return
        }

        // When flagged, the new token and the unchanged payload go to LikeSyncJob. The response
        // handler runs only for unflagged responses.
        if (ApiClientHolder.check(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = source.refreshAccessToken()
            withContext(Dispatchers.Main) { LikeSyncJob(newToken, owner, payload) }
        } else {
            withContext(Dispatchers.Main) { ResponseHandlerCoroutine(owner, response) }
        }
    }
}
