package app.action

/**
 * Small callbacks handed around as functions. Kinds 7, 8 and 10 are the ticket thread's "after the
 * reload" callbacks, which do nothing more.
 */
class ButtonParamsProvider(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> Unit
        }
    }
}
