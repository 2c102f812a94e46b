package app.callback2;

import async.SequentialTask;

public interface Loader {
    /**
     * The second argument receives any exception; NoOpExceptionCallback ignores them.
     */
    void load(SequentialTask task, ExceptionCallback loadEvent);
}
