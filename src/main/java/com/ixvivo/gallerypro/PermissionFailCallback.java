/*
 * Receives the result of the permission request made by the splash screen's grant button. A grant
 * continues through Splash.onPermissionsReady. A denial reveals the permission-failure panel,
 * where the user can try again or exit.
 */
package com.ixvivo.gallerypro;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import app.binding.SplashBinding;

final class PermissionFailCallback extends Lambda implements Function1 {
    final Splash splash;

    public final void invokeResult(boolean result) {
        SplashBinding splashBinding = null;
        if (result) {
            Splash.onPermissionsReady(splash);
            return;
        }
        // Reads the binding through Splash's static accessor. If onCreate hasn't set it, Kotlin's
        // uninitialized-property exception is raised instead.
        SplashBinding splashBinding2 = Splash.getBinding(splash);
        if (splashBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            splashBinding = splashBinding2;
        }
        ConstraintLayout constraintLayout = splashBinding.viewPermissionFail;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.viewPermissionFail");
        ViewUtils.show(constraintLayout);
    }

    @Override
    public Object invoke(Object object) {
        invokeResult(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    PermissionFailCallback(Splash splash) {
        super(1);
        this.splash = splash;
    }
}
