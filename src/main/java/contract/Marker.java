package contract;

import async.ListenableFuture;

/**
 * ListenableFuture subtype that adds no members and acts only as a type tag.
 */
public interface Marker extends ListenableFuture {
}
