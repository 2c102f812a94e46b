/*
 * Holds a flat table of named int identifiers, one public static field per name, with no methods
 * and no logic. Each field gets its value from its initializer when the class is initialized, and
 * other code reads it directly by name. The fields are not final, so they are not compile-time
 * constants: javac does not copy their values into the classes that read them, and every read
 * fetches the field's value at that moment, including any value a later assignment put there.
 */
package app.ids;

/**
 * Declared abstract, so it cannot be created with new, and all access goes through the static
 * fields. The 104 values rise strictly with declaration order, from 2131230763 to 2131231560, so
 * no two fields share an initial value. The whole range lies below 2131296260, the lowest value in
 * ViewIds, so an id from this class never equals one from ViewIds. Declaration order is also
 * ascending name order, which makes the value order easy to check when entries change.
 */
public abstract class DrawableIds {
	/**
	 * Most of the abc_ run steps by one per field, starting here with 2131230763, 2131230764 and
	 * 2131230765.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230763;
	public static int abc_action_bar_item_background_material = 2131230764;
	public static int abc_btn_borderless_material = 2131230765;
	public static int abc_btn_check_material = 2131230766;
	/**
	 * The sequence skips numbers: abc_btn_check_material is 2131230766 and this field is
	 * 2131230768, with no field holding 2131230767, so code must not find one id by adding an
	 * offset to another.
	 */
	public static int abc_btn_check_to_on_mtrl_000 = 2131230768;
	public static int abc_btn_check_to_on_mtrl_015 = 2131230769;
	public static int abc_btn_colored_material = 2131230770;
	public static int abc_btn_default_mtrl_shape = 2131230771;
	public static int abc_btn_radio_material = 2131230772;
	public static int abc_btn_radio_to_on_mtrl_000 = 2131230774;
	public static int abc_btn_radio_to_on_mtrl_015 = 2131230775;
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
	public static int abc_cab_background_internal_bg = 2131230778;
	public static int abc_cab_background_top_material = 2131230779;
	public static int abc_cab_background_top_mtrl_alpha = 2131230780;
	public static int abc_control_background_material = 2131230781;
	public static int abc_dialog_material_background = 2131230782;
	public static int abc_edit_text_material = 2131230783;
	public static int abc_ic_ab_back_material = 2131230784;
	public static int abc_ic_arrow_drop_right_black_24dp = 2131230785;
	public static int abc_ic_clear_material = 2131230786;
	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230787;
	public static int abc_ic_go_search_api_material = 2131230788;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
	public static int abc_ic_menu_cut_mtrl_alpha = 2131230790;
	public static int abc_ic_menu_overflow_material = 2131230791;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230793;
	public static int abc_ic_menu_share_mtrl_alpha = 2131230794;
	public static int abc_ic_search_api_material = 2131230795;
	public static int abc_ic_voice_search_api_material = 2131230796;
	public static int abc_item_background_holo_dark = 2131230797;
	public static int abc_item_background_holo_light = 2131230798;
	public static int abc_list_divider_material = 2131230799;
	public static int abc_list_divider_mtrl_alpha = 2131230800;
	public static int abc_list_focused_holo = 2131230801;
	public static int abc_list_longpressed_holo = 2131230802;
	public static int abc_list_pressed_holo_dark = 2131230803;
	public static int abc_list_pressed_holo_light = 2131230804;
	public static int abc_list_selector_background_transition_holo_dark = 2131230805;
	public static int abc_list_selector_background_transition_holo_light = 2131230806;
	public static int abc_list_selector_disabled_holo_dark = 2131230807;
	public static int abc_list_selector_disabled_holo_light = 2131230808;
	public static int abc_list_selector_holo_dark = 2131230809;
	public static int abc_list_selector_holo_light = 2131230810;
	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
	public static int abc_popup_background_mtrl_mult = 2131230812;
	public static int abc_ratingbar_indicator_material = 2131230813;
	public static int abc_ratingbar_material = 2131230814;
	public static int abc_ratingbar_small_material = 2131230815;
	public static int abc_scrubber_control_off_mtrl_alpha = 2131230816;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
	public static int abc_scrubber_primary_mtrl_alpha = 2131230819;
	public static int abc_scrubber_track_mtrl_alpha = 2131230820;
	public static int abc_seekbar_thumb_material = 2131230821;
	public static int abc_seekbar_tick_mark_material = 2131230822;
	public static int abc_seekbar_track_material = 2131230823;
	public static int abc_spinner_mtrl_am_alpha = 2131230824;
	public static int abc_spinner_textfield_background_material = 2131230825;
	/**
	 * Another skip: the field above holds 2131230825 and this one holds 2131230828, so
	 * neighbouring names do not always have neighbouring values.
	 */
	public static int abc_switch_thumb_material = 2131230828;
	public static int abc_switch_track_mtrl_alpha = 2131230829;
	public static int abc_tab_indicator_material = 2131230830;
	public static int abc_tab_indicator_mtrl_alpha = 2131230831;
	public static int abc_text_cursor_material = 2131230832;
	public static int abc_textfield_activated_mtrl_alpha = 2131230836;
	public static int abc_textfield_default_mtrl_alpha = 2131230837;
	public static int abc_textfield_search_activated_mtrl_alpha = 2131230838;
	public static int abc_textfield_search_default_mtrl_alpha = 2131230839;
	public static int abc_textfield_search_material = 2131230840;
	public static int abc_vector_test = 2131230841;
	/**
	 * The two avd_ entries are adjacent, 2131230847 and 2131230848, six above abc_vector_test at
	 * 2131230841.
	 */
	public static int avd_hide_password = 2131230847;
	public static int avd_show_password = 2131230848;
	public static int bvp_action_pause = 2131230868;
	public static int bvp_action_play = 2131230869;
	public static int bvp_action_restart = 2131230870;
	public static int bvp_controls_background = 2131230871;
	public static int bvp_topbar_background = 2131230872;
	public static int design_fab_background = 2131230911;
	public static int design_ic_visibility = 2131230912;
	public static int design_ic_visibility_off = 2131230913;
	public static int design_password_eye = 2131230914;
	public static int design_snackbar_background = 2131230915;
	/**
	 * The gaps grow past this point: design_snackbar_background ends at 2131230915, and this field
	 * starts at 2131231166, 251 higher.
	 */
	public static int ic_mtrl_chip_checked_black = 2131231166;
	public static int ic_mtrl_chip_checked_circle = 2131231167;
	public static int ic_mtrl_chip_close_circle = 2131231168;
	public static int mtrl_popupmenu_background = 2131231505;
	public static int mtrl_tabs_default_indicator = 2131231519;
	public static int navigation_empty_icon = 2131231522;
	/**
	 * From here through notify_panel_notification_icon_bg, the twelve fields take the twelve
	 * values 2131231524 to 2131231535 with no gap.
	 */
	public static int notification_action_background = 2131231524;
	public static int notification_bg = 2131231525;
	public static int notification_bg_low = 2131231526;
	public static int notification_bg_low_normal = 2131231527;
	public static int notification_bg_low_pressed = 2131231528;
	public static int notification_bg_normal = 2131231529;
	public static int notification_bg_normal_pressed = 2131231530;
	public static int notification_icon_background = 2131231531;
	public static int notification_template_icon_bg = 2131231532;
	public static int notification_template_icon_low_bg = 2131231533;
	public static int notification_tile_bg = 2131231534;
	public static int notify_panel_notification_icon_bg = 2131231535;
	/**
	 * The last two fields hold the largest values in the class, 2131231559 and 2131231560. Any
	 * field added after them in name order would need a value above 2131231560 to keep the values
	 * rising.
	 */
	public static int tooltip_frame_dark = 2131231559;
	public static int tooltip_frame_light = 2131231560;
}
