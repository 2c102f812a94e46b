/*
 * Declares a flat table of named int ids, each a public static int set when the class loads, with
 * no methods and no other state. Every field through volume_name has the upper 16 bits 0x7f09, and
 * each value is larger than the one before it, so none of them repeat. The last seven fields have
 * the upper half 0x7F0E and also rise from one to the next. Callers read an id by name, as in
 * ViewIds.btnBack, and compare or pass it as a plain int. None of the fields is final, so an
 * assignment anywhere changes the value that every later reader sees.
 */
package app.resources2;

/**
 * The class is abstract and has no constructor or instance members, so it only groups static
 * fields. new ViewIds() does not compile, although a subclass could still be declared. The fields
 * are static but not final, so they are not constant expressions. javac therefore reads them at
 * run time instead of inlining them into callers, and a switch cannot use them as case labels, so
 * callers must compare with if or else chains.
 */
public abstract class ViewIds {

    /**
     * This is the lowest value in the class: 0x7f09000b is 2131296256 + 11 = 2131296267. Its low
     * 16 bits, 0x000b, match those of navigation at the end of the class (0x7F0E000B). Code that
     * masks ids with 0xFFFF before comparing them would treat the two as equal; only the full int
     * tells them apart.
     */
    public static int Excluded_Path_Item = 0x7f09000b;

    public static int Excluded_Title_Item = 0x7f09000c;

    /**
     * The six names that start with a capital letter, Excluded_Path_Item through UnExclude_icon,
     * hold the six lowest values, 0x0b to 0x22 in the low half, ahead of every lowercase name. The
     * values skip numbers, as here where 0x0c jumps to 0x10. So no id can be found by adding one
     * to a neighbour.
     */
    public static int LLscroll = 0x7f090010;

    public static int PhotoPager_Layout = 0x7f090014;

    public static int SSSSS = 0x7f09001c;

    public static int UnExclude_icon = 0x7f090022;

    /**
     * The action_ names run from 0x61 to 0x78 in the low half, so action_camera is 2131296256 + 97
     * = 2131296353. Even within one prefix the set has holes: action_share is 0x76 and
     * action_use_as is 0x78, and no field here holds 0x77.
     */
    public static int action_camera = 0x7f090061;

    public static int action_copyto = 0x7f090064;

    public static int action_crop = 0x7f090065;

    public static int action_details = 0x7f090066;

    public static int action_edit = 0x7f090068;

    public static int action_edit_with = 0x7f090069;

    public static int action_moveto = 0x7f090070;

    public static int action_open_with = 0x7f090071;

    public static int action_rename = 0x7f090072;

    public static int action_rotate = 0x7f090073;

    public static int action_search = 0x7f090074;

    public static int action_settings = 0x7f090075;

    public static int action_share = 0x7f090076;

    public static int action_use_as = 0x7f090078;

    /**
     * Pairs whose names differ only by a trailing 1, such as active_security_item_title and
     * active_security_item_title1 (0x7c and 0x7d), are separate fields with consecutive values. A
     * check against one never matches the other, and changing one leaves its partner alone.
     */
    public static int active_security_bio = 0x7f09007b;

    public static int active_security_item_title = 0x7f09007c;

    public static int active_security_item_title1 = 0x7f09007d;

    public static int active_security_switch = 0x7f09007e;

    public static int active_security_switch1 = 0x7f09007f;

    public static int active_security_switch_bio = 0x7f090080;

    public static int activity_edit_holder = 0x7f090082;

    public static int activity_new_edit_holder = 0x7f090083;

    public static int adView = 0x7f090084;

    public static int ad_container = 0x7f090085;

    public static int add_text_cancel_tv = 0x7f09008a;

    public static int add_text_done_tv = 0x7f09008b;

    public static int add_text_edit_text = 0x7f09008c;

    public static int affixPhoto = 0x7f09008f;

    public static int albumMore = 0x7f090090;

    public static int album_name = 0x7f090091;

    public static int album_options_menu = 0x7f090092;

    public static int album_photos_count = 0x7f090093;

    public static int album_preview = 0x7f090094;

    public static int all_media_filter = 0x7f090099;

    public static int ascending_sort_action = 0x7f0900a3;

    public static int ascending_sort_action1 = 0x7f0900a4;

    /**
     * The six aspect_ratio_ fields take the unbroken run 0xa5 to 0xaa. So aspect_ratio_colon_label
     * is 2131296256 + 165 = 2131296421 and aspect_ratio_width_label is 2131296426.
     */
    public static int aspect_ratio_colon_label = 0x7f0900a5;

    public static int aspect_ratio_height = 0x7f0900a6;

    public static int aspect_ratio_height_label = 0x7f0900a7;

    public static int aspect_ratio_holder = 0x7f0900a8;

    public static int aspect_ratio_width = 0x7f0900a9;

    public static int aspect_ratio_width_label = 0x7f0900aa;

    public static int audio_stuff = 0x7f0900ae;

