/*
 * Copies the given text to the clipboard when the popup's Copy item is chosen, and shows a toast
 * to confirm on older Android versions.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.AboutUsActivity

/** Custom class to wrap the listener for a pop up copy menu item */
class CopyTextMenuListener(val view: View, val text: String, val activity: AboutUsActivity)
    : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Items are matched by their exact title. Any other item returns false, so the click is
        // left unhandled.
        if(item.title == "Copy") {
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copy", text)
            clipboard.setPrimaryClip(clip)
            // Android 13+ shows its own clipboard confirmation
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                Toast.makeText(activity, R.string.copied_text, Toast.LENGTH_SHORT).show()
            }
            return true
        }
        return false
    }
}
