/*
 * Single callback for an async outcome, receiving the exception (or null) together with the
 * result.
 */
package async;

public interface FutureCallback<T> {
    void onResult(Exception e, T result);
}
