/*
 * Holds a flat table of named int ids for colors as public static fields, with no methods, so
 * other code reads them directly by name, for example ColorIds.md_red_500. The fields are not
 * final, so they are not compile-time constants. Callers fetch the current value when they run
 * instead of having it copied into their own compiled code, and any assignment to a field changes
 * what every later reader in the same class loader sees. The names are in ascending character
 * order and the values rise strictly in that same order, so no two fields share a value.
 */
package app.resources2;

/**
 * contains all ids of color items
 */
public abstract class ColorIds
{

	/**
	 * Every value in this class has 0x7f06 as its upper 16 bits, and only the low 16 bits tell
	 * entries apart. The run is not contiguous: accent_indago is 0x7f060021 and the next field,
	 * accent_orange, is 0x7f060024, a jump of 3. An entry's value therefore cannot be worked out
	 * by adding one to its neighbour.
	 */
	public static int accent_amber = 0x7f060019;

	public static int accent_black = 0x7f06001a;

	public static int accent_blue = 0x7f06001b;

	public static int accent_brown = 0x7f06001c;

	public static int accent_cyan = 0x7f06001d;

	public static int accent_deep_purple = 0x7f06001e;

	public static int accent_green = 0x7f06001f;

	public static int accent_grey = 0x7f060020;

	/**
	 * The name is spelled exactly this way, and every reference must use the same spelling;
	 * renaming the field breaks each caller that names it.
	 */
	public static int accent_indago = 0x7f060021;

	public static int accent_orange = 0x7f060024;

	public static int accent_pink = 0x7f060025;

	public static int accent_purple = 0x7f060026;

	public static int accent_red = 0x7f060027;

	public static int accent_teal = 0x7f060028;

	public static int accent_white = 0x7f060029;

	public static int accent_yellow = 0x7f06002a;

	/**
	 * actionbar_menu_icon (0x7f06002b) is one past accent_yellow (0x7f06002a), and appColorTR then
	 * jumps by 4 to 0x7f06002f. The ordering compares names character by character, so the 'c' in
	 * actionbar puts it before the 'p' in appColorTR.
	 */
	public static int actionbar_menu_icon = 0x7f06002b;

	public static int appColorTR = 0x7f06002f;

	public static int appGreen = 0x7f060030;

	/**
	 * The value steps from 0x7f060030 on appGreen to 0x7f060041 here, a gap of 17.
	 */
	public static int button_notpressed = 0x7f060041;

	/**
	 * The four cardview_ fields take the consecutive values 0x7f060043 to 0x7f060046.
	 */
	public static int cardview_dark_background = 0x7f060043;

	public static int cardview_light_background = 0x7f060044;

	public static int cardview_shadow_end_color = 0x7f060045;

	public static int cardview_shadow_start_color = 0x7f060046;

	/**
	 * The four circle_ fields run 0x7f060047 to 0x7f06004a, and colorAccent carries on at
	 * 0x7f06004b with no gap.
	 */
	public static int circle_black_background = 0x7f060047;

	public static int circle_error = 0x7f060048;

	public static int circle_scanning = 0x7f060049;

	public static int circle_success = 0x7f06004a;

	/**
	 * The five color fields run 0x7f06004b to 0x7f06004f without gaps. colorPrimary sorts before
	 * colorPrimaryDark and colorPrimaryLight because a name that is a prefix of a longer one comes
	 * first.
	 */
	public static int colorAccent = 0x7f06004b;

	public static int colorPrimary = 0x7f06004c;

	public static int colorPrimaryDark = 0x7f06004d;

	public static int colorPrimaryLight = 0x7f06004e;

	public static int colorTrWhite = 0x7f06004f;

	/**
	 * The value jumps by 15, from 0x7f06004f on colorTrWhite to 0x7f06005e.
	 */
	public static int crop_image_view_background = 0x7f06005e;

	/**
	 * The value jumps by 47, from 0x7f06005e to 0x7f06008d.
	 */
	public static int dot_emptyborder = 0x7f06008d;

