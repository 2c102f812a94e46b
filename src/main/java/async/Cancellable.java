package async;

/**
 * Represents an async operation or task that can be cancelled.
 */
public interface Cancellable {
    /**
     * Cancel the operation or task.
     */
    public boolean cancel();

    /**
     * Returns true if the operation or task was cancelled.
     */
    public boolean isCancelled();

    /**
     * Returns true if the operation or task was completed.
     */
    public boolean isDone();
}
