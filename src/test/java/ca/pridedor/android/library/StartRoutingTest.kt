/*
 * Checks where the start screen routes, and that Next on the last first-run page opens
 * registration, with no backend running. MainLibActivity is launched, the main looper is advanced
 * past its 1 s delay, and the screen it started is read. A fresh install goes to FirstRunActivity;
 * with settings_app_authenticated set and no token stored, it goes to LoginActivity.
 */
package ca.pridedor.android.library

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * App start routing and the first run's Next.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    private val pkg = "ca.pridedor.android.library.viewControllers"

    private fun screen(name: String): Class<out Activity> {
        return Class.forName("$pkg.$name").asSubclass(Activity::class.java)
    }

    /** Launches the start screen and returns the screen it opens once its 1 s delay has passed. */
    private fun routedFromStart(): Intent {
        val start = Robolectric.buildActivity(screen("MainLibActivity")).setup().get()
        // 1100 ms of looper time, just past the start screen's 1 s delay.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        return shadowOf(start).nextStartedActivity
    }

    @Test
    fun freshInstallOpensFirstRun() {
        assertEquals("$pkg.FirstRunActivity", routedFromStart().component!!.className)
    }

    @Test
    fun finishedFirstRunWithoutTokenOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.settings_app_authenticated), true).commit()
        assertEquals("$pkg.LoginActivity", routedFromStart().component!!.className)
    }

    @Test
    fun nextOnLastFirstRunPageOpensRegistration() {
        val firstRun = Robolectric.buildActivity(screen("FirstRunActivity")).setup().get()
        val next = firstRun.findViewById<Button>(R.id.button_next)!!
        // The button takes one click per 300 ms of wall-clock time.
        repeat(3) {
            Thread.sleep(310)
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
            next.performClick()
        }
        val login = shadowOf(firstRun).nextStartedActivity
        assertEquals("$pkg.LoginActivity", login.component!!.className)
        assertTrue(login.getBooleanExtra("go2register", false))
        // Leaving first run finishes the activity, so Back cannot return to it.
        assertTrue(firstRun.isFinishing)
    }
}
