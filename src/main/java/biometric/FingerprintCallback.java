/*
 * Implementers write only onSuccess and onFailure; the inherited onAuthenticated and onFailed are
 * default methods that forward to them.
 */
package biometric;

/**
 * The Fingerprint view's callback (app.fingerprint.FingerprintCallback) under the names
 * PatternActivity implements: onSuccess for onAuthenticated, onFailure for onFailed.
 */
public interface FingerprintCallback extends app.fingerprint.FingerprintCallback {
    void onSuccess();

    void onFailure();

    @Override
    default void onAuthenticated() {
        onSuccess();
    }

    @Override
    default void onFailed() {
        onFailure();
    }
}
