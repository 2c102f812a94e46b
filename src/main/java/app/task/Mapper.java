/*
 * Single-method contract that maps one Object to another Object.
 */
package app.task;

public interface Mapper {
  Object apply(Object value);
}
