package ca.pridedor.android.library

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The screens one test opens, left again at its end (before the backend stand-in stops). */
class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** Turns the screen as a rotation does: it is built again from its saved state. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T = (opened.first { it.get() === activity }.recreate().get() as T)

    /**
     * Lets the screens' own pending work (a fade still running) end, then leaves them: that cancels their requests
     * still running, so no reply, nor the failure that stopping the stand-in brings, reaches the next test.
     */
    fun leave() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
