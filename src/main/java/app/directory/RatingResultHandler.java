package app.directory;

import app.extensions.DialogUtils;
import app.extensions.ToastUtils;

import T5.p_2;

import U5.m_2;

import com.ixvivo.gallerypro.ThemedActivity;

/**
 * Used by promptRate. It never updates settings and has no completion callback to call.
 */
final class RatingResultHandler extends m_2 implements p_2 {
    final ThemedActivity activity;

    RatingResultHandler(ThemedActivity themedActivity) {
        super(2);
        this.activity = themedActivity;
    }

    @Override
    public Object i(Object first, Object second) {
        onRatingResult(((Boolean) first).booleanValue(), ((Number) second).intValue());
        return H5.p_2.a;
    }

    public final void onRatingResult(boolean didRate, int rating) {
        // Not now does nothing here. A submit with 5 stars opens the store, and any other rating
        // opens the feedback mail.
        if (didRate) {
            if (rating == 5) {
                ToastUtils.showToast(this.activity, "We appreciate the 5 star value on Google Play. Thank You!", 0, 2, null);
                DialogUtils.openPlayStore(this.activity);
                return;
            }
            ToastUtils.showToast(this.activity, "Share your suggestion to improve the app.", 0, 2, null);
            ReviewPrompter.sendEmail(ReviewPrompter.instance, this.activity, "support@mail.example", "Improvement for the app", "");
        }
    }
}
