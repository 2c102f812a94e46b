package async;

public class BaseTask implements Task {
    /**
     * Shared instance that is already done, so cancel on it always returns false.
     */
    public static final Cancellable completedTask = new BaseTask() {
        {
            setDone();
        }
    };

    boolean done;
    boolean cancelled;

    private Cancellable cancelTarget;

    protected void onCancel() {
    }

    protected void onSettled() {
    }

    protected void onComplete() {
    }

    /**
     * The first of cancel or setDone wins; cancel after done returns false, and a repeat cancel
     * returns true without running hooks again.
     */
    public boolean cancel() {
        Cancellable next;
        synchronized (this) {
            if (done)
                return false;
            if (cancelled)
                return true;
            cancelled = true;
            next = cancelTarget;
            cancelTarget = null;
        }
        // The target is taken and cleared under the lock but cancelled outside it, so neither it
        // nor the hooks run while this lock is held (unless the caller holds it, as SettableFuture
        // does to set its failure with the cancel).
        if (next != null)
            next.cancel();
        onCancel();
        onSettled();
        return true;
    }

    public Cancellable reset() {
        cancel();

        done = false;
        cancelled = false;

        return this;
    }

    @Override
    public boolean isCancelled() {
        synchronized (this) {
            return cancelled || (cancelTarget != null && cancelTarget.isCancelled());
        }
    }

    @Override
    public boolean isDone() {
        return done;
    }

    public boolean setDone() {
        synchronized (this) {
            if (cancelled)
                return false;
            if (done)
                return true;
            done = true;
            cancelTarget = null;
        }
        onComplete();
        onSettled();
        return true;
    }

    public BaseTask setCancelTarget(Cancellable cancel) {
        synchronized (this) {
            // Once done, a new cancel target is ignored.
            if (!isDone())
                cancelTarget = cancel;
        }
        return this;
    }
}
