/*
 * Pairs attribute arrays with index fields. Each index names a slot in the array whose name is its
 * prefix, and the index order is not the field order. For example, CustomText_android_textColor =
 * 1 points at CustomText[1], 16842904.
 */
package app.resources2;

public abstract class StyleableIds {
    public static int CustomText_android_text = 2;
    public static int CustomText_android_textColor = 1;
    public static int CustomText_android_textSize = 0;
    public static int CustomText_checkedIconEnabled = 3;
    public static int CustomText_fillColor = 4;
    public static int CustomText_isBold = 5;
    public static int CustomText_isChecked = 6;
    public static int CustomText_paddingText = 7;
    public static int CustomText_startIcon = 8;
    public static int CustomText_textGravity = 9;
    public static int Fingerprint_circleErrorColor = 0;
    public static int Fingerprint_circleScanningColor = 1;
    public static int Fingerprint_circleSuccessColor = 2;
    public static int Fingerprint_fingerprintErrorColor = 3;
    public static int Fingerprint_fingerprintScanningColor = 4;
    public static int Fingerprint_fingerprintSuccessColor = 5;
    public static int PhotoEditorView_photo_src = 0;
    /**
     * The arrays are mutable. CustomText's 10 entries match indices 0 to 9, Fingerprint's 6 match
     * 0 to 5, and PhotoEditorView's 1 matches 0. Reordering an entry without updating its index
     * makes reads land on the wrong attribute.
     */
    public static int[] CustomText = {16842901, 16842904, 16843087, 2130968782, 2130969118, 2130969402, 2130969403, 2130969712, 2130969848, 2130969970};
    public static int[] Fingerprint = {2130968811, 2130968813, 2130968814, 2130969119, 2130969120, 2130969121};
    public static int[] PhotoEditorView = {2130969732};
}
