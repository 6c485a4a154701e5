/*
 * Handles window insets and retry callbacks for the support ticket detail screen by calling back
 * into its activity. The insets handler pads the root view for the navigation bar and moves the
 * ticket card up by the keyboard height. updateSubmitState and onRetry decide when the reply input
 * is reset.
 */
package app.ui

import android.view.View
import android.util.TypedValue
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.ButtonParamsProvider
import app.support.RetryListener
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity

class SupportTicketDetailListener(
    val activity: SupportTicketDetailActivity
) : OnApplyWindowInsetsListener, RetryListener {

    /** Function that shows the input close confirmation if input has data, otherwise resets the input */
    fun updateSubmitState() {
        // Nothing happens unless a reply to a comment is in progress. Text that is only whitespace
        // counts as empty and resets the input.
        if (activity.replyToCommentId != null) {
            if (activity.binding.etSupportTicket.text.trim().isNotEmpty()) {
                activity.showCloseConfirmation()
            } else {
                activity.resetInput()
            }
        }
    }

    override fun onRetry() {
        activity.resetInput()
        activity.loadTicket(ButtonParamsProvider(7))
    }

    /** Pads the view above the system bars and lifts the ticket card above the keyboard */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navBottom = insetsCompat.bottom
        view.setPadding(0,0, 0, navBottom)
        val layoutParams = activity.binding.cvSupportTicket.layoutParams as ConstraintLayout.LayoutParams
        // The view's bottom padding already covers navBottom, so only the rest of the keyboard
        // height is added. For example, a 900 px keyboard inset with a 120 px bar gives a 780 px
        // margin.
        layoutParams.bottomMargin = if (imeInsets.bottom > 0) {
            imeInsets.bottom - navBottom
        } else {
            // Converting 0 dp always yields 0.
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                activity.resources.displayMetrics
            ).toInt()
        }
        activity.binding.cvSupportTicket.layoutParams = layoutParams
        // The insets are returned unchanged, so they are not consumed.
        return insets
    }
}
