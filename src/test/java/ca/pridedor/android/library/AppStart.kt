package ca.pridedor.android.library

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.BackendStub
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android would, under Robolectric: `mvn -q test -Dtest=AppStart` (README, "Start the
 * app"). The backend stand-in starts first on this machine; the launcher intent opens the start
 * screen, the main looper runs past its 1 s delay, each screen it opens is followed, and the screen it
 * lands on is printed with the texts it shows. Not part of the normal test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val backend = BackendStub.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val target = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
            launch.setClassName(target.packageName, target.name)
            var screen: Activity = open(launch)
            while (true) {
                val next = shadowOf(screen).nextStartedActivity ?: break
                screen = open(next)
            }
            println("Screen: " + screen.javaClass.name)
            texts(screen.window.decorView).forEach { println("  " + it) }
        } finally {
            backend.stop()
        }
    }

    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        return activity
    }

    /** The texts on screen: visible text views that are not scrolled out of sight (pager pages aside). */
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) {
            val onScreen = view.getGlobalVisibleRect(Rect())
            return if (onScreen && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }
}
