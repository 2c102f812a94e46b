/*
 * Holds a fixed table of named integer values, one public static int per name, in a class that
 * cannot be instantiated because it is abstract. Other code reads a value by field name, for
 * example Layout.activity_main. The fields are not final, so each read fetches the current value
 * at run time rather than a constant copied into the caller, and any code can reassign one. Values
 * rise strictly in the same alphabetical order as the names, so each is unique.
 */
package app.resources2;

public abstract class Layout {
	/**
	 * The smallest value in the table; welcome_dialog at the end is 264 above it (2131493159 minus
	 * 2131492895).
	 */
	public static int activity_dir_media = 2131492895;
	public static int activity_edit = 2131492896;
	public static int activity_excluded_albums = 2131492897;
	/**
	 * No field holds 2131492898, the one value skipped between activity_excluded_albums and this
	 * entry.
	 */
	public static int activity_fragment_settings = 2131492899;
	public static int activity_home = 2131492900;
	public static int activity_main = 2131492902;
	public static int activity_manage_folders = 2131492904;
	public static int activity_medium = 2131492905;
	public static int activity_new_edit = 2131492906;
	public static int activity_open_media_recycle_bin = 2131492907;
	public static int activity_pattern = 2131492908;
	public static int activity_pin = 2131492909;
	public static int activity_player = 2131492910;
	public static int activity_recyclebin = 2131492911;
	public static int activity_security = 2131492912;
	public static int activity_single_media = 2131492913;
	public static int activity_splash = 2131492914;
	public static int add_text_dialog = 2131492915;
	public static int bottom_actions = 2131492917;
	public static int bottom_actions_aspect_ratio = 2131492918;
	public static int bottom_dialog = 2131492919;
	public static int bottom_editor_actions_filter = 2131492920;
	public static int bottom_editor_crop_rotate_actions = 2131492921;
	public static int bottom_editor_draw_actions = 2131492922;
	public static int bottom_editor_primary_actions = 2131492923;
	public static int bottom_editor_stickers = 2131492924;
	public static int bottom_editor_text = 2131492925;
	public static int bottom_media_actions = 2131492926;
	/**
	 * Values jump by 4 here, from 2131492926 to 2131492930, and then by 2 or 3 across the next few
	 * bvp entries.
	 */
	public static int bvp_include_controls = 2131492930;
	public static int bvp_include_progress_custom = 2131492932;
	public static int bvp_include_surface_custom = 2131492935;
	public static int card_album = 2131492937;
	public static int card_album_king = 2131492938;
	public static int card_album_list_king = 2131492939;
	public static int card_album_list_king_picker = 2131492940;
	public static int card_excluded_album = 2131492941;
	public static int card_media_list_king = 2131492942;
	public static int card_number = 2131492943;
	public static int card_password = 2131492944;
	public static int card_photo = 2131492945;
	public static int card_recyclebin_king = 2131492946;
	public static int card_stagger = 2131492947;
	public static int color_piker_primary = 2131492948;
	public static int custom_text_layout = 2131492952;
	public static int custom_toast = 2131492953;
	/**
	 * The step of 17 from custom_toast is the widest so far, and dialog_resize_image later steps 9
	 * from 2131492991.
	 */
	public static int dialog_basic_theme = 2131492970;
	public static int dialog_column_count = 2131492973;
	public static int dialog_confirm = 2131492974;
	public static int dialog_custom_aspect_ratio = 2131492976;
	public static int dialog_dir_picker = 2131492978;
	public static int dialog_exclude = 2131492979;
	public static int dialog_exclude_folder = 2131492980;
	public static int dialog_insert_text = 2131492984;
	public static int dialog_media_detail = 2131492986;
	public static int dialog_options = 2131492989;
	public static int dialog_other_aspect_ratio = 2131492990;
	public static int dialog_progress = 2131492991;
	public static int dialog_resize_image = 2131493000;
	public static int dialog_save_as = 2131493001;
	public static int dialog_sticker = 2131493004;
	public static int dialog_text = 2131493005;
	public static int edit_text_dialog = 2131493013;
	public static int editor_filter_item = 2131493014;
	public static int fragment_dirs = 2131493020;
	public static int fragment_settings = 2131493021;
	public static int fragment_video = 2131493022;
	public static int layout_bubble = 2131493027;
	public static int layout_custom_bubble = 2131493028;
	public static int layout_recyclebin_actions = 2131493031;
	public static int list_divider = 2131493033;
	public static int list_options_dialog = 2131493034;
	/**
	 * Here the step is 21 from 2131493034, and nav_header_main then sits 33 further on, the
	 * largest step anywhere in the table.
	 */
	public static int message_dialog = 2131493055;
	public static int nav_header_main = 2131493088;
	public static int pager_photo_item = 2131493104;
	public static int pager_view_sticker = 2131493105;
	public static int password_dialog = 2131493106;
	public static int photo_video_item_grid = 2131493107;
	public static int photo_video_item_list = 2131493108;
	public static int progress_dialog = 2131493110;
	public static int rating_dialog = 2131493113;
	/**
	 * Row entries from row_column through row_welcom_item run without gaps, rising by exactly 1
	 * from 2131493114 to 2131493125.
	 */
	public static int row_column = 2131493114;
	public static int row_date_media = 2131493115;
	public static int row_details = 2131493116;
	public static int row_dir_picker = 2131493117;
	public static int row_excluded_album = 2131493118;
	public static int row_fonts = 2131493119;
	public static int row_kings_settings = 2131493120;
	public static int row_simple_text_item = 2131493121;
	public static int row_sorting_item = 2131493122;
	public static int row_sticker = 2131493123;
	public static int row_sticker_grid = 2131493124;
	public static int row_welcom_item = 2131493125;
	/**
	 * After a step of 5, the six values from here to spinner_item_with_pic are consecutive again.
	 */
	public static int select_folder_bottom_sheet = 2131493130;
	public static int select_folder_bottom_sheet_item = 2131493131;
	public static int sort_layout = 2131493132;
	public static int spinner_item_dark = 2131493133;
	public static int spinner_item_light = 2131493134;
	public static int spinner_item_with_pic = 2131493135;
	/**
	 * Callers must use this name exactly as spelled, testting, to read the field.
	 */
	public static int testting = 2131493142;
	public static int themed_bottom_dialog = 2131493143;
	public static int thumbnail_section = 2131493144;
	public static int toolbar = 2131493145;
	public static int track_selection_dialog = 2131493146;
	public static int view_change_sorting = 2131493154;
	public static int view_photo_editor_image = 2131493155;
	public static int view_photo_editor_text = 2131493156;
	public static int view_search_bar = 2131493157;
	public static int view_selection_items = 2131493158;
	/**
	 * The largest value and the last field, so the rising order holds through the whole table.
	 */
	public static int welcome_dialog = 2131493159;
}
