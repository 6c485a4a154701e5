package api.calls

import ca.pridedor.android.library.viewControllers.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * Runs a login call and hands the outcome to the activity on the main thread, since both handlers
 * touch the UI.
 */
class LoginCallJob(
    private val call: Call<*>,
    private val activity: LoginActivity
) {
    suspend fun run() {
        val dispatcher = Dispatchers.Main

        // execute() blocks, so run() must be called off the main thread.
        val response: Response<*>? = try {
            call.execute()
        } catch (error: Exception) {
            withContext(dispatcher) {
                handleLoginError(activity, error)
            }
            null
        }

        // The error path has already reported the failure, so no response handler runs.
        if (response == null) return

        withContext(dispatcher) {
            handleLoginResponse(response = response, activity = activity)
        }
    }
}