    public static int bgView = 0x7f0900b8;

    public static int bottomAction = 0x7f0900bb;

    public static int bottomActions = 0x7f0900bc;

    public static int bottomActionsMedia = 0x7f0900bd;

    public static int bottomActionsRecycle = 0x7f0900be;

    public static int bottom_actions = 0x7f0900bf;

    public static int bottom_actions_filter_list = 0x7f0900c0;

    public static int bottom_actions_filter_wrapper = 0x7f0900c1;

    public static int bottom_actions_fonts = 0x7f0900c2;

    public static int bottom_actions_stickers = 0x7f0900c3;

    public static int bottom_actions_wrapper = 0x7f0900c4;

    /**
     * bottom_aspect_ratio through bottom_aspect_ratios_wrapper take eight consecutive values, 0xc5
     * to 0xcc. bottom_aspect_ratio alone is 2131296256 + 197 = 2131296453. The singular and plural
     * names differ only by the trailing s, yet they are six values apart.
     */
    public static int bottom_aspect_ratio = 0x7f0900c5;

    public static int bottom_aspect_ratio_four_three = 0x7f0900c6;

    public static int bottom_aspect_ratio_free = 0x7f0900c7;

    public static int bottom_aspect_ratio_one_one = 0x7f0900c8;

    public static int bottom_aspect_ratio_other = 0x7f0900c9;

    public static int bottom_aspect_ratio_sixteen_nine = 0x7f0900ca;

    public static int bottom_aspect_ratios = 0x7f0900cb;

    public static int bottom_aspect_ratios_wrapper = 0x7f0900cc;

    public static int bottom_change_orientation = 0x7f0900cd;

    public static int bottom_copy = 0x7f0900ce;

    public static int bottom_delete = 0x7f0900cf;

    public static int bottom_draw_color = 0x7f0900d0;

    public static int bottom_draw_color_clickable = 0x7f0900d1;

    public static int bottom_draw_color_clickable_text = 0x7f0900d2;

    public static int bottom_draw_undo = 0x7f0900d3;

    public static int bottom_draw_width = 0x7f0900d4;

    public static int bottom_edit = 0x7f0900d5;

    public static int bottom_editor_actions_background = 0x7f0900d6;

    public static int bottom_editor_actions_wrapper = 0x7f0900d7;

    /**
     * The bottom_ prefix keeps an unbroken run of values from 0xbf at bottom_actions up to 0xef at
     * bottom_share. Each of those 49 fields is exactly one more than the field above it.
     */
    public static int bottom_editor_crop_rotate_actions = 0x7f0900d8;

    public static int bottom_editor_draw_actions = 0x7f0900d9;

    public static int bottom_editor_draw_actions_wrapper = 0x7f0900da;

    public static int bottom_editor_filter_actions = 0x7f0900db;

    public static int bottom_editor_primary_actions = 0x7f0900dc;

    public static int bottom_editor_primary_actions_wrapper = 0x7f0900dd;

    public static int bottom_editor_stickers = 0x7f0900de;

    public static int bottom_editor_text = 0x7f0900df;

    public static int bottom_favorite = 0x7f0900e0;

    public static int bottom_flip_horizontally = 0x7f0900e1;

    public static int bottom_flip_vertically = 0x7f0900e2;

    public static int bottom_media_actions = 0x7f0900e3;

    public static int bottom_move = 0x7f0900e4;

    public static int bottom_primary_crop_rotate = 0x7f0900e5;

    public static int bottom_primary_draw = 0x7f0900e6;

    public static int bottom_primary_filter = 0x7f0900e7;

    public static int bottom_primary_sticker = 0x7f0900e8;

    public static int bottom_primary_text = 0x7f0900e9;

    public static int bottom_properties = 0x7f0900ea;

    public static int bottom_rename = 0x7f0900eb;

    public static int bottom_resize = 0x7f0900ec;

    public static int bottom_rotate = 0x7f0900ed;

    public static int bottom_set_as = 0x7f0900ee;

    public static int bottom_share = 0x7f0900ef;

    /**
     * The low half skips 0xf0 between bottom_share (0xef) and bottom_sheet_sub_title (0xf1). This
     * is one of the holes that stop the values from being a plain running count of the fields.
     */
    public static int bottom_sheet_sub_title = 0x7f0900f1;

    public static int bottom_sheet_title = 0x7f0900f2;

    public static int bottom_show_on_map = 0x7f0900f3;

    public static int bottom_slideshow = 0x7f0900f4;

    public static int bottom_text_color = 0x7f0900f5;

    public static int bottom_toggle_file_visibility = 0x7f0900f6;

    /**
     * btnAccess opens the btn names at 0x101, so from here on the low half needs more than one
     * byte: 2131296256 + 257 = 2131296513. Every full value in the class is far beyond the range
     * of short, so narrowing any field to short or byte drops its upper bits.
     */
    public static int btnAccess = 0x7f090101;

    public static int btnAction = 0x7f090102;

