/*
 * Fetches one feed item for the article viewer, choosing the endpoint by user type, and hands the
 * outcome to one of three continuations on the main thread. An exception from the request goes to
 * ArticleErrorContinuation. A response that checkResponse rejects goes to
 * ArticleFeedLoadContinuation. Otherwise the result of refreshAccessToken goes to
 * ArticleLoadContinuation.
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

suspend fun ArticleLoader(
    userType: UserType,
    service: ApiService,
    articleActivity: ArticleViewerActivity,
    repo: SessionManager,
    token: String,
    onResult: () -> Unit
) {
    // Only UserType.GUEST, compared by identity, uses getFeedItem, and every other type uses
    // getFeedItemDetail. Both get the same authorization string built from the stored access
    // token.
    val call =
        if (userType === UserType.GUEST) service.getFeedItem(
            articleActivity.getString(
                R.string.premium_api_authorization,
                repo.getAccessToken()
            ),
            token
        ) else service.getFeedItemDetail(
            articleActivity.getString(
                R.string.premium_api_authorization,
                repo.getAccessToken()
            ), token
        )

    val response = try {
        call.execute()
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            ArticleErrorContinuation(articleActivity, ex, null).invokeSuspend(Unit)
        }
        return
    }

    if (!ApiClientHolder.checkResponse(
            response,
            SessionManager.DEFAULT_RESPONSE_CHECK
        )
    ) {
        withContext(Dispatchers.Main) {
            ArticleFeedLoadContinuation(
                articleActivity,
                response,
                onResult,
                token,
                null
            ).invokeSuspend(Unit)
        }
        return
    }
    // The token is refreshed only on the success path, after the response has passed the check.
    val accessToken = repo.refreshAccessToken()
    withContext(Dispatchers.Main) {
        ArticleLoadContinuation(
            accessToken,
            articleActivity,
            token,
            onResult,
            null
        ).invokeSuspend(Unit)
    }
}
