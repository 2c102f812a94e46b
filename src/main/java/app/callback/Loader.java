/*
 * Declares one load operation taking a SequentialTask and an ExceptionCallback.
 */
package app.callback;

import async.SequentialTask;

public interface Loader {
    void load(SequentialTask task, ExceptionCallback loadEvent);
}
