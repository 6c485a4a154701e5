/*
 * Runs DashboardActivity2 against a local BackendStub with a real signed-in or guest session. It
 * checks the home feed tabs, bottom navigation, likes, the tag filter, launch-time prompts and the
 * guest register prompt. startBackend resets Glide and FileProvider's static root cache, starts
 * the stub and empties the cached Retrofit client. session logs in through the app's own
 * ApiService and stores the token, the user type and the flags and timestamps the launch checks
 * read. Some tests remove one of those preferences before launching to trigger the matching
 * prompt. Every test then polls with waitFor until the UI or the stub reaches the expected state.
 */
package ca.pridedor.android.library

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.tagfilter.LivePreviewFragment
import app.tagfilter.RegisterDialogFragment
import app.tagfilter.SimpleDialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.preference.PreferenceManager
import app.auth.ApiService
import app.auth.SessionManager
import app.dashboard2.DashboardGuestFragment
import app.dashboard2.DashboardHomeFragment
import app.dashboard2.LikedFeedFragment
import app.network.ApiClientHolder
import app.tagfilter.TagFilterDialogFragment
import app.widget.TagChipView
import app.util.ViewUtils
import ca.pridedor.android.library.models.FeedItem2
import ca.pridedor.android.library.models.isPinned
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import com.google.gson.JsonObject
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
import stubs.BackendStub

