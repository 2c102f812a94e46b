/*
 * A future completed once, by setResult, setException or cancel. The outcome is stored in result
 * and failure, threads blocked in get are woken through a semaphore, and the single registered
 * callback is taken under the lock and invoked outside it. addListener on a settled future calls
 * back right away, so a listener sees the outcome whether it is added before or after completion.
 * chainFrom and createListener let one future mirror another, and clearState cancels a pending
 * future and then resets every field.
 */
package async;

import com.koushikdutta.async.AsyncSemaphore;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future that can be completed.
 */
public class SettableFuture<T> extends BaseTask implements ListenableFuture<T>, Task {
    // the waiter is only allocated when get is called.
    T result;
    /**
     * Null after a successful completion and a CancellationException after cancel; getOrThrow
     * wraps any non-null value in ExecutionException.
     */
    Exception failure;
    AsyncSemaphore waiter;
    /**
     * Set by doCancel; while it is true, dispatch calls no callback.
     */
    boolean silent;

    /**
     * Complete this future with the given result value.
     */
    public boolean setResult(T result) {
        return complete(null, result);
    }

    /**
     * Complete this future with the given exception.
     */
    public boolean setException(Exception exception) {
        return complete(exception, null);
    }

    // completing without a value sets a null result
    @Override
    public boolean setDone() {
        return setResult(null);
    }

    /**
     * Holds at most one listener; a later addListener replaces an earlier one that has not yet
     * been dispatched.
     */
    FutureCallback<T> callback;
    public boolean complete(Exception e, T t) {
        FutureCallback<T> callbackLocal;
        synchronized (this) {
            // Calls super.setDone rather than this class's setDone, which would loop back into
            // complete. It returns false if the future was already cancelled, so a cancelled
            // future keeps its CancellationException. BaseTask's onComplete and onSettled hooks
            // run while this lock is held.
            if (isDone() || !super.setDone())
                return false;
            result = t;
            failure = e;
            // The waiter is released only after result and failure are set, so threads woken in
            // get read the final outcome.
            releaseWaiter();
            callbackLocal = takeCallback();
        }
        // Called outside the lock so the callback can call back into this future without holding
        // it.
        dispatch(callbackLocal);
        return true;
    }

    public SettableFuture<T> setCancelTarget(Cancellable cancelTarget) {
        super.setCancelTarget(cancelTarget);
        return this;
    }

    public T getResult() {
        return result;
    }

    public Exception getFailure() {
        return failure;
    }

    private boolean doCancel(boolean silent) {
        FutureCallback<T> callbackLocal;
        synchronized (this) {
            // Cancelled under the same lock that sets the failure, so get and addListener never
            // see the cancel without it.
            if (!super.cancel())
                return false;
            failure = new CancellationException();
            releaseWaiter();
            callbackLocal = takeCallback();
            // While this is true, dispatch skips the listener, so cancelSilently settles
            // without calling it.
            this.silent = silent;
        }
        dispatch(callbackLocal);
        return true;
    }

    @Override
    public boolean cancel() {
        // Uses the stored silent flag, which is false on a fresh future, so an ordinary cancel
        // reaches the listener.
        return doCancel(silent);
    }

    @Override
    public SettableFuture<T> addListener(FutureCallback<T> callback) {
        FutureCallback<T> cb;
        synchronized (this) {
            this.callback = callback;
            // If the future is already settled, the callback is taken back out and called below
            // with the stored outcome; otherwise it waits for complete or doCancel.
            cb = isDone() || isCancelled() ? takeCallback() : null;
        }
        dispatch(cb);
        return this;
    }

    @Override
    public final <C extends FutureCallback<T>> C listen(C callback) {
        // A Task callback gets this future as its cancel target, so cancelling the callback
        // cancels this future too.
        if (callback instanceof Task)
            ((Task) callback).setCancelTarget(this);
        addListener(callback);
        return callback;
    }

    private T getOrThrow() throws ExecutionException {
        if (failure != null)
            throw new ExecutionException(failure);

        return result;
    }

    public boolean cancelSilently() {
        return doCancel(true);
    }

    @Override
    public boolean cancel(boolean interrupting) {
        // interrupting is ignored; cancelling never interrupts a thread.
        return cancel();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        AsyncSemaphore w;
        synchronized (this) {
            // A settled future answers without allocating a semaphore; a cancelled one throws
            // ExecutionException wrapping a CancellationException.
            if (isCancelled() || isDone())
                return getOrThrow();
            // The waiter is created under the same lock complete uses, so settlement cannot slip
            // in between the check and the allocation; the blocking acquire then happens outside
            // the lock.
            w = getWaiter();
        }
        w.acquire();
        return getOrThrow();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        AsyncSemaphore w;
        synchronized (this) {
            if (isCancelled() || isDone())
                return getOrThrow();
            w = getWaiter();
        }
        // On timeout the shared waiter stays allocated and TimeoutException is thrown instead of
        // returning a value.
        if (!w.tryAcquire(timeout, unit))
            throw new TimeoutException();
        return getOrThrow();
    }

    AsyncSemaphore getWaiter() {
        if (waiter == null)
            waiter = new AsyncSemaphore();
        return waiter;
    }

    private void dispatch(FutureCallback<T> cb) {
        if (cb != null && !silent)
            cb.onResult(failure, result);
    }

    public FutureCallback<T> createListener() {
        return new FutureCallback<T>() {
            @Override
            public void onResult(Exception e, T value) {
                // Forwards the upstream outcome unchanged. If this future is already settled,
                // complete returns false and the value is dropped.
                complete(e, value);
            }
        };
    }

    void releaseWaiter() {
        if (waiter != null) {
            waiter.release();
            waiter = null;
        }
    }

    public SettableFuture clearState() {
        // reset calls cancel first, so a still pending future notifies its listener with
        // CancellationException (unless silent) before the fields are cleared.
        super.reset();

        result = null;
        failure = null;
        waiter = null;
        callback = null;
        silent = false;

        return this;
    }

    private FutureCallback<T> takeCallback() {
        FutureCallback<T> ret = callback;
        callback = null;
        return ret;
    }

    public SettableFuture<T> chainFrom(ListenableFuture<T> future) {
        // This future completes when future does, and cancelling this one cancels future through
        // the cancel target.
        future.addListener(createListener());
        setCancelTarget(future);
        return this;
    }
}
