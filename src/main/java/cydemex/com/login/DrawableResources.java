/*
 * Maps drawable names to the fixed int identifiers that screens pass where a drawable id is
 * expected; SplashActivity, for example, passes the two error icons to showError, which hands them
 * to ImageView.setImageResource. Entries are listed in alphabetical order, and each value is
 * unique and larger than the one before it. Most fields are compile-time constants set on their
 * declaration line. Two are blank finals filled in by the static block, so reading either one is a
 * normal field read that runs this class's static initializer first.
 */
package cydemex.com.login;

/**
 * Holds only static fields and declares no constructor, so Java supplies the default public one;
 * being final, it cannot be subclassed. A new entry must keep the alphabetical order, and its
 * value must not repeat any value already listed, because two names sharing a value would resolve
 * to the same drawable.
 */
public final class DrawableResources {
    /**
     * Each field of this form is a static final int with a literal initializer, so the compiler
     * copies its value into every class that reads it. After changing a value here, recompile all
     * users; otherwise they keep the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    /**
     * The values jump from 0x7f070044 on the line above to 0x7f070047 here, and similar jumps
     * follow, for example from 0x7f07004b to 0x7f07004f. Ascending order holds across each jump,
     * so a new entry can be placed by comparing its value with its neighbours.
     */
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    /**
     * The first entry outside the abc_ prefix still continues the ascending sequence: 0x7f070054
     * on the line above, then 0x7f070056 here.
     */
    public static final int add_account = 0x7f070056;
    public static final int amdp_arrow_down = 0x7f070057;
    public static final int amdp_border_black_outline_white_back = 0x7f070058;
    public static final int amdp_done_background_color = 0x7f070059;
    public static final int amdp_done_background_color_dark = 0x7f07005a;
    public static final int amdp_material_button_background = 0x7f07005b;
    public static final int amdp_material_button_selected = 0x7f07005c;
    public static final int avd_hide_password = 0x7f070066;
    public static final int avd_show_password = 0x7f070067;
    public static final int btn_checkbox_checked_mtrl = 0x7f07006c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07006e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006f;
    public static final int btn_radio_off_mtrl = 0x7f070070;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070071;
    public static final int btn_radio_on_mtrl = 0x7f070072;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070073;
    public static final int checkout = 0x7f070076;
    public static final int com_facebook_auth_dialog_background = 0x7f070077;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f070078;
    public static final int com_facebook_auth_dialog_header_background = 0x7f070079;
    public static final int com_facebook_button_background = 0x7f07007a;
    public static final int com_facebook_button_icon = 0x7f07007b;
    public static final int com_facebook_button_like_background = 0x7f07007c;
    public static final int com_facebook_button_like_icon_selected = 0x7f07007d;
    public static final int com_facebook_button_send_background = 0x7f07007e;
    public static final int com_facebook_button_send_icon_blue = 0x7f07007f;
    public static final int com_facebook_button_send_icon_white = 0x7f070080;
    public static final int com_facebook_close = 0x7f070081;
    public static final int com_facebook_favicon_blue = 0x7f070082;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f070083;
    public static final int com_facebook_profile_picture_blank_square = 0x7f070084;
    public static final int com_facebook_send_button_icon = 0x7f070085;
    public static final int com_facebook_tooltip_black_background = 0x7f070086;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f070087;
    public static final int com_facebook_tooltip_black_topnub = 0x7f070088;
    public static final int com_facebook_tooltip_black_xout = 0x7f070089;
    public static final int com_facebook_tooltip_blue_background = 0x7f07008a;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f07008b;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f07008c;
    public static final int com_facebook_tooltip_blue_xout = 0x7f07008d;
    public static final int common_full_open_on_phone = 0x7f07008e;
    public static final int common_google_signin_btn_icon_dark = 0x7f07008f;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070090;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070091;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070092;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070093;
    public static final int common_google_signin_btn_icon_light = 0x7f070094;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070095;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070096;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070097;
    public static final int common_google_signin_btn_text_dark = 0x7f070098;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f070099;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f07009a;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07009b;
    public static final int common_google_signin_btn_text_disabled = 0x7f07009c;
    public static final int common_google_signin_btn_text_light = 0x7f07009d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f07009e;
    public static final int common_google_signin_btn_text_light_normal = 0x7f07009f;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a0;
    public static final int design_bottom_navigation_item_background = 0x7f0700a1;
    public static final int design_fab_background = 0x7f0700a2;
    public static final int design_ic_visibility = 0x7f0700a3;
    public static final int design_ic_visibility_off = 0x7f0700a4;
    public static final int design_password_eye = 0x7f0700a5;
    public static final int design_snackbar_background = 0x7f0700a6;
    public static final int fab_add = 0x7f0700a7;
    public static final int fake_cardview = 0x7f0700a8;
    /**
     * gift and ic_gift are separate entries with different values, 0x7f0700a9 here and 0x7f0700cf
     * further down, so code that shows a gift picture must pick the name whose value it actually
     * needs.
     */
    public static final int gift = 0x7f0700a9;
    public static final int google_icon = 0x7f0700aa;
    public static final int googleg_disabled_color_18 = 0x7f0700ab;
    public static final int googleg_standard_color_18 = 0x7f0700ac;
    public static final int ic_account_circle_black_24dp = 0x7f0700af;
    public static final int ic_add_circle_black_24dp = 0x7f0700b0;
    /**
     * This blank final gets no initializer here; the static block at the end of the class assigns
     * it. Java requires exactly one assignment there, and omitting it is a compile error. Because
     * it is not a compile-time constant, callers read the current field value at run time and do
     * not inline it. It also cannot be used as a switch case label.
     */
    public static final int ic_cloud_off_black_100dp;
    /**
     * The ordering rule also holds for the two fields assigned in the static block:
     * ic_cloud_off_black_100dp gets 0x7f0700c2, just below 0x7f0700c4 here, and
     * ic_error_outline_black_100dp gets 0x7f0700c9, between this value and 0x7f0700ca on
     * ic_expand_more_black_18dp.
     */
    public static final int ic_edit = 0x7f0700c4;
    /**
     * Like ic_cloud_off_black_100dp, this is a blank final that only the static block assigns, so
     * it follows the same run-time read and no-switch-label rules. SplashActivity passes it to
     * showError on every failed config, token or user request.
     */
    public static final int ic_error_outline_black_100dp;
    public static final int ic_expand_more_black_18dp = 0x7f0700ca;
    public static final int ic_facebook_48dp = 0x7f0700cd;
    public static final int ic_facebook_box_24dp = 0x7f0700ce;
    public static final int ic_gift = 0x7f0700cf;
    public static final int ic_google_48dp = 0x7f0700d1;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700fe;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700ff;
    public static final int ic_mtrl_chip_close_circle = 0x7f070100;
    public static final int ic_ranking = 0x7f07010e;
    public static final int login_icon = 0x7f07012b;
    public static final int mail_icon = 0x7f07012d;
    public static final int messenger_bubble_large_blue = 0x7f07012e;
    public static final int messenger_bubble_large_white = 0x7f07012f;
    public static final int messenger_bubble_small_blue = 0x7f070130;
    public static final int messenger_bubble_small_white = 0x7f070131;
    public static final int messenger_button_blue_bg_round = 0x7f070132;
    public static final int messenger_button_blue_bg_selector = 0x7f070133;
    public static final int messenger_button_send_round_shadow = 0x7f070134;
    public static final int messenger_button_white_bg_round = 0x7f070135;
    public static final int messenger_button_white_bg_selector = 0x7f070136;
    public static final int met_ic_clear = 0x7f070137;
    public static final int met_ic_close = 0x7f070138;
    public static final int mtrl_snackbar_background = 0x7f070139;
    public static final int mtrl_tabs_default_indicator = 0x7f07013a;
    public static final int navigation_empty_icon = 0x7f07013b;
    public static final int notification_action_background = 0x7f07013d;
    public static final int notification_bg = 0x7f07013e;
    public static final int notification_bg_low = 0x7f07013f;
    public static final int notification_bg_low_normal = 0x7f070140;
    public static final int notification_bg_low_pressed = 0x7f070141;
    public static final int notification_bg_normal = 0x7f070142;
    public static final int notification_bg_normal_pressed = 0x7f070143;
    public static final int notification_icon_background = 0x7f070144;
    public static final int notification_template_icon_bg = 0x7f070145;
    public static final int notification_template_icon_low_bg = 0x7f070146;
    public static final int notification_tile_bg = 0x7f070147;
    public static final int notify_panel_notification_icon_bg = 0x7f070148;
    public static final int profile_icon = 0x7f07014e;
    public static final int settings = 0x7f070150;
    public static final int text_input_box_stroke = 0x7f070153;
    public static final int tooltip_frame_dark = 0x7f070155;
    public static final int tooltip_frame_light = 0x7f070156;
    /**
     * The last and largest value. An entry that sorts after users alphabetically would go below it
     * with a value greater than 0x7f070158, keeping the ascending order.
     */
    public static final int users = 0x7f070158;

    static {
        // Runs once, when the class is initialized. SplashActivity shows this icon whenever the
        // network check fails, so it must be a valid drawable id by the time any error screen
        // appears.
        ic_cloud_off_black_100dp = 0x7f0700c2;
        // Java requires this assignment for the class to compile. The value keeps the two
        // static-block fields in the same ascending order as the declared constants.
        ic_error_outline_black_100dp = 0x7f0700c9;
    }
}