	/**
	 * The fingerprint_ values are not evenly spaced: error 0x7f060090 and scanning 0x7f060092
	 * differ by 2, while scanning and success 0x7f060093 differ by 1.
	 */
	public static int fingerprint_error = 0x7f060090;

	public static int fingerprint_scanning = 0x7f060092;

	public static int fingerprint_success = 0x7f060093;

	public static int gray = 0x7f060097;

	public static int gray_corners = 0x7f060098;

	/**
	 * The trailing underscore makes this a separate field from gray_corners, with its own value,
	 * 0x7f060099 against 0x7f060098, so the two names are not interchangeable.
	 */
	public static int gray_corners_ = 0x7f060099;

	public static int ic_launcher_background = 0x7f06009e;

	public static int layout_background = 0x7f06009f;

	/**
	 * The six lpv_ fields hold the consecutive values 0x7f0600a0 to 0x7f0600a5.
	 */
	public static int lpv_black = 0x7f0600a0;

	public static int lpv_blue = 0x7f0600a1;

	public static int lpv_gray = 0x7f0600a2;

	public static int lpv_green = 0x7f0600a3;

	public static int lpv_red = 0x7f0600a4;

	public static int lpv_white = 0x7f0600a5;

	/**
	 * The value jumps by 570, from 0x7f0600a5 on lpv_white to 0x7f0602df.
	 */
	public static int md_album_color = 0x7f0602df;

	public static int md_album_color_2 = 0x7f0602e0;

	/**
	 * Within the md_amber_ run, the numbered shades mostly step by 2 (0x7f0602e2, 0x7f0602e4,
	 * 0x7f0602e6 and so on). The one step of 1 falls between md_amber_50 and md_amber_500.
	 */
	public static int md_amber_100 = 0x7f0602e2;

	public static int md_amber_200 = 0x7f0602e4;

	public static int md_amber_300 = 0x7f0602e6;

	public static int md_amber_400 = 0x7f0602e8;

	/**
	 * md_amber_50 sits between 400 and 500 because the names sort as characters, not as numbers,
	 * so "50" comes before "500". Its value, 0x7f0602ea, is only one below md_amber_500.
	 */
	public static int md_amber_50 = 0x7f0602ea;

	public static int md_amber_500 = 0x7f0602eb;

	public static int md_amber_600 = 0x7f0602ed;

	public static int md_amber_700 = 0x7f0602ef;

	public static int md_amber_800 = 0x7f0602f1;

	public static int md_amber_900 = 0x7f0602f3;

	/**
	 * The A entries sort after 900 because 'A' comes after every digit. They take the consecutive
	 * values 0x7f0602f5 to 0x7f0602f8.
	 */
	public static int md_amber_A100 = 0x7f0602f5;

	public static int md_amber_A200 = 0x7f0602f6;

	public static int md_amber_A400 = 0x7f0602f7;

	public static int md_amber_A700 = 0x7f0602f8;

	/**
	 * md_black_1000 (0x7f0602f9) and md_black_1000_transparent (0x7f0602fa) are separate ids.
	 */
	public static int md_black_1000 = 0x7f0602f9;

	public static int md_black_1000_transparent = 0x7f0602fa;

	public static int md_blue_100 = 0x7f0602fc;

	public static int md_blue_200 = 0x7f0602fe;

	public static int md_blue_300 = 0x7f060300;

	public static int md_blue_400 = 0x7f060302;

	public static int md_blue_50 = 0x7f060304;

	public static int md_blue_500 = 0x7f060305;

	public static int md_blue_600 = 0x7f060307;

	public static int md_blue_700 = 0x7f060309;

	public static int md_blue_800 = 0x7f06030b;

	public static int md_blue_900 = 0x7f06030d;

	public static int md_blue_A100 = 0x7f06030f;

	public static int md_blue_A200 = 0x7f060310;

	public static int md_blue_A400 = 0x7f060311;

	public static int md_blue_A700 = 0x7f060312;

	/**
	 * md_blue_grey_ follows md_blue_A700 because upper-case 'A' sorts before lower-case 'g'. This
	 * group has no A entries, so it ends at 900 (0x7f060325).
	 */
	public static int md_blue_grey_100 = 0x7f060314;

