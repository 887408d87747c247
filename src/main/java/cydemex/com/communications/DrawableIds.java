/*
 * Holds integer identifiers for drawable assets under fixed names, so other code can refer to an
 * image or background by a symbolic constant instead of a raw number. Each field is a public
 * static final int. Most get their value in the declaration, while six are blank finals filled in
 * by the static initializer at the end. In this list the values rise strictly from top to bottom,
 * so every name maps to a distinct number. The values also skip over gaps, so none can be worked
 * out from a field's position. Nothing here changes after class initialization.
 */
package cydemex.com.communications;

/**
 * Only static constants are declared, so callers read fields through the class name and no
 * instance carries data of its own.
 */
public final class DrawableIds {

    /**
     * A field initialised in its declaration is a constant variable under Java rules, so the
     * compiler copies its value into calling code. A changed number here reaches a caller only
     * after that caller is recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    /**
     * The sequence jumps from 2131165252 to 2131165255 here, leaving two values unnamed, so an id
     * cannot be found by counting fields from a known one.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    /**
     * Another jump, from 2131165259 to 2131165263, skips three values. A new field must take a
     * number not already listed, or a lookup by number would match two names.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * The amdp_ and amu_ groups continue upward after a gap from 2131165268 to 2131165271. In this
     * list the alphabetical order of names matches the numeric order of values, so a new name
     * placed alphabetically should also fit numerically.
     */
    public static final int amdp_arrow_down = 2131165271;
    public static final int amdp_border_black_outline_white_back = 2131165272;
    public static final int amdp_done_background_color = 2131165273;
    public static final int amdp_done_background_color_dark = 2131165274;
    public static final int amdp_material_button_background = 2131165275;
    public static final int amdp_material_button_selected = 2131165276;
    public static final int amu_bubble_mask = 2131165277;
    public static final int amu_bubble_shadow = 2131165278;
    /**
     * Seven values, 2131165279 through 2131165285, lie unnamed between the field above and this
     * one.
     */
    public static final int avd_hide_password = 2131165286;
    public static final int avd_show_password = 2131165287;
    public static final int btn_checkbox_checked_mtrl = 2131165292;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165293;
    public static final int btn_checkbox_unchecked_mtrl = 2131165294;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165295;
    public static final int btn_radio_off_mtrl = 2131165296;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165297;
    public static final int btn_radio_on_mtrl = 2131165298;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165299;
    /**
     * This field is a blank final assigned in the static initializer, so unlike its neighbours it
     * is not a compile-time constant. It cannot serve as a switch case label or an annotation
     * element value, and each read goes through the field at run time instead of being inlined.
     */
    public static final int bus;
    /**
     * Its value, 2131165302, follows the 2131165300 that bus receives below, so the ascending
     * order holds across both ways of initialising.
     */
    public static final int checkout = 2131165302;
    public static final int com_facebook_auth_dialog_background = 2131165303;
    public static final int com_facebook_auth_dialog_cancel_background = 2131165304;
    public static final int com_facebook_auth_dialog_header_background = 2131165305;
    public static final int com_facebook_button_background = 2131165306;
    public static final int com_facebook_button_icon = 2131165307;
    public static final int com_facebook_button_like_background = 2131165308;
    public static final int com_facebook_button_like_icon_selected = 2131165309;
    public static final int com_facebook_button_send_background = 2131165310;
    public static final int com_facebook_button_send_icon_blue = 2131165311;
    public static final int com_facebook_button_send_icon_white = 2131165312;
    public static final int com_facebook_close = 2131165313;
    public static final int com_facebook_favicon_blue = 2131165314;
    /**
     * This is another blank final whose value comes from the static block. A switch over drawable
     * ids can use the neighbouring constants as case labels, but not this one.
     */
    public static final int com_facebook_profile_picture_blank_portrait;
    public static final int com_facebook_profile_picture_blank_square = 2131165316;
    public static final int com_facebook_send_button_icon = 2131165317;
    public static final int com_facebook_tooltip_black_background = 2131165318;
    public static final int com_facebook_tooltip_black_bottomnub = 2131165319;
    public static final int com_facebook_tooltip_black_topnub = 2131165320;
    public static final int com_facebook_tooltip_black_xout = 2131165321;
    public static final int com_facebook_tooltip_blue_background = 2131165322;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165323;
    public static final int com_facebook_tooltip_blue_topnub = 2131165324;
    public static final int com_facebook_tooltip_blue_xout = 2131165325;
    public static final int common_full_open_on_phone = 2131165326;
    public static final int common_google_signin_btn_icon_dark = 2131165327;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165328;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165329;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165330;
    public static final int common_google_signin_btn_icon_disabled = 2131165331;
    public static final int common_google_signin_btn_icon_light = 2131165332;
    public static final int common_google_signin_btn_icon_light_focused = 2131165333;
    public static final int common_google_signin_btn_icon_light_normal = 2131165334;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165335;
    public static final int common_google_signin_btn_text_dark = 2131165336;
    public static final int common_google_signin_btn_text_dark_focused = 2131165337;
    public static final int common_google_signin_btn_text_dark_normal = 2131165338;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165339;
    public static final int common_google_signin_btn_text_disabled = 2131165340;
    public static final int common_google_signin_btn_text_light = 2131165341;
    public static final int common_google_signin_btn_text_light_focused = 2131165342;
    public static final int common_google_signin_btn_text_light_normal = 2131165343;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165344;
    public static final int design_bottom_navigation_item_background = 2131165345;
    public static final int design_fab_background = 2131165346;
    public static final int design_ic_visibility = 2131165347;
    public static final int design_ic_visibility_off = 2131165348;
    public static final int design_password_eye = 2131165349;
    public static final int design_snackbar_background = 2131165350;
    public static final int fab_add = 2131165351;
    public static final int fake_cardview = 2131165352;
    public static final int gift = 2131165353;
    /**
     * The googleg_ fields resume at 2131165355 after gift at 2131165353, skipping one value.
     */
    public static final int googleg_disabled_color_18 = 2131165355;
    public static final int googleg_standard_color_18 = 2131165356;
    /**
     * From here the ic_ fields advance in larger steps, such as 2131165360 to 2131165378 and
     * 2131165391 to 2131165438, so only scattered members of a wider range are named here.
     */
    public static final int ic_account_circle_black_24dp = 2131165359;
    public static final int ic_add_circle_black_24dp = 2131165360;
    public static final int ic_cloud_off_black_100dp = 2131165378;
    public static final int ic_edit = 2131165380;
    public static final int ic_error_outline_black_100dp = 2131165385;
    public static final int ic_expand_more_black_18dp = 2131165386;
    public static final int ic_gift = 2131165391;
    public static final int ic_mtrl_chip_checked_black = 2131165438;
    public static final int ic_mtrl_chip_checked_circle = 2131165439;
    public static final int ic_mtrl_chip_close_circle = 2131165440;
    /**
     * ic_ranking sits at 2131165454, and the next field starts at 2131165486, leaving 31 values
     * unnamed between them.
     */
    public static final int ic_ranking = 2131165454;
    public static final int messenger_bubble_large_blue = 2131165486;
    public static final int messenger_bubble_large_white = 2131165487;
    public static final int messenger_bubble_small_blue = 2131165488;
    public static final int messenger_bubble_small_white = 2131165489;
    public static final int messenger_button_blue_bg_round = 2131165490;
    public static final int messenger_button_blue_bg_selector = 2131165491;
    public static final int messenger_button_send_round_shadow = 2131165492;
    public static final int messenger_button_white_bg_round = 2131165493;
    public static final int messenger_button_white_bg_selector = 2131165494;
    public static final int met_ic_clear = 2131165495;
    public static final int met_ic_close = 2131165496;
    public static final int mtrl_snackbar_background = 2131165497;
    public static final int mtrl_tabs_default_indicator = 2131165498;
    /**
     * After navigation_empty_icon at 2131165499 the notification group begins at 2131165501,
     * skipping one value.
     */
    public static final int navigation_empty_icon = 2131165499;
    public static final int notification_action_background = 2131165501;
    public static final int notification_bg = 2131165502;
    public static final int notification_bg_low = 2131165503;
    public static final int notification_bg_low_normal = 2131165504;
    public static final int notification_bg_low_pressed = 2131165505;
    public static final int notification_bg_normal = 2131165506;
    public static final int notification_bg_normal_pressed = 2131165507;
    public static final int notification_icon_background = 2131165508;
    public static final int notification_template_icon_bg = 2131165509;
    public static final int notification_template_icon_low_bg = 2131165510;
    public static final int notification_tile_bg = 2131165511;
    public static final int notify_panel_notification_icon_bg = 2131165512;
    /**
     * The four polls_ fields are blank finals like bus. Code that picks one by index can use an
     * array or if-else chains, but not switch case labels on these names.
     */
    public static final int polls_1;
    public static final int polls_2;
    public static final int polls_3;
    public static final int polls_4;
    /**
     * profile_icon at 2131165518 follows polls_4 at 2131165517, so the values set in the static
     * block fill 2131165514 to 2131165517 without overlapping any declared constant.
     */
    public static final int profile_icon = 2131165518;
    public static final int settings = 2131165520;
    public static final int tickmark = 2131165524;
    public static final int tooltip_frame_dark = 2131165525;
    public static final int tooltip_frame_light = 2131165526;
    /**
     * This field holds the largest value in the class, 2131165528, two above tooltip_frame_light.
     */
    public static final int users = 2131165528;

    static {
        // These assignments run once, in textual order, when the class is first initialised.
        // Reading any of these six fields from another class triggers that initialisation, while
        // reading one of the inlined constants does not. Until it runs, none of the six can be
        // read with its assigned value.
        bus = 2131165300;
        // The assigned value, 2131165315, is one above the field declared just before this one and
        // one below the square variant after it, so the declared ordering still holds.
        com_facebook_profile_picture_blank_portrait = 2131165315;
        // polls_1 through polls_4 get consecutive values, so polls_n equals polls_1 plus n minus 1
        // for n from 1 to 4. For example, polls_3 is 2131165514 + 2 = 2131165516.
        polls_1 = 2131165514;
        polls_2 = 2131165515;
        polls_3 = 2131165516;
        polls_4 = 2131165517;
    }
}
