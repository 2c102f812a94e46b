/*
 * Holds a flat table of named int identifiers as public static fields on a class with no methods,
 * so callers read each value by class and field name. The names appear in sorted order and the
 * values rise strictly down the list, so no two fields share a value. The values come in runs that
 * each step by one, with gaps between the runs. Nothing in the class reads or changes these
 * fields.
 */
package app.resources;

/**
 * The class is abstract, declares no constructor, and has no instance members, so callers only
 * reach it through its static fields. None of the fields is final. Any code can therefore assign a
 * new value at run time, and each read sees the latest assignment. Because a non-final field is
 * not a constant expression, the compiler does not inline these values, and they cannot serve as
 * switch case labels.
 */
public abstract class DrawableIds {

    /**
     * The first run has 79 fields, from here through abc_vector_test, each one greater than the
     * last. It goes from 2131230763 to 2131230841, since 2131230841 minus 2131230763 plus one is
     * 79.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230763;
    public static int abc_action_bar_item_background_material = 2131230764;
    public static int abc_btn_borderless_material = 2131230765;
    public static int abc_btn_check_material = 2131230766;
    public static int abc_btn_check_material_anim = 2131230767;
    /**
     * The _000 and _015 suffixed pairs are separate fields with adjacent values, 2131230768 and
     * 2131230769, and they are not indices into any sequence.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230768;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230769;
    public static int abc_btn_colored_material = 2131230770;
    public static int abc_btn_default_mtrl_shape = 2131230771;
    public static int abc_btn_radio_material = 2131230772;
    public static int abc_btn_radio_material_anim = 2131230773;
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
    public static int abc_star_black_48dp = 2131230826;
    public static int abc_star_half_black_48dp = 2131230827;
    public static int abc_switch_thumb_material = 2131230828;
    public static int abc_switch_track_mtrl_alpha = 2131230829;
    public static int abc_tab_indicator_material = 2131230830;
    public static int abc_tab_indicator_mtrl_alpha = 2131230831;
    public static int abc_text_cursor_material = 2131230832;
    public static int abc_text_select_handle_left_mtrl = 2131230833;
    public static int abc_text_select_handle_middle_mtrl = 2131230834;
    public static int abc_text_select_handle_right_mtrl = 2131230835;
    public static int abc_textfield_activated_mtrl_alpha = 2131230836;
    public static int abc_textfield_default_mtrl_alpha = 2131230837;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public static int abc_textfield_search_material = 2131230840;
    public static int abc_vector_test = 2131230841;
    /**
     * The values jump here from 2131230841 to 2131230847, a step of six. Code that finds one
     * field's value by adding an offset to a neighbour's gets a number that no field holds.
     */
    public static int avd_hide_password = 2131230847;
    public static int avd_show_password = 2131230848;
    /**
     * These eight fields run consecutively from 2131230859 to 2131230866. The checked_to_unchecked
     * and unchecked_to_checked names are distinct fields, 2131230860 and 2131230862.
     */
    public static int btn_checkbox_checked_mtrl = 2131230859;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;
    public static int btn_checkbox_unchecked_mtrl = 2131230861;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;
    public static int btn_radio_off_mtrl = 2131230863;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230864;
    public static int btn_radio_on_mtrl = 2131230865;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230866;
    /**
     * Another gap, from 2131230866 to 2131230911, starts a run of five values ending at
     * 2131230915.
     */
    public static int design_fab_background = 2131230911;
    public static int design_ic_visibility = 2131230912;
    public static int design_ic_visibility_off = 2131230913;
    public static int design_password_eye = 2131230914;
    public static int design_snackbar_background = 2131230915;
    /**
     * From here the entries are sparse: 2131230973, then 2131231001 and 2131231002, then
     * 2131231144. The gaps differ in size, so position in the list says nothing about how far
     * apart two values are.
     */
    public static int ic_arrow_back_black_24 = 2131230973;
    public static int ic_clear_black_24 = 2131231001;
    public static int ic_clock_black_24dp = 2131231002;
    public static int ic_keyboard_black_24dp = 2131231144;
    /**
     * This run covers three values, 2131231151 to 2131231153. The four ic_mtrl fields below run
     * 2131231165 to 2131231168.
     */
    public static int ic_m3_chip_check = 2131231151;
    public static int ic_m3_chip_checked_circle = 2131231152;
    public static int ic_m3_chip_close = 2131231153;
    public static int ic_mtrl_checked_circle = 2131231165;
    public static int ic_mtrl_chip_checked_black = 2131231166;
    public static int ic_mtrl_chip_checked_circle = 2131231167;
    public static int ic_mtrl_chip_close_circle = 2131231168;
    public static int ic_search_black_24 = 2131231222;
    /**
     * The longest run starts here. It covers 59 consecutive values, from 2131231461 here to
     * 2131231519 at mtrl_tabs_default_indicator, because 2131231519 minus 2131231461 plus one is
     * 59.
     */
    public static int m3_appbar_background = 2131231461;
    public static int m3_avd_hide_password = 2131231462;
    public static int m3_avd_show_password = 2131231463;
    public static int m3_bottom_sheet_drag_handle = 2131231464;
    public static int m3_password_eye = 2131231465;
    public static int m3_popupmenu_background_overlay = 2131231466;
    public static int m3_radiobutton_ripple = 2131231467;
    public static int m3_selection_control_ripple = 2131231468;
    public static int m3_tabs_background = 2131231469;
    public static int m3_tabs_line_indicator = 2131231470;
    public static int m3_tabs_rounded_line_indicator = 2131231471;
    public static int m3_tabs_transparent_background = 2131231472;
    public static int material_cursor_drawable = 2131231473;
    public static int material_ic_calendar_black_24dp = 2131231474;
    public static int material_ic_clear_black_24dp = 2131231475;
    public static int material_ic_edit_black_24dp = 2131231476;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231477;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231478;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231479;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231480;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231481;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231482;
    /**
     * Within the run, fields that share a prefix stay together and are ordered by name. For
     * example, mtrl_checkbox_button_checked_unchecked is 2131231485 and
     * mtrl_checkbox_button_unchecked_checked is 2131231493.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231483;
    public static int mtrl_checkbox_button = 2131231484;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231485;
    public static int mtrl_checkbox_button_icon = 2131231486;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231487;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231488;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231489;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231490;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231491;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231492;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231493;
    public static int mtrl_dialog_background = 2131231494;
    public static int mtrl_dropdown_arrow = 2131231495;
    public static int mtrl_ic_arrow_drop_down = 2131231496;
    public static int mtrl_ic_arrow_drop_up = 2131231497;
    public static int mtrl_ic_cancel = 2131231498;
    public static int mtrl_ic_check_mark = 2131231499;
    /**
     * The names mtrl_ic_check_mark and mtrl_ic_checkbox_checked sort in that order because the
     * underscore comes before the letter b in character order. Their values, 2131231499 and
     * 2131231500, follow the same order.
     */
    public static int mtrl_ic_checkbox_checked = 2131231500;
    public static int mtrl_ic_checkbox_unchecked = 2131231501;
    public static int mtrl_ic_error = 2131231502;
    public static int mtrl_ic_indeterminate = 2131231503;
    public static int mtrl_navigation_bar_item_background = 2131231504;
    public static int mtrl_popupmenu_background = 2131231505;
    public static int mtrl_popupmenu_background_overlay = 2131231506;
    /**
     * Ten mtrl_switch_thumb fields take 2131231507 to 2131231516 in name order, so
     * mtrl_switch_thumb_checked_pressed (2131231509) and mtrl_switch_thumb_pressed_checked
     * (2131231512) are different values.
     */
    public static int mtrl_switch_thumb = 2131231507;
    public static int mtrl_switch_thumb_checked = 2131231508;
    public static int mtrl_switch_thumb_checked_pressed = 2131231509;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231510;
    public static int mtrl_switch_thumb_pressed = 2131231511;
    public static int mtrl_switch_thumb_pressed_checked = 2131231512;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231513;
    public static int mtrl_switch_thumb_unchecked = 2131231514;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231515;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231516;
    public static int mtrl_switch_track = 2131231517;
    public static int mtrl_switch_track_decoration = 2131231518;
    public static int mtrl_tabs_default_indicator = 2131231519;
    /**
     * This value, 2131231522, skips two numbers after 2131231519. Twelve consecutive values follow
     * it, from 2131231524 to 2131231535.
     */
    public static int navigation_empty_icon = 2131231522;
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
    /**
     * The name notify_panel_notification_icon_bg sorts after every notification_ name because y
     * comes after i. It holds 2131231535, the end of that twelve-value run.
     */
    public static int notify_panel_notification_icon_bg = 2131231535;
    /**
     * The last three values are 2131231556, 2131231559 and 2131231560.
     */
    public static int test_level_drawable = 2131231556;
    public static int tooltip_frame_dark = 2131231559;
    /**
     * The largest value in the table is 2131231560. It lies below Integer.MAX_VALUE, 2147483647,
     * so every value fits in an int as a positive number with no overflow.
     */
    public static int tooltip_frame_light = 2131231560;
}