    public static int btnActiveButton = 0x7f090103;

    public static int btnActiveButton2 = 0x7f090104;

    public static int btnActiveButtonMessage = 0x7f090105;

    public static int btnBack = 0x7f090106;

    public static int btnCamera = 0x7f090107;

    public static int btnCancel = 0x7f090108;

    public static int btnClearAll = 0x7f090109;

    public static int btnClose = 0x7f09010a;

    public static int btnCloseMessage = 0x7f09010b;

    public static int btnCloseSearch = 0x7f09010c;

    public static int btnContinue = 0x7f09010d;

    public static int btnCopy = 0x7f09010e;

    public static int btnCrop = 0x7f09010f;

    public static int btnCut = 0x7f090110;

    public static int btnDelete = 0x7f090111;

    public static int btnEmptyRecyclebin = 0x7f090112;

    public static int btnExit = 0x7f090113;

    public static int btnFavorite = 0x7f090114;

    /**
     * The run of btn fields stays unbroken from btnAccess at 0x101 to btnVideo at 0x125, 37 fields
     * in all. The values follow the order of the names letter by letter.
     */
    public static int btnNutrialButtonMessage = 0x7f090115;

    public static int btnOnOff = 0x7f090116;

    public static int btnOption = 0x7f090117;

    public static int btnOptionSelected = 0x7f090118;

    public static int btnPlayPause = 0x7f090119;

    public static int btnRate = 0x7f09011a;

    public static int btnRestore = 0x7f09011b;

    public static int btnRestoreAll = 0x7f09011c;

    public static int btnSearch = 0x7f09011d;

    public static int btnSelectAll = 0x7f09011e;

    public static int btnShare = 0x7f09011f;

    public static int btnSkipNext = 0x7f090120;

    public static int btnSkipPrev = 0x7f090121;

    public static int btnSlideShow = 0x7f090122;

    public static int btnSort = 0x7f090123;

    public static int btnTry = 0x7f090124;

    public static int btnVideo = 0x7f090125;

    public static int bubble = 0x7f090126;

    public static int buttonsList = 0x7f09012a;

    public static int bvp = 0x7f09012b;

    public static int bvp_include_relativelayout = 0x7f09012c;

    public static int card = 0x7f090133;

    public static int cardView = 0x7f090134;

    public static int center = 0x7f090136;

    public static int circleImage = 0x7f09014c;

    public static int circleView = 0x7f09014d;

    public static int clear_album_preview = 0x7f09014f;

    public static int columnCountList = 0x7f090166;

    public static int container_edit_text = 0x7f090173;

    public static int contentView = 0x7f090176;

    public static int coordinator_main_layout = 0x7f09017a;

    public static int copyView = 0x7f09017b;

    public static int cp_primary_title = 0x7f09017e;

    public static int create_new_folder_icon = 0x7f090180;

    public static int crop_image_view = 0x7f090188;

    public static int customView = 0x7f09018c;

    public static int date = 0x7f0901a6;

    public static int date_taken_sort_action = 0x7f0901a8;

    public static int date_taken_sort_action1 = 0x7f0901a9;

    public static int default_image_view = 0x7f0901ae;

    public static int deleteHint = 0x7f0901af;

    /**
     * delete_action, delete_action1 and delete_action2 hold the three consecutive values 0x1b0,
     * 0x1b1 and 0x1b2, each a distinct id.
     */
    public static int delete_action = 0x7f0901b0;

    public static int delete_action1 = 0x7f0901b1;

    public static int delete_action2 = 0x7f0901b2;

    public static int descending_sort_action = 0x7f0901b5;

    public static int descending_sort_action1 = 0x7f0901b6;

    public static int details_showmore = 0x7f0901bc;

    public static int devider = 0x7f0901bd;

    /**
     * directories_empty_placeholder and directories_empty_placeholder_2 are consecutive (0x1db and
     * 0x1dc). The suffix here is _2 rather than a bare digit as in the sort_action pairs, so a
     * lookup must spell each name exactly as declared.
     */
    public static int directories_empty_placeholder = 0x7f0901db;

    public static int directories_empty_placeholder_2 = 0x7f0901dc;

    public static int directories_grid = 0x7f0901dd;

    public static int directories_holder = 0x7f0901de;

    public static int directories_refresh_layout = 0x7f0901df;

    public static int directories_switch_searching = 0x7f0901e0;

    public static int dividerVisible = 0x7f0901e6;

    public static int drawer_layout = 0x7f0901ef;

    public static int duration = 0x7f0901f1;

    public static int edit = 0x7f0901f7;

    public static int editor_draw_canvas = 0x7f0901f9;

    public static int editor_filter_item_holder = 0x7f0901fa;

    public static int editor_filter_item_label = 0x7f0901fb;

    public static int editor_filter_item_thumbnail = 0x7f0901fc;

    public static int editor_filter_item_thumbnail1 = 0x7f0901fd;