	public static int md_blue_grey_200 = 0x7f060316;

	public static int md_blue_grey_300 = 0x7f060318;

	public static int md_blue_grey_400 = 0x7f06031a;

	public static int md_blue_grey_50 = 0x7f06031c;

	public static int md_blue_grey_500 = 0x7f06031d;

	public static int md_blue_grey_600 = 0x7f06031f;

	public static int md_blue_grey_700 = 0x7f060321;

	public static int md_blue_grey_800 = 0x7f060323;

	public static int md_blue_grey_900 = 0x7f060325;

	/**
	 * md_brown_ starts 3 above md_blue_grey_900, at 0x7f060328, and like blue_grey it has no A
	 * entries.
	 */
	public static int md_brown_100 = 0x7f060328;

	public static int md_brown_200 = 0x7f06032a;

	public static int md_brown_300 = 0x7f06032c;

	public static int md_brown_400 = 0x7f06032e;

	public static int md_brown_50 = 0x7f060330;

	public static int md_brown_500 = 0x7f060331;

	public static int md_brown_600 = 0x7f060333;

	public static int md_brown_700 = 0x7f060335;

	public static int md_brown_800 = 0x7f060337;

	public static int md_brown_900 = 0x7f060339;

	public static int md_cyan_100 = 0x7f06033c;

	public static int md_cyan_200 = 0x7f06033e;

	public static int md_cyan_300 = 0x7f060340;

	public static int md_cyan_400 = 0x7f060342;

	public static int md_cyan_50 = 0x7f060344;

	public static int md_cyan_500 = 0x7f060345;

	public static int md_cyan_600 = 0x7f060347;

	public static int md_cyan_700 = 0x7f060349;

	public static int md_cyan_800 = 0x7f06034b;

	public static int md_cyan_900 = 0x7f06034d;

	public static int md_cyan_A100 = 0x7f06034f;

	public static int md_cyan_A200 = 0x7f060350;

	public static int md_cyan_A400 = 0x7f060351;

	public static int md_cyan_A700 = 0x7f060352;

	/**
	 * The eleven md_dark_ fields take the consecutive values 0x7f060353 to 0x7f06035d. They sit
	 * between md_cyan_ and md_deep_ because "dark" sorts before "deep".
	 */
	public static int md_dark_appbar = 0x7f060353;

	public static int md_dark_background = 0x7f060354;

	public static int md_dark_cards = 0x7f060355;

	public static int md_dark_dialogs = 0x7f060356;

	public static int md_dark_disabled = 0x7f060357;

	public static int md_dark_dividers = 0x7f060358;

	public static int md_dark_primary_icon = 0x7f060359;

	public static int md_dark_primary_text = 0x7f06035a;

	public static int md_dark_secondary = 0x7f06035b;

	public static int md_dark_statusbar = 0x7f06035c;

	public static int md_dark_text = 0x7f06035d;

	public static int md_deep_orange_100 = 0x7f06035f;

	public static int md_deep_orange_200 = 0x7f060361;

	public static int md_deep_orange_300 = 0x7f060363;

	public static int md_deep_orange_400 = 0x7f060365;

	public static int md_deep_orange_50 = 0x7f060367;

	public static int md_deep_orange_500 = 0x7f060368;

	public static int md_deep_orange_600 = 0x7f06036a;

	public static int md_deep_orange_700 = 0x7f06036c;

	public static int md_deep_orange_800 = 0x7f06036e;

	public static int md_deep_orange_900 = 0x7f060370;

	public static int md_deep_orange_A100 = 0x7f060372;

	public static int md_deep_orange_A200 = 0x7f060373;

	public static int md_deep_orange_A400 = 0x7f060374;

	public static int md_deep_orange_A700 = 0x7f060375;

	public static int md_deep_purple_100 = 0x7f060377;

	public static int md_deep_purple_200 = 0x7f060379;

	public static int md_deep_purple_300 = 0x7f06037b;

	public static int md_deep_purple_400 = 0x7f06037d;

	public static int md_deep_purple_50 = 0x7f06037f;

	public static int md_deep_purple_500 = 0x7f060380;

