/*
 * Holds one global path, null until some code assigns it.
 */
package gallery;

/** The video last handed to the built-in player. */
public final class PlaybackState {
    public static String path;

    private PlaybackState() {
    }
}
