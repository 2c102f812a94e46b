/*
 * Holds a flat table of named int identifiers, one public static field per drawable name, which
 * other code reads directly through the class name. No methods or instances take part: a caller
 * reads a field such as DrawableResources.ic_close and passes the number on. Fields are listed by
 * name in character order, and their values rise strictly in that same order, so every value in
 * the table is distinct. Several numbered series fill unbroken runs of values, but character order
 * puts _10 before _2, which matters to any code that steps through a series by arithmetic.
 */
package app.resources2;

/**
 * The class is abstract and has no instance members, so it cannot be instantiated directly, and
 * every member is a static field. The fields are not final, so they are not compile-time
 * constants: they cannot serve as switch case labels, callers read them at runtime rather than
 * having the values copied in, and an assignment made at runtime changes the value that every
 * later reader sees. They get their initial values when the class is initialized, on first access
 * to any field.
 */
public abstract class DrawableResources {
	/**
	 * This is the lowest value in the table. all_shape_lignt takes the next integer, but bg_button
	 * skips 2131230847 and 2131230848, so neighbouring names are not always one apart.
	 */
	public static int all_shape = 2131230845;
	public static int all_shape_lignt = 2131230846;
	public static int bg_button = 2131230849;
	public static int bg_circle_black_fill = 2131230850;
	public static int bg_circle_black_outline = 2131230851;
	public static int bg_corners_ripple = 2131230852;
	public static int bg_corners_transparent = 2131230853;
	public static int bg_corners_transparent_50 = 2131230854;
	public static int bg_list_row = 2131230855;
	public static int bg_tr_bl = 2131230856;
	public static int black_rounded_background = 2131230857;
	/**
	 * The values jump from 2131230857 to 2131230873 here, a gap of 16, so a check that an int lies
	 * between the lowest and highest value would accept numbers that no field holds.
	 */
	public static int checked_icon = 2131230873;
	public static int circle = 2131230874;
	public static int circle_background = 2131230875;
	public static int circle_background_outline_white = 2131230876;
	public static int circle_background_trans = 2131230877;
	public static int circle_bg = 2131230878;
	public static int circle_bg_selected = 2131230879;
	public static int circle_black_background = 2131230880;
	public static int circle_gray = 2131230881;
	public static int circle_white = 2131230882;
	public static int close_icon = 2131230886;
	public static int color_icon = 2131230887;
	public static int devider = 2131230916;
	public static int devider_cursor = 2131230917;
	public static int divider_at_top = 2131230920;
	public static int down_arrow = 2131230923;
	public static int drag_bg = 2131230924;
	public static int drag_drawable = 2131230925;
	/**
	 * These three fingerprint names hold consecutive values, 2131230929 to 2131230931.
	 */
	public static int fingerprint = 2131230929;
	public static int fingerprint_error = 2131230930;
	public static int fingerprint_success = 2131230931;
	public static int folder_icon = 2131230934;
	public static int gif_icon = 2131230935;
	public static int gradient_background = 2131230938;
	public static int gradient_background_flipped = 2131230939;
	public static int gradient_shap_bg = 2131230940;
	public static int hidden_folder_icon = 2131230941;
	public static int hide = 2131230942;
	public static int ic_add_text = 2131230944;
	public static int ic_all = 2131230945;
	/**
	 * ic_animal_1 starts a run of 26 consecutive values, 2131230946 to 2131230971. The run follows
	 * character order, not numeric order: ic_animal_1 + 1 gives ic_animal_10, and ic_animal_3 is
	 * ic_animal_1 + 19 (2131230965), because the eleven names _10 to _19, _2 and the seven names
	 * _20 to _26 come before it.
	 */
	public static int ic_animal_1 = 2131230946;
	public static int ic_animal_10 = 2131230947;
	public static int ic_animal_11 = 2131230948;
	public static int ic_animal_12 = 2131230949;
	public static int ic_animal_13 = 2131230950;
	public static int ic_animal_14 = 2131230951;
	public static int ic_animal_15 = 2131230952;
	public static int ic_animal_16 = 2131230953;
	public static int ic_animal_17 = 2131230954;
	public static int ic_animal_18 = 2131230955;
	public static int ic_animal_19 = 2131230956;
	/**
	 * ic_animal_2 is ic_animal_1 + 11 (2131230957), since _10 to _19 sit between them. So
	 * ic_animal_1 + n - 1 gives ic_animal_n only for n = 1.
	 */
	public static int ic_animal_2 = 2131230957;
	public static int ic_animal_20 = 2131230958;
	public static int ic_animal_21 = 2131230959;
	public static int ic_animal_22 = 2131230960;
	public static int ic_animal_23 = 2131230961;
	public static int ic_animal_24 = 2131230962;
	public static int ic_animal_25 = 2131230963;
	public static int ic_animal_26 = 2131230964;
	public static int ic_animal_3 = 2131230965;
	public static int ic_animal_4 = 2131230966;
	public static int ic_animal_5 = 2131230967;
	public static int ic_animal_6 = 2131230968;
	public static int ic_animal_7 = 2131230969;
	public static int ic_animal_8 = 2131230970;
	/**
	 * ic_animal_9 closes the run at 2131230971. ic_all sits just below the run at 2131230945 and
	 * ic_app_version just above it at 2131230972, so no gap marks either end of the run.
	 */
	public static int ic_animal_9 = 2131230971;
	public static int ic_app_version = 2131230972;
	public static int ic_arrow_top = 2131230976;
	public static int ic_aspect_ratio_vector = 2131230977;
	public static int ic_auto = 2131230979;
	public static int ic_backup = 2131230981;
	public static int ic_backward = 2131230982;
	public static int ic_baseline_arrow_back_24 = 2131230983;
	public static int ic_baseline_delete_24 = 2131230984;
	public static int ic_baseline_forward_10_24 = 2131230985;
	public static int ic_baseline_replay_10_24 = 2131230986;
	public static int ic_baseline_sd_card = 2131230987;
	public static int ic_bottom_options = 2131230990;
	public static int ic_camera = 2131230992;
	public static int ic_carousel = 2131230994;
	public static int ic_check = 2131230995;
	/**
	 * The values jump from 2131230995 to 2131231004 here, leaving eight integers unused.
	 */
	public static int ic_close = 2131231004;
	public static int ic_color_black = 2131231005;
	public static int ic_column_count = 2131231006;
	public static int ic_crop_rotate_vector = 2131231008;
	public static int ic_crop_white_24dp = 2131231009;
	public static int ic_cut = 2131231011;
	/**
	 * ic_dating_1 starts a run of 45 consecutive values, 2131231012 to 2131231056, with ic_cut
	 * directly below and ic_day directly above. As with the animal run, ic_dating_2 is ic_dating_1
	 * + 11 (2131231023), not ic_dating_1 + 1.
	 */
	public static int ic_dating_1 = 2131231012;
	public static int ic_dating_10 = 2131231013;
	public static int ic_dating_11 = 2131231014;
	public static int ic_dating_12 = 2131231015;
	public static int ic_dating_13 = 2131231016;
	public static int ic_dating_14 = 2131231017;
	public static int ic_dating_15 = 2131231018;
	public static int ic_dating_16 = 2131231019;
	public static int ic_dating_17 = 2131231020;
	public static int ic_dating_18 = 2131231021;
	public static int ic_dating_19 = 2131231022;
	public static int ic_dating_2 = 2131231023;
	public static int ic_dating_20 = 2131231024;
	public static int ic_dating_21 = 2131231025;
	public static int ic_dating_22 = 2131231026;
	public static int ic_dating_23 = 2131231027;
	public static int ic_dating_24 = 2131231028;
	public static int ic_dating_25 = 2131231029;
	public static int ic_dating_26 = 2131231030;
	public static int ic_dating_27 = 2131231031;
	public static int ic_dating_28 = 2131231032;
	public static int ic_dating_29 = 2131231033;
	/**
	 * ic_dating_3 is ic_dating_1 + 22 (2131231034): each of _2 and _3 is followed by its ten
	 * two-digit names, _20 to _29 and _30 to _39.
	 */
	public static int ic_dating_3 = 2131231034;
	public static int ic_dating_30 = 2131231035;
	public static int ic_dating_31 = 2131231036;
	public static int ic_dating_32 = 2131231037;
	public static int ic_dating_33 = 2131231038;
	public static int ic_dating_34 = 2131231039;
	public static int ic_dating_35 = 2131231040;
	public static int ic_dating_36 = 2131231041;
	public static int ic_dating_37 = 2131231042;
	public static int ic_dating_38 = 2131231043;
	public static int ic_dating_39 = 2131231044;
	public static int ic_dating_4 = 2131231045;
	/**
	 * ic_dating_40 to ic_dating_45 follow ic_dating_4, so the run's highest value, 2131231056,
	 * belongs to ic_dating_9 and not to ic_dating_45.
	 */
	public static int ic_dating_40 = 2131231046;
	public static int ic_dating_41 = 2131231047;
	public static int ic_dating_42 = 2131231048;
	public static int ic_dating_43 = 2131231049;
	public static int ic_dating_44 = 2131231050;
	public static int ic_dating_45 = 2131231051;
	public static int ic_dating_5 = 2131231052;
	public static int ic_dating_6 = 2131231053;
	public static int ic_dating_7 = 2131231054;
	public static int ic_dating_8 = 2131231055;
	public static int ic_dating_9 = 2131231056;
	public static int ic_day = 2131231057;
	public static int ic_delete = 2131231058;
	public static int ic_disk = 2131231061;
	public static int ic_draw_vector = 2131231063;
	public static int ic_easy = 2131231064;
	public static int ic_edit = 2131231065;
	public static int ic_empty = 2131231068;
	public static int ic_empty_amoled = 2131231069;
	public static int ic_empty_white = 2131231070;
	public static int ic_erase_back = 2131231071;
	public static int ic_exclude = 2131231072;
	public static int ic_explore_off_vector = 2131231073;
	public static int ic_explore_vector = 2131231074;
	/**
	 * ic_fame_1 starts a run of 11 values, 2131231076 to 2131231086. ic_fame_10 and ic_fame_11
	 * come before ic_fame_2, which makes ic_fame_2 = ic_fame_1 + 3 (2131231079).
	 */
	public static int ic_fame_1 = 2131231076;
	public static int ic_fame_10 = 2131231077;
	public static int ic_fame_11 = 2131231078;
	public static int ic_fame_2 = 2131231079;
	public static int ic_fame_3 = 2131231080;
	public static int ic_fame_4 = 2131231081;
	public static int ic_fame_5 = 2131231082;
	public static int ic_fame_6 = 2131231083;
	public static int ic_fame_7 = 2131231084;
	public static int ic_fame_8 = 2131231085;
	public static int ic_fame_9 = 2131231086;
	public static int ic_feedback = 2131231087;
	/**
	 * The values jump from 2131231087 to 2131231128 here, a gap of 41.
	 */
	public static int ic_filter = 2131231128;
	public static int ic_fingerprint = 2131231130;
	public static int ic_flip_horizontally_vector = 2131231132;
	public static int ic_flip_vertically_vector = 2131231133;
	public static int ic_folder = 2131231134;
	public static int ic_folderdelete = 2131231137;
	public static int ic_forward = 2131231138;
	public static int ic_gallery = 2131231139;
	public static int ic_information = 2131231143;
	public static int ic_launcher_background = 2131231146;
	public static int ic_launcher_foreground = 2131231147;
	public static int ic_lock_ooo = 2131231148;
	public static int ic_logo_green = 2131231150;
	public static int ic_menu = 2131231154;
	public static int ic_minimize = 2131231156;
	public static int ic_mobile = 2131231159;
	/**
	 * With only three members, 2131231160 to 2131231162, the monkey run has character order and
	 * numeric order in step, so ic_monkey_1 + n - 1 gives ic_monkey_n for n = 1 to 3.
	 */
	public static int ic_monkey_1 = 2131231160;
	public static int ic_monkey_2 = 2131231161;
	public static int ic_monkey_3 = 2131231162;
	public static int ic_moon = 2131231163;
	/**
	 * The nine names from ic_newfolder to ic_newsharing1 hold consecutive values, 2131231169 to
	 * 2131231177.
	 */
	public static int ic_newfolder = 2131231169;
	public static int ic_newhidden = 2131231170;
	public static int ic_newhidden1 = 2131231171;
	public static int ic_newrate1 = 2131231172;
	public static int ic_newrotateccw = 2131231173;
	public static int ic_newrotateleft = 2131231174;
	public static int ic_newrotateright = 2131231175;
	public static int ic_newsharing = 2131231176;
	public static int ic_newsharing1 = 2131231177;
	public static int ic_nore_app = 2131231180;
	public static int ic_not_selected_circle = 2131231181;
	public static int ic_options = 2131231182;
	public static int ic_panorama_outline = 2131231186;
	public static int ic_patternlock = 2131231187;
	public static int ic_pause_new = 2131231188;
	public static int ic_permission_success = 2131231192;
	public static int ic_photo_filter_vector = 2131231197;
	public static int ic_picture = 2131231198;
	public static int ic_pinlock = 2131231199;
	public static int ic_play_new = 2131231201;
	public static int ic_portrait_photo_vector = 2131231205;
	public static int ic_rating = 2131231209;
	public static int ic_rectangle_rounded = 2131231210;
	public static int ic_restore = 2131231216;
	public static int ic_rotate_right_vector = 2131231217;
	public static int ic_scrollbar = 2131231219;
	public static int ic_search = 2131231221;
	public static int ic_security_black = 2131231224;
	public static int ic_select = 2131231225;
	public static int ic_select_all = 2131231226;
	public static int ic_select_circle = 2131231228;
	public static int ic_select_dark = 2131231229;
	public static int ic_set_as_vector = 2131231230;
	public static int ic_settings = 2131231231;
	public static int ic_share = 2131231232;
	public static int ic_share_material = 2131231233;
	public static int ic_slideshow_vector = 2131231236;
	public static int ic_sort = 2131231239;
	public static int ic_star_fill = 2131231241;
	public static int ic_star_outline = 2131231244;
	/**
	 * The plain name ic_stickers holds 2131231245, one below ic_stickers_1. A run counted from
	 * ic_stickers_1 to ic_stickers_91 covers 91 values, 2131231246 to 2131231336, and leaves
	 * ic_stickers out, while a run counted from ic_stickers covers 92.
	 */
	public static int ic_stickers = 2131231245;
	/**
	 * ic_stickers_1 is the base for the numbered stickers. For n from 2 to 9, ic_stickers_n =
	 * ic_stickers_1 + 11 × (n − 1), because each single-digit name is followed by its ten
	 * two-digit names. For example, ic_stickers_4 = 2131231246 + 33 = 2131231279.
	 */
	public static int ic_stickers_1 = 2131231246;
	public static int ic_stickers_10 = 2131231247;
	public static int ic_stickers_11 = 2131231248;
	public static int ic_stickers_12 = 2131231249;
	public static int ic_stickers_13 = 2131231250;
	public static int ic_stickers_14 = 2131231251;
	public static int ic_stickers_15 = 2131231252;
	public static int ic_stickers_16 = 2131231253;
	public static int ic_stickers_17 = 2131231254;
	public static int ic_stickers_18 = 2131231255;
	public static int ic_stickers_19 = 2131231256;
	/**
	 * ic_stickers_2 is ic_stickers_1 + 11 (2131231257), the first case of the eleven-step pattern.
	 */
	public static int ic_stickers_2 = 2131231257;
	public static int ic_stickers_20 = 2131231258;
	public static int ic_stickers_21 = 2131231259;
	public static int ic_stickers_22 = 2131231260;
	public static int ic_stickers_23 = 2131231261;
	public static int ic_stickers_24 = 2131231262;
	public static int ic_stickers_25 = 2131231263;
	public static int ic_stickers_26 = 2131231264;
	public static int ic_stickers_27 = 2131231265;
	public static int ic_stickers_28 = 2131231266;
	public static int ic_stickers_29 = 2131231267;
	public static int ic_stickers_3 = 2131231268;
	public static int ic_stickers_30 = 2131231269;
	public static int ic_stickers_31 = 2131231270;
	public static int ic_stickers_32 = 2131231271;
	public static int ic_stickers_33 = 2131231272;
	public static int ic_stickers_34 = 2131231273;
	public static int ic_stickers_35 = 2131231274;
	public static int ic_stickers_36 = 2131231275;
	public static int ic_stickers_37 = 2131231276;
	public static int ic_stickers_38 = 2131231277;
	public static int ic_stickers_39 = 2131231278;
	/**
	 * ic_stickers_4 is 2131231279, which agrees with 2131231246 + 3 × 11.
	 */
	public static int ic_stickers_4 = 2131231279;
	public static int ic_stickers_40 = 2131231280;
	public static int ic_stickers_41 = 2131231281;
	public static int ic_stickers_42 = 2131231282;
	public static int ic_stickers_43 = 2131231283;
	public static int ic_stickers_44 = 2131231284;
	public static int ic_stickers_45 = 2131231285;
	public static int ic_stickers_46 = 2131231286;
	public static int ic_stickers_47 = 2131231287;
	public static int ic_stickers_48 = 2131231288;
	public static int ic_stickers_49 = 2131231289;
	public static int ic_stickers_5 = 2131231290;
	public static int ic_stickers_50 = 2131231291;
	public static int ic_stickers_51 = 2131231292;
	public static int ic_stickers_52 = 2131231293;
	public static int ic_stickers_53 = 2131231294;
	public static int ic_stickers_54 = 2131231295;
	public static int ic_stickers_55 = 2131231296;
	public static int ic_stickers_56 = 2131231297;
	public static int ic_stickers_57 = 2131231298;
	public static int ic_stickers_58 = 2131231299;
	public static int ic_stickers_59 = 2131231300;
	public static int ic_stickers_6 = 2131231301;
	public static int ic_stickers_60 = 2131231302;
	public static int ic_stickers_61 = 2131231303;
	public static int ic_stickers_62 = 2131231304;
	public static int ic_stickers_63 = 2131231305;
	public static int ic_stickers_64 = 2131231306;
	public static int ic_stickers_65 = 2131231307;
	public static int ic_stickers_66 = 2131231308;
	public static int ic_stickers_67 = 2131231309;
	public static int ic_stickers_68 = 2131231310;
	public static int ic_stickers_69 = 2131231311;
	public static int ic_stickers_7 = 2131231312;
	public static int ic_stickers_70 = 2131231313;
	public static int ic_stickers_71 = 2131231314;
	public static int ic_stickers_72 = 2131231315;
	public static int ic_stickers_73 = 2131231316;
	public static int ic_stickers_74 = 2131231317;
	public static int ic_stickers_75 = 2131231318;
	public static int ic_stickers_76 = 2131231319;
	public static int ic_stickers_77 = 2131231320;
	public static int ic_stickers_78 = 2131231321;
	public static int ic_stickers_79 = 2131231322;
	public static int ic_stickers_8 = 2131231323;
	public static int ic_stickers_80 = 2131231324;
	public static int ic_stickers_81 = 2131231325;
	public static int ic_stickers_82 = 2131231326;
	public static int ic_stickers_83 = 2131231327;
	public static int ic_stickers_84 = 2131231328;
	public static int ic_stickers_85 = 2131231329;
	public static int ic_stickers_86 = 2131231330;
	public static int ic_stickers_87 = 2131231331;
	public static int ic_stickers_88 = 2131231332;
	public static int ic_stickers_89 = 2131231333;
	/**
	 * ic_stickers_9 is ic_stickers_1 + 88 (2131231334). Only _90 and _91 follow it, so the run's
	 * last value goes to ic_stickers_91 and the pattern ends at n = 9.
	 */
	public static int ic_stickers_9 = 2131231334;
	public static int ic_stickers_90 = 2131231335;
	public static int ic_stickers_91 = 2131231336;
	/**
	 * ic_suraj holds 2131231338, leaving 2131231337 unused between the sticker run and this name.
	 */
	public static int ic_suraj = 2131231338;
	public static int ic_theme_black = 2131231339;
	public static int ic_top_bottom = 2131231340;
	/**
	 * ic_transport_1 starts a run of 93 consecutive values, 2131231341 to 2131231433. It sits
	 * directly after ic_top_bottom (2131231340) and directly before ic_trash (2131231434), so no
	 * gap marks either end. The sticker pattern holds here too: ic_transport_2 is 2131231341 + 11
	 * = 2131231352.
	 */
	public static int ic_transport_1 = 2131231341;
	public static int ic_transport_10 = 2131231342;
	public static int ic_transport_11 = 2131231343;
	public static int ic_transport_12 = 2131231344;
	public static int ic_transport_13 = 2131231345;
	public static int ic_transport_14 = 2131231346;
	public static int ic_transport_15 = 2131231347;
	public static int ic_transport_16 = 2131231348;
	public static int ic_transport_17 = 2131231349;
	public static int ic_transport_18 = 2131231350;
	public static int ic_transport_19 = 2131231351;
	public static int ic_transport_2 = 2131231352;
	public static int ic_transport_20 = 2131231353;
	public static int ic_transport_21 = 2131231354;
	public static int ic_transport_22 = 2131231355;
	public static int ic_transport_23 = 2131231356;
	public static int ic_transport_24 = 2131231357;
	public static int ic_transport_25 = 2131231358;
	public static int ic_transport_26 = 2131231359;
	public static int ic_transport_27 = 2131231360;
	public static int ic_transport_28 = 2131231361;
	public static int ic_transport_29 = 2131231362;
	public static int ic_transport_3 = 2131231363;
	public static int ic_transport_30 = 2131231364;
	public static int ic_transport_31 = 2131231365;
	public static int ic_transport_32 = 2131231366;
	public static int ic_transport_33 = 2131231367;
	public static int ic_transport_34 = 2131231368;
	public static int ic_transport_35 = 2131231369;
	public static int ic_transport_36 = 2131231370;
	public static int ic_transport_37 = 2131231371;
	public static int ic_transport_38 = 2131231372;
	public static int ic_transport_39 = 2131231373;
	/**
	 * ic_transport_4 is ic_transport_1 + 33 (2131231374), three steps of eleven.
	 */
	public static int ic_transport_4 = 2131231374;
	public static int ic_transport_40 = 2131231375;
	public static int ic_transport_41 = 2131231376;
	public static int ic_transport_42 = 2131231377;
	public static int ic_transport_43 = 2131231378;
	public static int ic_transport_44 = 2131231379;
	public static int ic_transport_45 = 2131231380;
	public static int ic_transport_46 = 2131231381;
	public static int ic_transport_47 = 2131231382;
	public static int ic_transport_48 = 2131231383;
	public static int ic_transport_49 = 2131231384;
	public static int ic_transport_5 = 2131231385;
	public static int ic_transport_50 = 2131231386;
	public static int ic_transport_51 = 2131231387;
	public static int ic_transport_52 = 2131231388;
	public static int ic_transport_53 = 2131231389;
	public static int ic_transport_54 = 2131231390;
	public static int ic_transport_55 = 2131231391;
	public static int ic_transport_56 = 2131231392;
	public static int ic_transport_57 = 2131231393;
	public static int ic_transport_58 = 2131231394;
	public static int ic_transport_59 = 2131231395;
	public static int ic_transport_6 = 2131231396;
	public static int ic_transport_60 = 2131231397;
	public static int ic_transport_61 = 2131231398;
	public static int ic_transport_62 = 2131231399;
	public static int ic_transport_63 = 2131231400;
	public static int ic_transport_64 = 2131231401;
	public static int ic_transport_65 = 2131231402;
	public static int ic_transport_66 = 2131231403;
	public static int ic_transport_67 = 2131231404;
	public static int ic_transport_68 = 2131231405;
	public static int ic_transport_69 = 2131231406;
	public static int ic_transport_7 = 2131231407;
	public static int ic_transport_70 = 2131231408;
	public static int ic_transport_71 = 2131231409;
	public static int ic_transport_72 = 2131231410;
	public static int ic_transport_73 = 2131231411;
	public static int ic_transport_74 = 2131231412;
	public static int ic_transport_75 = 2131231413;
	public static int ic_transport_76 = 2131231414;
	public static int ic_transport_77 = 2131231415;
	public static int ic_transport_78 = 2131231416;
	public static int ic_transport_79 = 2131231417;
	public static int ic_transport_8 = 2131231418;
	public static int ic_transport_80 = 2131231419;
	public static int ic_transport_81 = 2131231420;
	public static int ic_transport_82 = 2131231421;
	public static int ic_transport_83 = 2131231422;
	public static int ic_transport_84 = 2131231423;
	public static int ic_transport_85 = 2131231424;
	public static int ic_transport_86 = 2131231425;
	public static int ic_transport_87 = 2131231426;
	public static int ic_transport_88 = 2131231427;
	public static int ic_transport_89 = 2131231428;
	/**
	 * ic_transport_9 is ic_transport_1 + 88 (2131231429). After it, ic_transport_90 to
	 * ic_transport_93 take the last four values of the run.
	 */
	public static int ic_transport_9 = 2131231429;
	public static int ic_transport_90 = 2131231430;
	public static int ic_transport_91 = 2131231431;
	public static int ic_transport_92 = 2131231432;
	public static int ic_transport_93 = 2131231433;
	/**
	 * ic_trash and ic_uncheck follow the transport run at 2131231434 and 2131231435.
	 * ic_unselection then skips two values, to 2131231438.
	 */
	public static int ic_trash = 2131231434;
	public static int ic_uncheck = 2131231435;
	public static int ic_unselection = 2131231438;
	public static int ic_unselection_dark = 2131231439;
	public static int ic_up_arrow = 2131231440;
	public static int ic_video_lib = 2131231443;
	public static int ic_view = 2131231444;
	/**
	 * The values skip 2131231445 between ic_view and ic_view_fill. The five names from
	 * ic_view_fill to icon_edit then hold consecutive values, 2131231446 to 2131231450.
	 */
	public static int ic_view_fill = 2131231446;
	public static int ic_view_mode = 2131231447;
	public static int ic_volum = 2131231448;
	public static int ic_zoom = 2131231449;
	public static int icon_edit = 2131231450;
	public static int image = 2131231451;
	public static int img_gallery = 2131231453;
	public static int img_moon = 2131231454;
	public static int light_rounded_background = 2131231458;
	public static int like = 2131231459;
	public static int logo = 2131231460;
	/**
	 * my_mtrl_popupmenu_background sits 60 above logo (2131231460), the widest gap between
	 * neighbouring values in the table. Its _dark variant takes the next value, 2131231521.
	 */
	public static int my_mtrl_popupmenu_background = 2131231520;
	public static int my_mtrl_popupmenu_background_dark = 2131231521;
	public static int noimage = 2131231523;
	public static int play_circle_icon = 2131231536;
	public static int privacy_policy_icon = 2131231537;
	/**
	 * The seven names from right_tick to rounded_edit hold consecutive values, 2131231541 to
	 * 2131231547.
	 */
	public static int right_tick = 2131231541;
	public static int ripple = 2131231542;
	public static int rounded_border_black = 2131231543;
	public static int rounded_border_selection = 2131231544;
	public static int rounded_border_trans = 2131231545;
	public static int rounded_border_tv = 2131231546;
	public static int rounded_edit = 2131231547;
	public static int settings = 2131231549;
	public static int shortcut_image = 2131231550;
	public static int stroke_background = 2131231553;
	/**
	 * The two tansparent names hold consecutive values, 2131231554 and 2131231555, and sort ahead
	 * of text and thumb by character order.
	 */
	public static int tansparent_bottom_to_top = 2131231554;
	public static int tansparent_top_to_bottom = 2131231555;
	public static int text = 2131231557;
	public static int thumb = 2131231558;
	public static int top_corners = 2131231561;
	public static int top_corners_button = 2131231562;
	public static int top_corners_button_fill = 2131231563;
	public static int track = 2131231564;
	/**
	 * The values jump from 2131231567 to 2131231580 after this name, leaving twelve integers
	 * unused before up_arrow.
	 */
	public static int transparent_gradient_top_bottom_l_r = 2131231567;
	public static int up_arrow = 2131231580;
	/**
	 * video holds the highest value, 2131231581. Every value in this class lies between 2131230845
	 * and 2131231581, below all the values in IntegerResources.
	 */
	public static int video = 2131231581;
}
