/*
 * Hosts a six-tab dashboard feed in a ViewPager, where tab 0 is the unfiltered feed and tabs 1 to
 * 5 are per-type feeds, each page with its own RecyclerView and FeedAdapter. onCreateView reads
 * the user type and liked ids, then either preloads tab 0 from a passed feed or lets each page
 * fetch when it is created. TabPagerAdapter keeps per-tab arrays: cached first pages, live
 * adapters, views and a has-more flag. loadTab sends requests through SessionManager on an IO
 * coroutine, and bindTabFeed and appendTabFeed write de-duplicated pages into those arrays.
 * refreshCurrentTab clears the cache and forces every page to be rebuilt.
 */
package app.dashboard2

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import api.RetrofitFactory
import app.auth.ApiService
import app.auth.SessionManager
import app.dashboard.FeedAdapter
import app.decoration.FeedSpacingDecoration
import app.network.ApiClientHolder
import app.tagfilter.RegisterDialogFragment
import app.tagfilter.SimpleDialogFragment
import app.tagfilter.TagFilterHost
import app.util.ViewUtils
import app.viewer.UserType
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.FragmentDashboardHomeBinding
import ca.pridedor.android.library.models.FeedCell
import ca.pridedor.android.library.models.FeedItem2
import ca.pridedor.android.library.models.FeedResponse
import ca.pridedor.android.library.models.Tag
import ca.pridedor.android.library.models.isCellGroup
import ca.pridedor.android.library.models.isPinned
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.concurrent.TimeUnit

/**
 * Dashboard home fragment based on ViewPager + SwipeRefreshLayout.
 * Each tab holds its own RecyclerView.
 */
class DashboardHomeFragment : Fragment(), TagFilterHost {
    /**
     * Set in onCreateView and read with safe calls elsewhere, so callers must handle null before
     * the view exists.
     */
    @JvmField var binding: FragmentDashboardHomeBinding? = null

    /**
     * Assigned in both branches of onCreateView, so refreshCurrentTab, bindTabFeed, appendTabFeed
     * and handleAlternateStatus must not run before it.
     */
    lateinit var viewPagerAdapter: TabPagerAdapter

    // Pull-to-refresh
    lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Assigned from preferences in onCreateView; the guest checks and requireRegistered throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var userType: UserType
    /**
     * Keys are item dataIds tested by applyLikes with containsKey; while null, applyLikes returns
     * at once and no likes are applied.
     */
    @JvmField var likedMap: HashMap<String, String>? = null

    // Filter state
    @JvmField val selectedTags = ArrayList<Tag>()

    // Track API calls per tab so they can be cancelled when a tab page is destroyed
    @JvmField val pendingCalls = arrayOfNulls<Call<*>>(6)

    /**
     * Built on first access only, and it calls requireActivity then, so the first access must
     * happen while the fragment is attached.
     */
    @JvmField val feedLazy = lazy { RegisterDialogFragment(requireActivity()) }
    @JvmField val tagSheetLazy = lazy { SimpleDialogFragment() }

