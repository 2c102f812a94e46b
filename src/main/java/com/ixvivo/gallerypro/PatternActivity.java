/*
 * Runs a full-screen pattern lock screen with two modes, chosen by the launching intent: setting a
 * new pattern or verifying the stored one. onCreate themes the views and loads the stored pattern
 * from Hawk into savedPattern. It then installs a PatternLockListener whose onComplete handles
 * every finished draw. In set mode the user draws a pattern, taps Next, draws it again, and only
 * then can tap Confirm to save it; the buttons and onComplete pass this progress through the
 * shared firstAttempt, firstInput, confirmed and pendingPattern fields. In verify mode, a matching
 * draw or a recognized fingerprint closes the screen, and fingerprint authentication is started in
 * onCreate and restarted in onResume after a pause.
 */
package com.ixvivo.gallerypro;

import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.PatternBinding;

import app.gallery.ui.ThemeApplier;

import app.resources2.AppSettings;
import app.resources2.GalleryUtilsKt;

import com.orhanobut.hawk.Hawk;

import helpers.SdkCheck;

import extensions.DirectoryUtilsKt;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import biometric.FingerprintCallback;

import com.ixvivo.gallerypro.biomatric.view.Fingerprint;
import com.ixvivo.gallerypro.support.PatternLockListener;
import com.ixvivo.gallerypro.support.PatternLockView;

import java.util.ArrayList;
import java.util.List;

public final class PatternActivity extends AppCompatActivity {
    /**
     * Holds no members beyond its constructors; this static field creates its only instance.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Assigned once in onCreate. Every read checks for null and throws Kotlin's
     * uninitialized-property exception, so touching views before onCreate fails at once instead of
     * returning null.
     */
    private PatternBinding binding;
    /**
     * Becomes true only after the second draw repeats the first. While it is true, the action
     * button saves pendingPattern instead of moving to the next step.
     */
    private boolean confirmed;
    /**
     * True while the set flow waits for the first draw. onActionClicked clears it so the next draw
     * is treated as the repeat, and onResetClicked sets it back.
     */
    private boolean firstAttempt;
    /**
     * Copy of the first draw in set mode, compared with the second draw. It is null until the
     * first valid draw and is null again after a reset.
     */
    private List firstInput;
    /**
     * Copy of the confirmed pattern, handed to savePattern when Confirm is tapped.
     */
    private List pendingPattern;
    /**
     * Copy of the list stored under the Hawk key read in onCreate, or null when nothing is stored.
     * When it is null, verify mode closes on any draw of four or more dots, and set mode skips its
     * check against reusing the old pattern.
     */
    private List savedPattern;
    /**
     * Set in onPause so that onResume restarts fingerprint authentication only when the screen
     * comes back. The first resume right after onCreate is skipped because onCreate has already
     * started authentication.
     */
    private boolean wasPaused;
    public PatternActivity(){
        super();
        // A new screen starts at the first step of the set flow.
        this.firstAttempt = true;
    }

    /**
     * These static accessors let the anonymous listener in onCreate reach the private binding and
     * the toast helper.
     */
    public static final PatternBinding getBinding(PatternActivity activity){
        return activity.binding;
    }

    public static final void showToast(PatternActivity activity,String str){
        activity.showMessage(str);
    }

    /**
     * Hides the system bars again each time their visibility changes, so they do not stay visible
     * once revealed.
     */
    private static final void onSystemUiVisibilityChanged(PatternActivity activity,int i){
        Intrinsics.checkNotNullParameter(activity, "this$0");
        GalleryUtilsKt.hideSystemUi(activity);
    }

