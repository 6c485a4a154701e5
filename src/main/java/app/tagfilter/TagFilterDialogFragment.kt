/*
 * Lets the user pick tags in a full-screen dialog, with two views: a list of popular tags and a
 * list of search results, plus a row of the tags already selected. Popular tags are requested when
 * the fragment is created, and each search is sent with the current text; both calls run on the IO
 * dispatcher through a Retrofit client held in ApiClientHolder. Chips are rebuilt from the
 * popularTags and selectedTags collections, so their checked state always reflects selectedTags at
 * the time they are built. The binding is null until onCreateView, and every view access goes
 * through it.
 */
package app.tagfilter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.action.ActionSupplier
import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import api.RetrofitFactory
import app.auth.ApiService
import app.auth.SessionManager
import app.util.ViewUtils
import app.dispatch.TaskDispatcher
import app.network.ApiClientHolder
import app.ui.clicks.FocusChangeListener
import app.viewer.UserType
import app.widget.TagChipView
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.DialogFilterTagsBinding
import ca.pridedor.android.library.models.Tag
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TagFilterDialogFragment : DialogFragment() {

    @JvmField var binding: DialogFilterTagsBinding? = null
    /**
     * Filled by the popular-tags request; onCreateView and resetSearchUi build chips from whatever
     * it holds when they run.
     */
    @JvmField val popularTags = ArrayList<Tag>()
    /**
     * Membership checks against this set depend on Tag's equals and hashCode. A HashSet has no
     * fixed iteration order, so selected chips may appear in any order.
     */
    @JvmField val selectedTags = HashSet<Tag>()
    /**
     * Reading the value creates the Handler on first access; it posts to the main thread.
     */
    @JvmField val handler = lazy { Handler(Looper.getMainLooper()) }
    @JvmField val clearSearchRunnable = lazy(ActionSupplier(this, 3))
    @JvmField var filterMode = UserType.NONE
    /**
     * Holds only the most recent search, so searchTags can cancel it before starting another.
     */
    @JvmField var searchJob: Job? = null
    /**
     * Set only when the attaching context implements TagFilterHost, and cleared on detach.
     */
    @JvmField var listener: TagFilterHost? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A null object throws, and a missing "tags" key is treated as an empty array, which shows the
     * empty-results view. Old result chips are removed first, so each call replaces the list
     * rather than appending to it.
     */
    fun populateResults(data: JsonObject?) {
        if (data != null) {
            val tagsArray = data.getAsJsonArray("tags") ?: JsonArray()
            binding?.tagsResults?.removeAllViews()
            if (tagsArray.size() == 0) {
                binding?.tagsResultEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tagsResultEmpty?.visibility = View.GONE
                for (i in tagsArray) {
                    // A new Gson is created for every element; each chip is checked if the parsed
                    // Tag equals one already in selectedTags.
                    val tag = Gson().fromJson(i, Tag::class.java)
                    binding?.tagsResults?.addView(createTagChip(tag, selectedTags.contains(tag)))
                }
            }
        } else {
            throw Exception("JsonObject is null")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(TagFilterKeyListener(this))
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TagFilterHost) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TagsFilterDialogStyle)
        val context = context
        if (context != null) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // UserType.valueOf throws IllegalArgumentException if the stored string is not an enum
            // constant name; a missing preference falls back to NONE.
            val filterModePreference = sharedPreferences.getString(context.getString(R.string.kin_filter_user_type), null)
            filterMode = if (filterModePreference == null) {
                UserType.NONE
            } else {
                UserType.valueOf(filterModePreference)
            }
        }
        // Runs before the view exists, so chips for tags that arrive later are not added by
        // onCreateView's loop.
        fetchPopularTags()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFilterTagsBinding.inflate(inflater, container, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, TaskDispatcher(22))
        binding?.dialogCloseButton?.let { ViewUtils.setClickListener(TagFilterClickAction(this, 2), it) }
        binding?.flSearch?.setOnClickListener(ChipClickListener(this, 1))
        binding?.etSearchBar?.setOnClickListener(ChipClickListener(this, 2))
        binding?.etSearchBar?.onFocusChangeListener = FocusChangeListener(this, 2)
        binding?.etSearchBar?.addTextChangedListener(TagSearchTextWatcher(this))
        binding?.ibSearchClear?.let { ViewUtils.setClickListener(TagFilterClickAction(this, 0), it) }
        for (tag in popularTags) {
            binding?.tagsPopular?.addView(createTagChip(tag, selectedTags.contains(tag)))
        }
        binding?.buttonClearSelected?.let { ViewUtils.setClickListener(TagFilterClickAction(this, 1), it) }
        binding?.buttonFilter?.let { ViewUtils.setClickListener(TagFilterClickAction(this, 3), it) }
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Drops any pending clear-search callback so it cannot run after the fragment leaves its
        // host. Reading both lazy values here creates them if they were never used.
        handler.value.removeCallbacks(clearSearchRunnable.value as Runnable)
    }

    override fun onStart() {
        super.onStart()
        // Called in onStart because the dialog's window is in place by then; MATCH_PARENT in both
        // directions makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSelectedTags()
    }

    fun createTagChip(tag: Tag, isSelected: Boolean): TagChipView {
        // Both -2 values are WRAP_CONTENT.
        val layoutParams = LinearLayout.LayoutParams(-2, -2)
        // Converts dp to pixels and truncates. At a density of 2.0, 6dp becomes 12px below the
        // chip and 9dp becomes 18px at its end.
        layoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.displayMetrics).toInt()
        layoutParams.setMarginEnd(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, resources.displayMetrics).toInt())
        val chipView = TagChipView(requireContext())
        chipView.text = tag.tag
        chipView.isChecked = isSelected
        // Keeps the Tag object on the view itself.
        chipView.tag = tag
        chipView.layoutParams = layoutParams
        chipView.setOnClickListener(ChipClickListener(this, 0))
        return chipView
    }

    /**
     * Returns the dialog to its browsing state. It empties and unfocuses the search bar, hides the
     * keyboard, and switches from results to popular. It then rebuilds both the popular and
     * selected chip rows so that selections made during a search show up.
     */
    fun resetSearchUi() {
        binding?.etSearchBar?.text?.clear()
        binding?.etSearchBar?.clearFocus()
        binding?.root?.let { view ->
            context?.let { ctx ->
                val inputMethodManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The root view's window token is used, so the keyboard is hidden for the whole
                // dialog window.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding?.viewResults?.visibility = View.GONE
        binding?.viewPopular?.visibility = View.VISIBLE
        binding?.tagsPopular?.removeAllViews()
        for (tag in popularTags) {
            binding?.tagsPopular?.addView(createTagChip(tag, selectedTags.contains(tag)))
        }
        binding?.tagsSelectedRb?.removeAllViews()
        if (selectedTags.isNotEmpty()) {
            for (tag in selectedTags) {
                binding?.tagsSelectedRb?.addView(createTagChip(tag, true))
            }
        }
        binding?.viewSelectedTags?.visibility = View.VISIBLE
        binding?.ibSearchClear?.visibility = View.INVISIBLE
        binding?.tagsResultProgressBar?.visibility = View.GONE
        binding?.iv1?.visibility = View.VISIBLE
    }

    /**
     * Builds the shared Retrofit instance with 60-second connect, read and write timeouts if none
     * exists yet. It then starts PageLoader on the IO dispatcher. The coroutine belongs to
     * lifecycleScope and is cancelled when the fragment is destroyed.
     */
    fun fetchPopularTags() {
        val sessionManager = SessionManager.getInstance()
        // The shared Retrofit instance is built on first use
        if (ApiClientHolder.retrofit == null) {
            val builder = ApiClientHolder.newClientBuilder(requireContext())
            val unit = TimeUnit.SECONDS
            val client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val apiService = ApiClientHolder.retrofit!!.create(ApiService::class.java)
        lifecycleScope.launch(Dispatchers.IO) { PageLoader(this@TagFilterDialogFragment, apiService, sessionManager).load() }
    }

    fun searchTags() {
        // A null binding or text yields the string "null" here, because toString is called on a
        // nullable value.
        val searchText = binding?.etSearchBar?.text.toString()
        // Blank or whitespace-only input clears the results and resets the indicators without
        // making a request.
        if (searchText.trim().isBlank()) {
            binding?.tagsResultProgressBar?.visibility = View.GONE
            binding?.iv1?.visibility = View.VISIBLE
            binding?.tagsResults?.removeAllViews()
            return
        }
        binding?.tagsResultProgressBar?.visibility = View.VISIBLE
        binding?.iv1?.visibility = View.INVISIBLE
        binding?.tagsResultEmpty?.visibility = View.GONE
        val sessionManager = SessionManager.getInstance()
        // The shared Retrofit instance is built on first use
        if (ApiClientHolder.retrofit == null) {
            val builder = ApiClientHolder.newClientBuilder(requireContext())
            val unit = TimeUnit.SECONDS
            val client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val apiService = ApiClientHolder.retrofit!!.create(ApiService::class.java)
        // Only the latest search keeps running
        searchJob?.cancel(null)
        searchJob = lifecycleScope.launch(Dispatchers.IO) { PageSaver(this@TagFilterDialogFragment, apiService, sessionManager, searchText).save() }
    }

    fun showResultsView() {
        binding?.viewResults?.visibility = View.VISIBLE
        binding?.viewPopular?.visibility = View.GONE
        binding?.ibSearchClear?.visibility = View.VISIBLE
    }

    /**
     * Rechecks each popular chip against selectedTags without rebuilding the row. Any child that
     * is not a TagChipView with a chipTag is skipped, including a null returned by getChildAt.
     */
    fun refreshChipStates() {
        val chipCheckBoxRb = binding?.tagsPopular ?: return
        val childCount = chipCheckBoxRb.childCount
        for (i in 0..childCount) {
            val tagChip = binding?.tagsPopular?.getChildAt(i) as? TagChipView ?: continue
            val tag = tagChip.chipTag ?: continue
            tagChip.isChecked = selectedTags.contains(tag)
        }
    }

    /**
     * When selectedTags is empty, the row is only cleared, and the visibility of viewSelectedTags
     * is left as it was.
     */
    fun refreshSelectedTags() {
        binding?.tagsSelectedRb?.removeAllViews()
        if (selectedTags.isNotEmpty()) {
            binding?.viewSelectedTags?.visibility = View.VISIBLE
            for (tag in selectedTags) {
                binding?.tagsSelectedRb?.addView(createTagChip(tag, true))
            }
        }
    }
}