	public static int md_deep_purple_600 = 0x7f060382;

	public static int md_deep_purple_700 = 0x7f060384;

	public static int md_deep_purple_800 = 0x7f060386;

	public static int md_deep_purple_900 = 0x7f060388;

	public static int md_deep_purple_A100 = 0x7f06038a;

	public static int md_deep_purple_A200 = 0x7f06038b;

	public static int md_deep_purple_A400 = 0x7f06038c;

	public static int md_deep_purple_A700 = 0x7f06038d;

	public static int md_green_100 = 0x7f06038f;

	public static int md_green_200 = 0x7f060391;

	public static int md_green_300 = 0x7f060393;

	public static int md_green_400 = 0x7f060395;

	public static int md_green_50 = 0x7f060397;

	public static int md_green_500 = 0x7f060398;

	public static int md_green_600 = 0x7f06039a;

	public static int md_green_700 = 0x7f06039c;

	public static int md_green_800 = 0x7f06039e;

	public static int md_green_900 = 0x7f0603a0;

	public static int md_green_A100 = 0x7f0603a2;

	public static int md_green_A200 = 0x7f0603a3;

	public static int md_green_A400 = 0x7f0603a4;

	public static int md_green_A700 = 0x7f0603a5;

	/**
	 * In md_grey_, 100 and 200 differ by 1 (0x7f0603a7, 0x7f0603a8), while most later steps are 2.
	 * The extra md_grey_850 sits between 800 and 900 at 0x7f0603b7, one below 900, and this group
	 * has no A entries.
	 */
	public static int md_grey_100 = 0x7f0603a7;

	public static int md_grey_200 = 0x7f0603a8;

	public static int md_grey_300 = 0x7f0603aa;

	public static int md_grey_400 = 0x7f0603ac;

	public static int md_grey_50 = 0x7f0603ae;

	public static int md_grey_500 = 0x7f0603af;

	public static int md_grey_600 = 0x7f0603b1;

	public static int md_grey_700 = 0x7f0603b3;

	public static int md_grey_800 = 0x7f0603b5;

	public static int md_grey_850 = 0x7f0603b7;

	public static int md_grey_900 = 0x7f0603b8;

	/**
	 * md_indigo_ has no 50 entry, so 100 to 900 step evenly by 2, from 0x7f0603be to 0x7f0603ce.
	 */
	public static int md_indigo_100 = 0x7f0603be;

	public static int md_indigo_200 = 0x7f0603c0;

	public static int md_indigo_300 = 0x7f0603c2;

	public static int md_indigo_400 = 0x7f0603c4;

	public static int md_indigo_500 = 0x7f0603c6;

	public static int md_indigo_600 = 0x7f0603c8;

	public static int md_indigo_700 = 0x7f0603ca;

	public static int md_indigo_800 = 0x7f0603cc;

	public static int md_indigo_900 = 0x7f0603ce;

	public static int md_indigo_A100 = 0x7f0603d0;

	public static int md_indigo_A200 = 0x7f0603d1;

	public static int md_indigo_A400 = 0x7f0603d2;

	public static int md_indigo_A700 = 0x7f0603d3;

	/**
	 * The md_light_ names are split across three places: appbar and background come before
	 * md_light_blue_, cards to dividers come between light_blue and light_green, and primary_icon
	 * to statusbar come after light_green. All of this follows from character order.
	 */
	public static int md_light_appbar = 0x7f0603d4;

	public static int md_light_background = 0x7f0603d5;

	public static int md_light_blue_100 = 0x7f0603d7;

	public static int md_light_blue_200 = 0x7f0603d9;

	public static int md_light_blue_300 = 0x7f0603db;

	public static int md_light_blue_400 = 0x7f0603dd;

	public static int md_light_blue_50 = 0x7f0603df;

	public static int md_light_blue_500 = 0x7f0603e0;

	public static int md_light_blue_600 = 0x7f0603e2;

	public static int md_light_blue_700 = 0x7f0603e4;

	public static int md_light_blue_800 = 0x7f0603e6;

	public static int md_light_blue_900 = 0x7f0603e8;

	public static int md_light_blue_A100 = 0x7f0603ea;