/** The dashboard as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var stub: BackendStub
    /**
     * Read through a getter so each access gets the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    @Before
    fun startBackend() {
        com.bumptech.glide.Glide.tearDown()
        // FileProvider keeps each authority's roots in a static map; every test here has a new data dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        // Emptied so the next Retrofit is built for this test's stub URL.
        ApiClientHolder.retrofit = null
    }

    @After
    fun stop() {
        screens.leave()
        // The version test clears this property too, but a failed assertion skips that line, so it
        // is cleared here as well.
        System.clearProperty("stub.versionCode")
        stub.stop()
    }

    private fun api(): ApiService {
        // Each call builds a new Retrofit from ViewUtils.baseUrl and a client from the holder's
        // builder, and stores it in ApiClientHolder.retrofit. The app and the test therefore share
        // the client built last.
        ApiClientHolder.retrofit = api.RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(ApiClientHolder.newClientBuilder(app).build()))
        return ApiClientHolder.retrofit.create(ApiService::class.java)
    }

    /** A signed-in session (or a guest one) stored as the app stores it. */
    private fun session(guest: Boolean) {
        // A SessionManager exists before the login calls; a second one replaces it after the
        // preferences are committed.
        SessionManager.instance = SessionManager(app)
        val body = JsonObject().apply { addProperty(app.getString(R.string.api_org_key), app.getString(R.string.org_key)) }
        // A guest uses openLogin with a device token and platform, while a registered user uses
        // login with the seed account. apply adds these fields to the same body that already holds
        // the organisation key. A missing reply body throws at !!.
        val reply = if (guest) api().openLogin(body.apply { addProperty("deviceToken", "t"); addProperty("platform", "ANDROID") }).execute().body()!!
        else api().login(body.apply { addProperty("login", "demo@example.com"); addProperty("password", "demo1234") }).execute().body()!!
        // Saving the version-check and device-registration times as now, with user_aware set to
        // true, keeps those launch steps quiet. The tests below remove one of these keys to
        // trigger the matching step.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.settings_access_token), reply.asJsonObject["accessToken"].asString)
            .putString(app.getString(R.string.settings_user_type), if (guest) "GUEST" else "REGISTERED")
            .putLong(app.getString(R.string.settings_last_version_check), System.currentTimeMillis())
            .putLong(app.getString(R.string.settings_device_registered_at), System.currentTimeMillis())
            .putBoolean(app.getString(R.string.settings_user_aware), true).commit()
        SessionManager.instance = SessionManager(app)
    }

    /**
     * Unlike a plain idle, idleFor advances the looper clock by 20 ms per round, so delayed posts
     * also run. The timeout is asserted inside the loop, so it fails with "timed out" as soon as
     * 10 seconds pass.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * With a null intent the helper is expected to open the activity with its default launch
     * intent.
     */
    private fun launch(intent: Intent? = null): DashboardActivity2 = screens.open(DashboardActivity2::class.java, intent)

    private fun open(guest: Boolean = false): DashboardActivity2 {
        session(guest)
        return launch()
    }

    private fun home(a: DashboardActivity2): DashboardHomeFragment = a.homeFragment
    /**
     * A page whose adapter does not exist yet reads as an empty list, so waitFor can poll before
     * the pager has built it.
     */
    private fun tab(a: DashboardActivity2, i: Int): List<FeedItem2> = home(a).viewPagerAdapter.tabAdapters[i]?.feedItems ?: emptyList()

    @Test
    fun homeFeedLoadsIntoItsTabs() {
        val a = open()
        waitFor { tab(a, 0).isNotEmpty() }
        // Only tab 0 is required to contain a pinned item.
        assertTrue(tab(a, 0).any { it.isPinned() })
        // the tab strip moves the pager, and the news tab loads news only
        home(a).binding!!.dashboardTabLayout.findViewById<android.view.ViewGroup>(R.id.tabLayoutRoot)!!.getChildAt(2).performClick()
        waitFor { home(a).binding!!.dashboardViewpager.currentItem == 1 && tab(a, 1).any { !it.isPinned() } }
        // Pinned items are left out, and every other item in the tab must have a cell in the News
        // group.
        assertTrue(tab(a, 1).filter { !it.isPinned() }.all { item -> item.feedCells.any { it.data.group == "News" } })
    }

    @Test
    fun bottomNavShowsLikedAndGuestProfile() {
        val a = open(guest = true)
        waitFor { tab(a, 0).isNotEmpty() }
        // Setting selectedItemId programmatically switches to the profile tab.
        a.binding.dashboardBottomNav.selectedItemId = R.id.navProfile
        // With a guest session the profile tab shows guestProfileFragment, and the home fragment
        // is hidden, not removed.
        waitFor { a.guestProfileFragment?.isVisible == true }
        assertTrue(home(a).isHidden)
        // share the app from the guest profile
        a.guestProfileFragment!!.binding.shareApp.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The text shared through the chooser must contain the app name from resources.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.app_name)))
        a.binding.dashboardBottomNav.selectedItemId = R.id.navHome
        waitFor { home(a).isVisible && a.guestProfileFragment!!.isHidden }
    }

    @Test
    fun likeAndUnlikeFromTheFeed() {
        val a = open()
        waitFor { tab(a, 0).any { !it.isPinned() } }
        val item = tab(a, 0).first { !it.isPinned() }
        // The listener is called directly with the item id, skipping the row's like button.
        home(a).viewPagerAdapter.tabAdapters[0]!!.listener!!.onLikeChanged(item.dataId, true)
        waitFor { home(a).likedMap?.containsKey(item.dataId) == true }
        // The like is confirmed on the backend through the test's own client, using an
        // authorization header formatted from the session token.
        assertTrue(api().getMyLikes(app.getString(R.string.api_authorization_format, SessionManager.instance!!.accessToken)).execute().body()!!["likes"].asJsonObject.has(item.dataId))
        // the liked tab lists it, and unliking there removes it
        a.binding.dashboardBottomNav.selectedItemId = R.id.navLiked
        // The liked list loads when the tab is selected; the wait ends once it contains the item
        // liked above.
        waitFor { a.likedFragment?.recyclerAdapter?.feedItems?.any { it.dataId == item.dataId } == true }
        a.likedFragment!!.recyclerAdapter.listener!!.onLikeChanged(item.dataId, false)
        // Unliking from the liked tab must also remove the id from the home fragment's likedMap.
        waitFor { home(a).likedMap?.containsKey(item.dataId) == false }
        assertEquals(false, a.likedFragment!!.recyclerAdapter.feedItems.any { it.dataId == item.dataId })
    }
    @Test
    fun tagFilterReloadsTheFeed() {
        val a = open()
        waitFor { tab(a, 0).isNotEmpty() }
        // The toolbar's end button opens the tag filter dialog, tagged "filter_tags".
        a.binding.dashboardToolbar.binding.toolbarBtnEnd.performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag("filter_tags") != null }
        val dialog = a.supportFragmentManager.findFragmentByTag("filter_tags") as TagFilterDialogFragment
        // At least two popular chips are needed because the first two are picked below; a missing
        // binding counts as 0.
        waitFor { dialog.binding?.tagsPopular?.childCount ?: 0 > 1 }
        val b = dialog.binding!!
        // a search with no match says so
        b.etSearchBar.setText("zzqx")
        waitFor { b.tagsResultEmpty.visibility == android.view.View.VISIBLE }
        assertEquals(app.getString(R.string.tags_search_empty), b.tagsResultEmpty.text.toString())
        // Clearing the search puts the popular chips back before they are tapped.
        b.ibSearchClear.performClick()
        val chips = (0..1).map { b.tagsPopular.getChildAt(it) as TagChipView }
        chips.forEach { it.performClick() }
        // The slugs are read after the taps, from the tags the chips hold.
        val slugs = chips.map { it.chipTag!!.slug }
        b.buttonFilter.performClick()
        waitFor { home(a).selectedTags.map { it.slug }.toSet() == slugs.toSet() && tab(a, 0).any { !it.isPinned() } }
        // Every non-pinned item in the filtered tab must have a cell tagged with one of the picked
        // slugs.
        assertTrue(tab(a, 0).filter { !it.isPinned() }.all { item -> item.feedCells.any { c -> c.data.tags?.any { it.slug in slugs } == true } })
        // the clear button shows, and clearing the tags reloads the whole feed
        assertEquals(android.view.View.VISIBLE, home(a).binding!!.buttonClearTags.visibility)
        home(a).binding!!.buttonClearTags.performClick()
        // The reload is recognised by an item that has none of the picked tags, together with an
        // empty selection.
        waitFor { home(a).selectedTags.isEmpty() && tab(a, 0).any { item -> item.feedCells.none { c -> c.data.tags?.any { it.slug in slugs } == true } } }
    }
    @Test
    fun notificationPermissionIsAskedOnceAndTheAnswerKept() {
        session(false)
        // Removing user_aware is what makes this launch ask for the notification permission.
        prefs.edit().remove(app.getString(R.string.settings_user_aware)).commit()
        val a = launch()
        val request = shadowOf(a).lastRequestedPermission
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0])
        // A denied answer still has to set user_aware to true.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { prefs.getBoolean(app.getString(R.string.settings_user_aware), false) }
        // A second launch, with the answer now stored, requests no permission.
        assertNull(shadowOf(launch()).lastRequestedPermission)
    }

    @Test
    fun deviceIsRegisteredForTheSignedInUser() {
        session(false)
        // A stored device token with no registration time triggers registration on launch.
        prefs.edit().putString(app.getString(R.string.settings_device_token), "device-1")
            .remove(app.getString(R.string.settings_device_registered_at)).commit()
        launch()
        // The stub must map the token to the signed-in login, and the registration time must be
        // saved.
        waitFor { stub.deviceTokens()["device-1"] == "demo@example.com" && prefs.getLong(app.getString(R.string.settings_device_registered_at), 0) > 0 }
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        // The property is set before the session and launch; the test expects it to make the
        // backend offer a newer version.
        System.setProperty("stub.versionCode", "999")
        session(false)
        // Removing the last check time makes this launch check the version.
        prefs.edit().remove(app.getString(R.string.settings_last_version_check)).commit()
        val a = launch()
        // The wait also requires the dialog's view, because the button is looked up inside it.
        waitFor { a.supportFragmentManager.fragments.any { it is SimpleDialogFragment && it.view != null } }
        val offer = a.supportFragmentManager.fragments.first { it is SimpleDialogFragment } as SimpleDialogFragment
        offer.requireView().findViewById<android.view.View>(R.id.dialog_button_positive)!!.performClick()
        waitFor { shadowOf(a).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // The downloaded package is handed over as an ACTION_VIEW intent with the Android package
        // MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(a).nextStartedActivity.type)
        System.clearProperty("stub.versionCode")
    }

    @Test
    fun releaseNotesShowOnceAfterAnUpdate() {
        session(false)
        // The flag is set as if an update had just been installed.
        prefs.edit().putBoolean(app.getString(R.string.settings_show_release_notes), true).commit()
        val a = launch()
        waitFor { a.supportFragmentManager.findFragmentByTag("ReleaseNotes")?.view != null }
        // The default of true in this read means a missing key also fails; the flag must be stored
        // as false.
        assertEquals(false, prefs.getBoolean(app.getString(R.string.settings_show_release_notes), true))
        // A second launch shows no release notes.
        assertNull(launch().supportFragmentManager.findFragmentByTag("ReleaseNotes"))
    }

    @Test
    fun longPressPreviewLikesAndOpensTheItem() {
        val a = open()
        val pager = home(a).binding!!.dashboardViewpager
        // Finds the page whose adapter is tab 0's and the first non-pinned position in it. It
        // scrolls there so the row is laid out. It returns null until both the page and such an
        // item exist.
        fun row(): RecyclerView.ViewHolder? {
            val list = (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }.firstOrNull { it.adapter === home(a).viewPagerAdapter.tabAdapters[0] }
            val position = tab(a, 0).indexOfFirst { !it.isPinned() }
            if (list == null || position < 0) return null
            list.scrollToPosition(position)
            return list.findViewHolderForAdapterPosition(position)
        }
        waitFor { row() != null }
        val holder = row()!!
        // The item is read at the holder's own adapter position, so it matches the row that is
        // long-pressed.
        val item = home(a).viewPagerAdapter.tabAdapters[0]!!.feedItems[holder.adapterPosition]
        holder.itemView.performLongClick()
        // The wait lasts until the preview fragment, tagged "live_preview", has a binding, because
        // its menu views are tapped next.
        waitFor { (a.supportFragmentManager.findFragmentByTag("live_preview") as? LivePreviewFragment)?.binding != null }
        val preview = a.supportFragmentManager.findFragmentByTag("live_preview") as LivePreviewFragment
        preview.binding!!.menuFavorite.performClick()
        waitFor { home(a).likedMap?.containsKey(item.dataId) == true }
        // Opening from the preview must start the viewer with the same item id under
        // extra_data_id.
        preview.binding!!.menuOpen.performClick()
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(item.dataId, shadowOf(a).nextStartedActivity.getStringExtra("extra_data_id"))
    }
    @Test
    fun openedNotificationIsRecordedForAGuest() {
        session(guest = true)
        // The guest session is stored before launch; the intent only marks a notification open
        // with id n-1.
        val intent = Intent(app, DashboardActivity2::class.java).putExtra("notification", true).putExtra("notificationId", "n-1")
        launch(intent)
        // The recorded conversion must carry that id and open set to true.
        waitFor { stub.analytics().any { it["kind"].asString == "conversion" && it["id"].asString == "n-1" && it["open"].asBoolean } }
    }
    @Test
    fun guestScrollsToTheEndAndIsAskedToRegisterAfterPullToRefresh() {
        val a = open(guest = true)
        waitFor { tab(a, 0).isNotEmpty() }
        // pull to refresh rebuilds the pages from a fresh load
        val before = home(a).viewPagerAdapter.tabAdapters[0]
        // Refreshing replaces the adapter, so the wait checks identity against the old instance as
        // well as for loaded items.
        home(a).refreshCurrentTab()
        waitFor { home(a).viewPagerAdapter.tabAdapters[0].let { it != null && it !== before && it.feedItems.isNotEmpty() } }
        val pager = home(a).binding!!.dashboardViewpager
        // The item count of the first loaded page, compared later to prove more pages were
        // appended.
        val firstPage = tab(a, 0).size
        // scrolling down loads the next pages until the feed ends, then the register prompt shows
        waitFor {
            (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }
                .firstOrNull { it.adapter === home(a).viewPagerAdapter.tabAdapters[0] }?.scrollBy(0, 10_000)
            a.supportFragmentManager.fragments.any { it is RegisterDialogFragment }
        }
        assertTrue(tab(a, 0).size > firstPage)
    }
    /** A guest's dashboard where Liked was tapped and the register prompt shows. */
    private fun guestTapsLiked(): DashboardActivity2 {
        val a = open(guest = true)
        waitFor { tab(a, 0).isNotEmpty() }
        // The nav item view is clicked rather than selectedItemId being set, so the tap goes
        // through the bottom navigation's own handling.
        a.binding.dashboardBottomNav.findViewById<android.view.View>(R.id.navLiked)!!.performClick()
        waitFor { a.supportFragmentManager.fragments.any { it is RegisterDialogFragment && it.view != null } }
        return a
    }
    @Test
    fun guestTappingLikedIsAskedToRegisterAndStaysOnTheFeed() {
        val a = guestTapsLiked()
        // The guest stays on the feed; Home remains the selected nav item.
        assertTrue(home(a).isVisible)
        assertEquals(R.id.navHome, a.binding.dashboardBottomNav.selectedItemId)
        // Dismissing the prompt first lets the profile tab be tapped next.
        a.supportFragmentManager.fragments.first { it is RegisterDialogFragment }.requireView().findViewById<android.view.View>(R.id.button_dismiss)!!.performClick()
        // the guest profile rows have their titles
        a.binding.dashboardBottomNav.findViewById<android.view.View>(R.id.navProfile)!!.performClick()
        waitFor { a.guestProfileFragment?.isVisible == true }
        val g = a.guestProfileFragment!!.binding
        // The profile rows are read in this fixed order, each through its tv_profile_item title.
        assertEquals(listOf("Sign in", "FAQ", "Privacy policy", "Appearance", "Share the app", "About us"),
            listOf(g.login, g.faq2, g.privacyPolicy, g.appAppearance, g.shareApp, g.aboutUs).map { it.findViewById<android.widget.TextView>(R.id.tv_profile_item)!!.text.toString() })
    }
    @Test
    fun registerPromptStillRegistersAfterTheScreenTurns() {
        // The activity is recreated while the register prompt is showing.
        val turned = screens.recreate(guestTapsLiked())
        waitFor { turned.supportFragmentManager.fragments.any { it is RegisterDialogFragment && it.view != null } }
        // After recreation the prompt's register button must still start LoginActivity with
        // go2register set to true.
        turned.supportFragmentManager.fragments.first { it is RegisterDialogFragment }.requireView().findViewById<android.view.View>(R.id.button_register)!!.performClick()
        val login = shadowOf(turned).nextStartedActivity
        assertEquals("ca.pridedor.android.library.viewControllers.LoginActivity", login.component!!.className)
        assertTrue(login.getBooleanExtra("go2register", false))
    }
}
