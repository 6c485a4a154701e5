/*
 * Tests the support screens against a BackendStub, signed in as its seed user: the paged ticket
 * list, a ticket's threaded comments, posting a comment or a reply, and the contact form. Before
 * each test, stub.pageSize is set to 1 ahead of starting the stub, which is why the list in
 * ticketListShowsTheTicketsPageByPage grows one ticket per request. The setup then logs in through
 * an ApiService, saves the tokens, marks the user REGISTERED and installs a new SessionManager;
 * @After clears both properties and the cached Retrofit. waitUntil pumps the main looper and fails
 * with "timed out" after 10 s. Results are read from the activities' adapters and view bindings.
 */
package ca.pridedor.android.library

import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import api.RetrofitFactory
import api.calls.SupportRepository
import app.auth.ApiService
import app.auth.SessionManager
import app.network.ApiClientHolder
import app.tagfilter.SimpleDialogFragment
import app.ui.SupportTicketDetailAction
import app.util.ViewUtils
import ca.pridedor.android.library.models.SupportTicket
import ca.pridedor.android.library.models.SupportTicketComment
import ca.pridedor.android.library.viewControllers.ContactSupportActivity
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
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
import tasks.SupportTicketsTask

/** The support jobs against the backend stand-in, signed in as its seed user. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private lateinit var stub: BackendStub
    private lateinit var api: ApiService
    /**
     * The seed account's open ticket, the first one listed and the ticket the thread tests open.
     */
    private val openTicket = "70001000-0000-4000-8000-000000000000"

    @Before
    fun signIn() {
        // Set before the stub starts, so it takes effect for this test.
        System.setProperty("stub.pageSize", "1")
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        ApiClientHolder.retrofit = null
        val app = RuntimeEnvironment.getApplication()
        api = RetrofitFactory.create(stub.baseUrl(), OkHttpClient()).create(ApiService::class.java)
        val body = JsonObject()
        body.addProperty(app.getString(R.string.api_login_key), "demo")
        body.addProperty(app.getString(R.string.api_password_key), "demo1234")
        body.addProperty(app.getString(R.string.api_org_key), app.getString(R.string.org_key))
        val tokens = api.login(body).execute().body()!!
        ViewUtils.saveTokens(app, tokens.get("accessToken").asString, tokens.get("refreshToken").asString)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.settings_user_type), "REGISTERED").commit()
        SessionManager.instance = SessionManager(app)
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("stub.pageSize")
        ApiClientHolder.retrofit = null
    }

    /** Runs the main looper until the condition holds (the calls run on background threads). */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The deadline is checked before each sleep, so a condition still false after 10 s fails
        // with "timed out".
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun thread(): SupportTicketDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SupportTicketDetailActivity::class.java)
            .putExtra("extra_support_ticket", SupportTicket(openTicket))
        val activity = Robolectric.buildActivity(SupportTicketDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.adapter.comments.isNotEmpty() }
        return activity
    }

    /** (depth, message) of each row under the ticket header. */
    private fun rows(activity: SupportTicketDetailActivity) = activity.adapter.comments.map {
        val pair = it as Pair<*, *>
        pair.first to (pair.second as SupportTicketComment).message
    }

    @Test
    fun ticketListShowsTheTicketsPageByPage() {
        val activity = Robolectric.buildActivity(SupportTicketsActivity::class.java).setup().get()
        waitUntil { activity.adapter.tickets.isNotEmpty() }
        assertEquals(listOf(openTicket), activity.adapter.tickets.map { (it as SupportTicket).id })
        // Each task run requests the next page; with one ticket per page the second ticket, a
        // closed one, is added.
        SupportTicketsTask(activity, 1).run()
        waitUntil { activity.adapter.tickets.size == 2 }
        assertEquals("CLOSED", (activity.adapter.tickets[1] as SupportTicket).status)
        SupportTicketsTask(activity, 1).run()
        waitUntil { activity.adapter.isEndReached }
        // Three items for two tickets once the end is reached, so the adapter shows one row
        // besides the tickets.
        assertEquals(3, activity.adapter.itemCount)

        // Back from a ticket the pages seen so far are fetched again.
        val ticket = JsonObject().apply { addProperty("type", "OTHER"); addProperty("message", "A new one.") }
        api.createSupportTicket("Bearer " + SessionManager.instance!!.accessToken, ticket).execute()
        // A result from the detail screen makes the list fetch the pages it has shown again, now
        // with the new ticket on top.
        activity.onActivityResult(1, 0, null)
        waitUntil { activity.adapter.tickets.size == 3 }
        assertEquals("A new one.", (activity.adapter.tickets[0] as SupportTicket).message)
    }

    @Test
    fun threadShowsCommentsAndNestedReplies() {
        val activity = thread()
        assertEquals(
            listOf(
                0 to "Which phone and app version do you use?",
                1 to "A Pixel 7, version 1.0.0.",
                2 to "Thanks, we are looking into it."
            ),
            rows(activity)
        )
        // Three comment rows plus the ticket header.
        assertEquals(4, activity.adapter.itemCount)
    }

    @Test
    fun postedCommentIsShown() {
        val activity = thread()
        activity.binding.etSupportTicket.setText("It still does not open.")
        // The field already holds the text so the test can check that sending clears it; the new
        // comment arrives at depth 0.
        activity.sendComment("It still does not open.", SupportTicketDetailAction(activity, 4))
        waitUntil { rows(activity).contains(0 to "It still does not open.") }
        assertEquals("", activity.binding.etSupportTicket.text.toString())
    }

    @Test
    fun replyIsThreadedUnderItsComment() {
        val activity = thread()
        val parent = SupportTicketComment.findComment("71002000-0000-4000-8000-000000000000", activity.mTicket.comments)!!
        // A reply's parent path is the parent's own ancestors followed by the parent's id.
        val parents = ArrayList(parent.parents).apply { add(parent.id!!) }
        activity.sendReply("Version 1.0.1 too.", parents, SupportTicketDetailAction(activity, 0))
        waitUntil { rows(activity).size == 4 }
        assertEquals(2 to "Thanks, we are looking into it.", rows(activity)[2])
        // The reply sits at depth 2 after the existing depth-2 reply, giving four rows.
        assertEquals(2 to "Version 1.0.1 too.", rows(activity)[3])
    }

    /** The newest of the user's tickets on the stand-in. */
    private fun newestTicket(): JsonObject {
        val auth = "Bearer " + SessionManager.instance!!.accessToken
        // The first page's first ticket; with one ticket per page it is the newest.
        return api.getSupportTickets(auth, null).execute().body()!!.getAsJsonArray("tickets")[0].asJsonObject
    }

    @Test
    fun contactSupportSendsATicketAndRefusesAnEmptyDescription() {
        val activity = Robolectric.buildActivity(ContactSupportActivity::class.java).setup().get()
        // A ticket type must be chosen, because an empty description alone should be what causes
        // the refusal here.
        activity.supportRepository = SupportRepository.INFO
        activity.binding.btnSubmitReport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val refusal = activity.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single()
        assertEquals(R.string.input_description, refusal.titleRes)
        // The refusal created no ticket, since the newest is still the seed ticket.
        assertEquals(openTicket, newestTicket().get("id").asString)

        // Waits past the submit button's click guard before the second press.
        Thread.sleep(350)
        activity.binding.etSupportDescription.setText("Please add me to the volunteers.")
        activity.binding.btnSubmitReport.performClick()
        // The chosen type being cleared marks a completed submission; the field is then empty and
        // the backend holds the message with type INFO.
        waitUntil { activity.supportRepository == null }
        assertEquals("", activity.binding.etSupportDescription.text.toString())
        assertEquals("Please add me to the volunteers.", newestTicket().get("message").asString)
        assertEquals("INFO", newestTicket().get("type").asString)
    }
}