    public static int editor_frame_view = 0x7f0901fe;

    public static int editor_layout = 0x7f0901ff;

    public static int editor_root = 0x7f090200;

    public static int emptyView = 0x7f090203;

    public static int excludeAlbumButton = 0x7f09020a;

    public static int exclude_folder_description = 0x7f09020b;

    public static int exclude_folder_holder = 0x7f09020c;

    public static int exclude_folder_parent = 0x7f09020d;

    public static int exclude_folder_radio_group = 0x7f09020e;

    public static int exclude_folder_scrollview = 0x7f09020f;

    public static int excluded_albums = 0x7f090210;

    public static int fabAdd = 0x7f09021a;

    public static int fab_bottomsheet_done = 0x7f09021b;

    public static int fab_camera = 0x7f09021c;

    /**
     * fastScroller (0x220) and fastscroller_bubble (0x222) are separate fields because Java names
     * are case sensitive. The capital S sorts before the lowercase s, which matches the lower
     * value going to fastScroller.
     */
    public static int fastScroller = 0x7f090220;

    public static int fastScrollerAlbum = 0x7f090221;

    public static int fastscroller_bubble = 0x7f090222;

    public static int fastscroller_handle = 0x7f090223;

    public static int favorite = 0x7f090224;

    public static int file_type = 0x7f090225;

    public static int filter_menu = 0x7f090239;

    public static int fingerprint = 0x7f09023c;

    public static int floatingLayout = 0x7f09024a;

    public static int floatingRv = 0x7f09024b;

    public static int folder_icon = 0x7f09024c;

    public static int folder_icon_bottom_sheet_item = 0x7f09024d;

    public static int folders = 0x7f090250;

    public static int fragment_container = 0x7f090252;

    public static int fragment_container_main = 0x7f090253;

    public static int fragment_holder = 0x7f090255;

    public static int frmBorder = 0x7f090256;

    public static int general_action = 0x7f090259;

    public static int gestures_view = 0x7f09025a;

    public static int gif_icon = 0x7f09025d;

    public static int gif_view = 0x7f09025e;

    public static int gif_view_frame = 0x7f09025f;

    public static int gifs_media_filter = 0x7f090260;

    public static int gravity = 0x7f090265;

    public static int grid_albums = 0x7f090266;

    public static int grid_photos = 0x7f090267;

    public static int headerCard = 0x7f09026b;

    public static int heading = 0x7f09026d;

    public static int hideAlbumButton = 0x7f090270;

    public static int hideAlbumButton1 = 0x7f090271;

    public static int imageView8 = 0x7f090280;

    public static int image_height = 0x7f090281;

    public static int image_height_label = 0x7f090282;

    public static int image_media_filter = 0x7f090283;

    public static int image_width = 0x7f090289;

    public static int image_width_label = 0x7f09028a;

    /**
     * The img names fill the 26 consecutive values 0x28b to 0x2a4 without a gap, starting right
     * after image_width_label at 0x28a. img_add_text (0x2a3) comes after imgViewStickers (0x2a2)
     * because the underscore sorts after capital letters. imgeViewMode takes the last value of the
     * run.
     */
    public static int imgAction = 0x7f09028b;

    public static int imgBack = 0x7f09028c;

    public static int imgCheck = 0x7f09028d;

    public static int imgClose = 0x7f09028e;

    public static int imgCloseStart = 0x7f09028f;

    public static int imgCopy = 0x7f090290;

    public static int imgCut = 0x7f090291;

    public static int imgDelete = 0x7f090292;

    public static int imgDeleteRecycle = 0x7f090293;

    public static int imgEdit = 0x7f090294;

    public static int imgFav = 0x7f090295;

    public static int imgInfo = 0x7f090296;

    public static int imgMob = 0x7f090297;

    public static int imgPhotoEditorClose = 0x7f090298;

    public static int imgPhotoEditorImage = 0x7f090299;

    public static int imgRestore = 0x7f09029a;

    public static int imgSd = 0x7f09029b;

    public static int imgSelect = 0x7f09029c;

    public static int imgShare = 0x7f09029d;

    public static int imgSort = 0x7f09029e;

    public static int imgStart = 0x7f09029f;

    public static int imgSuccess = 0x7f0902a0;

    public static int imgSunMoon = 0x7f0902a1;

    public static int imgViewStickers = 0x7f0902a2;

    public static int img_add_text = 0x7f0902a3;

    public static int imgeViewMode = 0x7f0902a4;

    public static int inherit = 0x7f0902aa;

    public static int inputField = 0x7f0902ab;

    public static int inputText = 0x7f0902ac;

    public static int installShortcut = 0x7f0902ae;

    public static int instant_next_item = 0x7f0902af;

    public static int instant_prev_item = 0x7f0902b0;

    public static int keep_aspect_ratio = 0x7f0902be;

    public static int layoutActions = 0x7f0902c1;

    public static int layoutContent = 0x7f0902c2;

    public static int layoutVolume = 0x7f0902c3;

