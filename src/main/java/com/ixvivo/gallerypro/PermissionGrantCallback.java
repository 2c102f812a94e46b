/*
 * Handles the retry request from the splash screen. A grant continues through
 * Splash.onPermissionsReady, and a denial does nothing, so the failure panel stays as it is.
 */
package com.ixvivo.gallerypro;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PermissionGrantCallback extends Lambda implements Function1 {
    final Splash splash;

    public final void invokeResult(boolean result) {
        if (result) {
            Splash.onPermissionsReady(splash);
        }
    }

    @Override
    public Object invoke(Object object) {
        invokeResult(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    PermissionGrantCallback(Splash splash) {
        super(1);
        this.splash = splash;
    }
}
