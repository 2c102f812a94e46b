/*
 * Process-wide wrapper over the default SharedPreferences. getInstance builds it once, getters
 * read a value with a caller-given default, and setters write and commit immediately.
 */
package gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    private static PreferenceHelper instance;
    private final SharedPreferences prefs;

    private PreferenceHelper(final Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The first caller's context decides which preferences are used for the life of the process,
     * and contexts passed later are ignored. The null check is repeated inside the lock so that
     * two threads racing here create only one instance.
     */
    public static PreferenceHelper getInstance(final Context context) {
        if (PreferenceHelper.instance == null) {
            synchronized (PreferenceHelper.class) {
                if (PreferenceHelper.instance == null) {
                    PreferenceHelper.instance = new PreferenceHelper(context);
                }
            }
        }

        return PreferenceHelper.instance;
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return this.prefs.edit();
    }

    public int getInt(final String key, final int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public String getString(final String key, final String defValue) {
        return this.prefs.getString(key, defValue);
    }

    /**
     * commit writes synchronously, and its success flag is dropped.
     */
    public void setBoolean(final String key, final boolean value) {
        this.edit().putBoolean(key, value).commit();
    }

    public void setInt(final String key, final int value) {
        this.edit().putInt(key, value).commit();
    }
}
