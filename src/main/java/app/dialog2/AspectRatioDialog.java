/*
 * Shows a dialog of preset aspect ratios split across two radio groups: landscape presets plus a
 * custom entry in the first, portrait presets in the second. It reports the chosen ratio as a Pair
 * of floats. The constructor wires every option's click listener, pre-checks the option equal to
 * the current ratio, then shows the dialog. A preset tap passes its Pair to the callback and
 * dismisses at once. The custom option opens AspectRatioDialog2, whose result takes the same
 * callback-then-dismiss path. There is no confirm button, only Cancel.
 */
package app.dialog2;

import com.simplemobiletools.commons.R;
import kotlin.Pair;
import kotlin.Unit;
import commons.extensions.DialogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.binding.AspectRatioDialogBinding;
import com.ixvivo.gallerypro.ThemedActivity;
import app.resources2.Layout;

public final class AspectRatioDialog {

    private final ThemedActivity activity;
    /**
     * The ratio in effect when the dialog opened, used to pre-check an option and handed on to the
     * custom dialog; it may be null, which matches no preset.
     */
    private final Pair aspectRatio;
    /**
     * Receives the selected Pair, always before this dialog is dismissed.
     */
    private final Function1 callback;

    /**
     * Dismissed by every selection path; assigned only at the end of the constructor, after the
     * dialog has been shown.
     */
    private final AlertDialog dialog;

