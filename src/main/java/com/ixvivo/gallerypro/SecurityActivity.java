/*
 * Settings screen for the app lock. Switches turn a PIN or pattern lock on and off and enable
 * fingerprint unlock. Others choose whether the lock guards hidden items, deletion and favourites,
 * and whether the pattern is drawn visibly. The state is spread over AppSettings (PIN,
 * fingerprint, pattern visibility), Hawk (the "pattern" flag and "PatternsDo"), PreferenceHelper
 * (hidden items) and the shared config (delete, favourites). Turning a lock on starts PinActivity
 * or PatternActivity, and refreshSwitches re-reads storage on every resume to show what those
 * screens saved.
 */
package com.ixvivo.gallerypro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.resources2.AppSettings;
import app.dialog2.MessageDialog;

import com.ixvivo.gallerypro.custom.CustomText;

import java.util.ArrayList;

import gallery.ColorUtils;
import gallery.PasswordSettings;
import gallery.PreferenceHelper;
import com.orhanobut.hawk.Hawk;
import extensions.DirectoryUtilsKt;

public class SecurityActivity extends ThemedActivity {
    private Toolbar toolbar;

    private LinearLayout rootLayout;
    /**
     * Set when the fingerprint tip dialog sends the user to set up a lock. The next
     * refreshSwitches that finds a PIN or pattern turns fingerprint on and clears the flag.
     */
    private Boolean pendingPinSetup = false;
    private Switch pinSwitch;
    private Switch patternSwitch;
    /**
     * Holds the hidden-item lock flag. lockHelper re-reads it through loadSettings after each
     * change.
     */
    private PreferenceHelper prefsStore;
    private Switch hiddenSwitch;
    private Switch deleteSwitch;
    private PasswordSettings lockHelper;
    private Switch biometricSwitch;
    /**
     * Needs toolbar and rootLayout from onCreate, so it must run after they are bound. It colours
     * the toolbar, the background and the scroll view from the theme, and tints the section
     * labels.
     */
    private void applyTheme(){
        toolbar.setBackgroundColor(getPrimaryColor());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new BackClickListener());
        toolbar.setTitleTextColor(getResources().getColor(R.color.accent_white));
        CustomText front_pin_text = findViewById(R.id.active_security_item_title);
       CustomText patternVisibleText = findViewById(R.id.patternVisibleText);
        CustomText front_pattern_title = findViewById(R.id.active_security_item_title1);
        TextView apply_on_title = findViewById(R.id.security_body_apply_on);
        TextView pattern_title = findViewById(R.id.pattern);
        TextView msg_title = findViewById(R.id.textViewPatternsMsg);
        CustomText header_title = findViewById(R.id.security_body_apply_hidden_title);
        CustomText fav_password_title = findViewById(R.id.security_body_fav);
        CustomText bio_title = findViewById(R.id.active_security_bio);


        CustomText delete_header = findViewById(R.id.security_body_apply_delete_title);
        ScrollView scrollView = findViewById(R.id.SSSSS);

