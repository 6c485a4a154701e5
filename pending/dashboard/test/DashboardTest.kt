package ca.pridedor.android.library

import android.os.Looper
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
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        stub = BackendStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        ApiClientHolder.retrofit = null
    }

    @After
    fun stop() = stub.stop()

    private fun api(): ApiService {
        ApiClientHolder.retrofit = api.RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(ApiClientHolder.newClientBuilder(app).build()))
        return ApiClientHolder.retrofit.create(ApiService::class.java)
    }

    /** A signed-in session (or a guest one) stored as the app stores it. */
    private fun session(guest: Boolean) {
        SessionManager.instance = SessionManager(app)
        val body = JsonObject().apply { addProperty(app.getString(R.string.api_org_key), app.getString(R.string.org_key)) }
        val reply = if (guest) api().openLogin(body.apply { addProperty("deviceToken", "t"); addProperty("platform", "ANDROID") }).execute().body()!!
        else api().login(body.apply { addProperty("login", "demo@example.com"); addProperty("password", "demo1234") }).execute().body()!!
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.settings_access_token), reply.asJsonObject["accessToken"].asString)
            .putString(app.getString(R.string.settings_user_type), if (guest) "GUEST" else "REGISTERED")
            .putLong(app.getString(R.string.settings_last_version_check), System.currentTimeMillis())
            .putLong(app.getString(R.string.settings_device_registered_at), System.currentTimeMillis())
            .putBoolean(app.getString(R.string.settings_user_aware), true).commit()
        SessionManager.instance = SessionManager(app)
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(guest: Boolean = false): DashboardActivity2 {
        session(guest)
        return Robolectric.buildActivity(DashboardActivity2::class.java).setup().get()
    }

    private fun home(a: DashboardActivity2): DashboardHomeFragment = a.homeFragment
    private fun tab(a: DashboardActivity2, i: Int): List<FeedItem2> = home(a).viewPagerAdapter.tabAdapters[i]?.feedItems ?: emptyList()

    @Test
    fun homeFeedLoadsIntoItsTabs() {
        val a = open()
        waitFor { tab(a, 0).isNotEmpty() }
        assertTrue(tab(a, 0).any { it.isPinned() })
        // the tab strip moves the pager, and the news tab loads news only
        home(a).binding!!.dashboardTabLayout.findViewById<android.view.ViewGroup>(R.id.tabLayoutRoot)!!.getChildAt(2).performClick()
        waitFor { home(a).binding!!.dashboardViewpager.currentItem == 1 && tab(a, 1).any { !it.isPinned() } }
        assertTrue(tab(a, 1).filter { !it.isPinned() }.all { item -> item.feedCells.any { it.data.group == "News" } })
    }

    @Test
    fun bottomNavShowsLikedAndGuestProfile() {
        val a = open(guest = true)
        waitFor { tab(a, 0).isNotEmpty() }
        a.binding.dashboardBottomNav.selectedItemId = R.id.navProfile
        waitFor { a.guestProfileFragment?.isVisible == true }
        assertTrue(home(a).isHidden)
        a.binding.dashboardBottomNav.selectedItemId = R.id.navHome
        waitFor { home(a).isVisible && a.guestProfileFragment!!.isHidden }
    }

    @Test
    fun likeAndUnlikeFromTheFeed() {
        val a = open()
        waitFor { tab(a, 0).any { !it.isPinned() } }
        val item = tab(a, 0).first { !it.isPinned() }
        home(a).viewPagerAdapter.tabAdapters[0]!!.listener!!.onLikeChanged(item.dataId, true)
        waitFor { home(a).likedMap?.containsKey(item.dataId) == true }
        assertTrue(api().getMyLikes(app.getString(R.string.api_authorization_format, SessionManager.instance!!.accessToken)).execute().body()!!["likes"].asJsonObject.has(item.dataId))
        // the liked tab lists it, and unliking there removes it
        a.binding.dashboardBottomNav.selectedItemId = R.id.navLiked
        waitFor { a.likedFragment?.recyclerAdapter?.feedItems?.any { it.dataId == item.dataId } == true }
        a.likedFragment!!.recyclerAdapter.listener!!.onLikeChanged(item.dataId, false)
        waitFor { home(a).likedMap?.containsKey(item.dataId) == false }
        assertEquals(false, a.likedFragment!!.recyclerAdapter.feedItems.any { it.dataId == item.dataId })
    }
    @Test
    fun tagFilterReloadsTheFeed() {
        val a = open()
        waitFor { tab(a, 0).isNotEmpty() }
        a.binding.dashboardToolbar.binding.toolbarBtnEnd.performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag("filter_tags") != null }
        val dialog = a.supportFragmentManager.findFragmentByTag("filter_tags") as TagFilterDialogFragment
        waitFor { dialog.binding?.tagsPopular?.childCount ?: 0 > 0 }
        val chip = dialog.binding!!.tagsPopular.getChildAt(0) as TagChipView
        chip.isChecked = true
        chip.performClick()
        val tag = chip.chipTag!!
        dialog.binding!!.buttonFilter.performClick()
        waitFor { home(a).selectedTags == listOf(tag) && tab(a, 0).any { !it.isPinned() } }
        assertTrue(tab(a, 0).filter { !it.isPinned() }.all { item -> item.feedCells.any { c -> c.data.tags?.any { it.slug == tag.slug } == true } })
        // clearing the tags reloads the whole feed
        home(a).binding!!.buttonClearTags.performClick()
        waitFor { home(a).selectedTags.isEmpty() && tab(a, 0).any { item -> item.feedCells.none { c -> c.data.tags?.any { it.slug == tag.slug } == true } } }
    }
}
