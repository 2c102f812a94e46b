package j6;

public abstract class b_2 implements Runnable {
    protected final String m;

    protected abstract void k();

    /**
     * The thread name is formatted once, here, not on each run.
     */
    public b_2(String format, Object... args) {
        this.m = okhttp3.internal.Util.format(format, args);
    }

    // Runs k() under the thread name m, then restores the previous name
    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.m);
        try {
            k();
        } finally {
            // Runs in finally, so the thread drops this name even when k() throws.
            Thread.currentThread().setName(name);
        }
    }
}
