/*
 * Runs a prepared login call and hands its outcome to the login screen on the main thread. As a
 * suspend (CoroutineScope) -> Unit, the job's invoke just forwards to run(). An exception goes to
 * LoginErrorDialogHandler. Any reply, successful or not, goes to LoginResponseHandler with its
 * body.
 */
package api.calls

import com.google.gson.JsonObject
import ca.pridedor.android.library.viewControllers.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

class LoginCallJob(
    private val call: Call<*>,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
    /** Java builds the job as a coroutine block and launches it; the continuation is not used. */
    constructor(call: Call<*>, activity: LoginActivity, completion: Continuation<*>?) : this(call, activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dispatcher = Dispatchers.Main

        val response: Response<*>? = try {
            call.execute()
        } catch (error: Exception) {
            withContext(dispatcher) {
                LoginErrorDialogHandler(activity, error, null).invokeSuspend(Unit)
            }
            null
        }

        if (response == null) return

        withContext(dispatcher) {
            // A null body passes the cast, but a body of any other type throws ClassCastException.
            LoginResponseHandler(response, response.body() as JsonObject?, activity, null).invokeSuspend(Unit)
        }
    }
}
