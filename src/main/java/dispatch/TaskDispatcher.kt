/*
 * Base class for coroutine interceptors whose subclasses only supply dispatch and, optionally,
 * isDispatchNeeded. A private CoroutineDispatcher forwards those two calls back to this object,
 * and continuation interception and release are delegated to it. That lets kotlinx's dispatched
 * continuations drive the subclass's dispatch. The element is stored under the
 * ContinuationInterceptor key, while the polymorphic Key lets a context lookup by TaskDispatcher
 * return it.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class TaskDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {
    abstract fun dispatch(
        context: CoroutineContext,
        block: Runnable,
    )

    /**
     * Defaulting to true sends every resumption through dispatch, never running it inline.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    /**
     * The CoroutineDispatcher that runs through this one's dispatch; it wraps the continuations.
     */
    private val dispatcher = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) = this@TaskDispatcher.dispatch(context, block)
        override fun isDispatchNeeded(context: CoroutineContext): Boolean = this@TaskDispatcher.isDispatchNeeded(context)
    }

    /**
     * The returned dispatcher forwards only dispatch to the limited view and keeps the default
     * isDispatchNeeded of true, so any override on this instance is not carried over.
     */
    open fun limitedParallelism(parallelism: Int): TaskDispatcher {
        val limited = dispatcher.limitedParallelism(parallelism)
        return object : TaskDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = limited.dispatch(context, block)
        }
    }

    /**
     * Final so that each intercepted continuation resumes through the forwarding dispatcher, and
     * therefore through this class's dispatch.
     */
    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        dispatcher.interceptContinuation(continuation)

    /**
     * Release must go to the same dispatcher that wrapped the continuation in
     * interceptContinuation.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        dispatcher.releaseInterceptedContinuation(continuation)
    }

    override fun toString(): String = this::class.java.simpleName + '@' + Integer.toHexString(System.identityHashCode(this))

    /**
     * An explicit super call is needed because both supertypes define get, and
     * ContinuationInterceptor's version also resolves the polymorphic Key.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<ContinuationInterceptor>.get(key)

    /**
     * Like get, this uses ContinuationInterceptor's key handling, so removing by
     * TaskDispatcher.Key also removes this element.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<ContinuationInterceptor>.minusKey(key)

    /**
     * Polymorphic key for [TaskDispatcher], based on the [ContinuationInterceptor] key.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, TaskDispatcher>(
        ContinuationInterceptor,
        { it as? TaskDispatcher },
    )
}
