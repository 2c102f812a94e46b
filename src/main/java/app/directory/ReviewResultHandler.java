package app.directory;

import app.extensions.DialogUtils;
import app.extensions.ToastUtils;

import T5.a_2;
import T5.p_2;

import U5.l_2;
import U5.m_2;

import android.os.Handler;

import com.ixvivo.gallerypro.ThemedActivity;

import app.gallery.AppSettings;

final class ReviewResultHandler extends m_2 implements p_2 {
    final AppSettings appSettings;
    final ThemedActivity activity;
    final a_2 callBack;

    ReviewResultHandler(AppSettings appSettings, ThemedActivity activity, a_2 callBack) {
        super(2);
        this.appSettings = appSettings;
        this.activity = activity;
        this.callBack = callBack;
    }

    private static final void finishAfterDelay(a_2 callBack) {
        l_2.f(callBack, "$callBack");
        callBack.b();
    }

    private static final void finishAfterDelayFeedback(a_2 callBack) {
        l_2.f(callBack, "$callBack");
        callBack.b();
    }

    /**
     * Any submit, whatever the stars, sets reviewShowed, which stops requestReview from asking
     * again. Not now leaves it unset.
     */
    public final void onRatingResult(boolean didRate, int rating) {
        if (didRate) {
            this.appSettings.setReviewShowed(true);
            // Only exactly 5 goes to the store. Ratings of 1 to 4 open the feedback mail instead.
            if (rating == 5) {
                ToastUtils.showToast(this.activity, "We appreciate the 5 star value on Google Play. Thank You!", 0, 2, null);
                DialogUtils.openPlayStore(this.activity);
                // The callback waits 1000 ms after the store launch. The no-arg Handler posts to
                // the calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ReviewResultHandler.finishAfterDelay(ReviewResultHandler.this.callBack);
                    }
                }, 1000);
                return;
            }
            ToastUtils.showToast(this.activity, "Share your suggestion to improve the app.", 0, 2, null);
            ReviewPrompter.sendEmail(ReviewPrompter.instance, this.activity, "support@mail.example", "Improvement for the app", "");
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ReviewResultHandler.finishAfterDelayFeedback(ReviewResultHandler.this.callBack);
                }
            }, 1000);
            return;
        }
        // On Not now the callback runs at once and no setting changes, so a later open can ask
        // again.
        this.callBack.b();
    }

    @Override
    public Object i(Object first, Object second) {
        onRatingResult(((Boolean) first).booleanValue(), ((Number) second).intValue());
        return H5.p_2.a;
    }
}
