/*
 * Handles a click by action code: 0 passes the fragment's host activity to
 * ViewUtils.redirectToLogin, and any other value finishes the host activity if one is attached.
 */
package app.dashboard2

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class ActivityClickListener(private val fragment: PdfViewerFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            BACK_TO_MAIN -> app.util.ViewUtils.redirectToLogin(fragment.requireActivity() as AppCompatActivity)
            else -> fragment.activity?.finish()
        }
    }

    companion object {
        private const val BACK_TO_MAIN = 0
    }
}