    public static int layout_recyclebin_actions = 0x7f0902c5;

    public static int lblAlbumName = 0x7f0902c8;

    public static int lblAppName = 0x7f0902c9;

    public static int lblCnt = 0x7f0902ca;

    public static int lblDate = 0x7f0902cb;

    public static int lblMob = 0x7f0902cc;

    public static int lblSd = 0x7f0902cd;

    public static int lblTime = 0x7f0902ce;

    public static int lblToday = 0x7f0902cf;

    public static int linear_card_excluded = 0x7f0902df;

    public static int ll_album_bottom_sheet_item = 0x7f0902e7;

    public static int ll_basic_theme = 0x7f0902e8;

    public static int ll_explore_mode_panel = 0x7f0902e9;

    public static int ll_list_details = 0x7f0902ea;

    public static int ll_security = 0x7f0902eb;

    public static int ll_select_folder = 0x7f0902ec;

    public static int mainFrame = 0x7f0902ee;

    public static int mainView = 0x7f0902ef;

    public static int manage_folders_list = 0x7f0902f6;

    public static int manage_folders_placeholder = 0x7f0902f7;

    public static int manage_folders_wrapper = 0x7f0902f8;

    public static int material_progress_bar = 0x7f09030a;

    public static int media_card_layout = 0x7f090314;

    public static int media_days = 0x7f090315;

    public static int media_empty_text_placeholder = 0x7f090316;

    public static int media_empty_text_placeholder_2 = 0x7f090317;

    /**
     * media_grid is 0x7f090318, that is 2131296256 + 792 = 2131297048. The media_ and medium_
     * names form one unbroken run from 0x314 to 0x323.
     */
    public static int media_grid = 0x7f090318;

    public static int media_holder = 0x7f090319;

    public static int media_horizontal_fastscroller = 0x7f09031a;

    public static int media_item_holder = 0x7f09031b;

    public static int media_name = 0x7f09031c;

    public static int media_refresh = 0x7f09031d;

    public static int media_refresh_layout = 0x7f09031e;

    public static int media_vertical_fastscroller = 0x7f09031f;

    public static int media_view = 0x7f090320;

    public static int medium_check = 0x7f090321;

    public static int medium_name = 0x7f090322;

    public static int medium_thumbnail = 0x7f090323;

    public static int message = 0x7f090326;

    public static int mobLayout = 0x7f090329;

    public static int more = 0x7f090330;

    public static int msg = 0x7f090332;

    public static int msgRecycleBin = 0x7f090333;

    public static int name_folder = 0x7f09034c;

    public static int name_sort_action = 0x7f09034d;

    public static int name_sort_action1 = 0x7f09034e;

    /**
     * The twelve nav_ fields fill 0x34f to 0x35a. navigationView, navigation_albums and
     * navigation_all_media continue to 0x35d, followed by a gap of seven values.
     */
    public static int nav_allfolder = 0x7f09034f;

    public static int nav_excluded_folders = 0x7f090350;

    public static int nav_favorite = 0x7f090351;

    public static int nav_hiddenfolder = 0x7f090352;

    public static int nav_more = 0x7f090353;

    public static int nav_newfolder = 0x7f090354;

    public static int nav_rate = 0x7f090355;

    public static int nav_recycle_bin = 0x7f090356;

    public static int nav_settings = 0x7f090357;

    public static int nav_share = 0x7f090358;

    public static int nav_videos = 0x7f090359;

    public static int nav_view = 0x7f09035a;

    public static int navigationView = 0x7f09035b;

    public static int navigation_albums = 0x7f09035c;

    public static int navigation_all_media = 0x7f09035d;

    /**
     * navigation_settings jumps from 0x35d to 0x365, so the values 0x35e to 0x364 belong to none
     * of the fields declared here.
     */
    public static int navigation_settings = 0x7f090365;

    public static int navigation_videos = 0x7f090366;

    public static int negativeButton = 0x7f090367;

    public static int neutButton = 0x7f090368;

    public static int nothing_to_show = 0x7f090375;

    public static int numeric_sort_action = 0x7f090379;

    public static int numeric_sort_action1 = 0x7f09037a;

    public static int numpad = 0x7f09037b;

    public static int on_internal_storage = 0x7f090380;

    public static int only_photos_options = 0x7f090381;

    public static int op_menu_column_count = 0x7f090382;

    public static int op_menu_column_count_media = 0x7f090383;

    public static int op_menu_list = 0x7f090384;

    public static int op_menu_list_media = 0x7f090385;

    public static int op_menu_media_action = 0x7f090386;

    public static int op_menu_new_folder = 0x7f090387;

    public static int op_menu_select_all = 0x7f090388;

    public static int op_menu_select_all_media = 0x7f090389;

    public static int op_menu_select_media = 0x7f09038a;

    public static int op_menu_settings = 0x7f09038b;

    public static int op_menu_settings_media = 0x7f09038c;

