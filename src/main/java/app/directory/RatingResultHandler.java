/*
 * Handles the outcome of a rating dialog that has no follow-up step. A five-star submit shows a
 * thanks toast and opens the store. Any other submitted rating shows a toast and starts a feedback
 * email. Not now does nothing.
 */
package app.directory;

import android.widget.Toast;

import common.StoreLauncher;
import extensions.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.ixvivo.gallerypro.ThemedActivity;

final class RatingResultHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    final ThemedActivity activity;

    RatingResultHandler(ThemedActivity themedActivity) {
        super(2);
        this.activity = themedActivity;
    }

    @Override
    public Unit invoke(Object first, Object second) {
        // The dialog buttons pass a Boolean flag and the integer rating, and both are unboxed
        // here.
        onRatingResult(((Boolean) first).booleanValue(), ((Number) second).intValue());
        return Unit.INSTANCE;
    }

    public final void onRatingResult(boolean didRate, int rating) {
        // Unlike ReviewResultHandler, this records no setting and calls no continuation.
        if (didRate) {
            if (rating == 5) {
                ToastUtils.show(this.activity, "We appreciate the 5 star value on Google Play. Thank You!", Toast.LENGTH_SHORT);
                StoreLauncher.openStore(this.activity);
                return;
            }
            // Any rating other than 5 lands here, including 0 when Submit is pressed with no star
            // chosen.
            ToastUtils.show(this.activity, "Share your suggestion to improve the app.", Toast.LENGTH_SHORT);
            ReviewPrompter.sendEmail(ReviewPrompter.instance, this.activity, "support@mail.example", "Improvement for the app", "");
        }
    }
}
