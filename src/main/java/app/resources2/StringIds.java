/*
 * Maps string resource names to int ids. Every field is public, static and not final, so none is a
 * compile-time constant. None can be a switch case label, and any class can overwrite one,
 * changing what every later reader gets.
 */
package app.resources2;

public abstract class StringIds {
    /**
     * Ids grow down the list but skip numbers: affix is 2131886119 and all is 2131886124, five
     * apart. No field's id can be found by adding one to its neighbour's.
     */
    public static int affix = 2131886119;
    public static int all = 2131886124;
    public static int all_folders = 2131886125;
    public static int allow_access = 2131886126;
    public static int appId = 2131886135;
    public static int app_name = 2131886139;
    public static int appbar_scrolling_view_behavior = 2131886142;
    public static int apply_password_on = 2131886145;
    public static int ascending = 2131886152;
    public static int audio = 2131886154;
    public static int bannerZoneId = 2131886166;
    public static int banner_id = 2131886167;
    public static int basic_theme = 2131886168;
    public static int bottom_sheet_behavior = 2131886179;
    public static int brightness = 2131886185;
    public static int bvp_left = 2131886186;
    public static int bvp_right = 2131886187;
    public static int camera = 2131886193;
    public static int cancel = 2131886195;
    public static int change_filters_underlined = 2131886200;
    public static int change_orientation = 2131886202;
    public static int clear_preview = 2131886210;
    public static int clear_selected = 2131886211;
    public static int column_count = 2131886215;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886216;
    public static int coming_soon = 2131886217;
    public static int common_google_play_services_unknown_issue = 2131886226;
    public static int copy = 2131886243;
    public static int copy_error = 2131886244;
    public static int copy_to = 2131886249;
    public static int create_folder = 2131886258;
    public static int crop = 2131886262;
    public static int dark_amoled_basic_theme = 2131886280;
    public static int date = 2131886283;
    public static int date_taken = 2131886284;
    public static int dates_fixed_successfully = 2131886285;
    public static int delete = 2131886296;
    public static int delete_Image = 2131886297;
    public static int delete_album_message = 2131886298;
    public static int delete_photo_message = 2131886299;
    public static int delete_photos_message = 2131886300;
    public static int descending = 2131886304;
    public static int details = 2131886306;
    public static int edit = 2131886324;
    public static int edit_image_with = 2131886325;
    public static int edit_with = 2131886326;
    public static int editor = 2131886327;
    public static int enable_photo_access = 2131886334;
    public static int error_drm_unknown = 2131886338;
    public static int error_drm_unsupported_scheme = 2131886339;
    public static int error_instantiating_decoder = 2131886341;
    public static int error_no_decoder = 2131886342;
    public static int error_no_secure_decoder = 2131886343;
    public static int error_querying_decoders = 2131886344;
    public static int error_saving_file = 2131886345;
    public static int exclude = 2131886352;
    public static int exclude_album_message = 2131886353;
    public static int exclude_albums_message = 2131886354;
    public static int exclude_folder_parent = 2131886355;
    public static int excluded_activity_placeholder = 2131886356;
    public static int excluded_albums = 2131886357;
    public static int exif = 2131886358;
    /**
     * These seven fields hold consecutive ids, 2131886359 to 2131886365.
     */
    public static int exo_controls_fastforward_description = 2131886359;
    public static int exo_controls_next_description = 2131886360;
    public static int exo_controls_pause_description = 2131886361;
    public static int exo_controls_play_description = 2131886362;
    public static int exo_controls_previous_description = 2131886363;
    public static int exo_controls_rewind_description = 2131886364;
    public static int exo_controls_stop_description = 2131886365;
    public static int extrnal_storage = 2131886379;
    public static int favorite_folder = 2131886406;
    public static int file_edited_successfully = 2131886413;
    public static int filter_menu_title = 2131886424;
    public static int fingerprint_cancel = 2131886429;
    public static int fingerprint_icon_description = 2131886430;
    public static int fingerprint_state_failure = 2131886432;
    public static int fingerprint_state_scanning = 2131886433;
    public static int fingerprint_state_success = 2131886434;
    public static int fingerprint_use_password = 2131886435;
    public static int fix_date = 2131886437;
    public static int fixing = 2131886438;
    public static int flip = 2131886440;
    public static int flip_horizontally = 2131886441;
    public static int flip_vertically = 2131886442;
    public static int free_aspect_ratio = 2131886450;
    public static int gcm_defaultSenderId = 2131886457;
    public static int gif = 2131886461;
    public static int gifs = 2131886465;
    public static int google_api_key = 2131886470;
    public static int google_app_id = 2131886471;
    public static int google_crash_reporting_api_key = 2131886472;
    public static int google_storage_bucket = 2131886473;
    public static int got_permission_wr_sdcard = 2131886474;
    public static int height = 2131886482;
    public static int hello_there_nto = 2131886483;
    public static int hidden = 2131886484;
    public static int hidden_folder = 2131886485;
    public static int hide = 2131886486;
    public static int hide_album_message = 2131886487;
    public static int image_editing_cancelled = 2131886494;
    public static int image_editing_failed = 2131886495;
    public static int images = 2131886496;
    public static int insert_something = 2131886519;
    public static int install_shortcut = 2131886521;
    public static int internal_storage = 2131886523;
    public static int interstitialZoneId = 2131886524;
    public static int interstitial_id = 2131886525;
    public static int invalid_image_path = 2131886528;
    public static int invalid_values = 2131886530;
    public static int item_will_be_removed_automatically_within_30_days_after_moving_to_recyclebin_you_can_change_days_time_in_settings = 2131886536;
    public static int keep_aspect_ratio = 2131886544;
    public static int last_modified = 2131886552;
    public static int lbl_continue = 2131886554;
    public static int list = 2131886591;
    public static int local_folder = 2131886592;
    public static int location = 2131886593;
    public static int more = 2131886655;
    public static int move = 2131886659;
    public static int move_error = 2131886660;
    public static int msg_action_not_alloud = 2131886668;
    public static int msg_terms_and_privacy_policy = 2131886669;
    public static int name = 2131886736;
    public static int navigation_drawer_close = 2131886741;
    public static int navigation_drawer_open = 2131886742;
    public static int new_file_created = 2131886745;
    public static int new_folder = 2131886746;
    public static int no_date_takens_found = 2131886755;
    public static int no_editor_found = 2131886756;
    public static int no_media_for_slideshow = 2131886762;
    public static int no_media_with_filters = 2131886763;
    public static int nothing_changed = 2131886773;
    public static int numeric = 2131886785;
    public static int of = 2131886787;
    public static int ok_action = 2131886796;
    public static int open_with = 2131886798;
    public static int orientation = 2131886799;
    public static int other_aspect_ratio = 2131886800;
    public static int password_cancel = 2131886811;
    public static int password_confirm = 2131886812;
    public static int password_incorrect = 2131886813;
    public static int path = 2131886818;
    /**
     * pin here is a string id, not the Hawk key "pin" read by AppSettings.getPin, even though the
     * names match.
     */
    public static int pin = 2131886843;
    public static int portraits = 2131886854;
    public static int preference_accent_color = 2131886855;
    public static int preference_apply_theme_pager = 2131886856;
    public static int preference_auto_update_media = 2131886857;
    public static int preference_base_theme = 2131886858;
    public static int preference_colored_nav_bar = 2131886859;
    public static int preference_internal_uri_extsdcard_photos = 2131886860;
    public static int preference_password_value = 2131886861;
    public static int preference_primary_color = 2131886862;
    public static int preference_sub_scaling = 2131886863;
    public static int preference_translucent_status_bar = 2131886864;
    public static int preference_transparency = 2131886865;
    public static int preference_use_alternative_provider = 2131886866;
    public static int preference_use_password = 2131886867;
    public static int preference_use_password_on_delete = 2131886868;
    public static int preference_use_password_on_hidden = 2131886869;
    public static int primary_color = 2131886873;
    public static int project_id = 2131886879;
    public static int raw_images = 2131886890;
    public static int rename = 2131886903;
    public static int rename_album = 2131886904;
    public static int rename_photo_action = 2131886914;
    public static int resize = 2131886922;
    public static int resize_and_save = 2131886923;
    public static int resolution = 2131886924;
    public static int retry = 2131886929;
    public static int rotate = 2131886935;
    public static int rotate_180 = 2131886936;
    public static int rotate_left = 2131886937;
    public static int rotate_left_90 = 2131886938;
    public static int rotate_one_eighty = 2131886939;
    public static int rotate_right = 2131886940;
    public static int rotate_right_90 = 2131886941;
    public static int sd_card_permissions_message = 2131886965;
    public static int sd_card_write_permission_title = 2131886967;
    public static int search = 2131886968;
    public static int seconds = 2131886973;
    public static int secretKey = 2131886975;
    public static int security = 2131886976;
    public static int select = 2131886977;
    public static int select_all = 2131886979;
    public static int send_to = 2131886986;
    public static int sent_to_action = 2131886987;
    public static int set_preview = 2131886991;
    public static int settings = 2131886992;
    public static int share = 2131886995;
    public static int show_more = 2131887003;
    public static int show_on_map = 2131887004;
    public static int size = 2131887027;
    public static int slideshow = 2131887030;
    public static int slideshow_ended = 2131887031;
    public static int sort_menu_title = 2131887042;
    public static int storage_permission_denied = 2131887056;
    public static int svgs = 2131887067;
    public static int switch_to_file_search = 2131887068;
    public static int text = 2131887071;
    public static int there_is_nothing_to_show = 2131887077;
    public static int toggle_favorite = 2131887085;
    public static int toggle_file_visibility = 2131887086;
    public static int total_file_count = 2131887089;
    public static int type = 2131887096;
    public static int un_pin = 2131887103;
    public static int unable_to_fix_date = 2131887104;
    public static int unhide = 2131887108;
    public static int unhide_alb = 2131887109;
    public static int unhide_album_message = 2131887110;
    public static int unknown_file_location = 2131887114;
    public static int unknown_location = 2131887115;
    public static int upload = 2131887123;
    public static int use_as = 2131887127;
    public static int video = 2131887135;
    public static int video_player = 2131887136;
    public static int videos = 2131887137;
    public static int volume = 2131887141;
    public static int wallpaper_set_successfully = 2131887142;
    public static int welcome_to_gallery = 2131887148;
    public static int width = 2131887181;
    public static int yes = 2131887186;
}
