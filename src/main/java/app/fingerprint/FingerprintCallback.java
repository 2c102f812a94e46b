package app.fingerprint;

/** Told by the Fingerprint view how a scan ended. */
public interface FingerprintCallback {
    /** A recognised finger. */
    void onAuthenticated();

    /** The sensor gave up (locked out, cancelled, no hardware...); code is FingerprintManager's error code. */
    void onError(int code, String message);

    /** A finger that is not enrolled; the view keeps listening. */
    void onFailed();
}
