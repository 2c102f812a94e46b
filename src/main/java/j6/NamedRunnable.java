/*
 * A Runnable base that renames the running thread to a preformatted name while its work runs.
 */
package j6;

public abstract class NamedRunnable implements Runnable {
    protected final String name;

    /**
     * The subclass's work goes here. run() calls it with the thread renamed, and the constructor
     * never calls it.
     */
    protected abstract void execute();

    /**
     * The thread name is formatted once, here, not on each run.
     */
    public NamedRunnable(String format, Object... args) {
        this.name = okhttp3.internal.Util.format(format, args);
    }

    // Runs execute() under this task's name, then restores the previous name
    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);
        try {
            execute();
        } finally {
            // Runs in finally, so the thread drops this name even when execute() throws.
            Thread.currentThread().setName(oldName);
        }
    }
}
