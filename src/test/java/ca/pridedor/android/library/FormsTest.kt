package ca.pridedor.android.library

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performBlocking
import app.auth.ApiService
import app.auth.SessionManager
import app.dashboard.DialogChoiceListener
import app.dashboard.FormAdapter
import app.dashboard2.FormsViewerFragment
import app.database.AppDatabaseProvider
import app.forms.db.FormSubmitted
import app.forms.db.FormSubmittedQuery
import app.network.ApiClientHolder
import app.util.ViewUtils
import ca.pridedor.android.library.models.Feed
import ca.pridedor.android.library.viewControllers.SentFormsActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import kotlin.jvm.internal.Ref

/** Forms: a FORM item opened as the article viewer opens it, filled, sent, kept as draft, listed as sent. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private lateinit var stub: BackendStub
    private lateinit var feed: Feed
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        ApiClientHolder.retrofit = null
        val api = api()
        val login = JsonObject().apply {
            addProperty("login", "demo@example.com"); addProperty("password", "demo1234")
            addProperty(app.getString(R.string.api_org_key), app.getString(R.string.org_key))
        }
        val token = api.login(login).execute().body()!!["accessToken"].asString
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.settings_access_token), token)
            .putString(app.getString(R.string.settings_user_type), "REGISTERED")
            .putString(app.getString(R.string.settings_user_id), "demo@example.com").commit()
        SessionManager.instance = SessionManager(app)
        val detail = api.getFeedItemDetail(app.getString(R.string.api_authorization_format, token), "d00a0000-0000-4000-8000-000000000000").execute().body()!!
        feed = Gson().fromJson(detail["feedItem"], Feed::class.java)
    }

    /** Nothing of this test's session, client or database is left for the next test. */
    @After
    fun stop() {
        stub.stop()
        System.clearProperty("api.base.url")
        ApiClientHolder.retrofit = null
        SessionManager.instance = null
        AppDatabaseProvider.getHandle(app).getDatabase().close()
        AppDatabaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun filledFormIsSentAndRecorded() {
        val form = openForm()
        type(form, 0, "Jane Doe")
        type(form, 1, "jane@example.com")
        pickRadio(form, "in-day", 1)
        submit(form)
        waitFor { stub.submissions().size == 1 && sent().size == 1 }
        val body = stub.submissions()[0].getAsJsonObject("body")
        val name = body.getAsJsonArray("formNodes")[0].asJsonObject.getAsJsonArray("nodeInputs")[0].asJsonObject
        assertEquals("Jane Doe", name["result"].asString)
        assertEquals("Jane Doe", Gson().fromJson(sent()[0].filled, JsonObject::class.java)["in-name"].asString)
        idle()
        assertTrue(form.parentFragmentManager.fragments.any { it is app.tagfilter.SimpleDialogFragment })
    }

    @Test
    fun requiredFieldLeftEmptyIsRefused() {
        val form = openForm()
        type(form, 1, "jane@example.com")
        submit(form)
        idle()
        Thread.sleep(300)
        idle()
        assertTrue(form.adapter.showErrors)
        assertEquals(0, stub.submissions().size)
    }

    @Test
    fun typedDraftIsRestoredWhenReopened() {
        val first = openForm()
        type(first, 0, "Draft name")
        first.parentFragmentManager.beginTransaction().remove(first).commitNow()
        val dao = AppDatabaseProvider.getHandle(app).getDatabase().formDraftDao()
        waitFor { offMain { dao.queryDraft(feed.id, "demo@example.com") } != null }
        val second = openForm()
        waitFor { second.adapter.items.first { it.id == "in-name" }.asText().value == "Draft name" }
    }

    @Test
    fun sentFormsAreListed() {
        val form = openForm()
        type(form, 0, "Jane Doe")
        type(form, 1, "jane@example.com")
        pickRadio(form, "in-day", 0)
        submit(form)
        waitFor { sent().size == 1 }
        val intent = Intent(app, SentFormsActivity::class.java).putExtra("extra_form_id", feed.id).putExtra("extra_feed", feed)
        val activity = Robolectric.buildActivity(SentFormsActivity::class.java, intent).setup().get()
        waitFor { activity.activityBinding.rvSentForms.adapter != null }
        val list = activity.activityBinding.rvSentForms
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
    }

    private fun api() = api.RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(okhttp3.OkHttpClient())).create(ApiService::class.java)

    private fun openForm(): FormsViewerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FormsViewerFragment()
        fragment.arguments = Bundle().apply { putParcelable("feed", feed) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Types into the n-th single-line input row. */
    private fun type(form: FormsViewerFragment, n: Int, text: String) {
        val holders = rows(form).filterIsInstance<FormAdapter.SingleLineInputViewHolder>()
        holders[n].input.setText(text)
    }

    /** Picks an option of a radio row as its dialog's OK button does. */
    private fun pickRadio(form: FormsViewerFragment, id: String, option: Int) {
        val position = form.adapter.items.indexOfFirst { it.id == id }
        DialogChoiceListener(form.adapter.items[position], Ref.IntRef().apply { element = option }, form.adapter, position, 0).onClick(null, 0)
    }

    private fun submit(form: FormsViewerFragment) {
        val list = form.binding.rvForm
        list.scrollToPosition(form.adapter.itemCount - 1)
        idle()
        rows(form).filterIsInstance<FormAdapter.ButtonViewHolder>().single().submitButton.performClick()
    }

    private fun rows(form: FormsViewerFragment): List<RecyclerView.ViewHolder> {
        val list = form.binding.rvForm
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    private fun sent(): List<FormSubmitted> {
        val daos = AppDatabaseProvider.getHandle(app).getDatabase().formSubmittedDao()
        @Suppress("UNCHECKED_CAST")
        return offMain { performBlocking(daos.database, true, false, FormSubmittedQuery(2, feed.id, "demo@example.com")) as List<FormSubmitted> }
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        kotlin.concurrent.thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}
