/*
 * Base activity that gives subclasses a TabHelper and its first album, and routes saved state
 * through a nested bundle under the key "your_app_id". Each getTabHelper call builds a new
 * TabHelper, so every getPrimaryTab call makes a fresh one.
 */
package app.resources2;

import android.os.Bundle;

import com.ixvivo.gallerypro.ThemedActivity;

import gallery.Album;
import gallery.TabHelper;

public abstract class ThemedBaseActivity extends ThemedActivity {

    public Album getPrimaryTab() {
        return getTabHelper().getAlbum(0);
    }

    public TabHelper getTabHelper() {
        return new TabHelper(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Restore state from the nested bundle in savedInstanceState
        super.onCreate(savedInstanceState != null ? savedInstanceState.getBundle("your_app_id") : null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save an empty nested bundle into outState
        Bundle bundle = new Bundle();
        // Written after super, so it would replace any entry super stored under the same key.
        outState.putBundle("your_app_id", bundle);
    }
}
