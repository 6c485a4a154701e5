/*
 * Drives the login screen under Robolectric against a BackendStub started fresh for each test,
 * covering sign-in, empty-field checks, a wrong password, password reset, guest entry, a guest
 * whose token has expired, and registration. setUp points the api.base.url property at the stub,
 * clears the cached Retrofit and installs a new SessionManager, and tearDown stops the stub.
 * Helpers open the screen by class name, type into fields, click and then wait out the buttons'
 * 300 ms guard, and poll while pumping the main looper, because replies arrive from other threads.
 * Outcomes are read from started intents, the newest SimpleDialogFragment's title, default shared
 * preferences and the requests the stub records.
 */
package ca.pridedor.android.library

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.auth.SessionManager
import app.network.ApiClientHolder
import app.tagfilter.SimpleDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.BackendStub

/** The login screen against the backend stand-in: sign in, field checks, wrong password, register, reset password, guest. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var stub: BackendStub
    /**
     * Screens are loaded at run time as this prefix plus a class name, and started intents are
     * compared against the same full names.
     */
    private val pkg = "ca.pridedor.android.library.viewControllers."

    @Before
    fun setUp() {
        // Port 0 is passed here, and baseUrl() supplies the address actually in use, so the
        // property below always matches this test's stub.
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        // Cleared together with the property above, so the holder keeps no Retrofit instance from
        // an earlier test.
        ApiClientHolder.retrofit = null
        // A new manager for each test over the Robolectric application, so no token held in memory
        // carries over between tests.
        app.auth.SessionManager.instance = app.auth.SessionManager(org.robolectric.RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // If setUp failed before the stub was assigned, reading the lateinit property would throw
        // and hide the original failure.
        if (::stub.isInitialized) stub.stop()
        System.clearProperty("api.base.url")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(): FragmentActivity {
        // setup() takes the activity through create, start and resume; idling the looper
        // afterwards runs whatever those steps posted.
        val activity = Robolectric.buildActivity(Class.forName(pkg + "LoginActivity") as Class<Activity>).setup().get()
        ShadowLooper.idleMainLooper()
        return activity as FragmentActivity
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id)!!.setText(text)

    /**
     * A missing view fails here with a NullPointerException from the !! operator rather than as a
     * silent no-op.
     */
    private fun click(a: Activity, id: Int) {
        a.findViewById<android.view.View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
        // the buttons take one click per 300 ms (wall clock)
        Thread.sleep(310)
    }

    /**
     * Polls for at most 5000 ms in 50 ms steps and never fails by itself; the caller's assertions
     * report a timeout. The final idle runs work posted after the last check.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun dialogText(a: FragmentActivity): String? {
        // Takes the most recently added dialog and reads its title view; the result is null when
        // there is no dialog or its view is not yet created.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().lastOrNull()
        return dialog?.view?.findViewById<android.widget.TextView>(R.id.dialog_title)?.text?.toString()
    }

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** Signs in from the login screen (a fresh install: no push token stored) and returns the dashboard's intent. */
    private fun signIn(a: Activity, login: String, password: String): android.content.Intent {
        type(a, R.id.etField1Login, login)
        type(a, R.id.etField2Login, password)
        click(a, R.id.buttonMain)
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda stores each poll's
        // result in started rather than calling it twice.
        waitFor { started = shadowOf(a).nextStartedActivity; started != null }
        // When no intent was started, the failure message is the dialog title, which surfaces the
        // server's error instead of a bare null.
        assertNotNull(dialogText(a as FragmentActivity) ?: "no dashboard", started)
        assertEquals(pkg + "DashboardActivity2", started!!.component!!.className)
        return started!!
    }

    @Test
    fun signInStoresTokensAndOpensTheDashboard() {
        val started = signIn(open(), "demo", "demo1234")
        assertNotNull(prefs().getString("settings_access_token", null))
        assertNotNull(prefs().getString("settings_refresh_token", null))
        assertNotNull(started.getStringExtra("json_liked_ids"))
        // A fresh install has no push token, so sign-in must register none with the stub.
        assertTrue(stub.deviceTokens().isEmpty())
    }

    @Test
    fun emptyFieldsShowTheirMessages() {
        val a = open()
        click(a, R.id.buttonMain)
        assertEquals(a.getString(R.string.login_username_required), dialogText(a))
        // Dismissing the first message ensures the next lookup cannot return it again.
        a.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().forEach { it.dismissNow() }
        type(a, R.id.etField1Login, "demo")
        click(a, R.id.buttonMain)
        assertEquals(a.getString(R.string.login_password_required), dialogText(a))
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val a = open()
        type(a, R.id.etField1Login, "demo")
        type(a, R.id.etField2Login, "wrong")
        click(a, R.id.buttonMain)
        // The server's rejection arrives asynchronously, so the test waits for the dialog before
        // reading it.
        waitFor { dialogText(a) != null }
        assertEquals("Wrong username or password", dialogText(a))
        // A rejected sign-in must leave no access token stored.
        assertEquals(null, prefs().getString("settings_access_token", null))
    }

    @Test
    fun resetPasswordSendsTheRequest() {
        val a = open()
        // Switches the screen to its forgot-password form, whose field and main button are used
        // below.
        click(a, R.id.buttonForgotPass)
        // an e-mail of spaces only is refused and sends nothing
        type(a, R.id.etField1ForgotPass, "   ")
        click(a, R.id.buttonMain)
        assertEquals(a.getString(R.string.login_email_required), dialogText(a))
        assertTrue(stub.resetRequests().isEmpty())
        a.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().forEach { it.dismissNow() }
        type(a, R.id.etField1ForgotPass, "demo@example.com")
        click(a, R.id.buttonMain)
        waitFor { dialogText(a) != null }
        // Exactly one request carrying the typed address reached the stub; the blank attempt added
        // none.
        assertEquals(listOf("demo@example.com"), stub.resetRequests())
        assertEquals(a.getString(R.string.pridedor_msg_successful_login), dialogText(a))
    }

    @Test
    fun continueAsGuestStoresTheGuestAndOpensTheDashboard() {
        val a = open()
        click(a, R.id.buttonSkipRegistration)
        var started: android.content.Intent? = null
        waitFor { started = shadowOf(a).nextStartedActivity; started != null }
        assertEquals(pkg + "DashboardActivity2", started!!.component!!.className)
        assertEquals("GUEST", prefs().getString("settings_user_type", null))
        assertNotNull(prefs().getString("settings_guest_token", null))
        // Guest entry hands the dashboard a feed_response extra instead of the liked-ids extra
        // that a registered sign-in passes.
        assertTrue(started!!.hasExtra("feed_response"))
        // the guest session is renewed through the guest login
        val renewal = CoroutineScope(Dispatchers.IO).async { SessionManager.getInstance().refreshAccessToken() }
        waitFor { renewal.isCompleted }
        val renewed = runBlocking { renewal.await() }
        assertNotNull(renewed)
        assertEquals(renewed, prefs().getString("settings_access_token", null))
    }

    @Test
    fun guestWhoseTokenExpiredStillOpensAccessAtTheNextStart() {
        // With one-second tokens, the 2100 ms sleep below leaves the guest's token expired for
        // more than twice its lifetime.
        stub.setAccessTokenSeconds(1)
        click(open(), R.id.buttonSkipRegistration)
        waitFor { prefs().getString("settings_guest_token", null) != null }
        val guestToken = prefs().getString("settings_guest_token", null)
        Thread.sleep(2100)
        // Restored before the restart, so the renewed token cannot expire again while the test
        // waits.
        stub.setAccessTokenSeconds(3600)
        Robolectric.buildActivity(Class.forName(pkg + "MainLibActivity") as Class<Activity>).setup()
        // Advances the looper clock by 1100 ms, past the start screen's 1 s delay, so its routing
        // and request run.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        waitFor { stub.openAccesses().isNotEmpty() }
        // the start's request meets the expired token; after the renewal it is sent again
        assertEquals(listOf(guestToken), stub.openAccesses())
    }

    @Test
    fun registerSendsTheFormAndConfirmsTheEmail() {
        val a = open()
        // loginLabel2 switches to the register form that the fields below belong to.
        click(a, R.id.loginLabel2)
        type(a, R.id.etField1Register, "Ada")
        type(a, R.id.etField2Register, "Lovelace")
        type(a, R.id.registerEmail, "ada@example.com")
        type(a, R.id.registerUsername, "ada")
        type(a, R.id.registerPassword, "secret12")
        type(a, R.id.registerConfirmPassword, "secret12")
        click(a, R.id.buttonMain)
        // Waits until the confirmation text names the address, then compares the whole formatted
        // string.
        waitFor { a.findViewById<android.widget.TextView>(R.id.tv4)?.text?.contains("ada@example.com") == true }
        assertEquals(a.getString(R.string.login_register_email_sent, "ada@example.com"), a.findViewById<android.widget.TextView>(R.id.tv4)!!.text.toString())
        // the new account signs in
        signIn(open(), "ada@example.com", "secret12")
    }
}
