/*
 * Holds named int ids for dimensions as public static, non-final fields with no methods, read
 * directly by name in the same way as ColorIds. Every value has 0x7f07 as its upper 16 bits, and
 * the values rise strictly in the ascending character order of the names.
 */
package app.resources2;

public abstract class DimenIds
{

	/**
	 * The two activity_ margins differ by 2 (0x7f070052, 0x7f070054), so the low halves have gaps
	 * here too and cannot be derived from a neighbour.
	 */
	public static int activity_horizontal_margin = 0x7f070052;

	public static int activity_vertical_margin = 0x7f070054;

	public static int big_background_icon = 0x7f070057;

	public static int big_icon = 0x7f070058;

	public static int big_spacing = 0x7f07005a;

	public static int big_text = 0x7f07005b;

	public static int bottom_actions_height = 0x7f07005f;

	public static int bottom_actions_height_bigger = 0x7f070060;

	public static int bottom_actions_height_double = 0x7f070061;

	public static int bottom_editor_actions_shadow_height = 0x7f070062;

	public static int bottom_editor_color_picker_size = 0x7f070063;

	public static int bottom_editor_color_picker_size_small = 0x7f070064;

	public static int bottom_filters_height = 0x7f070065;

	public static int bottom_filters_height_with_margin = 0x7f070066;

	public static int bottom_filters_thumbnail_size = 0x7f070067;

	/**
	 * The eleven bvp_ fields take the consecutive values 0x7f07006b to 0x7f070075.
	 */
	public static int bvp_button_size = 0x7f07006b;

	public static int bvp_content_inset = 0x7f07006c;

	public static int bvp_content_inset_half = 0x7f07006d;

	public static int bvp_content_inset_iconbuttons = 0x7f07006e;

	public static int bvp_content_inset_less = 0x7f07006f;

	public static int bvp_negative_inset_large = 0x7f070070;

	public static int bvp_negative_inset_small = 0x7f070071;

	public static int bvp_subtitle_size = 0x7f070072;

	public static int bvp_text_size_large = 0x7f070073;

	public static int bvp_text_size_medium = 0x7f070074;

	public static int bvp_text_size_small = 0x7f070075;

	public static int card_corner_radius = 0x7f070076;

	public static int card_elevation = 0x7f070077;

	public static int card_spacing = 0x7f070078;

	public static int default_status_action_height = 0x7f07008f;

	public static int dir_tmb_size = 0x7f0700c3;

	public static int fab_border_width = 0x7f0700cc;

	public static int fab_elevation = 0x7f0700cd;

	public static int fab_layout_margin = 0x7f0700ce;

	public static int fab_margin = 0x7f0700cf;

	public static int fab_pressed_translationZ = 0x7f0700d0;

	public static int full_brush_size = 0x7f0700df;

	public static int icon_elevation = 0x7f0700e7;

	public static int icon_margin = 0x7f0700e8;

	public static int icon_size = 0x7f0700e9;

	public static int icon_sub_width_height = 0x7f0700ea;

	public static int list_view_folder_thumbnail_size = 0x7f0700f2;

	/**
	 * This field follows list_view_folder_thumbnail_size (0x7f0700f2) at 0x7f0700f3 because '_'
	 * (95) sorts before 'i' (105).
	 */
	public static int listitem_height_twoline = 0x7f0700f3;

	public static int lock_padding = 0x7f0700f4;

	/**
	 * The value jumps by 420, from 0x7f0700f4 on lock_padding to 0x7f070298.
	 */
	public static int media_side_slider_width = 0x7f070298;

	public static int medium_small_text = 0x7f07029a;

	public static int medium_spacing = 0x7f07029b;

	public static int medium_text = 0x7f07029c;

	public static int medium_tmb_size = 0x7f07029d;

	public static int nav_header_height = 0x7f070365;

	public static int play_outline_icon_size = 0x7f07037c;

	public static int play_outline_size_big = 0x7f07037d;

	public static int portrait_photos_stripe_height = 0x7f07037e;

	public static int progress_circle_width_height = 0x7f07037f;

	public static int scroll_bar_size = 0x7f070382;

	public static int sd_card_icon_size = 0x7f070383;

	public static int selection_check_size = 0x7f070386;

	public static int setting_margin_end = 0x7f070387;

	public static int small_margin_end = 0x7f07038a;

	public static int small_spacing = 0x7f07038b;

	public static int small_text = 0x7f07038c;

	public static int snackbar_elevation = 0x7f070390;

	public static int sub_big_spacing = 0x7f070392;

	public static int sub_big_text = 0x7f070393;

	public static int sub_medium_spacing = 0x7f070394;

	/**
	 * This is a separate field from sub_medium_spacing, one above it at 0x7f070395.
	 */
	public static int sub_medium_spacing_2 = 0x7f070395;

	public static int sub_medium_text = 0x7f070396;

	public static int sub_small_spacing = 0x7f070397;

	public static int super_big_text = 0x7f07039c;

	public static int tmb_shadow_height = 0x7f0703a2;

	public static int video_player_play_pause_size = 0x7f0703bf;

	/**
	 * At 0x7f0703c1 this is the highest value in the class.
	 */
	public static int widget_initial_size = 0x7f0703c1;

}
