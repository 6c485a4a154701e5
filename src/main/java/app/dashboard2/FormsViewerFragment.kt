/*
 * Builds a fillable form from a Feed's form nodes, shows it in a RecyclerView, restores earlier
 * answers, stores drafts and sends the answers. onCreateView turns each node into FormItem rows
 * (an optional citation row, then per node a header, its inputs and a footer, then one submit row)
 * and gives them to FormAdapter; a JSON result argument, if present, fills the rows and turns off
 * draft restore. Otherwise onViewCreated reads a stored draft for this feed and user on a
 * background thread and keeps it only if publishedOn still matches. collectAnswers and fillAnswers
 * convert between adapter rows and a JsonObject keyed by input id; saveMode and savedAnswers
 * decide in onDestroyView whether saveResponse writes a draft. submitAnswers shows a loading
 * dialog and hands the network call to ConfigUpdater on the IO dispatcher.
 */
package app.dashboard2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.FragmentFormsViewerBinding
import ca.pridedor.android.library.models.Feed
import ca.pridedor.android.library.models.NodeInput.NodeInputType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import app.dashboard.FormAdapter
import app.dashboard.FeedActionClickListener
import app.auth.ApiService
import app.auth.SessionManager
import app.tagfilter.LoadingDialogFragment
import app.forms.db.FormDraft
import app.viewer.UserType
import app.forms.items.FormItem
import app.forms.items.FormItemType
import app.forms.items.CitationItem
import app.forms.items.HeaderItem
import app.forms.items.TextItem
import app.forms.items.EmailItem
import app.forms.items.RadioItem
import app.forms.items.ChoiceItem
import app.forms.items.DateItem
import app.forms.items.DateOnlyItem
import app.forms.items.DateTimeItem
import app.forms.items.DropdownItem
import app.forms.items.TextAreaItem
import app.forms.items.SubmitItem
import app.network.ApiClientHolder
import api.RetrofitFactory
import app.util.ViewUtils
import app.database.getDatabaseHandle

class FormsViewerFragment : Fragment() {

    /**
     * Argument keys: ARG_FEED holds the Parcelable Feed that drives the form, and ARG_RESULT holds
     * an optional JSON string of answers to show in place of a draft.
     */
    companion object {
        private const val ARG_FEED = "feed"
        private const val ARG_RESULT = "result"
    }

    /**
     * These three are set only in onCreateView; collectAnswers, fillAnswers and saveResponse read
     * adapter and feed, so calling them before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFormsViewerBinding
    lateinit var adapter: FormAdapter
    lateinit var feed: Feed

    /**
     * SAVE_DRAFT writes a draft on every onDestroyView, SAVE_IF_DIFFERENT writes only when the
     * current answers differ from savedAnswers, and NO_DRAFT writes nothing.
     */
    enum class SaveMode { SAVE_DRAFT, SAVE_IF_DIFFERENT, NO_DRAFT }

    /**
     * Cleared when the result argument was applied, so onViewCreated does not replace those
     * answers with a stored draft.
     */
    private var needsRestore = true
    /**
     * Baseline of the last loaded answers: onDestroyView compares against it, and saveResponse
     * stores an empty draft when it is set but every input has since been cleared.
     */
    private var savedAnswers: JsonObject? = null
    /**
     * Chooses which preference key supplies the draft user id; NONE means drafts are neither read
     * nor written.
     */
    @JvmField var storageMode: UserType = UserType.NONE
    @JvmField var saveMode: SaveMode = SaveMode.SAVE_DRAFT
    @JvmField var loadingDialog: LoadingDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a feed or an attached activity there is nothing to build, so the host activity
        // is finished and no view is returned.
        val feed = arguments?.getParcelable<Feed>(ARG_FEED)
        val result = arguments?.getString(ARG_RESULT)
        val ctx = activity

        if (feed == null || ctx == null) {
            activity?.finish()
            return null
        }

        this@FormsViewerFragment.feed = feed

        // A missing preference gives NONE; a stored string that names no UserType constant makes
        // valueOf throw IllegalArgumentException.
        storageMode = PreferenceManager.getDefaultSharedPreferences(ctx)
            .getString(ctx.getString(R.string.pref_user_type), null)
            ?.let { UserType.valueOf(it) }
            ?: UserType.NONE

        binding = FragmentFormsViewerBinding.inflate(inflater, container, false)

