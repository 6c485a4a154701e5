/*
 * Shows one Feed passed in the fragment arguments under "feed": cover image, disclaimer, body,
 * posting date and tags. Without that argument the host activity is finished and no view is
 * created. The bottom container's top margin is tied to the cover app bar, so the text starts
 * below the image.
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
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.FragmentNewsViewerBinding
import ca.pridedor.android.library.models.Feed
import com.bumptech.glide.Glide
import app.dashboard.FeedActionClickListener
import app.util.ViewUtils

class NewsViewerFragment : Fragment() {
    lateinit var feed: Feed
    lateinit var binding: FragmentNewsViewerBinding

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null so nothing is inflated while the activity finishes.
        feed = arguments?.getParcelable<Feed>("feed") ?: run {
            activity?.finish()
            return null
        }
        binding = FragmentNewsViewerBinding.inflate(inflater, container, false)
        binding.newsCoverImageTop.apply {
            // An empty coverImage hides the top image and zeroes the container's margins.
            // Otherwise Glide loads it into backgroundVp, showing ic_image_white while loading and
            // a plain gray fill on failure.
            if(feed.coverImage.isEmpty()){
                visibility = View.GONE
                var params: CoordinatorLayout.LayoutParams = binding.bottomContainer.layoutParams as CoordinatorLayout.LayoutParams
                params.setMargins(0,0,0,0)
                binding.bottomContainer.layoutParams = params
            }else{
                Glide.with(this@NewsViewerFragment)
                    .load(feed.coverImage)
                    .placeholder(R.drawable.ic_image_white)
                    .error(ColorDrawable(Color.GRAY))
                    .into(binding.backgroundVp)
                // Tapping the cover app bar passes the click to FeedActionClickListener with
                // action 7.
                ViewUtils.setClickListener({
                    FeedActionClickListener(this@NewsViewerFragment, 7).invoke(it)
                }, binding.ablNewsCoverImage)
            }
        }
        binding.apply {
            if(feed.citationRequired){
                llDisclaimer.visibility = View.VISIBLE
            }else{
                llDisclaimer.visibility = View.GONE
            }
            news.text = feed.feedItem.body
            newsDetails.setPostedDate(feed.publishedOn)
            newsDetails.setTags(feed.tags)

            // Posted so it runs after layout, when ablNewsCoverImage.bottom is known. It runs in
            // both cover branches, so it replaces the zero margin set above.
            newsDetails.post {
                var params: CoordinatorLayout.LayoutParams = binding.bottomContainer.layoutParams as CoordinatorLayout.LayoutParams
                params.setMargins(0,binding.ablNewsCoverImage.bottom,0,0)
                binding.bottomContainer.layoutParams = params
            }
        }
        return binding.root
    }
}
