/*
 * Exercises the session plumbing against a BackendStub: refreshing a registered user's tokens, the
 * reset after a failed refresh, and user-type storage. signIn logs the seed account in through an
 * ApiService built directly from RetrofitFactory, stores the tokens and user type, and replaces
 * SessionManager.instance. refresh runs refreshAccessToken on the IO dispatcher while pumping the
 * main looper. Each test starts its own stub, and ApiClientHolder.retrofit is cleared both before
 * and after.
 */
package ca.pridedor.android.library

import androidx.preference.PreferenceManager
import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import app.util.ViewUtils
import app.viewer.UserType
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.BackendStub

/** The session plumbing every screen uses: token refresh, the user type's key, the auth header. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private lateinit var stub: BackendStub

    @Before
    fun start() {
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        ApiClientHolder.retrofit = null
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("api.base.url")
        ApiClientHolder.retrofit = null
    }

    /**
     * A new service for each call over a plain OkHttpClient, so requests carry only the headers
     * the test passes.
     */
    private fun api(): ApiService = api.RetrofitFactory.create(stub.baseUrl(), OkHttpClient()).create(ApiService::class.java)

    /** Signs the seed account in and stores its tokens as the login screen does. */
    private fun signIn(): JsonObject {
        val body = JsonObject().apply {
            addProperty(app.getString(R.string.api_login_key), "demo")
            addProperty(app.getString(R.string.api_password_key), "demo1234")
            addProperty(app.getString(R.string.api_org_key), app.getString(R.string.org_key))
        }
        val reply = api().login(body).execute().body()!!
        ViewUtils.saveTokens(app, reply["accessToken"].asString, reply["refreshToken"].asString)
        prefs.edit().putString(app.getString(R.string.prefs_user_type), "REGISTERED").commit()
        SessionManager.instance = SessionManager(app)
        return reply
    }

    private fun refresh(): String? {
        val renewal = CoroutineScope(Dispatchers.IO).async { SessionManager.getInstance().refreshAccessToken() }
        val end = System.currentTimeMillis() + 5000
        // The loop gives up after 5 s, but await still blocks until the renewal ends, so a slow
        // refresh only delays the test.
        while (!renewal.isCompleted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return runBlocking { renewal.await() }
    }

    @Test
    fun registeredUserGetsNewTokensFromTheBackend() {
        val old = signIn()
        val renewed = refresh()
        assertNotNull(renewed)
        assertNotEquals(old["accessToken"].asString, renewed)
        assertEquals(renewed, prefs.getString(app.getString(R.string.settings_access_token), null))
        // The refresh token is rotated too, not only the access token.
        assertNotEquals(old["refreshToken"].asString, prefs.getString(app.getString(R.string.prefs_refresh_token), null))
        // the stored token is sent in the Authorization header and accepted
        val header = app.getString(2131951702, SessionManager.getInstance().accessToken)
        assertEquals(200, api().getProfile(header).execute().code())
    }

    @Test
    fun failedRefreshResetsTheSession() {
        signIn()
        // Invalid tokens make the refresh fail, and the manager is rebuilt so it picks them up.
        ViewUtils.saveTokens(app, "expired", "unknown-refresh-token")
        SessionManager.instance = SessionManager(app)
        assertNull(refresh())
        assertNull(prefs.getString(app.getString(R.string.settings_access_token), null))
        // A failed refresh clears the access token and leaves the user type as NONE.
        assertEquals(UserType.NONE, ViewUtils.getUserType(app))
    }

    @Test
    fun userTypeIsOneValueUnderEveryName() {
        prefs.edit().putString(app.getString(R.string.prefs_user_type), "GUEST").commit()
        assertEquals(UserType.GUEST, ViewUtils.getUserType(app))
        // A value written under prefs_user_type is also read back under the key at this raw
        // resource id, which shows that both names refer to one stored value.
        assertEquals("GUEST", prefs.getString(app.getString(2131952102), null))
    }
}
