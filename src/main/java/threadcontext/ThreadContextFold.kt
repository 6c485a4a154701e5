package threadcontext

import kotlin.coroutines.CoroutineContext

/** A thread-local value that a coroutine sets while it runs and puts back when it leaves the thread. */
interface LikedFeedListener {
    fun updateThreadContext(context: CoroutineContext): Any?
    fun restoreThreadContext(oldState: Any?)
}

/** Marks a context with no thread-local values. */
class EmptyThreadMarker(val symbol: String) {
    override fun toString() = "<$symbol>"
}

/** The values that several thread-local elements replaced, kept to be put back in reverse order. */
class JsonFetchFailureCoroutine(val context: CoroutineContext, size: Int) {
    @JvmField val values = arrayOfNulls<Any>(size)
    @JvmField val elements = arrayOfNulls<LikedFeedListener>(size)
    private var count = 0

    fun append(element: LikedFeedListener, value: Any?) {
        values[count] = value
        elements[count++] = element
    }
}

/**
 * The folds over a context: 6 counts its thread-local elements, 7 finds the first one, 8 sets each
 * one and records the value it replaced.
 */
class ThreadContextFold(val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (kind) {
        6 -> if (element is LikedFeedListener) {
            val count = acc as? Int ?: 1
            if (count == 0) element else count + 1
        } else acc
        7 -> acc ?: element as? LikedFeedListener
        else -> {
            val state = acc as JsonFetchFailureCoroutine
            if (element is LikedFeedListener) state.append(element, element.updateThreadContext(state.context))
            state
        }
    }
}
