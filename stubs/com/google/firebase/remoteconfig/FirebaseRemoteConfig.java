// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here). Remote
// config is a server; with none here the stand-in serves the app's own defaults, set through
// setDefaultsAsync(xml resource) (a <defaultsMap> of <entry><key/><value/></entry>) or (Map), and
// fetchAndActivate() completes at once with false (nothing new was activated). As on a device, the
// defaults are kept on the device's storage, so a later process serves them before they are set again.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        for (Map.Entry<String, ?> e : stored().getAll().entrySet()) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
    }

    private android.content.SharedPreferences stored() {
        return this.context.getSharedPreferences("remote_config_defaults", Context.MODE_PRIVATE);
    }

    private synchronized void replaceDefaults(Map<String, String> values) {
        this.defaults.clear();
        this.defaults.putAll(values);
        android.content.SharedPreferences.Editor editor = stored().edit().clear();
        for (Map.Entry<String, String> e : values.entrySet()) editor.putString(e.getKey(), e.getValue());
        editor.apply();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The fetch settings change nothing here: there is no server to fetch from. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with those of an XML resource (res/xml). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Unlike the SDK, which writes defaults in the background, this replaces them before
        // returning, so the returned task is already complete.
        replaceDefaults(readDefaults(this.context, resourceId));
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; values are kept as strings (byte arrays as UTF-8 text). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> converted = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            converted.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8) : String.valueOf(v));
        }
        replaceDefaults(converted);
        return Tasks.forResult(null);
    }

    /** No server to fetch from: completes at once, and false says no fetched config was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /**
     * The SDK checks activated fetched values before defaults; with nothing ever activated here, a
     * value's source is only default or static.
     */
    public FirebaseRemoteConfigValue getValue(String key) {
        String value;
        synchronized (this) {
            value = this.defaults.get(key);
        }
        return value == null ? new FirebaseRemoteConfigValue.Of(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)
                : new FirebaseRemoteConfigValue.Of(value, VALUE_SOURCE_DEFAULT);
    }

    public boolean getBoolean(String key) {
        try {
            return getValue(key).asBoolean();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, e.getMessage());
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    public long getLong(String key) {
        try {
            return getValue(key).asLong();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, e.getMessage());
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    /** Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>. */
    static Map<String, String> readDefaults(Context context, int resourceId) {
        Map<String, String> result = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        result.put(key, value != null ? value : "");
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = xml.getText();
                    } else if ("value".equals(tag)) {
                        value = xml.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read the remote config defaults " + resourceId, e);
        }
        return result;
    }
}
