package app.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.util.TypedValue
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.sqlite.driver.AndroidSQLiteConnection

import ca.pridedor.android.library.customViews.HorizontalTagView
import ca.pridedor.android.library.customViews.SelectableHorizontalTagView
import ca.pridedor.android.library.viewControllers.ContactSupportActivity
import ca.pridedor.android.library.viewControllers.DashboardActivity2
import ca.pridedor.android.library.viewControllers.FrequentlyAskedQuestionsActivity
import ca.pridedor.android.library.viewControllers.ImagePreviewActivity
import ca.pridedor.android.library.viewControllers.PrivacyPolicyActivity
import ca.pridedor.android.library.viewControllers.ProfileEditActivity
import ca.pridedor.android.library.viewControllers.SentFormsActivity
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity
import ca.pridedor.android.library.viewControllers.ThemeSettingsActivity

import E0.f_2

import fragments.AppInfoFragment
import fragments.AppVersionFragment
import fragments.DashboardFragment

import tags.ActivityWrapper
import app.tagfilter.DelayedDialogAction
import app.tagfilter.TagFilterDialogFragment

import util.AppVersion

import java.io.File

/**
 * kind picks the action, and target must have the type that kind casts to, or invoke throws
 * ClassCastException.
 */
class ActionSupplier(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        3 -> DelayedDialogAction(target as TagFilterDialogFragment, 2)
        5 -> {
            val f = target as AppVersionFragment
            val cm = f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("App Version", AppVersion.versionString(f.context)))
            // The toast shows only on API 32 and below, because newer Android shows its own
            // confirmation after a clipboard copy.
            if (Build.VERSION.SDK_INT <= 32) Toast.makeText(f.context, 2131952115, Toast.LENGTH_SHORT).show()
            Unit
        }
        0 -> {
            val openHelper = target as f_2
            // Use the no-backup directory only for named databases that ask for it
            val helper: SQLiteOpenHelper =
                if (Build.VERSION.SDK_INT >= 23 && openHelper.i != null && openHelper.k)
                    // An absolute path puts the file outside the default databases directory. A
                    // null name i makes SQLiteOpenHelper use an in-memory database.
                    f_2.c_2(openHelper.h, File(openHelper.h.noBackupFilesDir, openHelper.i).absolutePath, f_2.b_2(null), openHelper.j, openHelper.l)
                else
                    f_2.c_2(openHelper.h, openHelper.i, f_2.b_2(null), openHelper.j, openHelper.l)
            // Set before the helper is returned, so the setting is already in place when the
            // database is first opened.
            helper.setWriteAheadLoggingEnabled(openHelper.n)
            helper
        }
        // overridePendingTransition must come right after finish(), or the fade animation is
        // ignored.
        15 -> { (target as ThemeSettingsActivity).let { it.finish(); it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) } }
        11 -> { (target as PrivacyPolicyActivity).let { it.finish(); it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) } }
        13 -> { (target as SentFormsActivity).let { it.finish(); it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) } }
        12 -> { (target as ProfileEditActivity).let { it.finish(); it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) } }
        9 -> { (target as FrequentlyAskedQuestionsActivity).let { it.finish(); it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) } }
        14 -> { (target as SupportTicketsActivity).let { it.finish(); it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) } }
        7  -> { (target as ContactSupportActivity).let { it.finish(); it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) } }
        10 -> { (target as ImagePreviewActivity).startPostponedEnterTransition() }
        // Kind 16 returns null, while the other side-effect kinds return Unit.
        16 -> { (target as ComponentActivity).reportFullyDrawn(); null }
        1 -> { val t = target as HorizontalTagView
               // Converts 7dp to pixels and truncates the result. At density 2.625, 18.375 becomes
               // 18.
               TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, t.resources.displayMetrics).toInt() }
        4 -> { val f = target as AppInfoFragment
               val cm = f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
               cm.setPrimaryClip(ClipData.newPlainText("App Version", AppVersion.versionString(f.context)))
               if (Build.VERSION.SDK_INT <= 32) Toast.makeText(f.context, 2131952115, Toast.LENGTH_SHORT).show()
               Unit }
        6 -> { ActivityWrapper((target as DashboardFragment).activity) }
        2 -> { val t = target as SelectableHorizontalTagView
               TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, t.resources.displayMetrics).toInt() }
        8 -> { val h = (target as DashboardActivity2).homeFragment
               // If there is no dashboard fragment, nothing opens. The dialog gets a copy of the
               // current tags and has the fragment as its listener.
               if (h != null) {
                   TagFilterDialogFragment().apply { selectedTags.addAll(h.selectedTags); listener = h }
                       .show(h.requireActivity().supportFragmentManager, "filter_tags")
               }
               Unit }
        else -> { val s = target as w0.a_2; w0.b_2(s.h.a(s.i) as AndroidSQLiteConnection) }
    }
}
