/*
 * Wraps one remote config key and reads it as a long on every getValue call, so the latest fetched
 * value is seen.
 */
package app.config;

import android.content.Context;

import com.ixvivo.gallerypro.home.MyApplication;

/** One remote config value, read through MyApplication's remote config. */
public final class RemoteConfigs {
    private final String key;

    private RemoteConfigs(String key) {
        this.key = key;
    }

    /**
     * context is not used; every call makes a new wrapper.
     */
    public static RemoteConfigs get(Context context, String key) {
        return new RemoteConfigs(key);
    }

    public long getValue() {
        return MyApplication.Companion.getRemoteConfig().getLong(key);
    }
}