    /**
     * Restarts fingerprint authentication on tap, but only when SdkCheck.isAtLeastM() holds;
     * otherwise the tap does nothing.
     */
    private static final void onTouchIdClicked(PatternActivity activity,View view){
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if(SdkCheck.isAtLeastM()){
            PatternBinding binding2 = activity.binding;
            if(binding2 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.fingerprint.authenticate();
        }
    }

    /**
     * Closes without setting a result itself, so the caller gets any result set earlier, or
     * RESULT_CANCELED by default.
     */
    private static final void onBackClicked(PatternActivity activity,View view){
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Cancel returns the set flow to its first step. It drops the first draw, hides both buttons,
     * relabels the action button Next, dims it to 0.7 alpha and makes it unclickable until a new
     * valid first draw enables it again. pendingPattern is left unchanged, but it is only read
     * while confirmed is true, and confirmed becomes true only right after pendingPattern is
     * replaced.
     */
    private static final void onResetClicked(PatternActivity activity,View view){
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.firstInput = null;
        activity.confirmed = false;
        activity.firstAttempt = true;
        PatternBinding binding2 = activity.binding;
        PatternBinding binding = null;
        if(binding2 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.btnAction.setText("Next");
        PatternBinding binding3 = activity.binding;
        if(binding3 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.btnAction.setAlpha(0.7f);
        PatternBinding binding4 = activity.binding;
        if(binding4 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.btnAction.setClickable(false);
        PatternBinding binding5 = activity.binding;
        if(binding5 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.btnAction.setVisibility(View.INVISIBLE);
        PatternBinding binding6 = activity.binding;
        if(binding6 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.btnCancel.setVisibility(View.INVISIBLE);
        PatternBinding binding7 = activity.binding;
        if(binding7 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }else{
            binding = binding7;
        }
        // Clears the drawn dots so the next draw starts empty.
        binding.patternLockView.clearPattern();
    }

    /**
     * Handles the action button for both steps of set mode. Before confirmation it acts as Next:
     * it marks the first step done, clears the grid and relabels itself Confirm, so the next
     * onComplete compares against firstInput. After confirmation it saves pendingPattern, reports
     * RESULT_OK and closes.
     */
    private static final void onActionClicked(PatternActivity activity,View view){
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PatternBinding binding = null;
        if(activity.confirmed){
            List list = activity.pendingPattern;
            // confirmed is set only right after pendingPattern is filled, so this list is normally
            // non-null here. The toast and RESULT_OK are issued either way.
            if(list != null){
                GalleryUtilsKt.savePattern(list);
            }
            activity.showMessage("Pattern Applied Successfully!!");
            activity.setResult(RESULT_OK);
            activity.finish();
            return;
        }
        activity.firstAttempt = false;
        PatternBinding binding3 = activity.binding;
        if(binding3 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.patternLockView.clearPattern();
        PatternBinding binding2 = activity.binding;
        if(binding2 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }else{
            binding  = binding2;
        }
        binding.btnAction.setText("Confirm");
    }

    private final void showMessage(String str){
        Toast.makeText(this,str,Toast.LENGTH_SHORT).show();
    }

    public final List getPendingPattern(){
        return this.pendingPattern;
    }

    /**
     * Throws if called before onCreate has assigned binding.
     */
    public final Fingerprint getFingerprint(){
        PatternBinding binding = this.binding;
        if(binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        Fingerprint fingerprint = binding.fingerprint;
        Intrinsics.checkNotNullExpressionValue(fingerprint, "binding.fingerprint");
        return fingerprint;
    }

    public final List getFirstInput(){
        return this.firstInput;
    }

    public final boolean isFirstAttempt(){
        return this.firstAttempt;
    }

    public final List getSavedPattern(){
        return this.savedPattern;
    }

    // A "Status" extra of "0" opens the screen for setting a new pattern
    public final boolean isSetMode(){
        // A missing intent, a missing extra or any value other than "0" means verify mode.
        if(getIntent() != null){
            String stringExtra = getIntent().getStringExtra("Status");
            if(stringExtra != null && stringExtra.equals("0")){
                return true;
            }
        }
        return false;
    }

    public final void setConfirmed(boolean z){
        this.confirmed = z;
    }

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // binding must be assigned before anything else, because every view lookup below goes
        // through this.binding.
        PatternBinding inflate = PatternBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        PatternBinding binding = null;
        this.binding = inflate;
        if(inflate == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // Together with the call in onResume, this keeps the screen immersive whenever the system
        // bars reappear.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChanged(this, visibility));
        ThemeApplier themeApplier = ThemeApplier.INSTANCE;
        // The fingerprint hint, title and message all take the theme's text color.
        TextView[] textViews = new TextView[3];
        PatternBinding binding2 = this.binding;
        if(binding2 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        textViews[0] = binding2.useFinger;
        PatternBinding binding3 = this.binding;
        if(binding3 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        textViews[1] = binding3.titleText;
        PatternBinding binding4 = this.binding;
        if(binding4 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        textViews[2] = binding4.messageText;
        themeApplier.applyTextColors(CollectionsKt.listOf(textViews));
        PatternBinding binding5 = this.binding;
        if(binding5 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        LinearLayout linearLayout = binding5.touchId;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.touchId");
        PatternBinding binding6 = this.binding;
        if(binding6 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        Button button = binding6.btnCancel;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnCancel");
        PatternBinding binding7 = this.binding;
        if(binding7 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        Button button2 = binding7.btnAction;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnAction");
        PatternBinding binding8 = this.binding;
        if(binding8 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        TextView textView = binding8.useFinger;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.useFinger");
        // Each control gets the rounded background tinted with the theme's button color. Button
        // extends TextView, so btnCancel and btnAction also get the theme text color here, while
        // the touchId layout gets only the background.
        for(View view : (List<View>) CollectionsKt.listOf(new View[]{linearLayout, button, button2, textView})){
            view.setBackground(AppSettings.instance.getTintedIcon(R.drawable.bg_corners_transparent, ThemeApplier.INSTANCE.getCurrentTheme().getButtonColor()));
            if(view instanceof TextView){
                textView = (TextView) view;
            }else{
                textView = null;
            }
            if(textView != null){
                textView.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getTextColor());
            }
        }
        PatternBinding binding9 = this.binding;
        if(binding9 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        // Tints the back arrow and fills the root layout with the theme's background color.
        themeApplier.applyIconTint(CollectionsKt.listOf(binding9.backImage));
        PatternBinding binding10 = this.binding;
        if(binding10 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        binding10.mediaRefreshLayout.setBackground(new ColorDrawable(themeApplier.getCurrentTheme().getBackgroundColor()));
        PatternBinding binding11 = this.binding;
        if(binding11 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        // Dots use the theme text color in both the normal and the correct state; verify mode may
        // change both to transparent further down.
        binding11.patternLockView.setCorrectStateColor(themeApplier.getCurrentTheme().getTextColor());
        PatternBinding binding12 = this.binding;
        if(binding12 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding12 = null;
        }
        binding12.patternLockView.setNormalStateColor(themeApplier.getCurrentTheme().getTextColor());
        PatternBinding binding13 = this.binding;
        if(binding13 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding13 = null;
        }
        // Stealth mode is on exactly when the config's isPatternVisible() is false.
        binding13.patternLockView.setInStealthMode(!DirectoryUtilsKt.getConfig(this).isPatternVisible());
        // Copies the stored list into a new ArrayList so later code works on its own list. A
        // missing key leaves savedPattern null.
        List list = Hawk.get("PatternsDo");
        if(list != null){
            List arrayList = new ArrayList();
            arrayList.addAll(list);
            this.savedPattern = arrayList;
        }
        PatternBinding binding14 = this.binding;
        if(binding14 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding14 = null;
        }
        // Both buttons start hidden; in set mode the first valid draw shows them.
        binding14.btnAction.setVisibility(View.INVISIBLE);
        PatternBinding binding15 = this.binding;
        if(binding15 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding15 = null;
        }
        binding15.btnCancel.setVisibility(View.INVISIBLE);
        // In set mode the action button starts as Next, dimmed and unclickable, and it stays that
        // way until a first draw of at least four dots enables it.
        if(isSetMode()){
            PatternBinding binding16 = this.binding;
            if(binding16 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding16 = null;
            }
            binding16.titleText.setText("Set Pattern");
            PatternBinding binding17 = this.binding;
            if(binding17 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding17 = null;
            }
            binding17.messageText.setText("Set Your New Pattern");
            PatternBinding binding18 = this.binding;
            if(binding18 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding18 = null;
            }
            binding18.btnAction.setText("Next");
            PatternBinding binding19 = this.binding;
            if(binding19 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding19 = null;
            }
            binding19.btnAction.setAlpha(0.7f);
            PatternBinding binding20 = this.binding;
            if(binding20 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding20 = null;
            }
            binding20.btnAction.setClickable(false);
        }else{
            PatternBinding binding21 = this.binding;
            if(binding21 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding21 = null;
            }
            binding21.messageText.setText("Verify the correct pattern");
            PatternBinding binding22 = this.binding;
            if(binding22 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding22 = null;
            }
            binding22.titleText.setText("Use Pattern");
            // With the fingerprint setting on, the message is centered and offers both ways to
            // unlock.
            if(AppSettings.isFingerprintEnabled()){
                PatternBinding binding23 = this.binding;
                if(binding23 == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding23 = null;
                }
                binding23.messageText.setGravity(Gravity.CENTER);
                PatternBinding binding24 = this.binding;
                if(binding24 == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding24 = null;
                }
                binding24.messageText.setText("Use Pattern or Finger Print");
            }
            PatternBinding binding25 = this.binding;
            if(binding25 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding25 = null;
            }
            // Verify mode has no Next or Cancel step, so the button row is removed from the layout
            // and the back arrow is shown instead.
            binding25.buttonsList.setVisibility(View.GONE);
            PatternBinding binding26 = this.binding;
            if(binding26 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding26 = null;
            }
            binding26.backImage.setVisibility(View.VISIBLE);
        }
        PatternBinding binding27 = this.binding;
        if(binding27 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding27 = null;
        }
        // Errors and failed reads are ignored, so the pattern grid stays available as the way in.
        // In set mode a recognized fingerprint does nothing.
        binding27.fingerprint.setCallback(new FingerprintCallback() {
            // A recognized fingerprint unlocks the verify screen
            @Override
            public void onSuccess() {
                if(!PatternActivity.this.isSetMode()){
                    PatternActivity.this.setResult(RESULT_OK);
                    PatternActivity.this.finish();
                }
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFailure() {
            }
        });
        // Authentication starts only on API 23 or later, in verify mode, with the fingerprint
        // setting on. In every other case the touch-id control is hidden through ViewUtils.hide.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isSetMode() || !AppSettings.isFingerprintEnabled()){
            PatternBinding binding28 = this.binding;
            if(binding28 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding28 = null;
            }
            LinearLayout linearLayout2 = binding28.touchId;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.touchId");
            ViewUtils.hide(linearLayout2);
        }else{
            PatternBinding binding29 = this.binding;
            if(binding29 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding29 = null;
            }
            binding29.fingerprint.authenticate();
        }
        PatternBinding binding30 = this.binding;
        if(binding30 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding30 = null;
        }
        // The click listener is always attached, but it has an effect only while the control is
        // shown.
        binding30.touchId.setOnClickListener(view -> onTouchIdClicked(this, view));
        // In verify mode with patterns set not to be visible, all three dot colors become 0, which
        // is fully transparent as an ARGB int. The grid then shows no normal, correct or wrong
        // feedback, and only the toasts report the outcome.
        if(!DirectoryUtilsKt.getConfig(this).isPatternVisible() && !isSetMode()){
            PatternBinding binding31 = this.binding;
            if(binding31 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding31 = null;
            }
            binding31.patternLockView.setNormalStateColor(0);
            PatternBinding binding32 = this.binding;
            if(binding32 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding32 = null;
            }
            binding32.patternLockView.setCorrectStateColor(0);
            PatternBinding binding33 = this.binding;
            if(binding33 == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding33 = null;
            }
            binding33.patternLockView.setWrongStateColor(0);
        }
        PatternBinding binding34 = this.binding;
        if(binding34 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }else{
            binding = binding34;
        }
        // Every finished draw lands here. Draws shorter than four dots are rejected in both modes.
        // After that, verify mode compares the draw with savedPattern, and set mode either records
        // the first draw or checks the repeat against firstInput.
        binding.patternLockView.addPatternLockListener(new PatternLockListener() {
            @Override
            public void onComplete(List pattern) {
                boolean matches = false;
                // A null pattern counts as size 0 and is rejected like any short draw. For
                // example, a 3-dot draw shows the wrong state and a toast and changes no field.
                int size = pattern != null ? pattern.size() : 0;
                PatternBinding patternBinding = null;
                if(size < 4){
                    PatternBinding current = PatternActivity.getBinding(PatternActivity.this);
                    if(current == null){
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }else{
                        patternBinding = current;
                    }
                    patternBinding.patternLockView.setViewMode(PatternLockView.MODE_WRONG);
                    PatternActivity.showToast(PatternActivity.this, "Please select at least 4 dots in pattern!!");
                    return;
                }
                if(!PatternActivity.this.isSetMode()){
                    // Verify mode: compare with the stored pattern
                    if(PatternActivity.this.getSavedPattern() != null && pattern != null){
                        List saved = PatternActivity.this.getSavedPattern();
                        PatternActivity.this.setResult(saved != null && GalleryUtilsKt.patternsEqual(saved, pattern) ? RESULT_OK : RESULT_CANCELED);
                    }
                    // Here the flag is true when the draw differs from savedPattern. In that case
                    // the grid turns wrong and the screen stays open with RESULT_CANCELED set, so
                    // the user can try again. When the draw equals savedPattern, or nothing is
                    // stored, the screen finishes.
                    if(pattern != null){
                        List saved = PatternActivity.this.getSavedPattern();
                        matches = saved != null && !GalleryUtilsKt.patternsEqual(saved, pattern);
                    }
                    if(matches){
                        PatternBinding current = PatternActivity.getBinding(PatternActivity.this);
                        if(current == null){
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }else{
                            patternBinding = current;
                        }
                        patternBinding.patternLockView.setViewMode(PatternLockView.MODE_WRONG);
                        PatternActivity.showToast(PatternActivity.this, "Invalid Pattern!");
                        return;
                    }
                    PatternActivity.this.finish();
                    return;
                }
                if(PatternActivity.this.isFirstAttempt()){
                    // First input of a new pattern must differ from the stored one
                    if(PatternActivity.this.getSavedPattern() != null){
                        boolean sameAsSaved;
                        if(pattern != null){
                            List saved = PatternActivity.this.getSavedPattern();
                            sameAsSaved = saved != null && GalleryUtilsKt.patternsEqual(saved, pattern);
                        }else{
                            sameAsSaved = false;
                        }
                        if(sameAsSaved){
                            PatternBinding current = PatternActivity.getBinding(PatternActivity.this);
                            if(current == null){
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }else{
                                patternBinding = current;
                            }
                            patternBinding.patternLockView.setViewMode(PatternLockView.MODE_WRONG);
                            PatternActivity.showToast(PatternActivity.this, "Please set new pattern!");
                            return;
                        }
                    }
                    // The flow stays on the first step. The draw is copied into a fresh
                    // firstInput, replacing any earlier first draw, so drawing again before
                    // tapping Next only replaces it. Next and Cancel then become visible, and Next
                    // is shown at full alpha and made clickable.
                    PatternActivity.this.setFirstAttempt(true);
                    PatternActivity.this.setFirstInput(new ArrayList<>());
                    if(pattern != null){
                        List first = PatternActivity.this.getFirstInput();
                        if(first != null){
                            first.addAll(pattern);
                        }
                    }
                    PatternBinding binding1 = PatternActivity.getBinding(PatternActivity.this);
                    if(binding1 == null){
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    binding1.btnAction.setText("Next");
                    PatternBinding binding2 = PatternActivity.getBinding(PatternActivity.this);
                    if(binding2 == null){
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    binding2.btnAction.setAlpha(1.0f);
                    PatternBinding binding3 = PatternActivity.getBinding(PatternActivity.this);
                    if(binding3 == null){
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    binding3.btnAction.setClickable(true);
                    PatternBinding binding4 = PatternActivity.getBinding(PatternActivity.this);
                    if(binding4 == null){
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    binding4.btnAction.setVisibility(View.VISIBLE);
                    PatternBinding binding5 = PatternActivity.getBinding(PatternActivity.this);
                    if(binding5 == null){
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }else{
                        patternBinding = binding5;
                    }
                    patternBinding.btnCancel.setVisibility(View.VISIBLE);
                    return;
                }
                // Second input must repeat the first one
                if(pattern != null){
                    List first = PatternActivity.this.getFirstInput();
                    matches = first != null && GalleryUtilsKt.patternsEqual(first, pattern);
                }
                // On a repeat, the draw is copied into a fresh pendingPattern and confirmed is
                // set. The Confirm button, already visible, now saves instead of moving to the
                // next step, and nothing is saved until it is tapped.
                if(matches){
                    PatternActivity.this.setPendingPattern(new ArrayList<>());
                    List pending = PatternActivity.this.getPendingPattern();
                    if(pending != null){
                        pending.addAll(pattern);
                    }
                    PatternActivity.this.setConfirmed(true);
                    return;
                }
                // A mismatch leaves confirmed as it was and keeps firstInput, so the user can
                // redraw the repeat or tap Cancel to start over.
                PatternBinding current = PatternActivity.getBinding(PatternActivity.this);
                if(current == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }else{
                    patternBinding = current;
                }
                patternBinding.patternLockView.setViewMode(PatternLockView.MODE_WRONG);
                PatternActivity.showToast(PatternActivity.this, "Pattern not match with last input!");
            }

            // Intermediate callbacks are unused; only finished draws matter.
            @Override
            public void onProgress(List pattern) {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onCleared() {
            }
        });
        // Back closes the screen, Cancel resets the set flow, and the action button moves to the
        // next step or saves.
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackClicked(this, view));
        findViewById(R.id.btnCancel).setOnClickListener(view -> onResetClicked(this, view));
        findViewById(R.id.btnAction).setOnClickListener(view -> onActionClicked(this, view));
        // When Fingerprint.isAvailable reports false, the fingerprint view is made invisible. It
        // still keeps its space in the layout.
        if(!Fingerprint.isAvailable(getApplicationContext())){
            getFingerprint().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        this.wasPaused = true;
    }

    @Override
    protected void onResume(){
        super.onResume();
        PatternBinding binding = null;
        GalleryUtilsKt.hideSystemUi(this);
        // hideSystemUi runs on every resume. The fingerprint rule from onCreate is applied again
        // only after a pause, and clearing the flag means each pause causes exactly one restart.
        if(this.wasPaused){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isSetMode() || !AppSettings.isFingerprintEnabled()){
                PatternBinding binding2 = this.binding;
                if(binding2 == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }else{
                    binding = binding2;
                }
                LinearLayout linearLayout = binding.touchId;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.touchId");
                ViewUtils.hide(linearLayout);
            }else{
                PatternBinding binding3 = this.binding;
                if(binding3 == null){
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }else{
                    binding = binding3;
                }
                binding.fingerprint.authenticate();
            }
            this.wasPaused = false;
        }
    }

    public final void setPendingPattern(List list){
        this.pendingPattern = list;
    }

    public final void setFirstInput(List list){
        this.firstInput = list;
    }

    public final void setFirstAttempt(boolean z){
        this.firstAttempt = z;
    }

    public static final class Companion {
        private Companion(){
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
