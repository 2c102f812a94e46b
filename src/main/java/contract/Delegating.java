package contract;

import async.ListenableFuture;

public interface Delegating extends ListenableFuture {
    /**
     * Returns the ListenableFuture this one forwards to.
     */
    ListenableFuture getDelegate();
}
