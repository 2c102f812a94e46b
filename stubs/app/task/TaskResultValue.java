// Stands for datatransport's AutoValue_Event (transport-api), the value class behind Event.ofUrgent and
// the other factories; the library's is package-private, so TaskResult (the app's copy of Event) gets
// its own: the rank (Event's code), the value (its payload) and the priority, as given.
package app.task;

import com.google.android.datatransport.Priority;

/**
 * Unlike AutoValue_Event, this adds no null checks, equals, hashCode or toString.
 */
final class TaskResultValue extends TaskResult {
  private final Integer rank;
  private final Object value;
  private final Priority priority;

  TaskResultValue(Integer rank, Object value, Priority priority) {
    this.rank = rank;
    this.value = value;
    this.priority = priority;
  }

  @Override
  public Integer getRank() {
    return rank;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }
}