        // With no cover image the image is hidden and the bottom container's margins are zeroed.
        if (feed.coverImage.isEmpty()) {
            binding.formCoverImageTop.visibility = View.GONE
            (binding.bottomContainer.layoutParams as CoordinatorLayout.LayoutParams).apply {
                setMargins(0, 0, 0, 0)
                binding.bottomContainer.layoutParams = this
            }
        } else {
            Glide.with(this)
                .load(feed.coverImage)
                .placeholder(R.drawable.color_accent_circle_60)
                .error(ColorDrawable(Color.GRAY))
                .into(binding.backgroundVp)

            ViewUtils.setClickListener(
                FeedActionClickListener(this@FormsViewerFragment, 6),
                binding.ablFormsCoverImage
            )
        }

        // The adapter is created and attached before the rows exist; they are assigned in one step
        // after the node loop.
        adapter = FormAdapter(ctx)


        binding.rvForm.run {
            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@FormsViewerFragment.adapter
        }


        // Row order follows the feed: citation row, then for each node its header, its inputs in
        // order and its footer, and finally the submit row.
        val formNodes = feed.feedItem.formNodes
        val citationMode = feed.citationRequired
        val items = ArrayList<FormItem>()

        // The citation row goes in first, so items is no longer empty and the first node header
        // will not get the light text colour. For example, with citationRequired true the first
        // header keeps its default colour.
        if (citationMode) {
            val citation = CitationItem()

            items.add(citation)
        }

        for (node in formNodes) {
            val header = node.header
            val description = node.description
            val footer = node.footer

            if (header.isNotEmpty()) {
                HeaderItem().run {
                    label = header
                    if (description.isNotEmpty())
                        this.description = description
                    textStyleRes = R.style.TextAppearance_BodyExtraBold
                    // Only the very first header gets the light text color
                    if (items.isEmpty())
                        textColor = R.color.textLight5
                    items.add(this)
                }
            }

            for (input in node.nodeInputs) {
                when (input.type) {
                    // Inputs of type HEADER become header rows that carry the input id;
                    // collectAnswers skips them.
                    NodeInputType.HEADER -> HeaderItem().run {
                        label = input.label
                        this.description = input.description
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.TEXT -> TextItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        // Only TEXT and DROPDOWN rows set showError, and both take it from
                        // isRequired.
                        showError = input.isRequired
                        id = input.id
                        items.add(this)
                    }

                    // NUMBER reuses TextItem with a numeric keyboard, so its answer is collected
                    // and stored as a string.
                    NodeInputType.NUMBER -> TextItem().run {
                        required = input.isRequired
                        inputType = InputType.TYPE_CLASS_NUMBER
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.EMAIL -> EmailItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.RADIO -> RadioItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        this.options = input.values
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.DROPDOWN -> DropdownItem().run {
                        required = input.isRequired
                        label = input.label
                        this.description = input.description
                        options = input.values
                        showError = input.isRequired
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.CHOICE -> ChoiceItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        options = input.values
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.DATE -> DateItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.DATE_ONLY -> DateOnlyItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.DATE_TIME -> DateTimeItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        id = input.id
                        items.add(this)
                    }

                    NodeInputType.TEXT_AREA -> TextAreaItem().run {
                        required = input.isRequired
                        label = input.label
                        placeholder = input.placeholder
                        this.description = input.description
                        id = input.id
                        items.add(this)
                    }

                    // HIDDEN inputs get no row, and collectAnswers skips them as well.
                    NodeInputType.HIDDEN -> {}
                }
            }

            // The footer reuses HeaderItem with a lighter text style and no description.
            if (footer.isNotEmpty()) {
                HeaderItem().run {
                    label = footer
                    textStyleRes = R.style.TextAppearance_BodyLight1
                    items.add(this)
                }
            }
        }

        SubmitItem().run {
            // The send button (UiActionHandler kind 3) checks the required rows, then sends
            // the answers through submitAnswers.
            fragment = this@FormsViewerFragment
            items.add(this)
        }

        // notifyDataSetChanged is needed because the whole list is replaced, not edited.
        adapter.items = items
        adapter.notifyDataSetChanged()

        // The result string must parse as a JSON object; Gson throws JsonSyntaxException on
        // malformed text and nothing here catches it.
        if (result != null && result.isNotEmpty()) {
            val answers = Gson().fromJson(result, JsonObject::class.java)
            fillAnswers(answers)

            savedAnswers = answers
            // The passed answers become the baseline: the fragment writes a draft only if the user
            // changes them, and no stored draft is loaded over them.
            saveMode = SaveMode.SAVE_IF_DIFFERENT
            needsRestore = false
        }

        return binding.root
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView while the adapter still holds the user's edits.
        when (saveMode) {
            SaveMode.SAVE_IF_DIFFERENT ->
                if (savedAnswers != collectAnswers())
                    saveResponse()

            // A sent form keeps no draft.
            SaveMode.NO_DRAFT -> {}

            else -> saveResponse()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needsRestore) {
            val database = view.context.getDatabaseHandle().getDatabase()
            // GUEST maps an empty id to null. REGULAR keeps an empty string, and NONE gives null.
            // The background thread returns early for any of these.
            val userId = when (storageMode) {
                UserType.GUEST -> PreferenceManager.getDefaultSharedPreferences(view.context)
                    .getString(view.context.getString(R.string.pref_guest_user_id), "")
                    .takeUnless { it.isNullOrEmpty() }
                UserType.REGULAR -> PreferenceManager.getDefaultSharedPreferences(view.context)
                    .getString(view.context.getString(R.string.pref_user_id), "") ?: ""
                else -> null
            }

            // Loads a previously saved draft for this feed off the main thread
            thread {
                if (userId.isNullOrEmpty()) return@thread
                val draft = database.formDraftDao().queryDraft(feed.id, userId)
                    ?.takeIf { it.publishedOn == feed.publishedOn }
                // post runs the fill on the main thread; if the view was destroyed before the
                // query finished, view is null and the draft is dropped.
                this@FormsViewerFragment.view?.post {
                    draft?.let {
                        fillAnswers(it.draft)
                        // After a draft is restored, an untouched form is not written back on
                        // destroy.
                        saveMode = SaveMode.SAVE_IF_DIFFERENT
                        savedAnswers = it.draft
                    }
                }
            }
        }
    }

