@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode

private val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

/**
 * A Removed marker maps to its node; any other receiver must itself be a LockFreeLinkedListNode, or
 * the cast throws.
 */
internal val Any.node: LockFreeLinkedListNode  get() =
    (this as? Removed)?.node ?: this as LockFreeLinkedListNode

internal fun conditionFalse() = CONDITION_FALSE

/**
 * Marks a link that was removed; node is the node it pointed at.
 */
internal class Removed(@JvmField val node: LockFreeLinkedListNode)

/**
 * A named marker object, told apart by identity.
 */
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
