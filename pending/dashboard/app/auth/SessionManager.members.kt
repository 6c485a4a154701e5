
    /** Loads one page of a home feed tab (feed of a registered user, open feed otherwise). */
    suspend fun fetchFeed(api: ApiService, host: app.dashboard2.DashboardHomeFragment, orderKey: String?, type: String?, tags: List<String?>?, tabPosition: Int, loadMore: Boolean) =
        app.dashboard2.feedLoadCoroutine2(this, host, api, orderKey, type, tags, tabPosition, loadMore)

    /** Syncs the signed-in user's profile for the home screen. */
    suspend fun fetchTags(api: ApiService, host: app.dashboard2.DashboardHomeFragment) =
        kotlinx.coroutines.coroutineScope { fetchProfile(this@SessionManager, api, host) }

    /** Syncs the liked-items map of a registered user, then runs [action] with whether it changed. */
    suspend fun checkRegistration(api: ApiService, host: app.dashboard2.DashboardHomeFragment, forNone: () -> Unit, action: (Boolean) -> Unit, forGuest: () -> Unit) =
        app.dashboard2.fetchNews(api, host, this, forNone, action, forGuest)

    /** Likes a feed item. */
    suspend fun postItemAction(api: ApiService, host: app.dashboard2.DashboardHomeFragment, itemId: String) {
        val header = host.getString(R.string.api_authorization_format, getAccessToken())
        val response = try {
            api.likeFeed(header, itemId).execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { app.dashboard2.ShowErrorDialogJob2(host, e, null).invokeSuspend(Unit) }
            return
        }
        if (ApiClientHolder.checkResponse(response, SessionManager.DEFAULT_RESPONSE_CHECK)) {
            val newToken = refreshAccessToken()
            withContext(Dispatchers.Main) { app.dashboard2.TagAddCoroutine(newToken, host, itemId, null).invokeSuspend(Unit) }
        } else {
            withContext(Dispatchers.Main) { app.dashboard2.MarkFeedItemLiked(response, host, itemId, null).invokeSuspend(Unit) }
        }
    }

    /** Takes the like off a feed item. */
    suspend fun revertItemAction(api: ApiService, host: app.dashboard2.DashboardHomeFragment, itemId: String) =
        app.dashboard2.TokenRefresher(api, host, this, itemId).refresh()
