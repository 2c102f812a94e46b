/*
 * Base for activities with a fingerprint prompt. Subclasses supply the icon, layout and
 * Fingerprint view. After creation, the view is hidden when Fingerprint.isAvailable reports false
 * for the application context.
 */
package app.resources2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.biomatric.view.Fingerprint;

public abstract class FingerprintBaseActivity extends ThemedActivity {
  public abstract ImageView getFingerprintIcon();

  public abstract View getFingerprintLayout();

  public abstract Fingerprint getFingerprintView();

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    // onPostCreate runs after onCreate and any state restore, so subclass views set up in onCreate
    // already exist here.
    super.onPostCreate(savedInstanceState);
    getFingerprintIcon();
    getFingerprintLayout();

    if (!Fingerprint.isAvailable(getApplicationContext())) {
      // INVISIBLE keeps the view's space in the layout, unlike GONE, so surrounding views don't
      // shift.
      getFingerprintView().setVisibility(View.INVISIBLE);
    }
  }
}