    /**
     * Walks the feed's nodes, not the adapter, and matches each input to the first row with the
     * same id; inputs with no row are skipped. Unanswered inputs are left out, so a text answer
     * "abc" and radio index 2 give {"<textId>":"abc","<radioId>":2}, and no answers at all give
     * null.
     */
    fun collectAnswers(): JsonObject? {
        val inputs = adapter.items
        val result = JsonObject()
        for (node in feed.feedItem.formNodes) {
            for (nodeInput in node.nodeInputs) {
                val id = nodeInput.id
                val formItem = inputs.find { it.id == nodeInput.id } ?: continue
                when(nodeInput.type) {
                    NodeInputType.HEADER -> continue
                    NodeInputType.NUMBER -> formItem.asText().value.ifEmpty { null }?.let {
                        result.addProperty(id, it)
                    }

                    NodeInputType.TEXT -> formItem.asText().value.ifEmpty { null }?.let {
                        result.addProperty(id, it)
                    }

                    NodeInputType.EMAIL -> formItem.asText().value.ifEmpty { null }?.let {
                        result.addProperty(id, it)
                    }

                    // For a radio, -1 means nothing is selected. For a dropdown, index 0 counts as
                    // no selection.
                    NodeInputType.RADIO -> formItem.asRadio().selectedIndex.takeIf { it != -1 }?.let {
                        result.addProperty(id, it)
                    }

                    NodeInputType.DROPDOWN -> formItem.asDropdown().selectedIndex.takeIf { it != 0 }?.let {
                        result.addProperty(id, it)
                    }

                    // Chosen indices become a JSON array through Gson; an empty selection is
                    // omitted.
                    NodeInputType.CHOICE -> formItem.asChoice().selectedIndices.takeIf { it.isNotEmpty() }?.let {
                        result.add(id, Gson().toJsonTree(it))
                    }

                    // Date answers are stored as the value's epochDate; an empty value is omitted.
                    // fillAnswers reads the same number back with setFromEpoch.
                    NodeInputType.DATE -> formItem.asDate().run {
                        if (value.isEmpty) null
                        else value.epochDate
                    }?.let {
                        result.addProperty(id, it)
                    }

                    NodeInputType.DATE_ONLY -> formItem.asDateOnly().run {
                        if (value.isEmpty) null
                        else value.epochDate
                    }?.let {
                        result.addProperty(id, it)
                    }

                    NodeInputType.DATE_TIME -> formItem.asDateTime().run {
                        if (value.isEmpty) null
                        else value.epochDate
                    }?.let {
                        result.addProperty(id, it)
                    }

                    NodeInputType.TEXT_AREA -> formItem.asText().value.ifEmpty { null }?.let {
                        result.addProperty(id, it)
                    }

                    NodeInputType.HIDDEN -> continue
                }
            }
        }

        // Returning null instead of an empty object lets callers use the elvis operator.
        return if (result.size() != 0) result else null
    }

