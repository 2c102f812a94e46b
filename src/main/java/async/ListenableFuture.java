package async;

import java.util.concurrent.Future;

/**
 * Represents a future that can be adapted to a listener.
 */
public interface ListenableFuture<T> extends Cancellable, Future<T> {
    /**
     * Listen for the future result, and chain the future to this listener and cancel target.
     */
    public<L extends FutureCallback<T>> L listen(L listener);

    /**
     * Add the listener to this future.
     */
    public ListenableFuture addListener(FutureCallback<T> listener);
}
