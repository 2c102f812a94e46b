/*
 * Loads the password switches and the stored password from shared preferences, using keys taken
 * from string resources. The constructor loads them once, and loadSettings can be called again to
 * pick up later changes.
 */
package gallery;

import app.resources2.StringIds;

import android.content.Context;

public class PasswordSettings {

  private boolean passwordEnabled;
  private boolean deleteProtected;
  private boolean hiddenProtected;
  private String password;
  private final Context context;

  public PasswordSettings(final Context context) {
    this.context = context;
    this.loadSettings();
  }

  public boolean isPasswordOnDelete() {
    return this.deleteProtected;
  }

  public boolean isPasswordOnHidden() {
    return this.hiddenProtected;
  }

  public void loadSettings() {
    final PreferenceHelper prefs = PreferenceHelper.getInstance(this.context);
    this.passwordEnabled = prefs.getBoolean(this.context.getString(StringIds.preference_use_password), false);
    this.deleteProtected = prefs.getBoolean(this.context.getString(StringIds.preference_use_password_on_delete), false);
    // Unlike the other switches, protection of hidden items defaults to on when the preference is
    // unset.
    this.hiddenProtected = prefs.getBoolean(this.context.getString(StringIds.preference_use_password_on_hidden), true);
    this.password = prefs.getString(this.context.getString(StringIds.preference_password_value), "");
  }
}
