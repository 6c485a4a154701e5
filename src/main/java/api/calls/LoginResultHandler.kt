/*
 * Runs a login call that carries an onResult callback. Exceptions go to LoginFailureContinuation,
 * and any returned response, whatever its status, goes with onResult to LoginSuccessContinuation
 * on the main thread.
 */
package api.calls

import ca.pridedor.android.library.viewControllers.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun LoginResultHandler(call: Call<*>, activity: LoginActivity, onResult: () -> Unit) {
    val response = try {
        call.execute()
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            LoginFailureContinuation(activity, e, null).invokeSuspend(Unit)
        }
        return
    }
    withContext(Dispatchers.Main) {
        LoginSuccessContinuation(
            response,
            activity,
            onResult,
            null
        ).invokeSuspend(Unit)
    }
}
