/*
 * Gives each of a fixed set of Android string resources a named int constant whose value is read
 * from the matching field of R.string. Only resource IDs are stored, never text, so turning one
 * into a string still needs an Android Resources or Context lookup such as getString(int). Nothing
 * is computed or shared beyond these constants, and no call order is required. Each value is fixed
 * once the class is initialized, or is inlined at compile time wherever the R field is itself a
 * compile-time constant.
 */
package app.form;

/**
 * The R in every initializer has no import, so by Java's name rules it resolves to the R type in
 * package app.form. Each field name matches its R.string field exactly, so renaming or removing a
 * string resource makes the matching line fail to compile until it is updated here. A newly added
 * resource gets no constant here until a line is written for it.
 */
public final class StringResources {
    /**
     * Entries from here down to yes form one run sorted in character order, with uppercase names
     * before lowercase ones; INIT and LOAD_FORM come first for that reason alone.
     */
    public static final int INIT = R.string.INIT;
    public static final int LOAD_FORM = R.string.LOAD_FORM;
    public static final int accept = R.string.accept;
    public static final int cancel = R.string.cancel;
    public static final int change = R.string.change;
    public static final int check_connection = R.string.check_connection;
    public static final int code = R.string.code;
    public static final int confirm_password = R.string.confirm_password;
    public static final int data_sent_successfully = R.string.data_sent_successfully;
    public static final int date_invalid_format = R.string.date_invalid_format;
    public static final int edit_data = R.string.edit_data;
    public static final int empty = R.string.empty;
    public static final int gamification_title = R.string.gamification_title;
    public static final int global_error = R.string.global_error;
    public static final int login_password = R.string.login_password;
    public static final int login_username = R.string.login_username;
    public static final int missing_fields_to_complete = R.string.missing_fields_to_complete;
    public static final int no = R.string.no;
    public static final int password = R.string.password;
    public static final int pending_approval = R.string.pending_approval;
    public static final int profile = R.string.profile;
    public static final int profile_data = R.string.profile_data;
    public static final int redeem = R.string.redeem;
    public static final int redeem_description = R.string.redeem_description;
    public static final int redeemable_points = R.string.redeemable_points;
    public static final int referred_code = R.string.referred_code;
    public static final int scoreboard = R.string.scoreboard;
    public static final int select_image = R.string.select_image;
    public static final int try_again = R.string.try_again;
    public static final int yes = R.string.yes;
    /**
     * A second run sorted the same way starts here and goes to the end. The two runs share no
     * name, and Java rejects two fields with the same name, so a new entry needs a name not
     * already present in either run. It may go in either run without changing any value.
     */
    public static final int BACK_END_LEVEL = R.string.BACK_END_LEVEL;
    public static final int PARAM_DETAIL = R.string.PARAM_DETAIL;
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int app_name = R.string.app_name;
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public static final int character_counter_content_description = R.string.character_counter_content_description;
    /**
     * Only the ID of this resource is held here. If its text contains format placeholders, the
     * caller fills them by passing arguments along with the ID to a lookup such as getString(int,
     * Object...).
     */
    public static final int character_counter_pattern = R.string.character_counter_pattern;
    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
    public static final int hide = R.string.hide;
    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
    public static final int keys_must_match = R.string.keys_must_match;
    public static final int location_activated_services = R.string.location_activated_services;
    public static final int location_services = R.string.location_services;
    public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
    public static final int new_version_application = R.string.new_version_application;
    public static final int not_open_google_play = R.string.not_open_google_play;
    public static final int note_free_memory = R.string.note_free_memory;
    public static final int password_suggestion = R.string.password_suggestion;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    /**
     * These path_password_ entries are plain string IDs like the others, and this class neither
     * reads nor interprets what their resource text holds.
     */
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    public static final int preferences = R.string.preferences;
    public static final int processing = R.string.processing;
    public static final int processing_request = R.string.processing_request;
    public static final int receiving_notifications = R.string.receiving_notifications;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int select_permissions_option = R.string.select_permissions_option;
    public static final int specified_mail_no_valid = R.string.specified_mail_no_valid;
    public static final int specify_an_email = R.string.specify_an_email;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * All fields in this class are public static final int, so callers can read them without an
     * instance but cannot reassign them.
     */
    public static final int update = R.string.update;
}
