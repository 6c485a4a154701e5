package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Loads the splash screen's icon drawable named by the theme.
 */
object ResourceLoader {
    @JvmStatic
    fun load(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
