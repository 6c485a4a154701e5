/*
 * Runs a login request and reports on the main thread, either the exception through
 * LoginErrorContinuation or the unchecked response through LoginResponseContinuation.
 */
package api.calls

import ca.pridedor.android.library.viewControllers.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun LoginCallHandler(call: Call<*>, activity: LoginActivity) {
    val response = try {
        call.execute()
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            LoginErrorContinuation(activity, e, null).invokeSuspend(Unit)
        }
        // The catch yields null, so the elvis below exits after the error handler has run.
        null
    } ?: return
    withContext(Dispatchers.Main) {
        LoginResponseContinuation(
            response,
            activity,
            null
        ).invokeSuspend(Unit)
    }
}