	public static int md_light_blue_A200 = 0x7f0603eb;

	public static int md_light_blue_A400 = 0x7f0603ec;

	public static int md_light_blue_A700 = 0x7f0603ed;

	public static int md_light_cards = 0x7f0603ee;

	public static int md_light_dialogs = 0x7f0603ef;

	public static int md_light_disabled = 0x7f0603f0;

	public static int md_light_dividers = 0x7f0603f1;

	public static int md_light_green_100 = 0x7f0603f3;

	public static int md_light_green_200 = 0x7f0603f5;

	public static int md_light_green_300 = 0x7f0603f7;

	public static int md_light_green_400 = 0x7f0603f9;

	public static int md_light_green_50 = 0x7f0603fb;

	public static int md_light_green_500 = 0x7f0603fc;

	public static int md_light_green_600 = 0x7f0603fe;

	public static int md_light_green_700 = 0x7f060400;

	public static int md_light_green_800 = 0x7f060402;

	public static int md_light_green_900 = 0x7f060404;

	public static int md_light_green_A100 = 0x7f060406;

	public static int md_light_green_A200 = 0x7f060407;

	public static int md_light_green_A400 = 0x7f060408;

	public static int md_light_green_A700 = 0x7f060409;

	public static int md_light_primary_icon = 0x7f06040a;

	public static int md_light_primary_text = 0x7f06040b;

	public static int md_light_secondary = 0x7f06040c;

	public static int md_light_statusbar = 0x7f06040d;

	public static int md_lime_100 = 0x7f06040f;

	public static int md_lime_200 = 0x7f060411;

	public static int md_lime_300 = 0x7f060413;

	public static int md_lime_400 = 0x7f060415;

	public static int md_lime_50 = 0x7f060417;

	public static int md_lime_500 = 0x7f060418;

	public static int md_lime_600 = 0x7f06041a;

	public static int md_lime_700 = 0x7f06041c;

	public static int md_lime_800 = 0x7f06041e;

	public static int md_lime_900 = 0x7f060420;

	public static int md_lime_A100 = 0x7f060422;

	public static int md_lime_A200 = 0x7f060423;

	public static int md_lime_A400 = 0x7f060424;

	public static int md_lime_A700 = 0x7f060425;

	public static int md_orange_100 = 0x7f060427;

	public static int md_orange_200 = 0x7f060429;

	public static int md_orange_300 = 0x7f06042b;

	public static int md_orange_400 = 0x7f06042d;

	public static int md_orange_50 = 0x7f06042f;

	public static int md_orange_500 = 0x7f060430;

	public static int md_orange_600 = 0x7f060432;

	public static int md_orange_700 = 0x7f060434;

	public static int md_orange_800 = 0x7f060436;

	public static int md_orange_900 = 0x7f060438;

	public static int md_orange_A100 = 0x7f06043a;

	public static int md_orange_A200 = 0x7f06043b;

	public static int md_orange_A400 = 0x7f06043c;

	public static int md_orange_A700 = 0x7f06043d;

	public static int md_pink_100 = 0x7f06043f;

	public static int md_pink_200 = 0x7f060441;

	public static int md_pink_300 = 0x7f060443;

	public static int md_pink_400 = 0x7f060445;

	public static int md_pink_50 = 0x7f060447;

	public static int md_pink_500 = 0x7f060448;

	public static int md_pink_600 = 0x7f06044a;

	public static int md_pink_700 = 0x7f06044c;

	public static int md_pink_800 = 0x7f06044e;

	public static int md_pink_900 = 0x7f060450;

	public static int md_pink_A100 = 0x7f060452;

	public static int md_pink_A200 = 0x7f060453;

	public static int md_pink_A400 = 0x7f060454;

	public static int md_pink_A700 = 0x7f060455;

	public static int md_purple_100 = 0x7f060457;

	public static int md_purple_200 = 0x7f060459;

	public static int md_purple_300 = 0x7f06045b;

	public static int md_purple_400 = 0x7f06045d;

	public static int md_purple_50 = 0x7f06045f;

	public static int md_purple_500 = 0x7f060460;

