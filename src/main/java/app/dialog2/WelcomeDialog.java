/*
 * First-run bottom sheet showing the app's terms with a tappable privacy-policy phrase, a short
 * feature list and a continue button. setupViews fills the views through the lazily created
 * IntroBinding. Tapping continue records acceptance in the app settings, runs the close callback
 * and dismisses, in that order.
 */
package app.dialog2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import app.adapter.BindingAdapter;
import app.binding.IntroBinding;
import app.dialog3.BottomSheetFragment;
import app.gallery.AppSettings;
import app.resources2.DrawableResources;
import app.resources2.Layout;
import kotlin.text.StringsKt;
import extensions.DirectoryUtilsKt;

public final class WelcomeDialog extends BottomSheetFragment {

    /**
     * Defaults to the no-op callback; a fragment recreated by the system through the no-argument
     * constructor keeps this default.
     */
    private Function0 closeCallback = NoOpCallback.INSTANCE;
    private final Lazy bindingLazy = LazyKt.lazy(new BindingLazy(this));

    /**
     * Spans the first case-sensitive occurrence of word. The word must be in the text, since
     * otherwise indexOf returns -1 and setSpan rejects a negative start.
     */
    private void linkify(SpannableString myString, String word, String url) {
        final String termsString = myString.toString();
        Intrinsics.checkNotNullExpressionValue(termsString, "myString.toString()");
        final int startIndex = StringsKt.indexOf(termsString, word, 0, false);
        final int endIndex = startIndex + word.length();
        final ClickableSpan clickableSpan = new PrivacyLinkSpan(url, this);
        myString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * When the fragment has no context, the acceptance is not saved, but the callback and the
     * dismissal still run.
     */
    private static final void onPrivacyAccept(WelcomeDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        AppSettings settings = null;
        Context context = dialog.getContext();
        if (context != null) {
            settings = DirectoryUtilsKt.getConfig(context);
        }
        if (settings != null) {
            settings.setTermsApplied(true);
        }
        dialog.closeCallback.invoke();
        dialog.dismiss();
    }

    @Override
    public void setupViews() {
        final CharSequence content = getBinding().textTerms.getText();
        final SpannableString myString = new SpannableString(content);
        final String url = "https://gallery.example/privacy-policy/";
        linkify(myString, "Privacy Policy.", url);
        getBinding().textTerms.setText(myString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the phrase
        // does not respond to taps.
        getBinding().textTerms.setMovementMethod(LinkMovementMethod.getInstance());
        setDraggable(false);
        getBinding().btnContinue.setOnClickListener(view -> onPrivacyAccept(WelcomeDialog.this, view));
        // Each feature is a Pair of drawable id and label text, bound per row by
        // FeatureItemBinder.
        getBinding().rvFeatures.setAdapter(new BindingAdapter(Layout.row_welcom_item,
                CollectionsKt.arrayListOf(
                        new Pair(DrawableResources.ic_picture, "Organized photos well"),
                        new Pair(DrawableResources.icon_edit, "Easy & quick editing"),
                        new Pair(DrawableResources.ic_easy, "Find media easily")), FeatureItemBinder.INSTANCE));
    }

    public final IntroBinding getBinding() {
        return (IntroBinding) bindingLazy.getValue();
    }

    public WelcomeDialog() {
    }

    public WelcomeDialog(Function0 callbackClose) {
        super(Layout.welcome_dialog);
        Intrinsics.checkNotNullParameter(callbackClose, "callbackClose");
        this.closeCallback = callbackClose;
    }
}