        rootLayout.setBackgroundColor(getPrimaryLightColor());
       scrollView.setBackgroundColor(getIconColor());
        int contrast = getContrastColor();
        ArrayList<CustomText> tvList = new ArrayList<>();
        tvList.add(front_pattern_title);
        tvList.add(front_pin_text);
        tvList.add(header_title);
        tvList.add(delete_header);
        tvList.add(bio_title);
        tvList.add(fav_password_title);
        tvList.add(patternVisibleText);
        // The labels are filled with the contrast colour, so their words take the primary colour
        // that it contrasts with.
        for (CustomText bodyTitle : tvList) {
            bodyTitle.setFillColor(contrast);
            bodyTitle.setTextColor(getPrimaryColor());
        }
        // Plain TextViews have no fill, so they take the contrast colour directly as their text
        // colour.
        apply_on_title.setTextColor(contrast);
        msg_title.setTextColor(contrast);
        pattern_title.setTextColor(contrast);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        // Status bar colours take effect only with this flag set. The bar gets a darkened primary
        // colour.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.darkenColor(getPrimaryColor()));
        // Both stores must exist before the switches are restored from them below.
        prefsStore = PreferenceHelper.getInstance(getApplicationContext());
        lockHelper = new PasswordSettings(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Security");
        rootLayout = findViewById(R.id.root);
        deleteSwitch = findViewById(R.id.security_body_apply_delete_switch);
        pinSwitch = findViewById(R.id.active_security_switch);
        patternSwitch = findViewById(R.id.active_security_switch1);
        hiddenSwitch = findViewById(R.id.security_body_apply_hidden_switch);
        fav_switch = findViewById(R.id.security_body_apply_fav);
        biometricSwitch = findViewById(R.id.active_security_switch_bio);



        // The listeners are attached before the switches are restored, so the setChecked(true)
        // calls below reach them. Those calls change nothing, because a lock already exists: the
        // PIN listener acts only on an empty PIN, and the pattern listener only on the flag "0".
        pinSwitch.setOnCheckedChangeListener(new PinToggleListener());
        patternSwitch.setOnCheckedChangeListener(new PatternToggleListener());

        if(!AppSettings.getPin().isEmpty()) {
            pinSwitch.setChecked(true);
            bindSwitch(pinSwitch, getBackgroundColor());
        }
        // The code treats "1" under Hawk's "pattern" key as a set pattern, and "0", the default
        // when the key is absent, as none.
        if(Hawk.get("pattern", "0").equals("1")) {
            patternSwitch.setChecked(true);
            bindSwitch(patternSwitch, getBackgroundColor());
        }
        // Restored before its listener is attached, so restoring the saved value opens no dialog.
        biometricSwitch.setChecked(AppSettings.isFingerprintEnabled());

        // Enabling is stored only when a PIN exists or the pattern flag is anything but "0".
        // Otherwise the tip dialog appears and the switch is set back, which reruns this listener
        // with false and stores fingerprint as off.
        biometricSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (isChecked) {
            if (!AppSettings.getPin().isEmpty() || !Hawk.get("pattern", "0").equals("0")) {
                AppSettings.setFingerprintEnabled(true);
            }else{
                // Fingerprint needs a pin or pattern first, so offer to set one up
                MessageDialog.show(SecurityActivity.this,"Tip","To enable finger print, please set Pattern or Pin.",new LockSetupButtons(),true);
                biometricSwitch.setChecked(false);

            }
        } else {

            AppSettings.setFingerprintEnabled(false);
        }
        });
        if(!AppSettings.getPin().isEmpty()) {
            pinSwitch.setChecked(true);
            bindSwitch(pinSwitch, getBackgroundColor());
        }
        if(Hawk.get("pattern", "0").equals("1")) {
            patternSwitch.setChecked(true);
            bindSwitch(patternSwitch, getBackgroundColor());
        }
        bindSwitch(pinSwitch, getBackgroundColor());
        bindSwitch(patternSwitch, getBackgroundColor());

        // Hidden and delete are restored before their listeners are attached, so restoring writes
        // nothing back.
        hiddenSwitch.setChecked(lockHelper.isPasswordOnHidden());
        hiddenSwitch.setOnCheckedChangeListener(new HiddenToggleListener());
        bindSwitch(hiddenSwitch, getBackgroundColor());

        // Security Body Apply On Section: Apply On Delete
        deleteSwitch.setChecked(DirectoryUtilsKt.getConfig(this).isProtectForDelete());
        deleteSwitch.setOnCheckedChangeListener(new DeleteToggleListener());
        bindSwitch(deleteSwitch, getBackgroundColor());
        // Runs after all views are bound, because applyTheme uses toolbar and rootLayout.
        applyTheme();
        // Restored before the listener is attached. After that, each change is saved straight to
        // the config.
        boolean isPasswordShow = DirectoryUtilsKt.getConfig(this).isProtectForFavorite();
        fav_switch.setChecked(isPasswordShow);
        fav_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            DirectoryUtilsKt.getConfig(SecurityActivity.this).setProtectForFavorite(isChecked);
        });
        Switch patternVisibleSwitch = findViewById(R.id.switch_pattern_visible);
        // Like favourites, the pattern-visibility switch is restored first, then saves each change
        // to AppSettings.
        patternVisibleSwitch.setChecked(AppSettings.isPatternVisible());
        patternVisibleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.setPatternVisible(isChecked);
        });
    }

    /**
     * Brings the PIN and pattern switches back in line with storage after a setup screen returns.
     * If setup was cancelled, the switch is still checked with nothing stored. Unchecking it here
     * runs the toggle listener's off branch, which clears the stored value and turns fingerprint
     * off.
     */
    private void refreshSwitches() {
        if (AppSettings.getPin().isEmpty()) {
           pinSwitch.setChecked(false);
        }else{
            // The flag is cleared at the first lock found, so only one branch can turn fingerprint
            // on. If neither a PIN nor a pattern was saved, the flag stays set for the next
            // resume.
            if (pendingPinSetup) {
                // This reaches the fingerprint listener with true, and the listener stores
                // fingerprint as enabled because a PIN now exists.
                biometricSwitch.setChecked(true);
                pendingPinSetup = false;
            }
            pinSwitch.setChecked(true);
            bindSwitch(pinSwitch, getBackgroundColor());

        }
        if(Hawk.get("pattern", "0").equals("0")) {
            patternSwitch.setChecked(false);
            bindSwitch(patternSwitch, getBackgroundColor());
        }else {
            if (pendingPinSetup) {
                 biometricSwitch.setChecked(true);

                pendingPinSetup = false;
            }

            patternSwitch.setChecked(true);
            bindSwitch(patternSwitch, getBackgroundColor());
        }

    }



    @Override
    public void onResume() {
        // Also runs straight after onCreate, so the first display is synced as well.
        super.onResume();
        refreshSwitches();
    }

    /**
     * Fills the fingerprint tip dialog's buttons: the first opens PIN setup, the second opens
     * pattern setup, and the third is hidden. Either choice sets pendingPinSetup so that
     * fingerprint is switched on once the lock is saved.
     */
    class LockSetupButtons implements MessageDialog.ActionListener {

        private void openPinSetup(MessageDialog dialog, View v) {
            pendingPinSetup = Boolean.TRUE;
            Intent intent = new Intent(SecurityActivity.this, PinActivity.class);
            // Sends the same "Status" extra of "0" that the PIN switch uses when it starts setup.
            intent.putExtra("Status", "0");
            startActivity(intent);
            dialog.dismiss();
        }

        private void openPatternSetup(MessageDialog dialog, View v) {
            pendingPinSetup = Boolean.TRUE;
            Intent intent = new Intent(SecurityActivity.this, PatternActivity.class);
            intent.putExtra("Status", "0");
            startActivity(intent);
            dialog.dismiss();
        }

        @Override
        public void onAction(TextView firstButton, TextView secondButton, TextView thirdButton, MessageDialog dialog) {
            firstButton.setVisibility(View.GONE);
            thirdButton.setVisibility(View.GONE);
            firstButton.setVisibility(View.VISIBLE);
            firstButton.setText("Set Pin");
            firstButton.setOnClickListener(v -> openPinSetup(dialog, v));
            secondButton.setVisibility(View.VISIBLE);
            secondButton.setText("Set Pattern");
            secondButton.setOnClickListener(v -> openPatternSetup(dialog, v));
        }
    }

    /**
     * Toolbar navigation acts as the back button.
     */
    class BackClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            SecurityActivity.this.onBackPressed();
        }
    }

    /**
     * Checking with no stored PIN opens PIN setup, unless a pattern is set: then a toast explains
     * and the switch is reset. Checking while a PIN exists does nothing. Unchecking clears the PIN
     * and unchecks fingerprint, whose listener then stores it as disabled.
     */
    class PinToggleListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && AppSettings.getPin().isEmpty()) {
                if (Hawk.get("pattern", "0").equals("0")) {
                    Intent intent = new Intent(SecurityActivity.this, PinActivity.class);
                    intent.putExtra("Status", "0");
                    startActivity(intent);

                } else {
                    Toast.makeText(SecurityActivity.this, "Pattern Security Already Activated!!!", Toast.LENGTH_SHORT).show();
                    // Unchecking reruns this listener with false, which also empties the PIN,
                    // already empty here, and unchecks fingerprint.
                    pinSwitch.setChecked(false);
                }
            }else if(!isChecked){

                // An empty string is what every check on this screen reads as "no PIN".
                AppSettings.setPin("");
                bindSwitch(pinSwitch, getBackgroundColor());
                biometricSwitch.setChecked(false);
            }
        }

    }

    /**
     * Mirrors the PIN listener. Checking needs the pattern flag "0" and no PIN before it opens
     * PatternActivity. Unchecking resets the flag to "0", writes null under "PatternsDo" and
     * unchecks fingerprint.
     */
    class PatternToggleListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (Hawk.get("pattern", "0").equals("0") && isChecked) {
                if (AppSettings.getPin().isEmpty()) {
                    Intent intent = new Intent(SecurityActivity.this, PatternActivity.class);
                    intent.putExtra("Status", "0");
                    startActivity(intent);

                } else {
                    Toast.makeText(SecurityActivity.this, "Pin Security Already Activated!!!", Toast.LENGTH_SHORT).show();
                    // As with the PIN switch, unchecking reruns this listener with false and takes
                    // the off branch.
                    patternSwitch.setChecked(false);
                }
            }else if(!isChecked){
                Hawk.put("pattern", "0");
                Hawk.put("PatternsDo", null);
                bindSwitch(patternSwitch, getBackgroundColor());
                biometricSwitch.setChecked(false);
            }
        }

    }

    /**
     * Saves the flag under the preference key string, then reloads lockHelper so that
     * isPasswordOnHidden reflects the change at once.
     */
    class HiddenToggleListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            prefsStore.setBoolean(getString(R.string.preference_use_password_on_hidden), isChecked);
            lockHelper.loadSettings();
            bindSwitch(hiddenSwitch, getBackgroundColor());
        }
    }

    /**
     * Writes straight to the shared config, which onCreate reads when restoring this switch.
     */
    class DeleteToggleListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DirectoryUtilsKt.getConfig(SecurityActivity.this).setProtectForDelete(isChecked);
            bindSwitch(deleteSwitch, getBackgroundColor());
        }
    }


    /**
     * Bound in onCreate like the other switches. Its changes set the favourite-protection flag in
     * the config.
     */
    private Switch fav_switch;
}
