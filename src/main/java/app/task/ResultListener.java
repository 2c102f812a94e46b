package app.task;

public interface ResultListener {
  /**
   * Receives a finished task's result together with its failure.
   */
  void onResult(TaskResult value, TaskFailure failure);
}
