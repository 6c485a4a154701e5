/*
 * Turns a click into an action chosen by the integer type fixed at construction. Type 2 clears the
 * session before the login redirect, and type 4 removes a selected tag chip. Every other value,
 * including unknown ones, redirects to login. It keeps no state itself but edits the fragment's
 * selectedTags and binding.
 */
package app.dashboard2

import android.view.View
import app.util.ViewUtils
import app.widget.TagChipView
import ca.pridedor.android.library.models.Tag

class DashboardClickListener(
    private val fragment: DashboardHomeFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // the redirect branches expect the click while it is attached.
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)
            }

            1 -> {
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)
            }

            2 -> {
                // This branch reads context and activity as nullable instead. With no context
                // nothing happens, and with no activity the session is still cleared but no
                // redirect follows.
                val ctx = fragment.context
                if (ctx != null) {
                    ViewUtils.clearSession(ctx)

                    val activity = fragment.activity
                    if (activity != null) {
                        ViewUtils.redirectToLogin(activity)
                    }
                }
            }

            3 -> {
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)
            }

            4 -> {
                // Expects the clicked view to be a TagChipView whose tag holds the Tag it shows;
                // any other view or tag makes these casts throw.
                val tag = (v as TagChipView).getTag() as Tag
                fragment.selectedTags.remove(tag)
                // When the last tag goes, the clear button is hidden but keeps its space
                // (INVISIBLE), while the filter row collapses (GONE).
                if (fragment.selectedTags.isEmpty()) {
                    val binding = fragment.binding
                    if (binding != null) {
                        val clearTags = binding.buttonClearTags
                        if (clearTags != null) {
                            clearTags.visibility = View.INVISIBLE
                        }
                    }
                    val filteredTags = fragment.binding?.filteredTags
                    if (filteredTags != null) {
                        filteredTags.visibility = View.GONE
                    }
                }
                val tagsSelected = fragment.binding
                    ?.tagsSelected
                tagsSelected?.removeView(v)
                // Called after selectedTags and the chip row are updated, so the refresh sees the
                // tag already removed.
                fragment.refreshCurrentTab()
            }

            5 -> {
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)
            }

            6 -> {
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)
            }

            7 -> {
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)
            }

            8 -> {
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)

            }

            else -> {
                val activity = fragment.requireActivity()
                ViewUtils.redirectToLogin(activity)
            }
        }
    }

}
