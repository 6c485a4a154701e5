package F1

import android.animation.ValueAnimator
import android.view.View

// Stand-in for a library-internal animator callback (its obfuscated name is kept): applies the
// animator's current value to the view.
interface n_2 {
    fun b(animator: ValueAnimator, v: View)
}
