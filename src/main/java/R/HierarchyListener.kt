package R

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * On API 31 and 32 the decor view gets the system splash view as a child: once it is added, the
 * post-splash theme is applied again and the listener removes itself.
 */
class HierarchyListener(private val helper: ThemeHelper.BaseThemeHelper, private val activity: Activity) :
    ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        helper.applyThemeOverlay(activity.theme, android.util.TypedValue())
        (parent as ViewGroup).setOnHierarchyChangeListener(null)
    }

    override fun onChildViewRemoved(parent: View, child: View) {}
}
