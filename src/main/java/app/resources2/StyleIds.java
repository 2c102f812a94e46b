/*
 * Maps style and theme resource names to int ids, as public static fields that are not final, so
 * any code may reassign them and none can be a case label. Unlike the other id tables here, list
 * order doesn't follow the ids. AppThemeDark (2131951983) comes before AppTheme_Actionbar
 * (2131951629), so nothing should rely on list position or on one id being above another.
 */
package app.resources2;

public abstract class StyleIds {
    public static int AppTheme = 2131951627;
    public static int AppThemeDark = 2131951983;
    public static int AppThemeLightStatusbar = 2131951984;
    public static int AppTheme_Actionbar = 2131951629;
    public static int AppTheme_Base = 2131951648;
    public static int AppTheme_NoActionBar = 2131951869;
    public static int AppTheme_NoActionBar1 = 2131951870;
    public static int AppTheme_WhiteAccent = 2131951964;
    public static int BottomBottomAnimation = 2131952261;
    public static int BottomTopAnimation = 2131952264;
    public static int CustomToolBarStyle = 2131952268;
    public static int EnterFromBottomAnimation = 2131952270;
    public static int EnterFromLeftAnimation = 2131952271;
    public static int EnterFromRightAnimation = 2131952272;
    public static int EnterFromTopAnimation = 2131952273;
    public static int ExitToBottomAnimation = 2131952274;
    public static int ExitToLeftAnimation = 2131952275;
    public static int ExitToRightAnimation = 2131952276;
    public static int ExitToTopAnimation = 2131952277;
    public static int FadingActionBarTheme = 2131952278;
    public static int FadingActionBarTheme_TranslucentActionBar = 2131952279;
    public static int FadingActionBarWidget = 2131952280;
    public static int LeftLeftAnimation = 2131952281;
    public static int LeftRightAnimation = 2131952282;
    public static int MtTILStyle = 2131952304;
    public static int MyAppTheme = 2131952305;
    public static int MySwitchTheme = 2131952308;
    public static int RightLeftAnimation = 2131952327;
    public static int RightRightAnimation = 2131952328;
    public static int SwitchTheme = 2131952411;
    public static int TextAppearanceDark = 2131952537;
    public static int TextAppearanceLight = 2131952538;
    public static int Theme_Transparent = 2131952643;
    public static int TopBottomAnimation = 2131952758;
    public static int TopTopAnimation = 2131952759;
    /**
     * The lowercase names from header to title hold eleven consecutive ids, 2131953137 to
     * 2131953147.
     */
    public static int header = 2131953137;
    public static int lpv_style = 2131953138;
    public static int message = 2131953139;
    public static int popupOverflowMenu = 2131953140;
    public static int popupOverflowMenuDark = 2131953141;
    public static int popupTheme = 2131953142;
    public static int popupThemeDark = 2131953143;
    public static int small = 2131953144;
    /**
     * Same name as StringIds.text but a style id with a different value, so references must
     * qualify it by class.
     */
    public static int text = 2131953145;
    public static int textButton = 2131953146;
    public static int title = 2131953147;
}
