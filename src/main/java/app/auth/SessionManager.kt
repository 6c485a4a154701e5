/*
 * Keeps the access and refresh tokens, loaded from default shared preferences when built, and
 * makes token reads in getAccessToken and refreshes in refreshAccessToken go through one coroutine
 * Mutex. The caller of refreshAccessToken that wins tryLock does the refresh: guests re-register
 * the device through registerDeviceToken, and other users post the stored refresh token. Callers
 * that lose wait on the lock and then read whatever token is left. Each early return in
 * refreshAccessToken goes through clearTokens, which also releases the lock. postItemAction
 * retries through a refresh after a 401, and the other feed methods pass straight to dashboard
 * helpers.
 */
package app.auth

import android.content.Context
import android.util.Base64
import androidx.preference.PreferenceManager
import api.RetrofitFactory
import app.viewer.UserType
import ca.pridedor.android.library.R
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dashboard2.fetchProfile
import app.network.ApiClientHolder
import app.util.ViewUtils
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SessionManager(context: Context) {

    @JvmField val contextRef = WeakReference(context)
    /**
     * Reads the stored token, defaulting to an empty string, so the field starts non-null even
     * though its type allows null.
     */
    @JvmField var accessToken: String? = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(context.getString(R.string.prefs_access_token), "") ?: ""
    @JvmField var refreshToken: String? = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(context.getString(R.string.prefs_refresh_token), "") ?: ""
    /**
     * Starts at -1 so that the first refresh of this instance always passes the 60-second check.
     */
    private var lastRefreshTime: Long = -1
    @JvmField val refreshMutex = Mutex()

    suspend fun getAccessToken(): String? {
        // Waits while a refresh holds the lock, so a caller never reads a token that is halfway
        // through being replaced.
        return refreshMutex.withLock {
            accessToken
        }
    }

    suspend fun registerDeviceToken(): String? {

        val context = contextRef.get() ?: return null

        // The request body carries the stored device token (empty if none is stored), the fixed
        // platform name, and an organisation key whose property name and value both come from
        // string resources.
        val body = JsonObject().apply {

            val prefs = PreferenceManager.getDefaultSharedPreferences(context)

            addProperty(
                "deviceToken",
                prefs.getString(
                    context.getString(R.string.prefs_device_token), ""
                ) ?: ""
            )
            addProperty("platform", "ANDROID")
            addProperty(
                context.getString(R.string.api_org_key),
                context.getString(R.string.org_key)
            )
        }

        // Builds the shared Retrofit client on first use, with 60-second timeouts, and stores it
        // in ApiClientHolder so later calls reuse it.
        val retrofit = ApiClientHolder.retrofit ?: run {
            ApiClientHolder.newClientBuilder(context)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
                .let { RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(it)) }
                .also { ApiClientHolder.retrofit = it }
        }

        val response = retrofit.create(ApiService::class.java)
            .openLogin(body)
            .let {
                try {
                    // Runs the call synchronously, so the calling coroutine's thread is blocked
                    // until the reply arrives or the 60-second timeouts expire.
                    it.execute()
                } catch (e: Exception) {
                    null
                }
            } ?: return null

        val responseBody = response.body()
        // A non-2xx reply and an empty body are both treated like a network error, and the method
        // returns null.
        if (!response.isSuccessful || responseBody == null) {
            return null
        }

        return withContext(Dispatchers.Main) {
            SaveTokensAction(this@SessionManager, responseBody, null, Ref.ObjectRef<Any>()).invokeSuspend(Unit) as String?
        }
    }

    /**
     * Must be called only while refreshMutex is locked, because unlocking an unlocked Mutex throws
     * IllegalStateException; refreshAccessToken relies on this to release its lock on every
     * failure path.
     */
    fun clearTokens() {
        accessToken = null
        refreshToken = null
        refreshMutex.unlock()
    }

    suspend fun refreshAccessToken(): String? {

        // A fresh owner object lets the catch block below check whether this particular call still
        // holds the lock.
        val lockOwner = Any()
        val lock = refreshMutex.tryLock(lockOwner)

        if (!lock) {
            // Another caller is already refreshing, so this one waits for it to release the lock
            // and returns whatever token it left, which may be null.
            return refreshMutex.withLock { accessToken }
        }

        // An exception on the way releases the lock this call took (see the catch below).
        try {
        val context = contextRef.get() ?: run {
            clearTokens()
            return null
        }

        val now = System.currentTimeMillis()
        val timeDiff = now - lastRefreshTime
        // A second refresh within 60 s of the last one counts as a failure; for example, last at
        // 100000 ms and now at 130000 ms gives 30000, so the tokens are cleared. The timestamp is
        // set before the attempt, so failed attempts count too.
        if (timeDiff < 60000) { // 1 Minute
            clearTokens()
            return null
        }
        lastRefreshTime = now

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // A missing preference maps to NONE; a stored name that matches no constant makes valueOf
        // throw, and the catch below releases the lock and rethrows.
        val userType = UserType.valueOf(
            prefs.getString(
                context.getString(R.string.prefs_user_type),
                null
            ) ?: "NONE"
        )

        val newAccessToken = if (userType == UserType.GUEST) {

            // A successful registration releases the lock here; if it fails, the context is reset
            // on the main thread and clearTokens releases the lock.
            registerDeviceToken()?.also {
                refreshMutex.unlock()
            } ?: run {
                withContext(Dispatchers.Main) {
                    ResetContextAction(Ref.ObjectRef<Any>(), this@SessionManager, null).invokeSuspend(Unit)
                }
                clearTokens()
                return null
            }

        } else {
            val token = refreshToken
            // With no stored refresh token there is nothing to send, so the session is dropped
            // without a network call.
            if (token.isNullOrEmpty()) {
                clearTokens()
                return null
            }

            val retrofit = ApiClientHolder.retrofit ?: run {
                ApiClientHolder.newClientBuilder(context)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()
                    .let { RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(it)) }
                    .also { ApiClientHolder.retrofit = it }
            }

            val api = retrofit.create(ApiService::class.java)

            val body = JsonObject().apply {
                addProperty(
                    context.getString(R.string.api_refresh_key),
                    refreshToken
                )
            }

            // Network exceptions are logged to Crashlytics and turned into a null response, which
            // clears the tokens below.
            val response = try {
                api.refreshToken(body).execute()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Refresh Token failure")
                FirebaseCrashlytics.getInstance().log(e.stackTraceToString())
                FirebaseCrashlytics.getInstance().recordException(Throwable())
                null
            }

            if (response == null) {
                clearTokens()
                return null
            }

            val responseBody = response.body()

            // The context is read again after the blocking call because the WeakReference may have
            // been cleared while waiting.
            val bodyContext = contextRef.get() ?: run {
                clearTokens()
                return null
            }

            if (!response.isSuccessful || responseBody == null) {
                withContext(Dispatchers.Main) {
                    ResetSessionAction(Ref.ObjectRef<Any>().apply { element = bodyContext }, null).invokeSuspend(Unit)
                }
                clearTokens()
                return null
            }

            // The String returned on the main thread becomes newAccessToken for registered users.
            withContext(Dispatchers.Main) {
                RefreshFailureAction(
                    this@SessionManager,
                    responseBody,
                    null,
                    Ref.ObjectRef<Any>().apply { element = bodyContext }
                ).invokeSuspend(Unit) as String?
            }
        }

        return newAccessToken
        } catch (e: Throwable) {
            // Catches everything, including coroutine cancellation, and unlocks only when this
            // call's owner still holds the lock.
            if (refreshMutex.holdsLock(lockOwner)) refreshMutex.unlock(lockOwner)
            throw e
        }
    }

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
        // The header embeds the token read under the lock, so a like waits for any refresh that is
        // in progress.
        val header = host.getString(R.string.api_authorization_format, getAccessToken())
        val response = try {
            api.likeFeed(header, itemId).execute()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { app.dashboard2.ShowErrorDialogJob2(host, e, null).invokeSuspend(Unit) }
            return
        }
        // A 401 reply triggers a refresh, and the resulting token, possibly null, is passed to the
        // retry coroutine; any other reply is handed to the like handler as it is.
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

    companion object {

        // Volatile so that an instance assigned on one thread is seen by getInstance on other
        // threads.
        @Volatile
        @JvmField
        var instance: SessionManager? = null

        /** A reply whose access token the server rejected (401): refresh the token and retry. */
        @JvmField
        val DEFAULT_RESPONSE_CHECK: (retrofit2.Response<*>) -> Boolean = { it.code() == 401 }

        // Throws IllegalStateException until instance has been assigned.
        fun getInstance(): SessionManager =
            instance ?:
            error("Networking must be initialized")

        fun statusFromCode(code: Int): ActivityTypeEnum {
            // The ranges are checked first, so 503 gives SERVER_ERROR and 204 gives SUCCESS; codes
            // that match no branch, such as 401 or 403, give UNKNOWN.
            return when (code) {
                in 200..299 -> ActivityTypeEnum.SUCCESS
                in 500..599 -> ActivityTypeEnum.SERVER_ERROR
                400 -> ActivityTypeEnum.BAD_REQUEST
                404 -> ActivityTypeEnum.NOT_FOUND
                409 -> ActivityTypeEnum.CONFLICT
                422 -> ActivityTypeEnum.INVALID_DATA
                else -> ActivityTypeEnum.UNKNOWN
            }
        }

        fun isTokenExpired(token: String?): Boolean {
            // Starts as expired, so a null token, a token without exactly three dot-separated
            // parts, a missing or zero exp, or any decode or JSON error all report expired.
            var expired = true

            try {
                if (token != null) {
                    token.split(".").let { parts ->
                        if (parts.size == 3) {
                            val payload = Base64.decode(
                                parts[1],
                                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                            ).toString(Charsets.UTF_8)

                            JSONObject(payload).optLong("exp", 0)
                                .takeIf { it != 0L }
                                ?.let { exp ->
                                val currentSeconds = System.currentTimeMillis() / 1000
                                // exp is in epoch seconds and a 30-second margin applies: with exp
                                // 1000, the token counts as expired from second 970 onward.
                                expired = currentSeconds >= exp - 30
                            }
                        }
                    }
                }
            } catch (e: Exception) {}

            return expired
        }
    }
}
