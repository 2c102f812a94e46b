package coroutines

private val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

/**
 * A ScannedFile maps to its node; any other receiver must itself be a LockFreeLinkedListNode, or
 * the cast throws.
 */
internal val Any.node: LockFreeLinkedListNode  get() =
    (this as? ScannedFile)?.node ?: this as LockFreeLinkedListNode

internal fun conditionFalse() = CONDITION_FALSE