    /**
     * Walks the adapter rows and switches on each row's own item type. Ids missing from answers or
     * mapped to JSON null are skipped. A value of the wrong JSON kind makes Gson's accessor throw.
     */
    fun fillAnswers(answers: JsonObject) {
        val inputs = adapter.items
        for (item in inputs) {
            val id = item.id
            val answer = answers[id] ?: continue
            if (answer.isJsonNull) continue
            when(item.itemType()) {
                FormItemType.TEXT -> item.asText().value = answer.asString

                FormItemType.EMAIL -> item.asText().value = answer.asString

                FormItemType.RADIO -> item.asRadio().selectedIndex = answer.asInt

                FormItemType.DROPDOWN -> item.asDropdown().selectedIndex = answer.asInt

                FormItemType.CHOICE -> {
                    // The saved set replaces the current selection instead of being merged into
                    // it.
                    item.asChoice().selectedIndices.clear()
                    for (element in answer.asJsonArray) {
                        item.asChoice().selectedIndices.add(element.asInt)
                    }
                }

                FormItemType.DATE -> item.asDate().value.setFromEpoch(answer.asLong)

                FormItemType.DATE_ONLY -> item.asDateOnly().value.setFromEpoch(answer.asLong)

                FormItemType.DATE_TIME -> item.asDateTime().value.setFromEpoch(answer.asLong)

                FormItemType.TEXT_AREA -> item.asText().value = answer.asString

                else -> {}
            }

            // Every row that had a non-null answer is marked valid, including row types the when
            // above leaves unchanged.
            item.valid = true
        }
        // A single full refresh redraws every row after all values have been set.
        adapter.notifyDataSetChanged()
    }

    fun submitAnswers(answers: JsonObject) {
        // A new loading dialog is shown only when none exists or the previous one is no longer
        // showing, so repeated submits do not stack dialogs.
        if (loadingDialog == null || !loadingDialog!!.isLoadingShowing()) {
            val dialog = LoadingDialogFragment()
            dialog.show(requireActivity().supportFragmentManager, "loading")
            loadingDialog = dialog
        }

        val sessionManager = SessionManager.getInstance()
        // Lazily builds the shared Retrofit instance
        if (ApiClientHolder.retrofit == null) {
            val client = ApiClientHolder.newClientBuilder(requireContext())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client))
        }
        val retrofit = ApiClientHolder.retrofit!!
        val api = retrofit.create(ApiService::class.java)
        // The request runs on IO; ConfigUpdater switches back to Main for every dialog.
        lifecycleScope.launch(Dispatchers.IO) {
            ConfigUpdater(this@FormsViewerFragment, api, sessionManager, answers).update()
        }
    }

    /**
     * Stores the current answers as a draft for this feed and user, along with the feed's
     * publishedOn. When answers were loaded and are now all cleared, an empty draft is stored.
     * Does nothing if no input is answered and none were loaded, the fragment is detached, or no
     * user id applies.
     */
    private fun saveResponse() {
        // The elvis chain gives the collected answers. If nothing is answered but answers were
        // loaded, it gives an empty object. If nothing is answered and nothing was loaded, the
        // method returns.
        val answers = collectAnswers() ?: if (savedAnswers != null) JsonObject() else return
        val ctx = context ?: return

        val userId = when (storageMode) {
            UserType.GUEST -> PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString(ctx.getString(R.string.pref_guest_user_id), "")
                .takeUnless { it.isNullOrEmpty() }
            UserType.REGULAR -> PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString(ctx.getString(R.string.pref_user_id), "") ?: ""
            else -> null
        } ?: return

        val feedId = feed.id
        // The draft records feed.publishedOn so onViewCreated can reject it after the feed is
        // republished.
        val formDraft = FormDraft(feedId, userId, answers, feed.publishedOn)
        val dao = ctx.getDatabaseHandle().getDatabase().formDraftDao()

        // Inserts or updates the draft off the main thread
        thread {
            val existing = dao.queryDraft(feed.id, userId)
            if (existing == null) {
                dao.insertDraft(formDraft)
            } else {
                formDraft.rowId = existing.rowId
                dao.updateDraft(formDraft)
            }
        }
    }
}
