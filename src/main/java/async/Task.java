package async;

/**
 * Represents a task that can be cancelled, and can be cancelled externally.
 */
public interface Task extends Cancellable {
    /**
     * Returns the task itself so that setup calls can be chained.
     */
    Task setCancelTarget(Cancellable cancellable);
}