    /**
     * other_aspect_ratio_16_9 is 0x39b, or 2131296256 + 923 = 2131297179. The ratio in each name
     * is not encoded in its value. Names compare character by character, and the underscore sorts
     * after digits, so other_aspect_ratio_1_2 follows other_aspect_ratio_19_9 and gets the larger
     * value 0x39d.
     */
    public static int other_aspect_ratio_16_9 = 0x7f09039b;

    public static int other_aspect_ratio_19_9 = 0x7f09039c;

    public static int other_aspect_ratio_1_2 = 0x7f09039d;

    public static int other_aspect_ratio_2_1 = 0x7f09039e;

    public static int other_aspect_ratio_2_3 = 0x7f09039f;

    public static int other_aspect_ratio_3_2 = 0x7f0903a0;

    public static int other_aspect_ratio_3_4 = 0x7f0903a1;

    public static int other_aspect_ratio_3_5 = 0x7f0903a2;

    public static int other_aspect_ratio_4_3 = 0x7f0903a3;

    public static int other_aspect_ratio_5_3 = 0x7f0903a4;

    public static int other_aspect_ratio_9_16 = 0x7f0903a5;

    public static int other_aspect_ratio_9_19 = 0x7f0903a6;

    /**
     * other_aspect_ratio_custom (0x3a7) and the dialog fields up to
     * other_aspect_ratio_dialog_scrollview (0x3ab) continue the same unbroken run. outline follows
     * at 0x3ac.
     */
    public static int other_aspect_ratio_custom = 0x7f0903a7;

    public static int other_aspect_ratio_dialog_holder = 0x7f0903a8;

    public static int other_aspect_ratio_dialog_radio_1 = 0x7f0903a9;

    public static int other_aspect_ratio_dialog_radio_2 = 0x7f0903aa;

    public static int other_aspect_ratio_dialog_scrollview = 0x7f0903ab;

    public static int outline = 0x7f0903ac;

    public static int pagger = 0x7f0903b2;

    public static int panorama_outline = 0x7f0903b3;

    public static int parents_folder = 0x7f0903b9;

    public static int password_dialog_input = 0x7f0903ba;

    public static int password_dialog_message = 0x7f0903bb;

    public static int password_dialog_title = 0x7f0903bc;

    public static int path = 0x7f0903be;

    public static int pattern = 0x7f0903c0;

    public static int patternVisibleText = 0x7f0903c1;

    public static int pattern_lock_view = 0x7f0903c4;

    public static int photo_details = 0x7f0903c7;

    public static int photo_holder = 0x7f0903c8;

    public static int photo_map = 0x7f0903c9;

    public static int photo_path = 0x7f0903ca;

    public static int photo_portrait_stripe = 0x7f0903cb;

    public static int photo_portrait_stripe_wrapper = 0x7f0903cc;

    public static int photo_preview = 0x7f0903cd;

    public static int photo_size = 0x7f0903ce;

    public static int photos_option_men = 0x7f0903cf;

    public static int photos_pager = 0x7f0903d0;

    public static int pinRecycler = 0x7f0903d2;

    public static int play_outline = 0x7f0903e4;

    public static int position = 0x7f0903e6;

    public static int position_textview = 0x7f0903e7;

    public static int positiveButton = 0x7f0903e8;

    public static int progress = 0x7f0903ec;

    public static int progressBarBottom = 0x7f0903ed;

    public static int progressText = 0x7f0903ee;

    public static int progressView = 0x7f0903ef;

    public static int progressVolume = 0x7f0903f0;

    public static int progress_dialog_card = 0x7f0903f2;

    public static int progress_dialog_loading = 0x7f0903f3;

    public static int progress_dialog_text = 0x7f0903f4;

    public static int progress_dialog_title = 0x7f0903f5;

    public static int ratingBar = 0x7f090409;

    public static int recycleBinHint = 0x7f09040d;

    public static int recycleView = 0x7f09040e;

    /**
     * recycleView (0x40e) and recyclerView (0x40f) differ by one letter and by one in value.
     * Mixing them up compiles without error and silently targets the other id.
     */
    public static int recyclerView = 0x7f09040f;

    public static int recyclerViewSticker = 0x7f090410;

    public static int renameAlbum = 0x7f090411;

    public static int rename_title = 0x7f090424;

    public static int resize_image_holder = 0x7f090426;

    public static int rlCache = 0x7f09042c;

    public static int rlChangeCount = 0x7f09042d;

    public static int rlChangeView = 0x7f09042e;

    public static int rlDefaultEdit = 0x7f09042f;

    public static int rlExclude = 0x7f090430;

    public static int rlPlayVideo = 0x7f090431;

    public static int rlPrivacy = 0x7f090432;

    public static int rlSort = 0x7f090433;

    public static int rl_bottom_sheet_title = 0x7f090434;

    public static int rl_create_new_folder = 0x7f090435;

    public static int rl_ea = 0x7f090436;

    public static int root = 0x7f090437;