    /**
     * Order matters here: userType and likedMap must be set before the adapter is created, because
     * page creation and applyLikes read them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept both locally for non-null use and in the field for the other methods.
        val binding = FragmentDashboardHomeBinding.inflate(inflater, container, false)
        this.binding = binding

        // Check for passed feed data
        val passedFeed = arguments?.getParcelable<FeedResponse>("feed")
        // Likes are applied only when both a feed and this JSON string are passed; a feed alone is
        // shown without liked flags.
        val passedLikes = arguments?.getString("likedIds")

        val context = inflater.context
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val typeStr = prefs.getString(context.getString(R.string.key_user_type), null)
        // UserType.valueOf throws IllegalArgumentException if the stored string is not an enum
        // constant name; a missing key means NONE.
        userType = if (typeStr == null) UserType.NONE else UserType.valueOf(typeStr)

        // Initialize liked IDs map from the passed data
        var passedAllTabsFeed: ArrayList<FeedItem2>? = null
        if (passedFeed != null && passedLikes != null) {
            // The string is expected to be a JSON object; its "likes" member becomes likedMap, and
            // a missing member yields an empty map rather than null.
            val jsonObject = Gson().fromJson(passedLikes, JsonObject::class.java)
            var likesObject = jsonObject.getAsJsonObject("likes")
            if (likesObject == null) {
                likesObject = JsonObject()
            }
            likedMap = Gson().fromJson(likesObject, HashMap<String, String>().javaClass)
            // This is the whole list of items in "All" tab that will be displayed on first launch
            passedAllTabsFeed = ArrayList()
            // Likes are marked on the passed items before they are copied, so the preloaded tab 0
            // shows liked state from the start.
            applyLikes(passedFeed)
            passedAllTabsFeed.addAll(passedFeed.feed)
        } else if (passedFeed != null) {
            // This is the whole list of items in "All" tab that will be displayed on first launch
            passedAllTabsFeed = ArrayList(passedFeed.feed)
        }

        // Local SwipeRefreshLayout
        swipeRefresh = binding.dashboardSwipeRefresh
        // A pull reloads every tab, not only the visible one; see refreshCurrentTab.
        swipeRefresh.setOnRefreshListener { this.refreshCurrentTab() }

        // Page change listener
        binding.dashboardViewpager.addOnPageChangeListener(
            FeedSourceHolder(this)
        )

        // Tab selection listener
        binding.dashboardTabLayout.onTabSelectedListener =
            FeedHolder(this)

        // Clear all tags
        ViewUtils.setClickListener(
            HomeClickListener(this, 0) as (View) -> Unit,
            binding.buttonClearTags
        )

        // Without a passed feed, every tab loads its own page
        if (passedAllTabsFeed == null) {
            // Show progress indicator for the initial load
            swipeRefresh.isRefreshing = true

            // Only registered users load tags; guests and NONE skip this request.
            if (userType == UserType.REGISTERED) {
                fetchTags()
            }

            // Tab switching is off while the adapter is being attached and turned back on below
            // once the pager has its adapter.
            binding.dashboardTabLayout.setTabSwitchingEnabled(false)

            // Load liked IDs from preferences (registered users only)
            if (userType == UserType.REGISTERED) {
                val currentContext = requireContext()
                val currentPrefs = PreferenceManager.getDefaultSharedPreferences(currentContext)
                val likedJson =
                    currentPrefs.getString(currentContext.getString(R.string.key_liked_ids), null)
                // Preferences hold a JSON object of id to string; when the key is absent, likedMap
                // stays as it is, so applyLikes may do nothing.
                val map = if (likedJson == null) null else {
                    val type = TypeToken.getParameterized(HashMap::class.java, String::class.java, String::class.java).type
                    Gson().fromJson<HashMap<String, String>>(likedJson, type)
                }
                if (map != null) this.likedMap = map
            }
            // With the no-argument constructor every feedsByTab slot is null, so each page that
            // gets instantiated calls loadTab for itself.
            viewPagerAdapter = TabPagerAdapter()
            this.binding?.dashboardViewpager?.setAdapter(viewPagerAdapter)

            this.binding?.dashboardTabLayout?.setTabSwitchingEnabled(true)

            if (userType == UserType.REGISTERED) {
                // The action is a HomeClickListener with code 1; the guest and none callbacks do
                // nothing here.
                requireRegistered(
                    HomeClickListener(this, 1) as (Boolean) -> Unit,
                    { },
                    { }
                )
            }

        } else {
            // Use passed feed pre-populated in the "All" tab (index 0)
            viewPagerAdapter = TabPagerAdapter(passedAllTabsFeed)
            // Only slot 0 is filled; tabs 1 to 5 still fetch when their pages are instantiated.
            binding.dashboardViewpager.setAdapter(viewPagerAdapter)
            binding.dashboardTabLayout.setTabSwitchingEnabled(true)
        }

        return binding.getRoot()
    }

    // Clear the cached feeds of all tabs and rebuild the pages
    fun refreshCurrentTab() {
        // Every page is rebuilt whichever tab is showing, and the preloaded tab 0 feed is also
        // dropped, so tab 0 fetches from the server again.
        val current = binding?.dashboardViewpager?.currentItem
        swipeRefresh.isRefreshing = true
        val adapter = viewPagerAdapter

        // Clearing feedsByTab makes instantiateItem find no cached items, so it starts a loadTab
        // for each recreated page.
        for (i in adapter.feedsByTab.indices) {
            adapter.feedsByTab[i] = null
        }
        val dvm = binding?.dashboardViewpager?.adapter
        // Because getItemPosition returns POSITION_NONE, this destroys and reinstantiates every
        // live page; destroyItem nulls tabAdapters, so each page builds a new FeedAdapter and
        // fetches again.
        dvm?.notifyDataSetChanged()
    }

    // Show the tag selection dialog
    fun showTagDialog() {
        val dialog = SimpleDialogFragment()
        dialog.showIcon = false
        dialog.titleRes = R.string.title_onboard_tags
        dialog.showNegative = false
        // The close button runs DashboardClickListener with code 2; the dialog has no icon and no
        // negative button.
        dialog.setPositiveButton(R.string.button_close, DashboardClickListener(this, 2))
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    fun showFilterDialog() {
        val dialog = SimpleDialogFragment()
        // Only the negative button listener is set, DashboardClickListener with code 3; title and
        // other options keep their defaults.
        dialog.negativeListener = DashboardClickListener(this, 3)
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    // Fetch tag list
    fun fetchTags() {
        val sessionManager = SessionManager.getInstance()
        // The Retrofit instance is built once with 60-second timeouts and stored in
        // ApiClientHolder, so later calls reuse it; the same block appears in every network method
        // here.
        if (ApiClientHolder.retrofit == null) {
            val client = ApiClientHolder.newClientBuilder(requireContext())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val api = ApiClientHolder.retrofit!!.create(ApiService::class.java)
        // The request runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // fragment's lifecycle is destroyed; results go through SessionManager, which receives
        // this fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            sessionManager.fetchTags(api, this@DashboardHomeFragment)
        }
    }

    // Non-registered users get false right away; registered ones are checked in the background
    fun requireRegistered(
        action: (Boolean) -> Unit,
        forGuest: () -> Unit,
        forNone: () -> Unit
    ) {
        // Guests and NONE get action(false) at once on the calling thread; registered users get
        // their answer later from checkRegistration.
        if (userType != UserType.REGISTERED) {
            action.invoke(false)
            return
        }
        val sessionManager = SessionManager.getInstance()
        if (ApiClientHolder.retrofit == null) {
            val client = ApiClientHolder.newClientBuilder(requireContext())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val api = ApiClientHolder.retrofit!!.create(ApiService::class.java)
        lifecycleScope.launch(Dispatchers.IO) {
            // Arguments go in the order forNone, action, forGuest, which differs from this
            // method's parameter order.
            sessionManager.checkRegistration(api, this@DashboardHomeFragment, forNone, action, forGuest)
        }
    }

    // Guests may not do this; the message resource is the thrown error
    fun postItemAction(itemId: String) {
        // Only GUEST throws; NONE and REGISTERED users both send the request, so callers must
        // catch the Exception, whose message is the profile_guest_denied text.
        if (userType == UserType.GUEST) {
            throw Exception(getString(R.string.profile_guest_denied))
        }
        val sessionManager = SessionManager.getInstance()
        if (ApiClientHolder.retrofit == null) {
            val client = ApiClientHolder.newClientBuilder(requireContext())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val api = ApiClientHolder.retrofit!!.create(ApiService::class.java)
        lifecycleScope.launch(Dispatchers.IO) {
            sessionManager.postItemAction(api, this@DashboardHomeFragment, itemId)
        }
    }

    // Guests may not do this; the message resource is the thrown error
    fun revertItemAction(itemId: String) {
        // Same guest rule as postItemAction: callers must catch the thrown Exception for guests.
        if (userType == UserType.GUEST) {
            throw Exception(getString(R.string.profile_guest_denied))
        }
        val sessionManager = SessionManager.getInstance()
        if (ApiClientHolder.retrofit == null) {
            val client = ApiClientHolder.newClientBuilder(requireContext())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val api = ApiClientHolder.retrofit!!.create(ApiService::class.java)
        lifecycleScope.launch(Dispatchers.IO) {
            sessionManager.revertItemAction(api, this@DashboardHomeFragment, itemId)
        }
    }

    /**
     * Holds six parallel arrays indexed by tab position. feedsByTab survives page destruction as a
     * cache of the first page, while tabAdapters, tabViews and tabHasMore are reset in
     * destroyItem.
     */
    inner class TabPagerAdapter : PagerAdapter {
        @JvmField val fragment: DashboardHomeFragment = this@DashboardHomeFragment
        @JvmField val feedsByTab: Array<ArrayList<FeedItem2>?> = arrayOfNulls<ArrayList<FeedItem2>>(6)
        @JvmField val tabAdapters: Array<FeedAdapter?> = arrayOfNulls<FeedAdapter>(6)
        @JvmField val tabViews: Array<View?> = arrayOfNulls<View>(6)
        /**
         * Every tab starts with more pages to load; a short first page or an empty appended page
         * sets its slot to false.
         */
        @JvmField val tabHasMore: Array<Boolean> = Array(6) { true }

        constructor() : super()

        constructor(allTabFeed: ArrayList<FeedItem2>) : super() {
            // The list is copied, so later changes to the caller's list do not reach the cached
            // tab 0 feed.
            feedsByTab[0] = ArrayList(allTabFeed)
        }

        /**
         * Returns the inflated view itself as the page key, which isViewFromObject relies on. An
         * existing adapter is reused; otherwise one is built from the cached items or with a
         * fetch.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = this@DashboardHomeFragment.layoutInflater.inflate(R.layout.item_dashboard_feed, container, false)
            tabViews[position] = item
            val recyclerView = item.findViewById<RecyclerView>(R.id.feedRecyclerView)!!

            val adapter = tabAdapters[position]
                ?: run {
                    val items = feedsByTab[position]
                    val context = this@DashboardHomeFragment.requireContext()

                    val currentPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                    val typeStr = currentPrefs.getString(context.getString(R.string.key_user_type), null)
                    // Guest status is read again from preferences here, not from the fragment's
                    // userType field; a stored string that is not an enum name throws.
                    val isGuest = (if (typeStr == null) UserType.NONE else UserType.valueOf(typeStr)) == UserType.GUEST

                    // Positions 0 to 5 each get their own empty-result title and subtitle; any
                    // other position falls back to the general text.
                    val emptyRes = when (position) {
                        0 -> this@DashboardHomeFragment.getString(R.string.feed_no_results)
                        1 -> this@DashboardHomeFragment.getString(R.string.feed_no_news_results)
                        2 -> this@DashboardHomeFragment.getString(R.string.feed_no_events_results)
                        3 -> this@DashboardHomeFragment.getString(R.string.feed_no_jobs_results)
                        4 -> this@DashboardHomeFragment.getString(R.string.feed_no_docs_results)
                        5 -> this@DashboardHomeFragment.getString(R.string.feed_no_forms_results)
                        else -> this@DashboardHomeFragment.getString(R.string.feed_no_results)
                    }
                    val emptySub = when (position) {
                        0 -> this@DashboardHomeFragment.getString(R.string.feed_no_results_sub)
                        1 -> this@DashboardHomeFragment.getString(R.string.feed_no_news_results_sub)
                        2 -> this@DashboardHomeFragment.getString(R.string.feed_no_events_results_sub)
                        3 -> this@DashboardHomeFragment.getString(R.string.feed_no_jobs_results_sub)
                        4 -> this@DashboardHomeFragment.getString(R.string.feed_no_docs_results_sub)
                        5 -> this@DashboardHomeFragment.getString(R.string.feed_no_forms_results_sub)
                        else -> this@DashboardHomeFragment.getString(R.string.feed_no_results_sub)
                    }

                    val ad = FeedAdapter(context, isGuest, emptyRes, emptySub)
                    // loading starts true; when items are cached it is left as it is here, and
                    // handleAlternateStatus clears only adapters still marked loading.
                    ad.loading = true

                    var needsFetch = true
                    if (items != null) {
                        ad.setFeedItems(items)
                        // Preloaded (like All tab): show end of feed if needed
                        if (items.size <= 3) {
                            ad.showEndOfFeed()
                            tabHasMore[position] = false
                        }
                        needsFetch = false
                    }

                    // Stored before loadTab runs, so the response handler can find this adapter in
                    // tabAdapters[position].
                    tabAdapters[position] = ad
                    if (needsFetch) {
                        this@DashboardHomeFragment.swipeRefresh.isRefreshing = true
                        // A first-page request with no query and showLoader false; the refresh
                        // spinner is turned on instead.
                        this@DashboardHomeFragment.loadTab(null, position, false)
                    }
                    ad
                }

            // The adapter is handed over in a Ref holder along with this pager adapter and the tab
            // position; the listener belongs to the freshly inflated RecyclerView, so listeners do
            // not stack up.
            recyclerView.addOnScrollListener(FeedScrollListener(recyclerView, this@TabPagerAdapter, position, kotlin.jvm.internal.Ref.ObjectRef<FeedAdapter>().apply { element = adapter }, this@DashboardHomeFragment))

            // Set item listener
            adapter.listener = FeedItemCallbacks(this@DashboardHomeFragment)
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
            recyclerView.setAdapter(adapter)
            // 12, 2 and 12 dp are converted to pixels for the current display; at density 2.0 they
            // become 24, 4 and 24 px.
            recyclerView.addItemDecoration(
                FeedSpacingDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        this@DashboardHomeFragment.getResources().getDisplayMetrics()
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        this@DashboardHomeFragment.getResources().getDisplayMetrics()
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        this@DashboardHomeFragment.getResources().getDisplayMetrics()
                    ).toInt()
                )
            )
            // Index 0 puts the page first among the container's children.
            container.addView(item, 0)
            return item
        }

        /**
         * Only per-page state is reset; feedsByTab is kept, so a page recreated later shows the
         * cached items with a new adapter and does not fetch.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as? View
            if (view != null) container.removeView(view)
            // Cancel the pending network call of the removed tab
            val call = pendingCalls[position]
            // Cancelling the pending call for this position stops a late response for a page whose
            // adapter has just been nulled.
            if (call != null) call.cancel()
            tabAdapters[position] = null
            tabViews[position] = null
            tabHasMore[position] = true
        }

        override fun getCount(): Int {
            return 6
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE tells the ViewPager that no page keeps its place, so every
            // notifyDataSetChanged recreates all pages.
            return PagerAdapter.POSITION_NONE
        }

        /**
         * Each live adapter is searched until the first match at top level, and then the next
         * adapter is searched; a match in its pinned adapter ends only the pinned scan.
         */
        fun unlikeFeedItem(feedId: String) {
            for (adapter in tabAdapters) {
                if (adapter == null) {
                    continue
                }

                // index counts top-level rows so notifyItemChanged can target the changed row; the
                // Any() payload asks for a partial rebind.
                var index = 0
                val items: MutableList<FeedItem2> = adapter.feedItems
                for (item in items) {
                    if (item.dataId == feedId) {
                        item.isLiked = false
                        adapter.notifyItemChanged(index, Any())
                        break
                    }
                    // The pinned adapter is scanned each time a pinned row comes before the match,
                    // so one top-level scan may check it more than once.
                    if (item.isPinned()) {
                        val pinnedAdapter = adapter.pinnedAdapter
                        if (pinnedAdapter != null) {
                            var innerIndex = 0
                            val innerItems: MutableList<FeedItem2> = pinnedAdapter.items
                            for (inner in innerItems) {
                                if (inner.dataId == feedId) {
                                    inner.isLiked = false
                                    pinnedAdapter.notifyItemChanged(innerIndex, Any())
                                    break
                                }
                                innerIndex++
                            }
                        }
                    }
                    index++
                }
            }
        }
    }