    public AspectRatioDialog(ThemedActivity activity, Pair aspectRatio, Function1 callback) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.aspectRatio = aspectRatio;
        this.callback = callback;
        final View view = activity.getLayoutInflater().inflate(Layout.dialog_other_aspect_ratio, null);
        final AspectRatioDialogBinding binding = AspectRatioDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(this)");
        // Landscape presets and the custom option live in the first group; the listeners from the
        // 1:2 button on serve the portrait presets of the second group.
        binding.aspectRatio2_1.setOnClickListener(v -> onRatio21Click(AspectRatioDialog.this, v));
        binding.aspectRatio3_2.setOnClickListener(v -> onRatio32Click(AspectRatioDialog.this, v));
        binding.aspectRatio4_3.setOnClickListener(v -> onRatio43Click(AspectRatioDialog.this, v));
        binding.aspectRatio5_3.setOnClickListener(v -> onRatio53Click(AspectRatioDialog.this, v));
        binding.aspectRatio16_9.setOnClickListener(v -> onRatio169Click(AspectRatioDialog.this, v));
        binding.aspectRatio19_9.setOnClickListener(v -> onRatio199Click(AspectRatioDialog.this, v));
        binding.aspectRatioCustom.setOnClickListener(v -> onCustomClick(AspectRatioDialog.this, v));
        binding.aspectRatio1_2.setOnClickListener(v -> onRatio12Click(AspectRatioDialog.this, v));
        binding.aspectRatio2_3.setOnClickListener(v -> onRatio23Click(AspectRatioDialog.this, v));
        binding.aspectRatio3_4.setOnClickListener(v -> onRatio34Click(AspectRatioDialog.this, v));
        binding.aspectRatio3_5.setOnClickListener(v -> onRatio35Click(AspectRatioDialog.this, v));
        binding.aspectRatio9_16.setOnClickListener(v -> onRatio916Click(AspectRatioDialog.this, v));
        binding.aspectRatio9_19.setOnClickListener(v -> onRatio919Click(AspectRatioDialog.this, v));
        // The current ratio is compared with each preset in turn using Pair equality, which
        // compares both Float components by value; for example Pair(16f, 9f) matches the 16:9
        // button. A result of 0 means no preset in this group matched.
        int tempRadio1Id = 0;
        if (Intrinsics.areEqual(aspectRatio, new Pair(2.0f, 1.0f))) {
            tempRadio1Id = binding.aspectRatio2_1.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(3.0f, 2.0f))) {
            tempRadio1Id = binding.aspectRatio3_2.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(4.0f, 3.0f))) {
            tempRadio1Id = binding.aspectRatio4_3.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(5.0f, 3.0f))) {
            tempRadio1Id = binding.aspectRatio5_3.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(16.0f, 9.0f))) {
            tempRadio1Id = binding.aspectRatio16_9.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(19.0f, 9.0f))) {
            tempRadio1Id = binding.aspectRatio19_9.getId();
        }
        binding.dialogRadio1.check(tempRadio1Id);
        // Same matching against the portrait presets, so a ratio such as Pair(9f, 16f) checks the
        // 9:16 button in the second group instead.
        int tempRadio2Id = 0;
        if (Intrinsics.areEqual(aspectRatio, new Pair(1.0f, 2.0f))) {
            tempRadio2Id = binding.aspectRatio1_2.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(2.0f, 3.0f))) {
            tempRadio2Id = binding.aspectRatio2_3.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(3.0f, 4.0f))) {
            tempRadio2Id = binding.aspectRatio3_4.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(3.0f, 5.0f))) {
            tempRadio2Id = binding.aspectRatio3_5.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(9.0f, 16.0f))) {
            tempRadio2Id = binding.aspectRatio9_16.getId();
        } else if (Intrinsics.areEqual(aspectRatio, new Pair(9.0f, 19.0f))) {
            tempRadio2Id = binding.aspectRatio9_19.getId();
        }
        binding.dialogRadio2.check(tempRadio2Id);
        // When neither group matched, as with a null ratio or Pair(7f, 5f), the custom option in
        // the first group is checked instead.
        if (tempRadio1Id == 0 && tempRadio2Id == 0) {
            binding.dialogRadio1.check(binding.aspectRatioCustom.getId());
        }
        // Only a Cancel button, which dismisses without calling back; choosing is done by tapping
        // an option.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setNegativeButton(R.string.cancel, null)
                .create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(activity)\n      …                .create()");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        DialogUtils.showDialog(activity, view, dialog, 0, null, null);
        this.dialog = dialog;
    }

    /**
     * Each preset handler passes a fixed Pair, written in the same order as its button's label, to
     * applyRatio.
     */
    public static void onRatio35Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(3.0f, 5.0f));
    }

    public static void onRatio43Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(4.0f, 3.0f));
    }

    public static void onRatio21Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(2.0f, 1.0f));
    }

    public static void onRatio34Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(3.0f, 4.0f));
    }

    public static void onRatio23Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(2.0f, 3.0f));
    }

    public static void onRatio199Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(19.0f, 9.0f));
    }

    public static void onRatio32Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(3.0f, 2.0f));
    }

    public static void onRatio12Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(1.0f, 2.0f));
    }

    public static void onRatio916Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(9.0f, 16.0f));
    }

    public static void onRatio919Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(9.0f, 19.0f));
    }

    public static void onRatio53Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(5.0f, 3.0f));
    }

    /**
     * Unlike the presets, the custom option neither calls back nor dismisses here; both happen
     * when the RatioSelected function handed to AspectRatioDialog2 is invoked.
     */
    public static void onCustomClick(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.openCustomRatioDialog();
    }

    public static void onRatio169Click(AspectRatioDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyRatio(new Pair(16.0f, 9.0f));
    }

    /**
     * Static accessor that lets the local RatioSelected class reach this instance's dialog so it
     * can dismiss it.
     */
    public static final AlertDialog getDialog(AspectRatioDialog ratioDialog) {
        return ratioDialog.dialog;
    }

    private void openCustomRatioDialog() {
        // Function1 adapter handed to AspectRatioDialog2; invoke casts its argument to Pair, so it
        // must receive a Pair.
        class RatioSelected extends Lambda implements Function1 {
            RatioSelected() {
                super(1);
            }

            public final void onRatioSelected(Pair it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AspectRatioDialog.this.getCallback().invoke(it);
                // Closes this outer dialog after the custom result is forwarded, keeping the
                // preset path's order: callback first, then dismiss.
                getDialog(AspectRatioDialog.this).dismiss();
            }

            @Override // Function1
            public Object invoke(Object it) {
                onRatioSelected((Pair) it);
                return Unit.INSTANCE;
            }
        }

        // Passes the opening ratio on unchanged, including when it is null.
        new AspectRatioDialog2(activity, aspectRatio, new RatioSelected());
    }

    /**
     * Shared by every preset, so the callback sees the ratio before the dialog closes.
     */
    private void applyRatio(Pair ratio) {
        callback.invoke(ratio);
        dialog.dismiss();
    }

    public final Function1 getCallback() {
        return callback;
    }
}
