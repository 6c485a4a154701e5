/*
 * Shows one job posting from a Feed passed in the fragment arguments under "feed". onCreateView
 * reads the posting, inflates the binding and fills each field from feed.feedItem. An empty value
 * hides its view or whole section with GONE, so only what the posting provides is shown. The cover
 * image loads through Glide, FeedClickListener is attached with codes 0 and 1, and a
 * StartupTaskRunnable is posted last.
 */
package app.dashboard2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import api.calls.ArticleViewerHolder
import app.util.ViewUtils
import app.startup.StartupTaskRunnable
import app.viewer.DateFormatter
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.FragmentJobsViewerBinding
import ca.pridedor.android.library.models.Feed
import ca.pridedor.android.library.models.FeedItem
import com.bumptech.glide.Glide

class JobViewerFragment : Fragment() {
    @JvmField var articleViewerHolder: ArticleViewerHolder? = null
    /**
     * Assigned in onCreateView; every later binding!! in that method relies on this assignment
     * having happened first.
     */
    @JvmField var binding: FragmentJobsViewerBinding? = null
    /**
     * lateinit, set in onCreateView from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feed: Feed

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val feed: Feed? = arguments?.getParcelable("feed")
        // Without a "feed" argument the host activity is finished and no view is created.
        if (feed == null) {
            activity?.finish()
            return null
        }
        this.feed = feed

        binding = FragmentJobsViewerBinding.inflate(inflater, container, false)
        // With no cover image, the top image is hidden and the bottom container's margins are
        // zeroed so content does not leave room for a missing image; the params are reassigned so
        // the change takes effect.
        if (feed.coverImage.isEmpty()) {
            binding!!.jobCoverImageTop.visibility = View.GONE
            val params = binding!!.bottomContainer.layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding!!.bottomContainer.layoutParams = params
        } else {
            // The placeholder shows while loading and a plain gray drawable replaces it if the
            // load fails.
            Glide.with(this)
                .load(feed.coverImage)
                .placeholder(R.drawable.app_bar_default)
                .error(ColorDrawable(Color.GRAY))
                .into(binding!!.backgroundVp)
            // Listener code 0 is attached to the cover area only when there is an image to tap.
            ViewUtils.setClickListener(FeedClickListener(this, 0), binding!!.ablJobsCoverImage)
        }
        binding!!.jobBody.text = feed.feedItem.body
        val salary = feed.feedItem.salary
        if (salary.isEmpty()) {
            binding!!.jobSalary.visibility = View.GONE
        } else {
            binding!!.jobSalary.text = salary
        }
        val location = feed.feedItem.location
        if (location.isEmpty()) {
            binding!!.jobLocation.visibility = View.GONE
        } else {
            binding!!.jobLocation.text = location
        }
        val employer = feed.feedItem.employer
        if (employer.isEmpty()) {
            binding!!.jobEmployer.visibility = View.GONE
        } else {
            binding!!.jobEmployer.text = employer
        }
        val position = feed.feedItem.position
        // Unlike salary, location and employer, which hide only their own text view, an empty
        // position hides the whole position section.
        if (position.isEmpty()) {
            binding!!.sectionJobPosition.visibility = View.GONE
        } else {
            binding!!.jobPosition.text = position
        }
        // Each FeedItem.Type sets its own localized label in jobPositionType.
        when (feed.feedItem.type) {
            FeedItem.Type.FULL_TIME ->
                binding!!.jobPositionType.text = getString(R.string.label_full_time)

            FeedItem.Type.PART_TIME ->
                binding!!.jobPositionType.text = getString(R.string.label_part_time)

            FeedItem.Type.CONTRACT ->
                binding!!.jobPositionType.text = getString(R.string.label_contract)

            FeedItem.Type.SEASONAL ->
                binding!!.jobPositionType.text = getString(R.string.label_seasonal)

            FeedItem.Type.TEMPORARY ->
                binding!!.jobPositionType.text = getString(R.string.label_temporary)

            FeedItem.Type.CASUAL ->
                binding!!.jobPositionType.text = getString(R.string.label_casual)

            FeedItem.Type.INTERNSHIP ->
                binding!!.jobPositionType.text = getString(R.string.label_internship)

            FeedItem.Type.APPRENTICESHIP ->
                binding!!.jobPositionType.text = getString(R.string.label_apprenticeship)

            FeedItem.Type.OTHER ->
                binding!!.jobPositionType.text = getString(R.string.label_other)
        }
        val closingDate = feed.feedItem.closingDate
        if (closingDate.isEmpty()) {
            binding!!.sectionJobClosingDate.visibility = View.GONE
        } else {
            // The raw closing date string is shown only after DateFormatter.formatDate converts
            // it.
            binding!!.jobClosingDate.text = DateFormatter.formatDate(closingDate)
        }
        val externalUrl = feed.feedItem.externalUrl
        if (externalUrl.isEmpty()) {
            binding!!.sectionJobUrl.visibility = View.GONE
        } else {
            binding!!.jobLink.text = externalUrl
        }
        val qualifications = feed.feedItem.qualifications
        if (qualifications.isEmpty()) {
            binding!!.sectionJobQualifications.visibility = View.GONE
        } else {
            // Items are bulleted and joined with newlines but with no trailing newline: the
            // counter skips the newline after the last item, so ["A", "B"] gives "• A\n• B".
            val stringBuilder = StringBuilder()
            var i = 0
            for (item in qualifications) {
                stringBuilder.append("• $item")
                if (i < qualifications.size - 1) stringBuilder.append("\n")
                i++
            }
            binding!!.jobQualifications.text = stringBuilder.toString()
        }
        val responsibilities = feed.feedItem.responsibilities
        if (responsibilities.isEmpty()) {
            binding!!.sectionJobResponsibilities.visibility = View.GONE
        } else {
            // Same bullet joining as qualifications, e.g. three items give two newlines.
            val stringBuilder = StringBuilder()
            var i = 0
            for (item in responsibilities) {
                stringBuilder.append("• $item")
                if (i < responsibilities.size - 1) stringBuilder.append("\n")
                i++
            }
            binding!!.jobResponsibilities.text = stringBuilder.toString()
        }
        val contact = feed.feedItem.contact
        if (contact.isEmpty()) {
            binding!!.sectionJobContact.visibility = View.GONE
        } else {
            binding!!.jobContact.text = contact
        }
        // Listener code 1 on the calendar button is attached for every posting, whatever fields
        // are present.
        ViewUtils.setClickListener(FeedClickListener(this, 1), binding!!.btnCalendarAdd)

        binding!!.jobDetails.setPostedDate(feed.publishedOn)
        binding!!.jobDetails.setTags(feed.tags)

        // post() queues the runnable on the main thread, so it runs after onCreateView has
        // returned the root.
        binding!!.jobDetails.post(StartupTaskRunnable(binding!!, 12))
        return binding!!.root
    }

    companion object
}
