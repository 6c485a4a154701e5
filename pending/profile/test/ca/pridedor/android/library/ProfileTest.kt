package ca.pridedor.android.library

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.auth.SessionManager
import app.dashboard2.ProfileFragment
import app.network.ApiClientHolder
import app.util.ViewUtils
import ca.pridedor.android.library.viewControllers.AboutUsActivity
import ca.pridedor.android.library.viewControllers.FrequentlyAskedQuestionsActivity
import ca.pridedor.android.library.viewControllers.PrivacyPolicyActivity
import ca.pridedor.android.library.viewControllers.ProfileEditActivity
import ca.pridedor.android.library.viewControllers.ThemeSettingsActivity
import app.tagfilter.SimpleDialogFragment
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

/** The profile tab and the settings screens, signed in as the stand-in's seed account. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var stub: BackendStub
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun signIn() {
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        ApiClientHolder.retrofit = null
        val body = """{"login":"demo","password":"demo1234","organizationKey":"demo-org"}"""
        val reply = OkHttpClient().newCall(Request.Builder().url(stub.baseUrl() + "v1/users/mobile/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val tokens = JsonParser.parseString(reply).asJsonObject
        ViewUtils.saveTokens(app, tokens["accessToken"].asString, tokens["refreshToken"].asString)
        ViewUtils.saveUser(app, "demo", "demo@example.com", "Dana", "Demo")
        prefs.edit().putString(app.getString(R.string.settings_user_type), "REGISTERED").commit()
        SessionManager.instance = SessionManager(app)
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("api.base.url")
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

    private fun profile(): JsonObject {
        val reply = OkHttpClient().newCall(Request.Builder().url(stub.baseUrl() + "v2/user/mobile/profile")
            .header("Authorization", "Bearer " + prefs.getString(app.getString(R.string.settings_access_token), null)).build())
            .execute().use { it.body!!.string() }
        return JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"].asJsonObject
    }

    private fun lastDialog(activity: FragmentActivity): SimpleDialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().lastOrNull()

    private fun dialogTitle(activity: FragmentActivity): String? =
        lastDialog(activity)?.let { it.titleText ?: it.titleRes?.let { res -> app.getString(res) } }

    @Test
    fun profileTabShowsNameAndVersionOpensRowsAndLogsOut() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfileFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        assertEquals("Dana Demo", binding.profileName.text.toString())
        assertEquals(ApiClientHolder.getAppVersion(app), binding.version.text.toString())
        binding.profileEdit.performClick()
        assertEquals(ProfileEditActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        binding.logout.performClick()
        waitFor { prefs.getString(app.getString(R.string.settings_access_token), null) == null }
        assertEquals("ca.pridedor.android.library.viewControllers.LoginActivity",
            shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun editNameSavesAtTheBackendAndOnTheDevice() {
        val activity = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        val binding = activity.activityProfileEditBinding
        assertEquals("Dana", binding.etFirstName.text.toString())
        binding.etFirstName.setText("Robin")
        binding.etLastName.setText("Reader")
        binding.btnSave.performClick()
        waitFor { prefs.getString(app.getString(R.string.settings_first_name), null) == "Robin" }
        assertEquals("Reader", prefs.getString(app.getString(R.string.settings_last_name), null))
        assertEquals("Robin Reader", binding.profileName.text.toString())
        assertEquals("Robin", profile()["firstName"].asString)
        assertEquals("Reader", profile()["lastName"].asString)
    }

    @Test
    fun changePasswordWithAWrongOldPasswordShowsTheServersError() {
        val activity = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        val binding = activity.activityProfileEditBinding
        binding.etCurrentPassword.setText("not-my-password")
        binding.etPassword.setText("new-pass-123")
        binding.etConfirmPassword.setText("new-pass-123")
        binding.btnUpdatePass.performClick()
        waitFor { dialogTitle(activity)?.startsWith("Current password is incorrect") == true }
        assertEquals("new-pass-123", binding.etPassword.text.toString())
    }

    @Test
    fun deleteAccountClearsTheSessionAndOpensLogin() {
        val activity = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        activity.activityProfileEditBinding.btnDeleteAccount.performClick()
        waitFor { dialogTitle(activity) == app.getString(R.string.account_deleted) }
        lastDialog(activity)!!.positiveListener!!.onClick(null)
        assertNull(prefs.getString(app.getString(R.string.settings_access_token), null))
        assertEquals("ca.pridedor.android.library.viewControllers.LoginActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun themeRadioStoresTheModeAndSetsNightMode() {
        val activity = Robolectric.buildActivity(ThemeSettingsActivity::class.java).setup().get()
        activity.binding.rgTheme.check(R.id.rb_theme_dark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, ViewUtils.getThemeMode(app))
        activity.binding.rgTheme.check(R.id.rb_theme_light)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(0, ViewUtils.getThemeMode(app))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun faqListShowsTheQuestionsAndAnswers() {
        val activity = Robolectric.buildActivity(FrequentlyAskedQuestionsActivity::class.java).setup().get()
        val adapter = activity.binding.faqList.expandableListAdapter
        val questions = app.resources.getStringArray(R.array.faq_questions)
        assertEquals(questions.size, adapter.groupCount)
        val group = adapter.getGroupView(0, false, null, activity.binding.faqList)
        assertEquals(questions[0], group.findViewById<TextView>(R.id.faq_group_text)!!.text.toString())
        val answer = adapter.getChildView(0, 0, true, null, activity.binding.faqList)
        assertEquals(app.resources.getStringArray(R.array.faq_answers)[0], answer.findViewById<TextView>(R.id.faq_text)!!.text.toString())
    }

    @Test
    fun privacyPolicyLoadsTheSettingsAddress() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val webView: WebView = activity.binding.wvPrivacyPolicy
        assertEquals(app.getString(R.string.privacyPolicy), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aboutUsShowsLinksAndTheVersion() {
        val activity: Activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val binding = (activity as AboutUsActivity).binding
        assertEquals(4, binding.llContactUs.childCount)
        binding.llContactUs.getChildAt(0).performClick()
        assertEquals("mailto:" + app.getString(R.string.about_us_email), shadowOf(activity).nextStartedActivity.data.toString())
        repeat(5) { binding.iv1.performClick() }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("version " + ApiClientHolder.getAppVersion(app)))
    }
}
