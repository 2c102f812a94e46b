/*
 * Abstract task result exposing rank, value and priority; of builds a TaskResultValue with null
 * and Priority.HIGHEST.
 */
package app.task;

import com.google.android.datatransport.Priority;

public abstract class TaskResult {
  public abstract Integer getRank();
  
  public abstract Object getValue();
  
  public abstract Priority getPriority();
  public static TaskResult of(Object value) {
    return new TaskResultValue(null, value, Priority.HIGHEST);
  }
}
