/*
 * Serves cursor decoding, event serialization, animator updates, Firebase component creation and
 * window-inset handling from one set of methods. Each method branches on the kind fixed at
 * construction, so a given instance always takes the same branch. Cursor rows become transport
 * contexts, and animated floats become translation, scale or alpha. Component factories are built
 * directly or fetched from Firebase registrars, and insets become padding or margins.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.database.Cursor
import android.util.Base64
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

// One class serving several callback interfaces; `kind` selects the behaviour.
class TaskDispatcher(val kind: Int) :
    C2.l_2, F1.n_2, g2.c_2,
    ComponentFactory<Any?>, L0.y_2, Q2.z_2, OnApplyWindowInsetsListener {

    override fun a(input: Any?): Any? = when (kind) {
        // Reads from the cursor's current position to its end, so a fresh cursor yields every row
        // and an empty one yields an empty list; the cursor is not closed here. A null in column 1
        // throws and ends the read. Column 2 maps to a Priority that replaces the default set just
        // before it, and column 3, when present, is Base64-decoded with flags 0.
        5 -> { val cursor = input as Cursor; val r = ArrayList<Any?>()
               while (cursor.moveToNext()) {
                   val builder = TransportContext.builder()
                   builder.setPriority(Priority.DEFAULT)
                   builder.setBackendName(cursor.getString(1) ?: throw NullPointerException("Null backendName"))
                   builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                   val extras = cursor.getString(3)
                   builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
                   r.add(builder.build())
               }
               r }
        else -> { val event = input as I3.e_2
                  // Returns the stream's bytes even when the write throws IOException, so a failed
                  // write can yield a partial or empty array.
                  ByteArrayOutputStream().also { try { H3.x_2.a.i(event, it) } catch (e: IOException) {} }.toByteArray() }
    }

    /**
     * animatedValue must be a Float for every kind; kind 2 applies the same value to both axes for
     * uniform scale.
     */
    override fun b(animator: ValueAnimator, v: View) = when (kind) {
        0 -> v.setTranslationX(animator.animatedValue as Float)
        1 -> v.setTranslationY(animator.animatedValue as Float)
        2 -> (animator.animatedValue as Float).let { v.scaleX = it; v.scaleY = it }
        else -> v.setAlpha(animator.animatedValue as Float)
    }

    override fun c(target: L0.x_2, source: L0.w_2) = when (kind) { 10 -> target.b(source); 11 -> target.e(source); 12 -> target.c(source); 13 -> target.a(source); else -> target.g(source) }

    /**
     * The argument is ignored: kind 6 yields 403 and every other kind yields -1.
     */
    override fun d(value: g2.k_2): Any? = when (kind) { 6 -> 403; else -> -1 }

    override fun create(container: ComponentContainer): Any? = when (kind) {
        4 -> FirebaseInstallationsRegistrar().components[0].factory.create(container)
        9 -> {
            val set = container.setOf(J3.a_2::class.java)
            // Double-checked creation: J3.c_2.b is read again inside the lock, so threads that
            // race here create only one instance.
            var registrar = J3.c_2.b
            if (registrar == null) {
                synchronized(J3.c_2::class.java) {
                    registrar = J3.c_2.b
                    if (registrar == null) {
                        registrar = J3.c_2(0)
                        J3.c_2.b = registrar
                    }
                }
            }
            J3.b_2(set, registrar)
        }
        16 -> sessionsComponent(1, container)
        else -> sessionsComponent(0, container)
    }

    // The sessions registrar is internal to its library, so it is reached by name; n picks its
    // component, whose factory then builds the object from the container.
    private fun sessionsComponent(n: Int, container: ComponentContainer): Any? =
        (Class.forName("com.google.firebase.sessions.FirebaseSessionsRegistrar").getDeclaredConstructor().newInstance() as ComponentRegistrar)
            .components[n].factory.create(container)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        // Applies only the top inset and sets the other sides to 0, replacing any padding the view
        // had; the insets are returned unconsumed.
        21 -> { val i = insets.getInsets(519); view.setPadding(0, i.top, 0, 0); insets }
        22 -> { val i = insets.getInsets(519); view.setPadding(0, i.top, 0, 0); insets }
        // Shifts the view with left, bottom and right margins, leaves the top margin as it was,
        // and consumes the insets so none go further. Assigning layoutParams again requests a new
        // layout.
        23 -> { val i = insets.getInsets(519); val lp = view.layoutParams as ViewGroup.MarginLayoutParams; lp.leftMargin = i.left; lp.bottomMargin = i.bottom; lp.rightMargin = i.right; view.layoutParams = lp; WindowInsetsCompat.CONSUMED }
        // Bottom-only padding for kinds 24 to 28, which also clears the other sides.
        24 -> { val i = insets.getInsets(519); view.setPadding(0, 0, 0, i.bottom); insets }
        25 -> { val i = insets.getInsets(519); view.setPadding(0, 0, 0, i.bottom); insets }
        26 -> { val i = insets.getInsets(519); view.setPadding(0, 0, 0, i.bottom); insets }
        27 -> { val i = insets.getInsets(519); view.setPadding(0, 0, 0, i.bottom); insets }
        28 -> { val i = insets.getInsets(519); view.setPadding(0, 0, 0, i.bottom); insets }
        else -> { val i = insets.getInsets(519); view.setPadding(0, i.top, 0, 0); insets }
    }
}
