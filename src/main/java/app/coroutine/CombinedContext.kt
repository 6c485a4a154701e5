/*
 * Keeps a coroutine context as a left-leaning chain in which each node adds one element to
 * everything on its left. Lookup and removal walk that chain by key, fold visits elements oldest
 * first, and plus folds another context into this one. Two chains are equal when they have the
 * same length and every element is found in the other by key, whatever the order.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {

    /**
     * Walks left, checking each node's element in turn; the innermost left, which is not a
     * CombinedContext, answers the lookup itself.
     */
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cc = this
        while (true) {
            cc.element[key]?.let { return it }
            val next = cc.left
            if (next !is CombinedContext) return next[key]
            cc = next
        }
    }

    /**
     * Returns this when the key is absent, so callers can detect a no-op removal by identity, and
     * shrinks to the bare element when nothing else remains.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else context.fold<CoroutineContext>(this, ContextKey(1))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Counts links: starting at 2, each extra link in other adds one and each in this
        // subtracts one. With three nodes on both sides that gives 2 + 2 - 2 = 2.
        var size = 2
        var cc: CombinedContext = other
        while (true) {
            cc = cc.left as? CombinedContext ?: break
            size++
        }
        cc = this
        while (true) {
            cc = cc.left as? CombinedContext ?: break
            size--
        }
        if (size != 2) return false
        // Same length: every element of this chain must be found in the other one
        cc = this
        while (true) {
            val e = cc.element
            if (other[e.key] != e) return false
            val next = cc.left
            if (next !is CombinedContext) {
                next as Element
                return other[next.key] == next
            }
            cc = next
        }
    }

    /**
     * When the chain ends in an Element, this sums all element hashes in any order, which matches
     * the order-independent equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ContextKey(0)) + "]"

}
