/*
 * Records a conversion for the dashboard, using recordOpenConversion for guests and
 * recordConversion otherwise. It runs DashboardSearchContinuation on the main thread only when the
 * request succeeds and refreshAccessToken yields a value.
 */
package api.calls

import app.network.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
import app.viewer.UserType
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardRefreshLoader(
    userType: UserType,
    api: ApiService,
    activity: DashboardActivity2,
    repo: SessionManager,
    token: String
) {
    val call =
        if (userType === UserType.GUEST) api.recordOpenConversion(
            activity.getString(
                R.string.premium_api_authorization,
                repo.getAccessToken()
            ), token
        )
        else api.recordConversion(
            activity.getString(
                R.string.premium_api_authorization,
                repo.getAccessToken()
            ), token
        )

    val response = try {
        call.execute()
    } catch (_: Exception) {
        return
    }

    if (!ApiClientHolder.checkResponse(
            response,
            SessionManager.DEFAULT_RESPONSE_CHECK
        )
    ) return
    // A null result skips the continuation. The non-null value is not passed on and only gates the
    // call.
    repo.refreshAccessToken()?.apply {
        withContext(Dispatchers.Main) {
            DashboardSearchContinuation(
                activity,
                token,
                null
            ).invokeSuspend(Unit)
        }
    }
}
