/*
 * Executes the login call synchronously, then on the main thread passes the response and its body
 * to LoginResponseHandler, or any thrown exception to LoginErrorDialogHandler.
 */
package api.calls

import ca.pridedor.android.library.viewControllers.LoginActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun loginRequest(
    activity: LoginActivity,
    loginCall: Call<JsonObject>
) {
    val loginResponse = try {
        loginCall.execute()
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) { LoginErrorDialogHandler(activity, ex, null).invokeSuspend(Unit) }
        return
    }

    withContext(Dispatchers.Main) { LoginResponseHandler(loginResponse, loginResponse.body(), activity, null).invokeSuspend(Unit) }
}
