/*
 * Runs a queue of loaders one after another, giving each a fresh one-shot callback. A null
 * exception starts the next loader, while a non-null one, or a throw from load, ends the sequence.
 * The final outcome goes once to the stored ExceptionCallback, with null meaning every loader
 * succeeded. Because the class is itself a Loader, one sequence can be queued inside another.
 * Loaders are added with then before start, and start may be called only once.
 */
package async;

import app.callback.ExceptionCallback;
import app.callback.Loader;

import java.util.LinkedList;

public class SequentialTask extends BaseTask implements Loader, Runnable, Cancellable {
    public SequentialTask(ExceptionCallback callback) {
        this(callback, null);
    }

    Runnable cancelAction;
    public SequentialTask(ExceptionCallback callback, Runnable cancelAction) {
        this.cancelAction = cancelAction;
        this.callback = callback;
    }

    /**
     * Returns false when the task is already cancelled (cancelled is checked first) or already
     * finished (super.cancel refuses). cancelAction runs only on the call that actually cancels.
     */
    public boolean cancel() {
        if (cancelled || !super.cancel())
            return false;
        Runnable cancelAction = this.cancelAction;
        if (cancelAction != null)
            cancelAction.run();
        return true;
    }

    private boolean running;
    public SequentialTask then(Loader loader) {
        queue.add(loader);
        return this;
    }

    private Loader attach(Loader loader) {
        // Cancelling this sequence also cancels the running loader when it is a Task.
        setCancelTarget(loader instanceof Task ? (Task) loader : null);
        return loader;
    }

    @Override
    public void run() {
        start();
    }

    void finish(Exception e) {
        // isDone and setDone make this run at most once; a null exception reports that every
        // loader succeeded.
        if (isDone() || !setDone())
            return;

        ExceptionCallback cb = callback;
        if (cb != null) {
            cb.onException(e);
        }
    }

    private boolean callbackPending;
    /**
     * running blocks reentry. When a loader reports success synchronously inside load, the
     * callback's runNext returns at once and this loop takes the next loader, so synchronous
     * chains do not recurse. Example: two loaders that both call back during load run within one
     * pass of the while loop, then finish(null) is reached below.
     */
    private void runNext() {
        if (running)
            return;
        while (queue.size() > 0 && !callbackPending && !isDone() && !isCancelled()) {
            Loader loader = attach(queue.remove());
            try {
                running = true;
                callbackPending = true;
                loader.load(this, newCallback());
            }
            catch (Exception e) {
                // callbackPending is left true here; the loop still stops because finish has
                // marked the task done.
                finish(e);
            }
            finally {
                running = false;
            }
        }
        // Also reached with an empty queue and nothing pending, so a sequence with no loaders
        // finishes with null as soon as it starts.
        if (!callbackPending && !isDone() &&  !isCancelled())
            finish(null);
    }

    private ExceptionCallback newCallback() {
        return new ExceptionCallback() {
            boolean called;
            @Override
            public void onException(Exception e) {
                // Repeat calls are ignored, so a loader that calls back twice cannot advance the
                // queue twice.
                if (called)
                    return;
                called = true;
                callbackPending = false;
                if (e == null) {
                    runNext();
                    return;
                }
                finish(e);
            }
        };
    }

    public void setCallback(ExceptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load(SequentialTask task, ExceptionCallback callback) {
        setCallback(callback);
        start();
    }

    public SequentialTask start() {
        // A second start, including through run or load, throws rather than running the queue
        // again.
        if (started)
            throw new IllegalStateException("already started");
        started = true;
        runNext();
        return this;
    }

    boolean started;
    LinkedList<Loader> queue = new LinkedList<>();
    ExceptionCallback callback;
}
