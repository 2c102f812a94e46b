/*
 * A view that runs one fingerprint authentication at a time and colors a circle with the outcome.
 * authenticate first cancels any earlier session, then starts a new one held in
 * cancellationSignal. The framework's callbacks set the state, redraw the view and forward the
 * result to the FingerprintCallback. A callback set after a result arrives misses it, so
 * setCallback belongs before authenticate. Below Android M, or with no enrolled finger,
 * authenticate reports an error at once.
 */
package com.ixvivo.gallerypro.biomatric.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.view.View;

import app.fingerprint.FingerprintCallback;

/**
 * Fingerprint scanner over the framework's FingerprintManager: authenticate()/startListening()
 * listen for a finger and tell the callback; the circle shows the scanning, success or error state.
 * Listening stops on success, on error and when the view is detached.
 */
@SuppressWarnings("deprecation")
public class Fingerprint extends View {
    private static final int SCANNING = 0;
    private static final int SUCCESS = 1;
    private static final int ERROR = 2;

    private FingerprintCallback callback;
    private CancellationSignal cancellationSignal;
    private int state = SCANNING;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Fingerprint(Context context) {
        this(context, null);
    }

    public Fingerprint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * FingerprintManager exists only from API 23 on; below that, null stands for no sensor.
     */
    private static FingerprintManager manager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return context.getSystemService(FingerprintManager.class);
    }

    /** True when the device has a sensor and at least one enrolled finger. */
    public static boolean isAvailable(Context context) {
        FingerprintManager manager = manager(context);
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }

    public void authenticate() {
        FingerprintManager manager = manager(getContext());
        if (manager == null || !isAvailable(getContext())) {
            setState(ERROR);
            if (this.callback != null) {
                this.callback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "Fingerprint is not available");
            }
            return;
        }
        // Any running session is cancelled first, so two never listen at once. Its error callback
        // is then ignored through the cancel check below.
        stopListening();
        setState(SCANNING);
        CancellationSignal signal = new CancellationSignal();
        this.cancellationSignal = signal;
        try {
            // The call passes no crypto object, flags 0 and a null handler, so the result only
            // tells whether an enrolled finger matched.
            manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // The field is cleared so a later stopListening does not cancel a finished
                    // session.
                    cancellationSignal = null;
                    setState(SUCCESS);
                    if (callback != null) {
                        callback.onAuthenticated();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // A finger that did not match leaves the session running: the circle takes the
                    // error color and the user may try again.
                    setState(ERROR);
                    if (callback != null) {
                        callback.onFailed();
                    }
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // The captured signal, not the field, is checked, so cancellation by
                    // stopListening or by a newer authenticate raises no error.
                    if (signal.isCanceled()) {
                        return;
                    }
                    cancellationSignal = null;
                    setState(ERROR);
                    if (callback != null) {
                        callback.onError(errorCode, errString != null ? errString.toString() : null);
                    }
                }
            }, null);
        } catch (SecurityException e) {
            this.cancellationSignal = null;
            setState(ERROR);
            if (this.callback != null) {
                this.callback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, e.getMessage());
            }
        }
    }

    public void startListening() {
        authenticate();
    }

    public void stopListening() {
        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
    }

    private void setState(int state) {
        this.state = state;
        // postInvalidate works from any thread, so the framework callbacks need not arrive on the
        // UI thread.
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching ends listening, so the sensor is not held by a view that is no longer shown.
        stopListening();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Success and error each get their own color; while scanning, the circle is gray.
        this.paint.setColor(this.state == SUCCESS ? Color.rgb(0x4C, 0xAF, 0x50)
                : this.state == ERROR ? Color.rgb(0xF4, 0x43, 0x36) : Color.GRAY);
        // The circle fills the smaller side: a 200 by 120 view gets radius 60, centered at 100,
        // 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, this.paint);
    }
}