	public static int md_purple_600 = 0x7f060462;

	public static int md_purple_700 = 0x7f060464;

	public static int md_purple_800 = 0x7f060466;

	public static int md_purple_900 = 0x7f060468;

	public static int md_purple_A100 = 0x7f06046a;

	public static int md_purple_A200 = 0x7f06046b;

	public static int md_purple_A400 = 0x7f06046c;

	public static int md_purple_A700 = 0x7f06046d;

	public static int md_red_100 = 0x7f06046f;

	public static int md_red_200 = 0x7f060471;

	public static int md_red_300 = 0x7f060473;

	public static int md_red_400 = 0x7f060475;

	public static int md_red_50 = 0x7f060477;

	public static int md_red_500 = 0x7f060478;

	public static int md_red_600 = 0x7f06047a;

	public static int md_red_700 = 0x7f06047c;

	public static int md_red_800 = 0x7f06047e;

	public static int md_red_900 = 0x7f060480;

	public static int md_red_A100 = 0x7f060482;

	public static int md_red_A200 = 0x7f060483;

	public static int md_red_A400 = 0x7f060484;

	public static int md_red_A700 = 0x7f060485;

	/**
	 * md_teal_ has no 50 entry, so 100 to 900 step evenly by 2, from 0x7f060487 to 0x7f060497.
	 */
	public static int md_teal_100 = 0x7f060487;

	public static int md_teal_200 = 0x7f060489;

	public static int md_teal_300 = 0x7f06048b;

	public static int md_teal_400 = 0x7f06048d;

	public static int md_teal_500 = 0x7f06048f;

	public static int md_teal_600 = 0x7f060491;

	public static int md_teal_700 = 0x7f060493;

	public static int md_teal_800 = 0x7f060495;

	public static int md_teal_900 = 0x7f060497;

	public static int md_teal_A100 = 0x7f060499;

	public static int md_teal_A200 = 0x7f06049a;

	public static int md_teal_A400 = 0x7f06049b;

	public static int md_teal_A700 = 0x7f06049c;

	/**
	 * md_white_1000 (0x7f06049d) and md_white_1000_tr (0x7f06049e) are separate ids.
	 */
	public static int md_white_1000 = 0x7f06049d;

	public static int md_white_1000_tr = 0x7f06049e;

	public static int md_yellow_100 = 0x7f0604a0;

	public static int md_yellow_200 = 0x7f0604a2;

	public static int md_yellow_300 = 0x7f0604a4;

	public static int md_yellow_400 = 0x7f0604a6;

	public static int md_yellow_50 = 0x7f0604a8;

	public static int md_yellow_500 = 0x7f0604a9;

	public static int md_yellow_600 = 0x7f0604ab;

	public static int md_yellow_700 = 0x7f0604ad;

	public static int md_yellow_800 = 0x7f0604af;

	public static int md_yellow_900 = 0x7f0604b1;

	public static int md_yellow_A100 = 0x7f0604b3;

	public static int md_yellow_A200 = 0x7f0604b4;

	public static int md_yellow_A400 = 0x7f0604b5;

	public static int md_yellow_A700 = 0x7f0604b6;

	/**
	 * The value jumps by 76, from 0x7f0604b6 on md_yellow_A700 to 0x7f060502.
	 */
	public static int softWhite = 0x7f060502;

	public static int status_error = 0x7f060503;

	public static int status_scanning = 0x7f060504;

	public static int status_success = 0x7f060505;

	public static int text_attempts = 0x7f06050c;

	public static int text_fingerprint = 0x7f06050d;

	public static int text_numberpressed = 0x7f06050e;

	public static int text_title = 0x7f06050f;

	/**
	 * transparentBg sorts before transparent_black because 'B' (66) comes before '_' (95). The
	 * three fields hold the consecutive values 0x7f06051c to 0x7f06051e.
	 */
	public static int transparent = 0x7f06051c;

	public static int transparentBg = 0x7f06051d;

	public static int transparent_black = 0x7f06051e;

	/**
	 * At 0x7f06051f this is the highest value in the class.
	 */
	public static int transparent_md_amber_500 = 0x7f06051f;

}