    /**
     * Tab 0 sends a null type, meaning no type filter; tabs 1 to 5 send "0" to "4", so tab 3
     * requests type "2".
     */
    fun loadTab(query: String?, tabPosition: Int, showLoader: Boolean) {
        val type: String?
        when (tabPosition) {
            1 -> type = "0" // News
            2 -> type = "1" // Events
            3 -> type = "2" // Jobs
            4 -> type = "3" // Docs
            5 -> type = "4" // Forms
            else -> type = null
        }

        // Optional tag filters
        var tags: List<String?>? = null
        // Tag slugs are sent only when some tags are selected; with none selected, tags stays null
        // rather than an empty list.
        if (!selectedTags.isEmpty()) {
            val tmp = ArrayList<String?>()
            for (tag in selectedTags) {
                tmp.add(tag.slug)
            }
            tags = tmp
        }

        val sessionManager = SessionManager.getInstance()
        if (ApiClientHolder.retrofit == null) {
            val client = ApiClientHolder.newClientBuilder(requireContext())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val api = ApiClientHolder.retrofit!!.create(ApiService::class.java)
        lifecycleScope.launch(Dispatchers.IO) {
            // The tab position and showLoader go along with the request so SessionManager can tell
            // which tab the response belongs to.
            sessionManager.fetchFeed(api, this@DashboardHomeFragment, query, type, tags, tabPosition, showLoader)
        }
    }

    /**
     * Marks likes, removes duplicate ids, narrows tab-specific pinned groups, then caches the page
     * and shows it in the tab's live adapter if there is one.
     */
    fun bindTabFeed(body: FeedResponse, tabPosition: Int) {
        applyLikes(body)

        // Keep a single item for each non-empty dataId
        val allFeed = ArrayList<FeedItem2>()
        run {
            // LinkedHashMap keeps first-seen order. For ids [a, "", a, b, ""] the groups are a, ""
            // and b, and the result is [a1, e1, e2, b1]: non-empty ids keep their first item, all
            // empty-id items stay, gathered where the first empty id appeared.
            val groupedById = LinkedHashMap<String, MutableList<FeedItem2>>()
            for (item in body.feed) {
                val key = item.dataId
                var list: MutableList<FeedItem2>? = groupedById[key]
                if (list == null) {
                    list = ArrayList()
                    groupedById[key] = list
                }
                list.add(item)
            }

            for ((key, group) in groupedById) {
                var items: List<FeedItem2> = group
                if (key.length != 0) {
                    items = listOf(group.first())
                }
                allFeed.addAll(items)
            }
        }

        val adapter: TabPagerAdapter = viewPagerAdapter

        // Narrow the pinned section to the groups of this tab
        var grouped = ArrayList(allFeed)
        // Tab 0 keeps the pinned section whole; tabs 1 to 5 keep only the pinned groups whose
        // group cell matches the tab's name, ignoring case.
        if (tabPosition != 0) {
            var pinnedGroup: String? = null
            when (tabPosition) {
                1 -> pinnedGroup = "news"
                2 -> pinnedGroup = "events"
                3 -> pinnedGroup = "jobs"
                4 -> pinnedGroup = "docs"
                5 -> pinnedGroup = "forms"
            }
            // Only the first pinned item supplies the group list, read from the value of its first
            // cell; without that list the feed is left unchanged.
            val pinnedSection = if (pinnedGroup != null) grouped.firstOrNull { it.isPinned() } else null
            if (pinnedSection != null) {
                val groupsCell = pinnedSection.feedCells?.getOrNull(0)?.data?.value
                if (groupsCell != null) {
                    val filteredGroups = ArrayList<FeedItem2>()
                    for (inner in groupsCell) {
                        for (item in inner.feedCells) {
                            // An inner item is kept once any of its cells is a group cell naming
                            // this tab's group; the break stops it being added twice.
                            if (item.isCellGroup() && item.data.group.equals(pinnedGroup, ignoreCase = true)) {
                                filteredGroups.add(inner)
                                break
                            }
                        }
                    }
                    val filteredFeed = ArrayList<FeedItem2>()
                    for (item in grouped) {
                        // When no group matches, every pinned item is dropped from the tab's feed.
                        if (item.isPinned() && filteredGroups.isEmpty()) {
                            continue
                        }
                        filteredFeed.add(item)
                    }
                    val result = ArrayList<FeedItem2>(filteredFeed.size)
                    for (item in filteredFeed) {
                        var x = item
                        // Every pinned item is rebuilt through copy with each cell's value
                        // replaced by filteredGroups.
                        if (x.isPinned()) {
                            val cells = x.feedCells
                            val newCells = ArrayList<FeedCell>(cells.size)
                            for (feedCell in cells) {
                                newCells.add(
                                    feedCell.copy(_data = feedCell.data.copy(value = filteredGroups))
                                )
                            }
                            x = x.copy(_feedCells = newCells)
                        }
                        result.add(x)
                    }
                    grouped = ArrayList(result)
                }
            }
        }

        // Store a copy for the tab
        val localFeed = ArrayList(grouped)
        // The tab keeps its own copy, so instantiateItem can rebuild the page from it after the
        // page is destroyed.
        adapter.feedsByTab[tabPosition] = localFeed

        // First page
        val tabAdapter = adapter.tabAdapters[tabPosition]
        // The adapter is null when the page has been destroyed; then only the cache in feedsByTab
        // is updated.
        tabAdapter?.setFeedItems(grouped)
        val filteredCount: Int = grouped.size

        // A short first page is also the end of the feed
        if (filteredCount <= 3) {
            adapter.tabAdapters[tabPosition]?.showEndOfFeed()
            adapter.tabHasMore[tabPosition] = false
        } else {
            adapter.tabHasMore[tabPosition] = true
        }
    }

    /**
     * Duplicate removal works only within the new page and does not check against items already
     * shown. Only the live adapter grows; feedsByTab keeps the first page.
     */
    fun appendTabFeed(body: FeedResponse, tabPosition: Int) {
        applyLikes(body)

        // Keep a single item for each non-empty dataId
        val allFeed = ArrayList<FeedItem2>()
        run {
            val groupedById = LinkedHashMap<String, MutableList<FeedItem2>>()
            for (item in body.feed) {
                val key = item.dataId
                var list: MutableList<FeedItem2>? = groupedById[key]
                if (list == null) {
                    list = ArrayList()
                    groupedById[key] = list
                }
                list.add(item)
            }

            for ((key, group) in groupedById) {
                var items: List<FeedItem2> = group
                if (key.length != 0) {
                    items = listOf(group.first())
                }
                allFeed.addAll(items)
            }
        }

        val adapter: TabPagerAdapter = viewPagerAdapter

        val next = ArrayList(allFeed)
        // An empty page ends the feed: the end marker shows and tabHasMore becomes false, so
        // paging stops.
        if (next.isEmpty()) {
            adapter.tabAdapters[tabPosition]?.showEndOfFeed()
            adapter.tabHasMore[tabPosition] = false
            return
        }

        // Append a page to adapter
        val ad = adapter.tabAdapters[tabPosition]
        if (ad != null) {
            // The row at itemCount - 1 is removed once loadingMore is false, and new rows go in at
            // the old feedItems size. With 10 feed items and itemCount 11, row 10 is removed and
            // the new rows start at 10.
            val full = ad.itemCount
            val beforeSize = ad.feedItems.size
            ad.loadingMore = false
            ad.notifyItemRemoved(full - 1)
            ad.feedItems.addAll(next)
            ad.notifyItemRangeInserted(beforeSize, next.size)
        }
        // Any non-empty page keeps paging on, even one shorter than a full page.
        adapter.tabHasMore[tabPosition] = true
    }

    // A tab the server has nothing for (404) shows its empty text
    fun handleAlternateStatus() {
        // Only adapters still marked loading are emptied; tabs that already have items keep them.
        for (adapter in viewPagerAdapter.tabAdapters) {
            if (adapter != null && adapter.loading) adapter.setFeedItems(emptyList())
        }
    }

    fun applyLikes(body: FeedResponse) {
        // Returns without changes when likedMap is null.
        val map: MutableMap<String, String> = likedMap ?: return
        for (item in body.feed) {
            if (item.isPinned()) {
                // For pinned items, the liked flag is set on each inner item of the first cell's
                // list, true or false depending on membership; a pinned item whose list is null is
                // skipped.
                val groups =
                    item.feedCells[0].data.value
                        ?: continue
                for (inner in groups) inner.isLiked =
                    map.containsKey(inner.dataId)
            } else {
                // Top-level items are only ever set to true; an item whose id is not in the map
                // keeps whatever flag it already had.
                if (map.containsKey(item.dataId)) item.isLiked = map.containsKey(item.dataId)
            }
        }
    }

    companion object
}
