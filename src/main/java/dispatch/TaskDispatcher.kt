package dispatch

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlinx.coroutines.internal.checkParallelism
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
     * Returning true sends every resumption through dispatch.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    open fun limitedParallelism(parallelism: Int): TaskDispatcher {
        // Rejects a parallelism below 1 before the limited view is built.
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism)
    }

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * The cast holds because interceptContinuation is final and always wraps the continuation in
     * DispatchedContinuation.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    override fun toString(): String = classSimpleName + '@' + hexAddress

    /**
     * Both overrides defer to ContinuationInterceptor's defaults, so a lookup by
     * ContinuationInterceptor or by the polymorphic Key resolves to this dispatcher.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<ContinuationInterceptor>.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<ContinuationInterceptor>.minusKey(key)

    /**
     * Polymorphic key for [TaskDispatcher], based on the [ContinuationInterceptor] key.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, TaskDispatcher>(
        ContinuationInterceptor,
        { it as? TaskDispatcher },
    )
}
