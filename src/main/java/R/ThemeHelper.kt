/*
 * Chooses a theme-applying strategy from the device API level and applies splash-related theme
 * attributes to an activity. Below API 31, BaseThemeHelper resolves the splash attributes, hands
 * the animated icon's resource id to ResourceLoader, and then sets the post-splash theme. On API
 * 31 and up, ThemeHelperApi31 only sets that theme and, below API 33, registers a hierarchy
 * listener on the decor view. One TypedValue is reused, so each resolveAttribute call overwrites
 * the previous result.
 */
package R

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import resources.ResourceLoader

class ThemeHelper(activity: Activity?) {
    /**
     * The helper is chosen once, at construction; a null activity makes the !! throw
     * NullPointerException.
     */
    val helper: BaseThemeHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ThemeHelperApi31(activity!!)
    } else {
        BaseThemeHelper(
            activity!!
        )
    }

    open class BaseThemeHelper(val activity: Activity) {
        open fun applyTheme() {
            val tmp = TypedValue()
            val context: Context = activity
            val theme = context.getTheme()

            theme.resolveAttribute(ca.pridedor.android.library.R.attr.windowSplashScreenBackground, tmp, true)
            // ResourceLoader is called only when the animated icon attribute resolves in the
            // current theme.
            if (theme.resolveAttribute(ca.pridedor.android.library.R.attr.windowSplashScreenAnimatedIcon, tmp, true)) {
                ResourceLoader.load(context, tmp.resourceId)
            }

            theme.resolveAttribute(ca.pridedor.android.library.R.attr.splashScreenIconSize, tmp, true)
            applyThemeOverlay(theme, tmp)
        }

        // Sets the theme referenced by the attribute, if there is one
        fun applyThemeOverlay(theme: Resources.Theme, tmp: TypedValue) {
            if (theme.resolveAttribute(ca.pridedor.android.library.R.attr.postSplashScreenTheme, tmp, true)) {
                val resId = tmp.resourceId
                // A resolved value with resource id 0 is not a resource reference, so setTheme is
                // skipped.
                if (resId != 0) {
                    activity.setTheme(resId)
                }
            }
        }
    }

    class ThemeHelperApi31(activity: Activity) : BaseThemeHelper(
        activity
    ) {
        val mHierarchyListener: HierarchyListener = HierarchyListener(this, activity)

        override fun applyTheme() {
            val theme = activity.getTheme()
            val tmp = TypedValue()

            applyThemeOverlay(theme, tmp)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Below API 33, watch the decor view for child views being added
                (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(mHierarchyListener)
            }
        }
    }

    companion object

}
