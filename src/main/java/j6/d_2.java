package j6;

public abstract class d_2 {
    /**
     * Returns a constant, the same string on every call.
     */
    public static String a() {
        return "okhttp/3.8.1";
    }
}