    public static int rootView = 0x7f090438;

    public static int rotate_180 = 0x7f090439;

    public static int rotate_layout = 0x7f09043a;

    public static int rotate_left_90 = 0x7f09043b;

    public static int rotate_right_90 = 0x7f09043c;

    public static int rvAlbum = 0x7f090440;

    public static int rvFeatures = 0x7f090441;

    public static int rvOptions = 0x7f090442;

    public static int save_as = 0x7f090444;

    public static int save_as_extension = 0x7f090445;

    public static int save_as_extension_label = 0x7f090446;

    public static int save_as_holder = 0x7f090447;

    public static int save_as_name = 0x7f090448;

    public static int save_as_path = 0x7f090449;

    public static int save_as_path_label = 0x7f09044a;

    public static int scrollHandle = 0x7f090452;

    public static int sdCard = 0x7f090457;

    public static int sdLayout = 0x7f090458;

    public static int search = 0x7f090459;

    public static int searchView = 0x7f09045a;

    public static int security_body_apply_delete_switch = 0x7f09046d;

    public static int security_body_apply_delete_title = 0x7f09046e;

    public static int security_body_apply_fav = 0x7f09046f;

    public static int security_body_apply_hidden_switch = 0x7f090470;

    public static int security_body_apply_hidden_title = 0x7f090471;

    public static int security_body_apply_on = 0x7f090472;

    public static int security_body_fav = 0x7f090473;

    public static int seeker = 0x7f090474;

    public static int select_all = 0x7f090475;

    public static int selected_icon = 0x7f090478;

    public static int selectionView = 0x7f090479;

    public static int setAsAlbumPreview = 0x7f09047b;

    public static int set_pin_album = 0x7f09047c;

    public static int setting_background = 0x7f09047d;

    public static int settings = 0x7f09047e;

    public static int settingsRv = 0x7f09047f;

    public static int share = 0x7f090480;

    public static int sharePhotos = 0x7f090481;

    public static int shortcut_image = 0x7f090485;

    /**
     * size_sort_action and size_sort_action1 (0x48b and 0x48c) repeat the trailing 1 pattern. The
     * same holds for sort_action and sort_action1 (0x497 and 0x498) and for sorting_order and
     * sorting_order1 (0x4a0 and 0x4a1).
     */
    public static int size_sort_action = 0x7f09048b;

    public static int size_sort_action1 = 0x7f09048c;

    public static int slide_info = 0x7f090490;

    public static int sortFloatingLayout = 0x7f090495;

    public static int sortFloatingRv = 0x7f090496;

    public static int sort_action = 0x7f090497;

    public static int sort_action1 = 0x7f090498;

    /**
     * The six sorting_dialog_ fields fill 0x499 to 0x49e, and sorting_dialog_scrollview ends the
     * run at 0x49f. So sorting_dialog_radio_name is 2131296256 + 1180 = 2131297436.
     */
    public static int sorting_dialog_holder = 0x7f090499;

    public static int sorting_dialog_radio_date_taken = 0x7f09049a;

    public static int sorting_dialog_radio_last_modified = 0x7f09049b;

    public static int sorting_dialog_radio_name = 0x7f09049c;

    public static int sorting_dialog_radio_size = 0x7f09049d;

    public static int sorting_dialog_radio_sorting = 0x7f09049e;

    public static int sorting_dialog_scrollview = 0x7f09049f;

    public static int sorting_order = 0x7f0904a0;

    public static int sorting_order1 = 0x7f0904a1;

    public static int status_bg = 0x7f0904b9;

    public static int storageView = 0x7f0904bb;

    public static int storage_spinner = 0x7f0904bc;

    public static int subsampling_view = 0x7f0904c1;

    public static int swipeRefreshLayout = 0x7f0904c3;

    public static int switchDefaultEdit = 0x7f0904c4;

    public static int switchDefaultVideo = 0x7f0904c5;

    public static int switchDelete = 0x7f0904c6;

    public static int switchMode = 0x7f0904c7;

    public static int switchRecycleBin = 0x7f0904c8;

    public static int switch_pattern_visible = 0x7f0904c9;

    public static int tabLayout = 0x7f0904ca;

    public static int textAuto = 0x7f0904db;

    public static int textDark = 0x7f0904dc;

    public static int textEnd = 0x7f0904dd;

    public static int textLight = 0x7f0904de;

    public static int textStart = 0x7f0904e1;

    public static int textTerms = 0x7f0904e2;

    /**
     * textView, textView2, textView22 and textView3 hold 0x4e4 to 0x4e7. textView22 sits between
     * textView2 and textView3 because the names compare character by character, not as numbers.
     */
    public static int textView = 0x7f0904e4;

    public static int textView2 = 0x7f0904e5;

    public static int textView22 = 0x7f0904e6;

    public static int textView3 = 0x7f0904e7;

    public static int textViewDefaultEdit = 0x7f0904e8;

    public static int textViewDefaultVideo = 0x7f0904e9;

