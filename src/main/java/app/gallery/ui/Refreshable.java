/*
 * Contract for a component that reloads its content when asked.
 */
package app.gallery.ui;

public interface Refreshable {
    void refresh();
}
