/*
 * Checks the profile tab and the profile-edit, theme, FAQ, privacy-policy and about screens as a
 * signed-in registered user. Before each test, the setup starts a BackendStub, posts a login
 * straight to it with OkHttp, and saves the returned tokens and the user's names through
 * ViewUtils. It then marks the user type REGISTERED and installs a new SessionManager, so every
 * screen opens already signed in, and @After stops the stub. Screens are built by class name, and
 * waitFor pumps the main looper for up to 10 s and then asserts, so a timeout fails the test.
 * Backend effects are confirmed by fetching the profile from the stub with the stored token.
 */
package ca.pridedor.android.library

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.auth.SessionManager
import app.network.ApiClientHolder
import app.tagfilter.SimpleDialogFragment
import app.util.ViewUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub

/**
 * The profile tab and the settings screens, signed in as the stand-in's seed account. Each test
 * skips until its screen is in the build (they wait for other parts' classes).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var stub: BackendStub
    /**
     * Getters rather than stored values, so each read resolves against the application Robolectric
     * set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val screens = "ca.pridedor.android.library.viewControllers."
    private val loginScreen = screens + "LoginActivity"

    @Before
    fun signIn() {
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        ApiClientHolder.retrofit = null
        // The credentials and organization key of the stub's seed account, sent as a raw JSON
        // body.
        val body = """{"login":"demo","password":"demo1234","organizationKey":"demo-org"}"""
        // This request goes directly to the stub and bypasses the app's own client; use closes the
        // response after its body is read.
        val reply = OkHttpClient().newCall(Request.Builder().url(stub.baseUrl() + "v1/users/mobile/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val tokens = JsonParser.parseString(reply).asJsonObject
        ViewUtils.saveTokens(app, tokens["accessToken"].asString, tokens["refreshToken"].asString)
        ViewUtils.saveUser(app, "demo", "demo@example.com", "Dana", "Demo")
        // commit writes synchronously, so the user type is persisted before the session manager
        // below is created.
        prefs.edit().putString(app.getString(R.string.settings_user_type), "REGISTERED").commit()
        // Replaced only after the tokens, names and user type are stored.
        SessionManager.instance = SessionManager(app)
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("api.base.url")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(name: String): FragmentActivity {
        return Robolectric.buildActivity(Class.forName(screens + name) as Class<Activity>).setup().get() as FragmentActivity
    }

    /** Runs the main looper until the condition holds (the requests run on the IO dispatcher). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun token() = prefs.getString(app.getString(R.string.settings_access_token), null)

    private fun profile(): JsonObject {
        // Reads what the backend now holds; the response's data.user object is returned, and any
        // missing level throws.
        val reply = OkHttpClient().newCall(Request.Builder().url(stub.baseUrl() + "v2/user/mobile/profile")
            .header("Authorization", "Bearer " + token()).build()).execute().use { it.body!!.string() }
        return JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"].asJsonObject
    }

    private fun lastDialog(activity: FragmentActivity): SimpleDialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().lastOrNull()

    private fun dialogTitle(activity: FragmentActivity): String? =
        lastDialog(activity)?.let { it.titleText ?: it.titleRes?.let { res -> app.getString(res) } }

    private fun <T : View> FragmentActivity.view(id: Int): T = findViewById<T>(id)!!

    @Test
    fun profileTabShowsNameAndVersionOpensRowsAndLogsOut() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Class.forName("app.dashboard2.ProfileFragment").getDeclaredConstructor().newInstance() as Fragment
        // commitNow attaches the fragment synchronously, so its views exist for the lookups that
        // follow.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals("Dana Demo", host.view<TextView>(R.id.profile_name).text.toString())
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        // The label only has to begin with the installed version name, so any text after it is
        // ignored.
        assertTrue(host.view<TextView>(R.id.version).text.startsWith(version))
        host.view<View>(R.id.profile_edit).performClick()
        assertEquals(screens + "ProfileEditActivity", shadowOf(host).nextStartedActivity.component!!.className)

        Thread.sleep(310) // the rows take one click per 300 ms
        host.view<View>(R.id.logout).performClick()
        // Logout clears the stored access token asynchronously, so the test waits before checking
        // which screen was started.
        waitFor { token() == null }
        assertEquals(loginScreen, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun editNameSavesAtTheBackendAndOnTheDevice() {
        val activity = open("ProfileEditActivity")
        assertEquals("Dana", activity.view<EditText>(R.id.et_first_name).text.toString())
        activity.view<EditText>(R.id.et_first_name).setText("Robin")
        activity.view<EditText>(R.id.et_last_name).setText("Reader")
        activity.view<View>(R.id.btn_save).performClick()
        // The first name reaching preferences marks the end of the save; the last name, the
        // visible label and the backend are checked afterwards.
        waitFor { prefs.getString(app.getString(R.string.settings_first_name), null) == "Robin" }
        assertEquals("Reader", prefs.getString(app.getString(R.string.settings_last_name), null))
        assertEquals("Robin Reader", activity.view<TextView>(R.id.profile_name).text.toString())
        assertEquals("Robin", profile()["firstName"].asString)
        assertEquals("Reader", profile()["lastName"].asString)
    }

    @Test
    fun changePasswordWithAWrongOldPasswordShowsTheServersError() {
        val activity = open("ProfileEditActivity")
        activity.view<EditText>(R.id.et_current_password).setText("not-my-password")
        activity.view<EditText>(R.id.et_password).setText("new-pass-123")
        activity.view<EditText>(R.id.et_confirm_password).setText("new-pass-123")
        activity.view<View>(R.id.btn_update_pass).performClick()
        waitFor { dialogTitle(activity)?.startsWith("Current password is incorrect") == true }
        // After the rejection, the typed new password stays in its field.
        assertEquals("new-pass-123", activity.view<EditText>(R.id.et_password).text.toString())
    }

    @Test
    fun deleteAccountClearsTheSessionAndOpensLogin() {
        val activity = open("ProfileEditActivity")
        activity.view<View>(R.id.btn_delete_account).performClick()
        waitFor { dialogTitle(activity) == app.getString(R.string.account_deleted) }
        // The dialog's positive listener is invoked directly with a null view, the same way a
        // press on its button would trigger it.
        lastDialog(activity)!!.positiveListener!!.onClick(null)
        // Confirming the deletion dialog clears the token and opens the login screen.
        assertNull(token())
        assertEquals(loginScreen, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun themeRadioStoresTheModeAndSetsNightMode() {
        val group = open("ThemeSettingsActivity").view<RadioGroup>(R.id.rg_theme)
        group.check(R.id.rb_theme_dark)
        // Checking a radio button sets the process-wide night mode and stores a theme mode: 1 for
        // dark, 0 for light.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, ViewUtils.getThemeMode(app))
        group.check(R.id.rb_theme_light)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(0, ViewUtils.getThemeMode(app))
        // The default night mode is static and outlives the test, so it is put back to
        // follow-system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun faqListShowsTheQuestionsAndAnswers() {
        val list = open("FrequentlyAskedQuestionsActivity").view<ExpandableListView>(R.id.faq_list)
        val adapter = list.expandableListAdapter
        val questions = app.resources.getStringArray(R.array.faq_questions)
        assertEquals(questions.size, adapter.groupCount)
        // With a null convertView the adapter inflates a fresh row, whose text is compared with
        // the first question.
        val group = adapter.getGroupView(0, false, null, list)
        assertEquals(questions[0], group.findViewById<TextView>(R.id.faq_group_text)!!.text.toString())
        val answer = adapter.getChildView(0, 0, true, null, list)
        assertEquals(app.resources.getStringArray(R.array.faq_answers)[0], answer.findViewById<TextView>(R.id.faq_text)!!.text.toString())
    }

    @Test
    fun privacyPolicyLoadsTheSettingsAddress() {
        val webView = open("PrivacyPolicyActivity").view<WebView>(R.id.wv_privacy_policy)
        // The WebView must load exactly the URL held in the privacyPolicy string resource.
        assertEquals(app.getString(R.string.privacyPolicy), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aboutUsShowsLinksAndTheVersion() {
        val activity = open("AboutUsActivity")
        val links = activity.view<LinearLayout>(R.id.llContactUs)
        // Four contact rows, the first of which starts a mailto intent for the about-us address.
        assertEquals(4, links.childCount)
        links.getChildAt(0).performClick()
        assertEquals("mailto:" + app.getString(R.string.about_us_email), shadowOf(activity).nextStartedActivity.data.toString())
        // Five taps on the image show a toast that begins with "version" followed by the installed
        // version name.
        repeat(5) { activity.view<View>(R.id.iv_1).performClick() }
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("version $version"))
    }
}
