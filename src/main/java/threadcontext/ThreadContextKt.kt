package threadcontext

import kotlin.coroutines.CoroutineContext

@JvmField
val noThreadElements = EmptyThreadMarker("NO_THREAD_ELEMENTS")

@JvmField
val elementCountKey = ThreadContextFold(6)

@JvmField
val threadContextKey = ThreadContextFold(7)

@JvmField
val restoreKey = ThreadContextFold(8)

// Hands each saved value back to its element, last element first.
fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    // The marker means no element was entered, so there is nothing to hand back.
    if (oldState === noThreadElements) return
    if (oldState is JsonFetchFailureCoroutine) {
        val elements = oldState.elements
        for (i in elements.indices.reversed()) elements[i]!!.restoreThreadContext(oldState.values[i])
    } else {
        // Any other state belongs to the single element found in the context.
        val element = context.fold<Any?>(null, threadContextKey) as LikedFeedListener
        element.restoreThreadContext(oldState)
    }
}

fun readThreadContext(context: CoroutineContext): Any {
    // The fold starts from 0; the `!!` throws if it ends in null.
    return context.fold<Any?>(0, elementCountKey)!!
}

// 0 yields the no-elements marker, another Int folds into a fresh state, anything else is a single element.
fun enterThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // With no saved state, the element count is read from the context first.
    val state = oldState ?: readThreadContext(context)
    return when {
        state === 0 -> noThreadElements
        state is Int -> context.fold<Any?>(JsonFetchFailureCoroutine(context, state), restoreKey)
        else -> (state as LikedFeedListener).updateThreadContext(context)
    }
}
