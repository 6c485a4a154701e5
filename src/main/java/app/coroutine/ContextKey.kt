package app.coroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The folds CombinedContext uses: 0 joins the elements' names for toString, 1 adds an element to a
 * context, replacing one of the same key and keeping the interceptor last.
 */
class ContextKey<R>(val kind: Int) : (R, CoroutineContext.Element) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(acc: R, element: CoroutineContext.Element): R = when (kind) {
        0 -> (if ((acc as String).isEmpty()) element.toString() else "$acc, $element") as R
        else -> {
            val removed = (acc as CoroutineContext).minusKey(element.key)
            val interceptor = removed[ContinuationInterceptor]
            when {
                removed === EmptyCoroutineContext -> element
                interceptor == null -> CombinedContext(removed, element)
                else -> {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                }
            } as R
        }
    }
}
