/*
 * Finishes the gated review flow that requestReview starts. On submit it records that a rating was
 * given, sends five stars to the store and other ratings to a feedback email, and then runs the
 * caller's continuation. The continuation runs one second after the store or email is opened, and
 * runs at once when the user picks Not now.
 */
package app.directory;

import android.widget.Toast;

import common.StoreLauncher;
import extensions.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;

import com.ixvivo.gallerypro.ThemedActivity;

import app.gallery.AppSettings;

final class ReviewResultHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    final AppSettings appSettings;
    final ThemedActivity activity;
    final Function0 callBack;

    ReviewResultHandler(AppSettings appSettings, ThemedActivity activity, Function0 callBack) {
        super(2);
        this.appSettings = appSettings;
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Both delayed helpers simply invoke the continuation, and the Runnables below post them.
     */
    private static final void finishAfterDelay(Function0 callBack) {
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        callBack.invoke();
    }

    private static final void finishAfterDelayFeedback(Function0 callBack) {
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        callBack.invoke();
    }

    public final void onRatingResult(boolean didRate, int rating) {
        if (didRate) {
            // Set on any submit, even with rating 0, so requestReview skips straight to its
            // continuation from then on.
            this.appSettings.setReviewShowed(true);
            if (rating == 5) {
                ToastUtils.show(this.activity, "We appreciate the 5 star value on Google Play. Thank You!", Toast.LENGTH_SHORT);
                StoreLauncher.openStore(this.activity);
                // A no-argument Handler binds to the calling thread's Looper, so this needs a
                // thread that has one, such as the UI thread where the click arrives; the
                // continuation then runs 1000 ms later instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ReviewResultHandler.finishAfterDelay(ReviewResultHandler.this.callBack);
                    }
                }, 1000);
                return;
            }
            ToastUtils.show(this.activity, "Share your suggestion to improve the app.", Toast.LENGTH_SHORT);
            ReviewPrompter.sendEmail(ReviewPrompter.instance, this.activity, "support@mail.example", "Improvement for the app", "");
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ReviewResultHandler.finishAfterDelayFeedback(ReviewResultHandler.this.callBack);
                }
            }, 1000);
            return;
        }
        // Not now leaves reviewShowed false, so a later requestReview may show the dialog again.
        this.callBack.invoke();
    }

    @Override
    public Unit invoke(Object first, Object second) {
        // The dialog buttons pass a Boolean flag and the integer rating; other argument types
        // throw ClassCastException.
        onRatingResult(((Boolean) first).booleanValue(), ((Number) second).intValue());
        return Unit.INSTANCE;
    }
}
