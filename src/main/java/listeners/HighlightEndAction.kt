package listeners

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import ca.pridedor.android.library.R
import ca.pridedor.android.library.customViews.TabLayout

/**
 * When the indicator has moved to [tab], the tab texts take their colours: the chosen tab white,
 * the one before it the plain tab colour.
 */
class HighlightEndAction(val tabLayout: TabLayout, val tab: View) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        val previous = tabLayout.selectedTab as? TextView
        if (previous != null && previous !== tab) previous.setTextColor(ContextCompat.getColor(tabLayout.context, R.color.tab_text))
        tabLayout.selectedTab = tab
        (tab as? TextView)?.setTextColor(ContextCompat.getColor(tabLayout.context, R.color.white))
    }
}
