/*
 * Opens a form item in ArticleViewerActivity after a real sign-in through LoginActivity, against a
 * local BackendStub. It checks sending, the refusal of an empty required field, the multi-select
 * text, drafts and the sent-forms list. The helpers lay out the form's RecyclerView at a fixed
 * size and work through its view holders, and dialogs are answered through ShadowDialog's latest
 * dialog. Room reads run on a worker thread through offMain, and waitFor pumps the main looper
 * until a condition holds or 10 seconds pass. stop closes the database and clears
 * AppDatabaseProvider's instance, so each test reopens it.
 */
package ca.pridedor.android.library

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performBlocking
import app.auth.SessionManager
import app.dashboard.FormAdapter
import app.dashboard.SentFormsAdapter
import app.dashboard2.FormsViewerFragment
import app.database.AppDatabaseProvider
import app.forms.db.FormSubmitted
import app.forms.db.FormSubmittedQuery
import app.network.ApiClientHolder
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity
import ca.pridedor.android.library.viewControllers.LoginActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.BackendStub

/** Forms: a FORM item opened in the article viewer after a sign-in, filled, sent, kept as draft, listed as sent. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    /**
     * Replaced in each signIn and stopped in stop.
     */
    private lateinit var stub: BackendStub
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The id of the picnic form item opened by every test, and the key for its drafts and sent
     * records.
     */
    private val picnic = "d00a0000-0000-4000-8000-000000000000"

    /** Signs in from the login screen with the seed account. */
    @Before
    fun signIn() {
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        ApiClientHolder.retrofit = null
        // A fresh session object is created before the login screen starts.
        SessionManager.instance = SessionManager(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The looper is idled so the login screen has settled before its fields are filled.
        idle()
        login.findViewById<EditText>(R.id.etField1Login)!!.setText("demo")
        login.findViewById<EditText>(R.id.etField2Login)!!.setText("demo1234")
        login.findViewById<View>(R.id.buttonMain)!!.performClick()
        // nextStartedActivity removes the intent it returns; polling it here only shows that the
        // login screen has moved on.
        waitFor { shadowOf(login).nextStartedActivity != null }
    }
    /** Nothing of this test's session, client or database is left for the next test. */
    @After
    fun stop() {
        stub.stop()
        System.clearProperty("api.base.url")
        ApiClientHolder.retrofit = null
        SessionManager.instance = null
        // The database is closed before the provider's private instance is cleared by reflection,
        // so the next getHandle opens a new one.
        AppDatabaseProvider.getHandle(app).getDatabase().close()
        AppDatabaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun filledFormIsSentAndRecorded() {
        // The first two single-line inputs hold the name and the email, in that order.
        val form = form(openViewer().get())
        type(form, 0, "Jane Doe")
        type(form, 1, "jane@example.com")
        pickRadio(form, "in-day", 1)
        submit(form)
        // The wait covers both the stub receiving the submission and the local database recording
        // it as sent.
        waitFor { stub.submissions().size == 1 && sent().size == 1 }
        val body = stub.submissions()[0].getAsJsonObject("body")
        // The typed name is found as the result of the first input of the first node in the sent
        // body.
        val name = body.getAsJsonArray("formNodes")[0].asJsonObject.getAsJsonArray("nodeInputs")[0].asJsonObject
        assertEquals("Jane Doe", name["result"].asString)
        // The local record stores the answers as JSON keyed by input id.
        assertEquals("Jane Doe", Gson().fromJson(sent()[0].filled, JsonObject::class.java)["in-name"].asString)
        idle()
        // After the send, a SimpleDialogFragment is expected in the form's fragment manager.
        assertTrue(form.parentFragmentManager.fragments.any { it is app.tagfilter.SimpleDialogFragment })
    }

    @Test
    fun chosenActivitiesReadAsAList() {
        val form = form(openViewer().get())
        // An id missing from the items gives -1, and the first call on the next line then throws.
        val position = form.adapter.items.indexOfFirst { it.id == "in-activities" }
        rows(form).first { it.bindingAdapterPosition == position }.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val options = dialog.listView
        // Options 0 and 1 are clicked through the list adapter's own views, then confirmed with
        // the positive button.
        listOf(0, 1).forEach { options.performItemClick(options.adapter.getView(it, null, options), it, it.toLong()) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The chosen labels are expected joined with a comma and a space.
        assertEquals("Games, Music", rows(form).filterIsInstance<FormAdapter.MultiSelectViewHolder>()[0].selectedText.text.toString())
    }

    @Test
    fun requiredFieldLeftEmptyIsRefused() {
        val form = form(openViewer().get())
        type(form, 1, "jane@example.com")
        submit(form)
        idle()
        // Nothing appears to signal a refusal, so the test idles, waits a fixed 300 ms and idles
        // again before checking that nothing was sent.
        Thread.sleep(300)
        idle()
        assertTrue(form.adapter.showErrors)
        assertEquals(0, stub.submissions().size)
    }

    @Test
    fun typedDraftIsRestoredWhenReopened() {
        val first = openViewer()
        type(form(first.get()), 0, "Draft name")
        pickRadio(form(first.get()), "in-day", 1)
        close(first)
        val dao = AppDatabaseProvider.getHandle(app).getDatabase().formDraftDao()
        // Closing the viewer is expected to save a draft, keyed by the form id and the login; the
        // query runs off the main thread.
        waitFor { offMain { dao.queryDraft(picnic, "demo@example.com") } != null }
        val second = form(openViewer().get())
        // The second viewer fills its rows asynchronously, so the restored name is awaited.
        waitFor { rows(second).filterIsInstance<FormAdapter.SingleLineInputViewHolder>()[0].input.text.toString() == "Draft name" }
        // Option 1 of the day radio, picked in the first viewer, must read back as Sunday.
        assertEquals("Sunday", rows(second).filterIsInstance<FormAdapter.SingleSelectViewHolder>()[0].selectedText.text.toString())
    }

    @Test
    fun sentFormIsListedAndReopensFilled() {
        val first = openViewer()
        val form = form(first.get())
        type(form, 0, "Jane Doe")
        type(form, 1, "jane@example.com")
        pickRadio(form, "in-day", 0)
        submit(form)
        waitFor { sent().size == 1 }
        close(first)
        // the viewer shows the sent-forms button, which opens the list
        val viewer = openViewer().get()
        // The toolbar's end button shows only once a sent form exists, so its visibility is
        // awaited.
        val button = viewer.bindind.toolbar.binding.toolbarBtnEnd
        waitFor { button.visibility == View.VISIBLE }
        button.performClick()
        val sentForms = Robolectric.buildActivity(SentFormsActivity::class.java, shadowOf(viewer).nextStartedActivity).setup().get()
        val list = sentForms.activityBinding.rvSentForms
        waitFor { list.adapter != null }
        // The list is laid out by hand so its child view exists before it is read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val entry = list.getChildViewHolder(list.getChildAt(0)) as SentFormsAdapter.FormViewHolder
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Picnic registration", entry.titleView.text.toString())
        // The date text is passed as the assertion message, so a failure shows what was displayed.
        assertTrue(entry.dateView.text.toString(), entry.dateView.text.startsWith("Sent on "))
        // the entry reopens the form with its answers
        entry.itemView.performClick()
        // The entry's intent must reopen the viewer with the sent answers filled in.
        val reopened = Robolectric.buildActivity(ArticleViewerActivity::class.java, shadowOf(sentForms).nextStartedActivity).setup().get()
        waitFor { reopened.supportFragmentManager.fragments.any { it is FormsViewerFragment } }
        assertEquals("Jane Doe", rows(form(reopened)).filterIsInstance<FormAdapter.SingleLineInputViewHolder>()[0].input.text.toString())
    }

    /** Opens the picnic form in the article viewer as the feed does, and waits for its form. */
    private fun openViewer(): ActivityController<ArticleViewerActivity> {
        val intent = Intent(app, ArticleViewerActivity::class.java).putExtra("extra_data_id", picnic)
        val viewer = Robolectric.buildActivity(ArticleViewerActivity::class.java, intent).setup()
        // The activity is set up first; the form fragment appears later, after the item loads.
        waitFor { viewer.get().supportFragmentManager.fragments.any { it is FormsViewerFragment } }
        idle()
        return viewer
    }

    /**
     * single() throws if the viewer holds zero form fragments or more than one.
     */
    private fun form(viewer: ArticleViewerActivity) = viewer.supportFragmentManager.fragments.filterIsInstance<FormsViewerFragment>().single()

    /** Goes back from the viewer. */
    private fun close(viewer: ActivityController<ArticleViewerActivity>) {
        // Going back and then pausing, stopping and destroying the activity follows the lifecycle
        // a user's back press would cause.
        viewer.get().onBackPressed()
        viewer.pause().stop().destroy()
    }

    /** Types into the n-th single-line input row. */
    private fun type(form: FormsViewerFragment, n: Int, text: String) {
        // n counts only the single-line inputs currently laid out, not all rows.
        val holders = rows(form).filterIsInstance<FormAdapter.SingleLineInputViewHolder>()
        holders[n].input.setText(text)
    }

    /** Picks an option of a radio row: taps the row, the option in its dialog, then OK. */
    private fun pickRadio(form: FormsViewerFragment, id: String, option: Int) {
        // Radio rows are found by item id, because their adapter position varies with the form.
        val position = form.adapter.items.indexOfFirst { it.id == id }
        rows(form).first { it.bindingAdapterPosition == position }.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<RadioGroup>(R.id.dialog_radio_group)!!.getChildAt(option).performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun submit(form: FormsViewerFragment) {
        val list = form.binding.rvForm
        // The submit button is the last row, so the list scrolls there before the holders are
        // read.
        list.scrollToPosition(form.adapter.itemCount - 1)
        idle()
        rows(form).filterIsInstance<FormAdapter.ButtonViewHolder>().single().submitButton.performClick()
    }

    private fun rows(form: FormsViewerFragment): List<RecyclerView.ViewHolder> {
        val list = form.binding.rvForm
        // A height of 20000 lays out all the rows at once, so every holder is a child of the list.
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    private fun sent(): List<FormSubmitted> {
        val daos = AppDatabaseProvider.getHandle(app).getDatabase().formSubmittedDao()
        @Suppress("UNCHECKED_CAST")
        return offMain { performBlocking(daos.database, true, false, FormSubmittedQuery(2, picnic, "demo@example.com")) as List<FormSubmitted> }
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        // join() blocks until the block ends. If the block throws, the exception stays on that
        // thread and null is returned.
        kotlin.concurrent.thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws IllegalStateException with "timed out" once 10 seconds have passed
            // without the condition holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}
