/*
 * Runs a Retrofit call synchronously and hands the outcome to one main-thread continuation:
 * FormSubmitContinuation when the call throws, otherwise RegistrationEmailContinuation with the
 * response, fragment and brand id. Retrofit's execute blocks, so callers must not be on the main
 * thread.
 */
package api.calls

import app.dashboard2.RegisteringFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

suspend fun apiCallDispatch(
    call: Call<*>,
    registrationFragment: RegisteringFragment,
    brandId: String
) {
    val response: Response<*> = try {
        call.execute()
    } catch (_: Exception) {
        withContext(Dispatchers.Main) { FormSubmitContinuation(registrationFragment, null).invokeSuspend(Unit) }
        return
    }

    withContext(Dispatchers.Main) {
        RegistrationEmailContinuation(response, registrationFragment, brandId, null).invokeSuspend(Unit)
    }
}
