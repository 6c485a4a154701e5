/*
 * Opens ArticleViewerActivity for several feed item ids and checks what each kind of item shows or
 * sends to a local BackendStub. signIn starts the stub, points the api.base.url property at it,
 * drops the cached Retrofit client, and logs in over a bare OkHttp call. The token goes into
 * default preferences and onto the SessionManager singleton, so every test starts signed in. Each
 * test opens its screen through the shared Screens helper and polls with waitFor until a fragment
 * appears or the stub has recorded analytics, approvals or calendar inserts. stop leaves the
 * screens, then stops the stub and clears the property.
 */
package ca.pridedor.android.library

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.auth.SessionManager
import app.dashboard2.ApprovalFragment
import app.dashboard2.EventsViewerFragment
import app.dashboard2.JobViewerFragment
import app.dashboard2.NewsViewerFragment
import app.dashboard2.PdfViewerFragment
import app.network.ApiClientHolder
import app.tagfilter.SimpleDialogFragment
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity
import ca.pridedor.android.library.viewControllers.ImagePreviewActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import java.io.File
import java.io.FileOutputStream

/** Feed items opened in the article viewer the way the home feed opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArticleViewerTest {
    /**
     * Replaced in every setup; lateinit, so it may only be read after signIn has run.
     */
    private lateinit var stub: BackendStub
    /**
     * A getter rather than a stored value, so each read asks Robolectric for the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test, so each test gets its own Screens.
     */
    private val screens = Screens()

    @Before
    fun signIn() {
        // Glide keeps a process-wide singleton; tearing it down makes this test's image loads,
        // such as the cover in the preview test, start on a fresh instance.
        com.bumptech.glide.Glide.tearDown()
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        // The property is set first, then the holder is emptied, so no Retrofit built for an
        // earlier test's backend URL stays in use.
        ApiClientHolder.retrofit = null
        // The login body carries the seed account plus an organisation key pair, with both its
        // name and value taken from string resources.
        val body = JsonObject().apply {
            addProperty("login", "demo")
            addProperty("password", "demo1234")
            addProperty(app.getString(R.string.api_org_key), app.getString(R.string.org_key))
        }
        // The login goes straight to the stub's mobile login path on its own OkHttpClient, and
        // execute() blocks until the reply arrives.
        val reply = OkHttpClient().newCall(Request.Builder().url(stub.baseUrl() + "v1/users/mobile/login")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        // The reply must be JSON with an accessToken string; a missing body or field throws here
        // and fails the setup.
        val token = JsonParser.parseString(reply.body!!.string()).asJsonObject.get("accessToken").asString
        // commit() writes synchronously, so the token and the REGISTERED user type are stored
        // before any activity is opened.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.settings_access_token), token)
            .putString(app.getString(R.string.settings_user_type), "REGISTERED").commit()
        // The token is also set on the live singleton instance, not only in preferences.
        SessionManager.getInstance().accessToken = token
    }

    @After
    fun stop() {
        // The screens are left before the stub stops, so the backend still answers while they
        // close.
        screens.leave()
        stub.stop()
        System.clearProperty("api.base.url")
    }

    // Robolectric's content resolver writes nowhere: the document's cache file gets a real stream.
    private fun cacheStream(attachment: String) {
        // The file is named after the attachment id; the document test later checks the same name
        // under cacheDir for a non-zero length.
        val file = File(app.cacheDir, attachment)
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.fromFile(file)) { FileOutputStream(file) }
    }

    /**
     * Builds the intent the way the feed does, carrying only the item id under extra_data_id.
     */
    private fun open(id: String): ArticleViewerActivity {
        val intent = Intent(app, ArticleViewerActivity::class.java).putExtra("extra_data_id", id)
        return screens.open(ArticleViewerActivity::class.java, intent)
    }

    /**
     * Polls for up to 10 seconds. Each round sleeps 20 ms for background work and then idles the
     * main looper so posted callbacks run. The closing assertTrue checks the condition once more,
     * so a timeout fails the test instead of passing silently.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    /**
     * Robolectric records each insert made through the content resolver. Only the inserts aimed at
     * the calendar events URI are kept, and their TITLE values are returned in insert order.
     */
    private fun calendarTitles() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri == CalendarContract.Events.CONTENT_URI }.map { it.contentValues.getAsString(CalendarContract.Events.TITLE) }

    @Test
    fun newsIsShownAndItsViewRecorded() {
        val activity = open("d0010000-0000-4000-8000-000000000000")
        // Both conditions are awaited together because the fragment and the analytics record can
        // arrive in either order.
        waitFor { activity.supportFragmentManager.fragments.any { it is NewsViewerFragment } && stub.analytics().isNotEmpty() }
        assertEquals("Community centre reopens", activity.bindind.articleHeadline.text.toString())
        // Only the first analytics record is checked, and it must be a content view.
        assertEquals("content", stub.analytics()[0].get("kind").asString)
    }

    @Test
    fun notificationOpenIsRecorded() {
        // A notification launch carries the item id under feedItemId and a notificationId instead
        // of extra_data_id. It is expected to record a conversion in the analytics.
        val intent = Intent(app, ArticleViewerActivity::class.java).putExtra("notification", true)
            .putExtra("feedItemId", "d0010000-0000-4000-8000-000000000000").putExtra("notificationId", "n1")
        screens.open(ArticleViewerActivity::class.java, intent)
        waitFor { stub.analytics().any { it.get("kind").asString == "conversion" } }
    }

    @Test
    fun eventIsAddedToTheCalendar() {
        // The calendar permission is granted before the screen opens, so the add button can write
        // without asking for it.
        shadowOf(app).grantPermissions("android.permission.WRITE_CALENDAR")
        val activity = open("d0040000-0000-4000-8000-000000000000")
        waitFor { activity.supportFragmentManager.fragments.any { it is EventsViewerFragment } }
        val fragment = activity.supportFragmentManager.fragments.first { it is EventsViewerFragment } as EventsViewerFragment
        fragment.binding.btnCalendarAdd.performClick()
        // The looper is idled so the confirmation dialog fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // first throws if no SimpleDialogFragment exists, which fails the test at this point.
        val dialog = activity.supportFragmentManager.fragments.first { it is SimpleDialogFragment }
        dialog.requireView().findViewById<Button>(R.id.dialog_button_positive)!!.performClick()
        waitFor { calendarTitles().contains("Summer picnic") }
    }

    @Test
    fun jobClosingDateIsAddedToTheCalendar() {
        shadowOf(app).grantPermissions("android.permission.WRITE_CALENDAR")
        val activity = open("d0060000-0000-4000-8000-000000000000")
        waitFor { activity.supportFragmentManager.fragments.any { it is JobViewerFragment } }
        val fragment = activity.supportFragmentManager.fragments.first { it is JobViewerFragment } as JobViewerFragment
        // Unlike the event test, no dialog is answered here; the calendar insert is awaited right
        // after the click.
        fragment.binding!!.btnCalendarAdd.performClick()
        // Only the title prefix is fixed, so the test ignores whatever follows the dash.
        waitFor { calendarTitles().any { it.startsWith("Program coordinator - ") } }
    }

    @Test
    fun documentIsDownloadedCachedAndShown() {
        // The output stream must be registered before the viewer opens, because the download
        // writes to the cache file.
        cacheStream("e0000000000040008000000000000001")
        val activity = open("d0080000-0000-4000-8000-000000000000")
        // The cast is nullable so polling can continue while the fragment is absent; pdfFile turns
        // non-null once the document is loaded.
        waitFor { (activity.supportFragmentManager.fragments.firstOrNull { it is PdfViewerFragment } as PdfViewerFragment?)?.pdfFile != null }
        val fragment = activity.supportFragmentManager.fragments.first { it is PdfViewerFragment } as PdfViewerFragment
        assertEquals("application/pdf", fragment.fileName)
        assertTrue(File(app.cacheDir, fragment.feed.feedItem.attachment).length() > 0)
        // The toolbar's document button shares the cached file (a copy named .pdf) through the FileProvider.
        activity.bindind.toolbar.binding.toolbarBtnEnd.performClick()
        // The started activity wraps the share intent in EXTRA_INTENT. A content scheme on
        // EXTRA_STREAM shows the file was shared through a provider URI rather than a file URI.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shared.type)
        assertEquals("content", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    @Test
    fun documentApprovalReachesTheBackend() {
        cacheStream("e0000000000040008000000000000002")
        val activity = open("d0090000-0000-4000-8000-000000000000")
        waitFor { (activity.supportFragmentManager.fragments.firstOrNull { it is PdfViewerFragment } as PdfViewerFragment?)?.pdfFile != null }
        val pdf = activity.supportFragmentManager.fragments.first { it is PdfViewerFragment } as PdfViewerFragment
        // The looper is idled after the tap so the fragment tagged "approval" is attached before
        // findFragmentByTag runs.
        pdf.binding.btnApproval.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val approval = activity.supportFragmentManager.findFragmentByTag("approval") as ApprovalFragment
        // The steps are yes, then a comment, then submit; the stub must then hold one approval
        // with status APPROVED.
        approval.binding.btnApproveYes.performClick()
        approval.binding.etComments.setText("Looks good")
        approval.binding.btnSubmit.performClick()
        waitFor { stub.approvals().isNotEmpty() }
        assertEquals("APPROVED", stub.approvals()[0].get("status").asString)
    }

    @Test
    fun coverImageOpensThePreviewWhichClosesFromItsToolbar() {
        val article = open("d0010000-0000-4000-8000-000000000000")
        waitFor { article.supportFragmentManager.fragments.any { it is NewsViewerFragment } }
        val news = article.supportFragmentManager.fragments.first { it is NewsViewerFragment } as NewsViewerFragment
        // Tapping the cover only starts an intent; the preview screen is opened separately, from
        // that same intent.
        news.binding.ablNewsCoverImage.performClick()
        val intent = shadowOf(article).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, intent.component!!.className)
        // The cover URL points back at the stub's own host and port.
        assertEquals("http://127.0.0.1:${stub.port()}/images/cover.png", intent.getStringExtra("image_url"))
        val activity = screens.open(ImagePreviewActivity::class.java, intent)
        // The wait lasts until the image view holds a decoded bitmap, which means Glide finished
        // loading from the stub.
        waitFor { activity.binding.imagePreview.rootImageView.drawable is android.graphics.drawable.BitmapDrawable }
        assertFalse(activity.isFinishing)
        // The toolbar's first child is tapped as its navigation button, which must finish the
        // preview.
        activity.binding.toolbar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
