/*
 * Submits the JSON payload through one of two form endpoints and sends the outcome to one
 * main-thread handler. If the call throws, an error dialog runs. If checkResponse flags the
 * response, LikeSyncJob runs with a refreshed token. Otherwise ResponseHandlerCoroutine runs.
 */
package app.dashboard2

import app.network.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
import app.viewer.UserType
import ca.pridedor.android.library.R
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigUpdater(
    private val owner: FormsViewerFragment,
    private val apiClient: ApiService,
    private val source: SessionManager,
    private val payload: JsonObject
) {
    suspend fun update() {
        val token = source.getAccessToken()
        val string = owner.getString(R.string.csrf_field_name, token)
        val userType = owner.storageMode

        // Only UserType.ADULT uses submitForm. Every other storage mode goes to submitOpenForm
        // with the same arguments.
        val call = when (userType) {
            UserType.ADULT -> apiClient.submitForm(string, payload)
            else -> apiClient.submitOpenForm(string, payload)
        }
        val response = try {
            call.execute()
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) { ErrorDialogCoroutine(owner, exception, null).invokeSuspend(Unit) }
            // A thrown exception ends the update here, so neither the response check nor the token
            // refresh runs.
            return
        }

        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            // The token is refreshed before switching to Main, and LikeSyncJob receives it
            // together with the same payload.
            val newToken = source.refreshAccessToken()
            withContext(Dispatchers.Main) { LikeSyncJob(newToken, owner, payload, null).invokeSuspend(Unit) }
        } else {
            withContext(Dispatchers.Main) { ResponseHandlerCoroutine(owner, response, null).invokeSuspend(Unit) }
        }
    }
}
