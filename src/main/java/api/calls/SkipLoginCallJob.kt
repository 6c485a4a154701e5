package api.calls

import app.auth.SaveTokensAction
import app.auth.SessionManager
import app.tagfilter.SimpleDialogFragment
import app.ui.LoginResultHandler
import app.util.ViewUtils
import ca.pridedor.android.library.viewControllers.LoginActivity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Runs the guest login (openLogin): the guest's tokens are stored, then the open feed is loaded and the
 * dashboard opens as a guest. A failure hides the loading dialog and shows the error.
 */
class SkipLoginCallJob(
    private val call: Call<JsonObject>,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
    /** Java builds the job as a coroutine block and launches it; the continuation is not used. */
    constructor(call: Call<JsonObject>, activity: LoginActivity, completion: Continuation<*>?) : this(call, activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            call.execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { LoginErrorDialogHandler(activity, e, null).invokeSuspend(Unit) }
            return
        }
        val body = response.body()
        // the reply's access and guest tokens are saved as the guest's session
        val token = if (response.isSuccessful && body != null)
            SaveTokensAction(SessionManager.getInstance(), body, null, Ref.ObjectRef<Any>()).invokeSuspend(Unit) as String?
        else null
        withContext(Dispatchers.Main) {
            if (token != null) {
                @Suppress("UNCHECKED_CAST")
                activity.loadFeed(true, LoginResultHandler(activity, 0) as (Any?) -> Any?)
            } else {
                activity.loadingDialog?.hideLoading()
                val dialog = SimpleDialogFragment()
                dialog.setServerError(ViewUtils.serverErrorMessage(response), response.code())
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }
}
