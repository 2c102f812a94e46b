/*
 * A singleton Kotlin lambda used as the builder block for remoteConfigSettings in
 * PermissionCallback. It sets the minimum fetch interval to zero seconds, so a fetch is never held
 * back by the age of cached values.
 */
package com.ixvivo.gallerypro;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

final class RemoteConfigSettingsInit extends Lambda implements Function1 {
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    /**
     * The parameter name follows Kotlin's receiver naming. A null builder fails the Intrinsics
     * check.
     */
    public final void invokeSettings(FirebaseRemoteConfigSettings.Builder $this$remoteConfigSettings) {
        Intrinsics.checkNotNullParameter($this$remoteConfigSettings, "$this$remoteConfigSettings");
        $this$remoteConfigSettings.setMinimumFetchIntervalInSeconds(0L);
    }

    @Override
    public Object invoke(Object object) {
        invokeSettings((FirebaseRemoteConfigSettings.Builder) object);
        return Unit.INSTANCE;
    }

    RemoteConfigSettingsInit() {
        super(1);
    }
}
