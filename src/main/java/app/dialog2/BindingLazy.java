/*
 * Creates WelcomeDialog's IntroBinding on first access by binding the fragment's content view. The
 * non-null check means getBinding must not be called before that view exists.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.binding.IntroBinding;

final class BindingLazy extends Lambda implements Function0 {

    final WelcomeDialog dialog;

    BindingLazy(WelcomeDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final IntroBinding invoke() {
        View view = dialog.getContentView();
        Intrinsics.checkNotNull(view);
        return IntroBinding.bind(view);
    }
}