    public static int textViewFont = 0x7f0904ea;

    public static int textViewPatternsMsg = 0x7f0904eb;

    public static int textViewTitle = 0x7f0904ec;

    /**
     * text_dialog_message (0x4ed) comes after textViewTitle (0x4ec) and before textureview
     * (0x4fc). The values keep the order of the names, with the underscore sorting after capital
     * letters and before lowercase ones.
     */
    public static int text_dialog_message = 0x7f0904ed;

    public static int text_dialog_title = 0x7f0904ee;

    public static int text_stuff = 0x7f0904f2;

    public static int textureview = 0x7f0904fc;

    public static int thumbnail_section = 0x7f0904fd;

    public static int title = 0x7f0904ff;

    public static int title1 = 0x7f090500;

    public static int toggle_hidden_icon = 0x7f090504;

    public static int toolbar = 0x7f090505;

    public static int toolbarBg = 0x7f090506;

    public static int topActions = 0x7f090509;

    public static int top_shadow = 0x7f09050b;

    public static int touchId = 0x7f09050c;

    public static int touchImage = 0x7f09050d;

    public static int touchNumber = 0x7f09050e;

    /**
     * The tv names fill 0x518 to 0x522, and the txt names continue without a gap from 0x523 to
     * 0x529, ending at txtandroidname.
     */
    public static int tvAppVersion = 0x7f090518;

    public static int tvCacheSize = 0x7f090519;

    public static int tvDelete = 0x7f09051a;

    public static int tvFeedback = 0x7f09051b;

    public static int tvMessage = 0x7f09051c;

    public static int tvMsg = 0x7f09051d;

    public static int tvMsgRes = 0x7f09051e;

    public static int tvPhotoEditorText = 0x7f09051f;

    public static int tvRateApp = 0x7f090520;

    public static int tvRecycle = 0x7f090521;

    public static int tvTitle = 0x7f090522;

    public static int txtCopy = 0x7f090523;

    public static int txtCut = 0x7f090524;

    public static int txtDelete = 0x7f090525;

    public static int txtRestore = 0x7f090526;

    public static int txtShare = 0x7f090527;

    public static int txtStorage = 0x7f090528;

    public static int txtandroidname = 0x7f090529;

    /**
     * type_sort_action and type_sort_action1 (0x52a and 0x52b) are the last trailing 1 pair in the
     * view ids.
     */
    public static int type_sort_action = 0x7f09052a;

    public static int type_sort_action1 = 0x7f09052b;

    public static int useFinger = 0x7f090534;

    public static int videoMode = 0x7f090538;

    public static int video_duration = 0x7f090539;

    public static int video_media_filter = 0x7f09053a;

    public static int video_stuff = 0x7f09053b;

    public static int viewEnd = 0x7f09053c;

    public static int viewPager = 0x7f09053d;

    public static int viewPermission = 0x7f09053e;

    public static int viewPermissionFail = 0x7f09053f;

    public static int viewSeparator = 0x7f090540;

    public static int viewSeparator1 = 0x7f090541;

    public static int viewStart = 0x7f090542;

    public static int view_backward = 0x7f090543;

    public static int view_forward = 0x7f090544;

    public static int view_pager = 0x7f090547;

    public static int view_search_bar = 0x7f090548;

    public static int view_selection_items = 0x7f090549;

    public static int volume_image = 0x7f090551;

    /**
     * volume_name is the largest value with the upper half 0x7f09: 0x552 is 1362, so the full id
     * is 2131297618. The fields below leave this range and start at 0x7F0E0000.
     */
    public static int volume_name = 0x7f090552;

    /**
     * Menu ids, not view ids: same packing with type byte 0x0E: 2131623936 is 0x7F0E0000, so none clash with Layout ids.
     * They are the one exception to the 0x7f09 upper bits above.
     */
	public static int activity_main_drawer = 2131623936;
	/**
	 * ads is 2131623937, or 0x7F0E0001, one above activity_main_drawer.
	 */
	public static int ads = 2131623937;
	/**
	 * menu_albums is 2131623942, or 0x7F0E0006. No field here holds the values 0x7F0E0002 to
	 * 0x7F0E0005.
	 */
	public static int menu_albums = 2131623942;
	/**
	 * menu_editor is 0x7F0E0008, or 2131623944, which skips 0x7F0E0007. The next three fields then
	 * take 0x7F0E0009, 0x7F0E000A and 0x7F0E000B in order.
	 */
	public static int menu_editor = 2131623944;
	public static int menu_video_player_new = 2131623945;
	public static int menu_view_pager = 2131623946;
	/**
	 * navigation is 2131623947, or 0x7F0E000B, the largest value in the class. That is 326329
	 * above volume_name and still below Integer.MAX_VALUE (2147483647), so every id here is a
	 * positive int. Signed comparisons of these ids therefore order them the same way as their hex
	 * values.
	 */
	public static int navigation = 2131623947;
}
