/*
 * Extends the single-callback SettableFuture so that any number of listeners can be attached. Each
 * addListener call queues the listener and registers one shared fan-out callback. When the future
 * settles, that callback takes the whole list and calls the listeners in the order they were
 * added.
 */
package async;

import java.util.ArrayList;

/**
 * A generic future that can be listened to multiple times.
 */
public abstract class MultiListenerFuture<T> extends SettableFuture<T> {
    final FutureCallback<T> fanOut = new FutureCallback<T>() {
        @Override
        public void onResult(Exception e, T t) {
            ArrayList<FutureCallback<T>> list;

            // The list is swapped out under the lock, so each queued listener is called at most
            // once per settlement, and the calls run outside the lock.
            synchronized (MultiListenerFuture.this) {
                list = listeners;
                listeners = null;
            }

            if (list != null) {
                for (FutureCallback<T> l: list) {
                    l.onResult(e, t);
                }
            }
        }
    };

    ArrayList<FutureCallback<T>> listeners;

    @Override
    public MultiListenerFuture<T> addListener(FutureCallback<T> listener) {
        synchronized (this) {
            if (listeners == null)
                listeners = new ArrayList();
            listeners.add(listener);
        }

        // fanOut is registered again every time because SettableFuture keeps one callback and
        // clears it after dispatch. On an already settled future this dispatches at once, draining
        // the list including the listener just added.
        super.addListener(fanOut);

        return this;
    }
}
