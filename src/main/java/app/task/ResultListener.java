package app.task;

import com.google.android.datatransport.TransportScheduleCallback;

public interface ResultListener {
  /**
   * Receives a finished task's result together with the callback told of its failure.
   */
  void onResult(TaskResult value, TransportScheduleCallback failure);
}
