/*
 * Records a content-analytics event for the feed shown in the article viewer, using the open
 * variant for guests. On success it passes the result of refreshAccessToken to
 * ArticleFetchContinuation on the main thread.
 */
package api.calls

import app.network.ApiClientHolder
import app.auth.ApiService
import app.auth.SessionManager
import app.viewer.UserType
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedLoader(
    userType: UserType,
    service: ApiService,
    activity: ArticleViewerActivity,
    repo: SessionManager
) {
    // The feed id is read from activity.feed at call time, so the activity must already hold its
    // feed.
    val call =
        if (userType === UserType.GUEST) service.recordOpenContentAnalytics(
            activity.getString(
                R.string.premium_api_authorization,
                repo.getAccessToken()
            ), activity.feed.id
        )
        else service.recordContentAnalytics(
            activity.getString(
                R.string.premium_api_authorization,
                repo.getAccessToken()
            ), activity.feed.id
        )

    val response = try {
        call.execute()
    } catch (ex: Exception) {
        return
    }

    if (!ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK))
        return
    val accessToken = repo.refreshAccessToken()
    withContext(Dispatchers.Main) {
        ArticleFetchContinuation(
            accessToken,
            activity,
            null
        ).invokeSuspend(Unit)
    }
}
