/*
 * Supplies one fixed user-agent string through a static method; the class holds nothing else.
 */
package j6;

public abstract class Version {
    /**
     * Returns a constant, the same string on every call.
     */
    public static String userAgent() {
        return "okhttp/3.8.1";
    }
}
