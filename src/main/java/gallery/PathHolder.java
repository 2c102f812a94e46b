/*
 * Implemented by objects that expose a path as a String.
 */
package gallery;

public interface PathHolder {
    String getPath();
}
