package app.form;

/**
 * Holds the resource ids of the app's string resources as plain int fields, so code in app.form
 * can name a string without importing R. Each field is an id, not the text. Turn it into text
 * through Resources.getString or Context.getString. Every field name matches its R.string entry
 * exactly. Renaming or deleting a string resource therefore breaks compilation of this class,
 * which keeps the two lists in step. Two fields in one class cannot share a name, so a string can
 * be listed here only once.
 */
public final class StringResources {
    /**
     * Each initializer reads one R.string field and nothing else. The fields run in textual order
     * when the class initializes, but no field depends on another, so the lines can be reordered,
     * grouped or sorted without changing any value. The build assigns the id, and it can differ
     * from one build to the next. Keep these ints in memory only. Do not persist them or send them
     * anywhere, because a stored id can point at a different string, or at none, after a rebuild.
     */
    public static final int INIT = R.string.INIT;
    public static final int LOAD_FORM = R.string.LOAD_FORM;
    /**
     * The block from here down to yes is not in alphabetical order, unlike most of the rest of the
     * file. Keep that in mind when checking whether a name is already present before adding it, or
     * the new line fails to compile as a duplicate field.
     */
    public static final int accept = R.string.accept;
    public static final int cancel = R.string.cancel;
    public static final int change = R.string.change;
    public static final int check_connection = R.string.check_connection;
    public static final int code = R.string.code;
    public static final int confirm_password = R.string.confirm_password;
    /**
     * Several app messages sit between the first block and the sorted list further down, for
     * example data_sent_successfully here and generic_error, no_internet and parsing_failed later.
     * Search the whole class by name rather than by position.
     */
    public static final int data_sent_successfully = R.string.data_sent_successfully;
    public static final int date_invalid_format = R.string.date_invalid_format;
    public static final int edit_data = R.string.edit_data;
    /**
     * The field name empty says nothing about the resource's text. The text is whatever the
     * resource holds, so code should not test this id against an empty string or treat it as "no
     * string".
     */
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
     * These upper-case names sit with the other R.string ids and use the same lookup. Reading one
     * still yields a resource id, so get its text through Resources before using it as a value.
     */
    public static final int APP_ID = R.string.APP_ID;
    public static final int BACK_END_LEVEL = R.string.BACK_END_LEVEL;
    public static final int BACK_END_MOJO = R.string.BACK_END_MOJO;
    public static final int PARAM_DETAIL = R.string.PARAM_DETAIL;
    /**
     * Entries from here on follow R.string's own sorted order, upper case before lower case.
     * Inserting a new id in sorted position keeps later lookups by eye simple. Position has no
     * effect on any value.
     */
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
    /**
     * The amdp_ group is copied as it stands from R.string. Its names are kept verbatim so that a
     * search for the resource name finds this field too.
     */
    public static final int amdp_am = R.string.amdp_am;
    public static final int amdp_cancel = R.string.amdp_cancel;
    public static final int amdp_date = R.string.amdp_date;
    /**
     * amdp_date_v1_monthyear and amdp_date_v2_daymonthyear are separate resources with separate
     * ids. Choosing one over the other picks a different string entry, not a different formatting
     * mode of the same entry.
     */
    public static final int amdp_date_v1_monthyear = R.string.amdp_date_v1_monthyear;
    public static final int amdp_date_v2_daymonthyear = R.string.amdp_date_v2_daymonthyear;
    public static final int amdp_day_of_week_label_typeface = R.string.amdp_day_of_week_label_typeface;
    public static final int amdp_day_picker_description = R.string.amdp_day_picker_description;
    public static final int amdp_deleted_key = R.string.amdp_deleted_key;
    public static final int amdp_done_label = R.string.amdp_done_label;
    public static final int amdp_hour_picker_description = R.string.amdp_hour_picker_description;
    public static final int amdp_item_is_selected = R.string.amdp_item_is_selected;
    public static final int amdp_minute_picker_description = R.string.amdp_minute_picker_description;
    public static final int amdp_ok = R.string.amdp_ok;
    public static final int amdp_pm = R.string.amdp_pm;
    public static final int amdp_radial_numbers_typeface = R.string.amdp_radial_numbers_typeface;
    public static final int amdp_sans_serif = R.string.amdp_sans_serif;
    public static final int amdp_second_picker_description = R.string.amdp_second_picker_description;
    public static final int amdp_select_day = R.string.amdp_select_day;
    public static final int amdp_select_hours = R.string.amdp_select_hours;
    public static final int amdp_select_minutes = R.string.amdp_select_minutes;
    public static final int amdp_select_seconds = R.string.amdp_select_seconds;
    public static final int amdp_select_year = R.string.amdp_select_year;
    public static final int amdp_time = R.string.amdp_time;
    public static final int amdp_time_placeholder = R.string.amdp_time_placeholder;
    public static final int amdp_time_separator = R.string.amdp_time_separator;
    public static final int amdp_year_picker_description = R.string.amdp_year_picker_description;
    /**
     * Ids from this point mix the app's own strings with strings from libraries on the classpath.
     * All of them live in the same R.string table, so they are read the same way. A library id
     * disappears from R.string, and this line stops compiling, if that library or resource is
     * removed from the build.
     */
    public static final int app_name = R.string.app_name;
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int auth_failed = R.string.auth_failed;
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public static final int change_password = R.string.change_password;
    /**
     * character_counter_pattern and similar entries may hold format placeholders. Whether to call
     * getString(id) or getString(id, args...) depends on the text in the resource, which the id
     * alone does not reveal.
     */
    public static final int character_counter_content_description = R.string.character_counter_content_description;
    public static final int character_counter_pattern = R.string.character_counter_pattern;
    /**
     * The com_facebook_ ids keep the full resource name, prefix included. They are not shortened,
     * so they stay one-to-one with R.string.
     */
    public static final int com_facebook_device_auth_instructions = R.string.com_facebook_device_auth_instructions;
    public static final int com_facebook_image_download_unknown_error = R.string.com_facebook_image_download_unknown_error;
    public static final int com_facebook_internet_permission_error_message = R.string.com_facebook_internet_permission_error_message;
    public static final int com_facebook_internet_permission_error_title = R.string.com_facebook_internet_permission_error_title;
    public static final int com_facebook_like_button_liked = R.string.com_facebook_like_button_liked;
    public static final int com_facebook_like_button_not_liked = R.string.com_facebook_like_button_not_liked;
    public static final int com_facebook_loading = R.string.com_facebook_loading;
    public static final int com_facebook_loginview_cancel_action = R.string.com_facebook_loginview_cancel_action;
    public static final int com_facebook_loginview_log_in_button = R.string.com_facebook_loginview_log_in_button;
    public static final int com_facebook_loginview_log_in_button_continue = R.string.com_facebook_loginview_log_in_button_continue;
    public static final int com_facebook_loginview_log_in_button_long = R.string.com_facebook_loginview_log_in_button_long;
    public static final int com_facebook_loginview_log_out_action = R.string.com_facebook_loginview_log_out_action;
    public static final int com_facebook_loginview_log_out_button = R.string.com_facebook_loginview_log_out_button;
    public static final int com_facebook_loginview_logged_in_as = R.string.com_facebook_loginview_logged_in_as;
    public static final int com_facebook_loginview_logged_in_using_facebook = R.string.com_facebook_loginview_logged_in_using_facebook;
    public static final int com_facebook_send_button_text = R.string.com_facebook_send_button_text;
    public static final int com_facebook_share_button_text = R.string.com_facebook_share_button_text;
    public static final int com_facebook_smart_device_instructions = R.string.com_facebook_smart_device_instructions;
    public static final int com_facebook_smart_device_instructions_or = R.string.com_facebook_smart_device_instructions_or;
    public static final int com_facebook_smart_login_confirmation_cancel = R.string.com_facebook_smart_login_confirmation_cancel;
    public static final int com_facebook_smart_login_confirmation_continue_as = R.string.com_facebook_smart_login_confirmation_continue_as;
    public static final int com_facebook_smart_login_confirmation_title = R.string.com_facebook_smart_login_confirmation_title;
    public static final int com_facebook_tooltip_default = R.string.com_facebook_tooltip_default;
    /**
     * The common_google_play_services_ ids are grouped by the prefix on the resource name. Each
     * _title, _text and _button variant is its own id and must be looked up on its own.
     */
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
    public static final int common_open_on_phone = R.string.common_open_on_phone;
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    public static final int confirm_new_password = R.string.confirm_new_password;
    public static final int confirm_specified_key = R.string.confirm_specified_key;
    public static final int email = R.string.email;
    public static final int email_not_found = R.string.email_not_found;
    /**
     * Start of the fa_ group, the largest block in the class. Each entry is an independent id like
     * any other here. The group is sorted by name, with digits and suffixes compared as
     * characters, so fa_css3 falls after fa_crosshairs.
     */
    public static final int fa_adjust = R.string.fa_adjust;
    public static final int fa_adn = R.string.fa_adn;
    public static final int fa_align_center = R.string.fa_align_center;
    public static final int fa_align_justify = R.string.fa_align_justify;
    public static final int fa_align_left = R.string.fa_align_left;
    public static final int fa_align_right = R.string.fa_align_right;
    public static final int fa_ambulance = R.string.fa_ambulance;
    public static final int fa_anchor = R.string.fa_anchor;
    public static final int fa_android = R.string.fa_android;
    public static final int fa_angellist = R.string.fa_angellist;
    public static final int fa_angle_double_down = R.string.fa_angle_double_down;
    public static final int fa_angle_double_left = R.string.fa_angle_double_left;
    public static final int fa_angle_double_right = R.string.fa_angle_double_right;
    public static final int fa_angle_double_up = R.string.fa_angle_double_up;
    public static final int fa_angle_down = R.string.fa_angle_down;
    public static final int fa_angle_left = R.string.fa_angle_left;
    public static final int fa_angle_right = R.string.fa_angle_right;
    public static final int fa_angle_up = R.string.fa_angle_up;
    public static final int fa_apple = R.string.fa_apple;
    public static final int fa_archive = R.string.fa_archive;
    public static final int fa_area_chart = R.string.fa_area_chart;
    public static final int fa_arrow_circle_down = R.string.fa_arrow_circle_down;
    public static final int fa_arrow_circle_left = R.string.fa_arrow_circle_left;
    public static final int fa_arrow_circle_o_down = R.string.fa_arrow_circle_o_down;
    public static final int fa_arrow_circle_o_left = R.string.fa_arrow_circle_o_left;
    public static final int fa_arrow_circle_o_right = R.string.fa_arrow_circle_o_right;
    public static final int fa_arrow_circle_o_up = R.string.fa_arrow_circle_o_up;
    public static final int fa_arrow_circle_right = R.string.fa_arrow_circle_right;
    public static final int fa_arrow_circle_up = R.string.fa_arrow_circle_up;
    public static final int fa_arrow_down = R.string.fa_arrow_down;
    public static final int fa_arrow_left = R.string.fa_arrow_left;
    public static final int fa_arrow_right = R.string.fa_arrow_right;
    public static final int fa_arrow_up = R.string.fa_arrow_up;
    public static final int fa_arrows = R.string.fa_arrows;
    public static final int fa_arrows_alt = R.string.fa_arrows_alt;
    public static final int fa_arrows_h = R.string.fa_arrows_h;
    public static final int fa_arrows_v = R.string.fa_arrows_v;
    public static final int fa_asterisk = R.string.fa_asterisk;
    public static final int fa_at = R.string.fa_at;
    /**
     * Some fa_ names read like aliases of others, such as fa_automobile and fa_car or fa_bitcoin
     * and fa_btc. They are still distinct fields bound to distinct R.string entries. Code that
     * compares ids will see them as different even if the resources hold the same text.
     */
    public static final int fa_automobile = R.string.fa_automobile;
    public static final int fa_backward = R.string.fa_backward;
    public static final int fa_ban = R.string.fa_ban;
    public static final int fa_bank = R.string.fa_bank;
    public static final int fa_bar_chart = R.string.fa_bar_chart;
    public static final int fa_bar_chart_o = R.string.fa_bar_chart_o;
    public static final int fa_barcode = R.string.fa_barcode;
    public static final int fa_bars = R.string.fa_bars;
    public static final int fa_beer = R.string.fa_beer;
    public static final int fa_behance = R.string.fa_behance;
    public static final int fa_behance_square = R.string.fa_behance_square;
    public static final int fa_bell = R.string.fa_bell;
    public static final int fa_bell_o = R.string.fa_bell_o;
    public static final int fa_bell_slash = R.string.fa_bell_slash;
    public static final int fa_bell_slash_o = R.string.fa_bell_slash_o;
    public static final int fa_bicycle = R.string.fa_bicycle;
    public static final int fa_binoculars = R.string.fa_binoculars;
    public static final int fa_birthday_cake = R.string.fa_birthday_cake;
    public static final int fa_bitbucket = R.string.fa_bitbucket;
    public static final int fa_bitbucket_square = R.string.fa_bitbucket_square;
    public static final int fa_bitcoin = R.string.fa_bitcoin;
    public static final int fa_bold = R.string.fa_bold;
    public static final int fa_bolt = R.string.fa_bolt;
    public static final int fa_bomb = R.string.fa_bomb;
    public static final int fa_book = R.string.fa_book;
    public static final int fa_bookmark = R.string.fa_bookmark;
    public static final int fa_bookmark_o = R.string.fa_bookmark_o;
    public static final int fa_briefcase = R.string.fa_briefcase;
    public static final int fa_btc = R.string.fa_btc;
    public static final int fa_bug = R.string.fa_bug;
    public static final int fa_building = R.string.fa_building;
    public static final int fa_building_o = R.string.fa_building_o;
    public static final int fa_bullhorn = R.string.fa_bullhorn;
    public static final int fa_bullseye = R.string.fa_bullseye;
    public static final int fa_bus = R.string.fa_bus;
    /**
     * fa_cab and fa_taxi, like the other alias-looking pairs, compile to separate ids. Switching a
     * caller from one to the other is a change of resource, not a rename.
     */
    public static final int fa_cab = R.string.fa_cab;
    public static final int fa_calculator = R.string.fa_calculator;
    public static final int fa_calendar = R.string.fa_calendar;
    public static final int fa_calendar_o = R.string.fa_calendar_o;
    public static final int fa_camera = R.string.fa_camera;
    public static final int fa_camera_retro = R.string.fa_camera_retro;
    public static final int fa_car = R.string.fa_car;
    public static final int fa_caret_down = R.string.fa_caret_down;
    public static final int fa_caret_left = R.string.fa_caret_left;
    public static final int fa_caret_right = R.string.fa_caret_right;
    public static final int fa_caret_square_o_down = R.string.fa_caret_square_o_down;
    public static final int fa_caret_square_o_left = R.string.fa_caret_square_o_left;
    public static final int fa_caret_square_o_right = R.string.fa_caret_square_o_right;
    public static final int fa_caret_square_o_up = R.string.fa_caret_square_o_up;
    public static final int fa_caret_up = R.string.fa_caret_up;
    public static final int fa_cc = R.string.fa_cc;
    public static final int fa_cc_amex = R.string.fa_cc_amex;
    public static final int fa_cc_discover = R.string.fa_cc_discover;
    public static final int fa_cc_mastercard = R.string.fa_cc_mastercard;
    public static final int fa_cc_paypal = R.string.fa_cc_paypal;
    public static final int fa_cc_stripe = R.string.fa_cc_stripe;
    public static final int fa_cc_visa = R.string.fa_cc_visa;
    public static final int fa_certificate = R.string.fa_certificate;
    public static final int fa_chain = R.string.fa_chain;
    public static final int fa_chain_broken = R.string.fa_chain_broken;
    public static final int fa_check = R.string.fa_check;
    public static final int fa_check_circle = R.string.fa_check_circle;
    public static final int fa_check_circle_o = R.string.fa_check_circle_o;
    public static final int fa_check_square = R.string.fa_check_square;
    public static final int fa_check_square_o = R.string.fa_check_square_o;
    public static final int fa_chevron_circle_down = R.string.fa_chevron_circle_down;
    public static final int fa_chevron_circle_left = R.string.fa_chevron_circle_left;
    public static final int fa_chevron_circle_right = R.string.fa_chevron_circle_right;
    public static final int fa_chevron_circle_up = R.string.fa_chevron_circle_up;
    public static final int fa_chevron_down = R.string.fa_chevron_down;
    public static final int fa_chevron_left = R.string.fa_chevron_left;
    public static final int fa_chevron_right = R.string.fa_chevron_right;
    public static final int fa_chevron_up = R.string.fa_chevron_up;
    public static final int fa_child = R.string.fa_child;
    public static final int fa_circle = R.string.fa_circle;
    public static final int fa_circle_o = R.string.fa_circle_o;
    public static final int fa_circle_o_notch = R.string.fa_circle_o_notch;
    public static final int fa_circle_thin = R.string.fa_circle_thin;
    public static final int fa_clipboard = R.string.fa_clipboard;
    public static final int fa_clock_o = R.string.fa_clock_o;
    public static final int fa_close = R.string.fa_close;
    public static final int fa_cloud = R.string.fa_cloud;
    public static final int fa_cloud_download = R.string.fa_cloud_download;
    public static final int fa_cloud_upload = R.string.fa_cloud_upload;
    public static final int fa_cny = R.string.fa_cny;
    public static final int fa_code = R.string.fa_code;
    public static final int fa_code_fork = R.string.fa_code_fork;
    public static final int fa_codepen = R.string.fa_codepen;
    public static final int fa_coffee = R.string.fa_coffee;
    public static final int fa_cog = R.string.fa_cog;
    public static final int fa_cogs = R.string.fa_cogs;
    public static final int fa_columns = R.string.fa_columns;
    public static final int fa_comment = R.string.fa_comment;
    public static final int fa_comment_o = R.string.fa_comment_o;
    public static final int fa_comments = R.string.fa_comments;
    public static final int fa_comments_o = R.string.fa_comments_o;
    public static final int fa_compass = R.string.fa_compass;
    public static final int fa_compress = R.string.fa_compress;
    public static final int fa_copy = R.string.fa_copy;
    public static final int fa_copyright = R.string.fa_copyright;
    public static final int fa_credit_card = R.string.fa_credit_card;
    public static final int fa_crop = R.string.fa_crop;
    public static final int fa_crosshairs = R.string.fa_crosshairs;
    public static final int fa_css3 = R.string.fa_css3;
    public static final int fa_cube = R.string.fa_cube;
    public static final int fa_cubes = R.string.fa_cubes;
    public static final int fa_cut = R.string.fa_cut;
    public static final int fa_cutlery = R.string.fa_cutlery;
    public static final int fa_dashboard = R.string.fa_dashboard;
    public static final int fa_database = R.string.fa_database;
    public static final int fa_dedent = R.string.fa_dedent;
    public static final int fa_delicious = R.string.fa_delicious;
    public static final int fa_desktop = R.string.fa_desktop;
    public static final int fa_deviantart = R.string.fa_deviantart;
    public static final int fa_digg = R.string.fa_digg;
    public static final int fa_dollar = R.string.fa_dollar;
    public static final int fa_dot_circle_o = R.string.fa_dot_circle_o;
    public static final int fa_download = R.string.fa_download;
    public static final int fa_dribbble = R.string.fa_dribbble;
    public static final int fa_dropbox = R.string.fa_dropbox;
    public static final int fa_drupal = R.string.fa_drupal;
    public static final int fa_edit = R.string.fa_edit;
    public static final int fa_eject = R.string.fa_eject;
    public static final int fa_ellipsis_h = R.string.fa_ellipsis_h;
    public static final int fa_ellipsis_v = R.string.fa_ellipsis_v;
    public static final int fa_empire = R.string.fa_empire;
    public static final int fa_envelope = R.string.fa_envelope;
    public static final int fa_envelope_o = R.string.fa_envelope_o;
    public static final int fa_envelope_square = R.string.fa_envelope_square;
    public static final int fa_eraser = R.string.fa_eraser;
    /**
     * fa_eur and fa_euro are both kept. Removing either resource breaks only its own line here,
     * and the other stays valid.
     */
    public static final int fa_eur = R.string.fa_eur;
    public static final int fa_euro = R.string.fa_euro;
    public static final int fa_exchange = R.string.fa_exchange;
    public static final int fa_exclamation = R.string.fa_exclamation;
    public static final int fa_exclamation_circle = R.string.fa_exclamation_circle;
    public static final int fa_exclamation_triangle = R.string.fa_exclamation_triangle;
    public static final int fa_expand = R.string.fa_expand;
    public static final int fa_external_link = R.string.fa_external_link;
    public static final int fa_external_link_square = R.string.fa_external_link_square;
    public static final int fa_eye = R.string.fa_eye;
    public static final int fa_eye_slash = R.string.fa_eye_slash;
    public static final int fa_eyedropper = R.string.fa_eyedropper;
    public static final int fa_facebook = R.string.fa_facebook;
    public static final int fa_facebook_square = R.string.fa_facebook_square;
    public static final int fa_fast_backward = R.string.fa_fast_backward;
    public static final int fa_fast_forward = R.string.fa_fast_forward;
    public static final int fa_fax = R.string.fa_fax;
    public static final int fa_female = R.string.fa_female;
    public static final int fa_fighter_jet = R.string.fa_fighter_jet;
    public static final int fa_file = R.string.fa_file;
    public static final int fa_file_archive_o = R.string.fa_file_archive_o;
    public static final int fa_file_audio_o = R.string.fa_file_audio_o;
    public static final int fa_file_code_o = R.string.fa_file_code_o;
    public static final int fa_file_excel_o = R.string.fa_file_excel_o;
    public static final int fa_file_image_o = R.string.fa_file_image_o;
    public static final int fa_file_movie_o = R.string.fa_file_movie_o;
    public static final int fa_file_o = R.string.fa_file_o;
    public static final int fa_file_pdf_o = R.string.fa_file_pdf_o;
    public static final int fa_file_photo_o = R.string.fa_file_photo_o;
    public static final int fa_file_picture_o = R.string.fa_file_picture_o;
    public static final int fa_file_powerpoint_o = R.string.fa_file_powerpoint_o;
    public static final int fa_file_sound_o = R.string.fa_file_sound_o;
    public static final int fa_file_text = R.string.fa_file_text;
    public static final int fa_file_text_o = R.string.fa_file_text_o;
    public static final int fa_file_video_o = R.string.fa_file_video_o;
    public static final int fa_file_word_o = R.string.fa_file_word_o;
    public static final int fa_file_zip_o = R.string.fa_file_zip_o;
    public static final int fa_files_o = R.string.fa_files_o;
    public static final int fa_film = R.string.fa_film;
    public static final int fa_filter = R.string.fa_filter;
    public static final int fa_fire = R.string.fa_fire;
    public static final int fa_fire_extinguisher = R.string.fa_fire_extinguisher;
    public static final int fa_flag = R.string.fa_flag;
    public static final int fa_flag_checkered = R.string.fa_flag_checkered;
    public static final int fa_flag_o = R.string.fa_flag_o;
    public static final int fa_flash = R.string.fa_flash;
    public static final int fa_flask = R.string.fa_flask;
    public static final int fa_flickr = R.string.fa_flickr;
    public static final int fa_floppy_o = R.string.fa_floppy_o;
    public static final int fa_folder = R.string.fa_folder;
    public static final int fa_folder_o = R.string.fa_folder_o;
    public static final int fa_folder_open = R.string.fa_folder_open;
    public static final int fa_folder_open_o = R.string.fa_folder_open_o;
    public static final int fa_font = R.string.fa_font;
    public static final int fa_forward = R.string.fa_forward;
    public static final int fa_foursquare = R.string.fa_foursquare;
    public static final int fa_frown_o = R.string.fa_frown_o;
    public static final int fa_futbol_o = R.string.fa_futbol_o;
    public static final int fa_gamepad = R.string.fa_gamepad;
    public static final int fa_gavel = R.string.fa_gavel;
    public static final int fa_gbp = R.string.fa_gbp;
    public static final int fa_ge = R.string.fa_ge;
    public static final int fa_gear = R.string.fa_gear;
    public static final int fa_gears = R.string.fa_gears;
    public static final int fa_gift = R.string.fa_gift;
    public static final int fa_git = R.string.fa_git;
    public static final int fa_git_square = R.string.fa_git_square;
    public static final int fa_github = R.string.fa_github;
    public static final int fa_github_alt = R.string.fa_github_alt;
    public static final int fa_github_square = R.string.fa_github_square;
    public static final int fa_gittip = R.string.fa_gittip;
    public static final int fa_glass = R.string.fa_glass;
    public static final int fa_globe = R.string.fa_globe;
    public static final int fa_google = R.string.fa_google;
    public static final int fa_google_plus = R.string.fa_google_plus;
    public static final int fa_google_plus_square = R.string.fa_google_plus_square;
    public static final int fa_google_wallet = R.string.fa_google_wallet;
    public static final int fa_graduation_cap = R.string.fa_graduation_cap;
    public static final int fa_group = R.string.fa_group;
    public static final int fa_h_square = R.string.fa_h_square;
    public static final int fa_hacker_news = R.string.fa_hacker_news;
    public static final int fa_hand_o_down = R.string.fa_hand_o_down;
    public static final int fa_hand_o_left = R.string.fa_hand_o_left;
    public static final int fa_hand_o_right = R.string.fa_hand_o_right;
    public static final int fa_hand_o_up = R.string.fa_hand_o_up;
    public static final int fa_hdd_o = R.string.fa_hdd_o;
    public static final int fa_header = R.string.fa_header;
    public static final int fa_headphones = R.string.fa_headphones;
    public static final int fa_heart = R.string.fa_heart;
    public static final int fa_heart_o = R.string.fa_heart_o;
    public static final int fa_history = R.string.fa_history;
    public static final int fa_home = R.string.fa_home;
    public static final int fa_hospital_o = R.string.fa_hospital_o;
    public static final int fa_html5 = R.string.fa_html5;
    public static final int fa_ils = R.string.fa_ils;
    public static final int fa_image = R.string.fa_image;
    public static final int fa_inbox = R.string.fa_inbox;
    public static final int fa_indent = R.string.fa_indent;
    public static final int fa_info = R.string.fa_info;
    public static final int fa_info_circle = R.string.fa_info_circle;
    public static final int fa_inr = R.string.fa_inr;
    public static final int fa_instagram = R.string.fa_instagram;
    public static final int fa_institution = R.string.fa_institution;
    public static final int fa_ioxhost = R.string.fa_ioxhost;
    public static final int fa_italic = R.string.fa_italic;
    public static final int fa_joomla = R.string.fa_joomla;
    public static final int fa_jpy = R.string.fa_jpy;
    public static final int fa_jsfiddle = R.string.fa_jsfiddle;
    public static final int fa_key = R.string.fa_key;
    public static final int fa_keyboard_o = R.string.fa_keyboard_o;
    public static final int fa_krw = R.string.fa_krw;
    public static final int fa_language = R.string.fa_language;
    public static final int fa_laptop = R.string.fa_laptop;
    public static final int fa_lastfm = R.string.fa_lastfm;
    public static final int fa_lastfm_square = R.string.fa_lastfm_square;
    public static final int fa_leaf = R.string.fa_leaf;
    public static final int fa_legal = R.string.fa_legal;
    public static final int fa_lemon_o = R.string.fa_lemon_o;
    public static final int fa_level_down = R.string.fa_level_down;
    public static final int fa_level_up = R.string.fa_level_up;
    /**
     * fa_life_bouy keeps the spelling of its resource name. Correcting it here alone would not
     * compile, because R.string has no field by the corrected name.
     */
    public static final int fa_life_bouy = R.string.fa_life_bouy;
    public static final int fa_life_buoy = R.string.fa_life_buoy;
    public static final int fa_life_ring = R.string.fa_life_ring;
    public static final int fa_life_saver = R.string.fa_life_saver;
    public static final int fa_lightbulb_o = R.string.fa_lightbulb_o;
    public static final int fa_line_chart = R.string.fa_line_chart;
    public static final int fa_link = R.string.fa_link;
    public static final int fa_linkedin = R.string.fa_linkedin;
    public static final int fa_linkedin_square = R.string.fa_linkedin_square;
    public static final int fa_linux = R.string.fa_linux;
    public static final int fa_list = R.string.fa_list;
    public static final int fa_list_alt = R.string.fa_list_alt;
    public static final int fa_list_ol = R.string.fa_list_ol;
    public static final int fa_list_ul = R.string.fa_list_ul;
    public static final int fa_location_arrow = R.string.fa_location_arrow;
    public static final int fa_lock = R.string.fa_lock;
    public static final int fa_long_arrow_down = R.string.fa_long_arrow_down;
    public static final int fa_long_arrow_left = R.string.fa_long_arrow_left;
    public static final int fa_long_arrow_right = R.string.fa_long_arrow_right;
    public static final int fa_long_arrow_up = R.string.fa_long_arrow_up;
    public static final int fa_magic = R.string.fa_magic;
    public static final int fa_magnet = R.string.fa_magnet;
    public static final int fa_mail_forward = R.string.fa_mail_forward;
    public static final int fa_mail_reply = R.string.fa_mail_reply;
    public static final int fa_mail_reply_all = R.string.fa_mail_reply_all;
    public static final int fa_male = R.string.fa_male;
    public static final int fa_map_marker = R.string.fa_map_marker;
    public static final int fa_maxcdn = R.string.fa_maxcdn;
    public static final int fa_meanpath = R.string.fa_meanpath;
    public static final int fa_medkit = R.string.fa_medkit;
    public static final int fa_meh_o = R.string.fa_meh_o;
    public static final int fa_microphone = R.string.fa_microphone;
    public static final int fa_microphone_slash = R.string.fa_microphone_slash;
    public static final int fa_minus = R.string.fa_minus;
    public static final int fa_minus_circle = R.string.fa_minus_circle;
    public static final int fa_minus_square = R.string.fa_minus_square;
    public static final int fa_minus_square_o = R.string.fa_minus_square_o;
    public static final int fa_mobile = R.string.fa_mobile;
    public static final int fa_mobile_phone = R.string.fa_mobile_phone;
    public static final int fa_money = R.string.fa_money;
    public static final int fa_moon_o = R.string.fa_moon_o;
    public static final int fa_mortar_board = R.string.fa_mortar_board;
    public static final int fa_music = R.string.fa_music;
    public static final int fa_navicon = R.string.fa_navicon;
    public static final int fa_newspaper_o = R.string.fa_newspaper_o;
    public static final int fa_openid = R.string.fa_openid;
    public static final int fa_outdent = R.string.fa_outdent;
    public static final int fa_pagelines = R.string.fa_pagelines;
    public static final int fa_paint_brush = R.string.fa_paint_brush;
    public static final int fa_paper_plane = R.string.fa_paper_plane;
    public static final int fa_paper_plane_o = R.string.fa_paper_plane_o;
    public static final int fa_paperclip = R.string.fa_paperclip;
    public static final int fa_paragraph = R.string.fa_paragraph;
    public static final int fa_paste = R.string.fa_paste;
    public static final int fa_pause = R.string.fa_pause;
    public static final int fa_paw = R.string.fa_paw;
    public static final int fa_paypal = R.string.fa_paypal;
    public static final int fa_pencil = R.string.fa_pencil;
    public static final int fa_pencil_square = R.string.fa_pencil_square;
    public static final int fa_pencil_square_o = R.string.fa_pencil_square_o;
    public static final int fa_phone = R.string.fa_phone;
    public static final int fa_phone_square = R.string.fa_phone_square;
    public static final int fa_photo = R.string.fa_photo;
    public static final int fa_picture_o = R.string.fa_picture_o;
    public static final int fa_pie_chart = R.string.fa_pie_chart;
    public static final int fa_pied_piper = R.string.fa_pied_piper;
    public static final int fa_pied_piper_alt = R.string.fa_pied_piper_alt;
    public static final int fa_pinterest = R.string.fa_pinterest;
    public static final int fa_pinterest_square = R.string.fa_pinterest_square;
    public static final int fa_plane = R.string.fa_plane;
    public static final int fa_play = R.string.fa_play;
    public static final int fa_play_circle = R.string.fa_play_circle;
    public static final int fa_play_circle_o = R.string.fa_play_circle_o;
    public static final int fa_plug = R.string.fa_plug;
    public static final int fa_plus = R.string.fa_plus;
    public static final int fa_plus_circle = R.string.fa_plus_circle;
    public static final int fa_plus_square = R.string.fa_plus_square;
    public static final int fa_plus_square_o = R.string.fa_plus_square_o;
    public static final int fa_power_off = R.string.fa_power_off;
    public static final int fa_print = R.string.fa_print;
    public static final int fa_puzzle_piece = R.string.fa_puzzle_piece;
    public static final int fa_qq = R.string.fa_qq;
    public static final int fa_qrcode = R.string.fa_qrcode;
    public static final int fa_question = R.string.fa_question;
    public static final int fa_question_circle = R.string.fa_question_circle;
    public static final int fa_quote_left = R.string.fa_quote_left;
    public static final int fa_quote_right = R.string.fa_quote_right;
    public static final int fa_ra = R.string.fa_ra;
    public static final int fa_random = R.string.fa_random;
    public static final int fa_rebel = R.string.fa_rebel;
    public static final int fa_recycle = R.string.fa_recycle;
    public static final int fa_reddit = R.string.fa_reddit;
    public static final int fa_reddit_square = R.string.fa_reddit_square;
    public static final int fa_refresh = R.string.fa_refresh;
    public static final int fa_remove = R.string.fa_remove;
    public static final int fa_renren = R.string.fa_renren;
    public static final int fa_reorder = R.string.fa_reorder;
    public static final int fa_repeat = R.string.fa_repeat;
    public static final int fa_reply = R.string.fa_reply;
    public static final int fa_reply_all = R.string.fa_reply_all;
    public static final int fa_retweet = R.string.fa_retweet;
    public static final int fa_rmb = R.string.fa_rmb;
    public static final int fa_road = R.string.fa_road;
    public static final int fa_rocket = R.string.fa_rocket;
    public static final int fa_rotate_left = R.string.fa_rotate_left;
    public static final int fa_rotate_right = R.string.fa_rotate_right;
    public static final int fa_rouble = R.string.fa_rouble;
    public static final int fa_rss = R.string.fa_rss;
    public static final int fa_rss_square = R.string.fa_rss_square;
    public static final int fa_rub = R.string.fa_rub;
    public static final int fa_ruble = R.string.fa_ruble;
    public static final int fa_rupee = R.string.fa_rupee;
    public static final int fa_save = R.string.fa_save;
    public static final int fa_scissors = R.string.fa_scissors;
    public static final int fa_search = R.string.fa_search;
    public static final int fa_search_minus = R.string.fa_search_minus;
    public static final int fa_search_plus = R.string.fa_search_plus;
    public static final int fa_send = R.string.fa_send;
    public static final int fa_send_o = R.string.fa_send_o;
    public static final int fa_share = R.string.fa_share;
    public static final int fa_share_alt = R.string.fa_share_alt;
    public static final int fa_share_alt_square = R.string.fa_share_alt_square;
    public static final int fa_share_square = R.string.fa_share_square;
    public static final int fa_share_square_o = R.string.fa_share_square_o;
    public static final int fa_shekel = R.string.fa_shekel;
    public static final int fa_sheqel = R.string.fa_sheqel;
    public static final int fa_shield = R.string.fa_shield;
    public static final int fa_shopping_cart = R.string.fa_shopping_cart;
    public static final int fa_sign_in = R.string.fa_sign_in;
    public static final int fa_sign_out = R.string.fa_sign_out;
    public static final int fa_signal = R.string.fa_signal;
    public static final int fa_sitemap = R.string.fa_sitemap;
    public static final int fa_skype = R.string.fa_skype;
    public static final int fa_slack = R.string.fa_slack;
    public static final int fa_sliders = R.string.fa_sliders;
    public static final int fa_slideshare = R.string.fa_slideshare;
    public static final int fa_smile_o = R.string.fa_smile_o;
    public static final int fa_soccer_ball_o = R.string.fa_soccer_ball_o;
    public static final int fa_sort = R.string.fa_sort;
    public static final int fa_sort_alpha_asc = R.string.fa_sort_alpha_asc;
    public static final int fa_sort_alpha_desc = R.string.fa_sort_alpha_desc;
    public static final int fa_sort_amount_asc = R.string.fa_sort_amount_asc;
    public static final int fa_sort_amount_desc = R.string.fa_sort_amount_desc;
    public static final int fa_sort_asc = R.string.fa_sort_asc;
    public static final int fa_sort_desc = R.string.fa_sort_desc;
    public static final int fa_sort_down = R.string.fa_sort_down;
    public static final int fa_sort_numeric_asc = R.string.fa_sort_numeric_asc;
    public static final int fa_sort_numeric_desc = R.string.fa_sort_numeric_desc;
    public static final int fa_sort_up = R.string.fa_sort_up;
    public static final int fa_soundcloud = R.string.fa_soundcloud;
    public static final int fa_space_shuttle = R.string.fa_space_shuttle;
    public static final int fa_spinner = R.string.fa_spinner;
    public static final int fa_spoon = R.string.fa_spoon;
    public static final int fa_spotify = R.string.fa_spotify;
    public static final int fa_square = R.string.fa_square;
    public static final int fa_square_o = R.string.fa_square_o;
    public static final int fa_stack_exchange = R.string.fa_stack_exchange;
    public static final int fa_stack_overflow = R.string.fa_stack_overflow;
    public static final int fa_star = R.string.fa_star;
    public static final int fa_star_half = R.string.fa_star_half;
    public static final int fa_star_half_empty = R.string.fa_star_half_empty;
    public static final int fa_star_half_full = R.string.fa_star_half_full;
    public static final int fa_star_half_o = R.string.fa_star_half_o;
    public static final int fa_star_o = R.string.fa_star_o;
    public static final int fa_steam = R.string.fa_steam;
    public static final int fa_steam_square = R.string.fa_steam_square;
    public static final int fa_step_backward = R.string.fa_step_backward;
    public static final int fa_step_forward = R.string.fa_step_forward;
    public static final int fa_stethoscope = R.string.fa_stethoscope;
    public static final int fa_stop = R.string.fa_stop;
    public static final int fa_strikethrough = R.string.fa_strikethrough;
    public static final int fa_stumbleupon = R.string.fa_stumbleupon;
    public static final int fa_stumbleupon_circle = R.string.fa_stumbleupon_circle;
    public static final int fa_subscript = R.string.fa_subscript;
    public static final int fa_suitcase = R.string.fa_suitcase;
    public static final int fa_sun_o = R.string.fa_sun_o;
    public static final int fa_superscript = R.string.fa_superscript;
    public static final int fa_support = R.string.fa_support;
    public static final int fa_table = R.string.fa_table;
    public static final int fa_tablet = R.string.fa_tablet;
    public static final int fa_tachometer = R.string.fa_tachometer;
    public static final int fa_tag = R.string.fa_tag;
    public static final int fa_tags = R.string.fa_tags;
    public static final int fa_tasks = R.string.fa_tasks;
    public static final int fa_taxi = R.string.fa_taxi;
    public static final int fa_tencent_weibo = R.string.fa_tencent_weibo;
    public static final int fa_terminal = R.string.fa_terminal;
    public static final int fa_text_height = R.string.fa_text_height;
    public static final int fa_text_width = R.string.fa_text_width;
    public static final int fa_th = R.string.fa_th;
    public static final int fa_th_large = R.string.fa_th_large;
    public static final int fa_th_list = R.string.fa_th_list;
    public static final int fa_thumb_tack = R.string.fa_thumb_tack;
    public static final int fa_thumbs_down = R.string.fa_thumbs_down;
    public static final int fa_thumbs_o_down = R.string.fa_thumbs_o_down;
    public static final int fa_thumbs_o_up = R.string.fa_thumbs_o_up;
    public static final int fa_thumbs_up = R.string.fa_thumbs_up;
    public static final int fa_ticket = R.string.fa_ticket;
    public static final int fa_times = R.string.fa_times;
    public static final int fa_times_circle = R.string.fa_times_circle;
    public static final int fa_times_circle_o = R.string.fa_times_circle_o;
    public static final int fa_tint = R.string.fa_tint;
    public static final int fa_toggle_down = R.string.fa_toggle_down;
    public static final int fa_toggle_left = R.string.fa_toggle_left;
    public static final int fa_toggle_off = R.string.fa_toggle_off;
    public static final int fa_toggle_on = R.string.fa_toggle_on;
    public static final int fa_toggle_right = R.string.fa_toggle_right;
    public static final int fa_toggle_up = R.string.fa_toggle_up;
    public static final int fa_trash = R.string.fa_trash;
    public static final int fa_trash_o = R.string.fa_trash_o;
    public static final int fa_tree = R.string.fa_tree;
    public static final int fa_trello = R.string.fa_trello;
    public static final int fa_trophy = R.string.fa_trophy;
    public static final int fa_truck = R.string.fa_truck;
    public static final int fa_try = R.string.fa_try;
    public static final int fa_tty = R.string.fa_tty;
    public static final int fa_tumblr = R.string.fa_tumblr;
    public static final int fa_tumblr_square = R.string.fa_tumblr_square;
    public static final int fa_turkish_lira = R.string.fa_turkish_lira;
    public static final int fa_twitch = R.string.fa_twitch;
    public static final int fa_twitter = R.string.fa_twitter;
    public static final int fa_twitter_square = R.string.fa_twitter_square;
    public static final int fa_umbrella = R.string.fa_umbrella;
    public static final int fa_underline = R.string.fa_underline;
    public static final int fa_undo = R.string.fa_undo;
    public static final int fa_university = R.string.fa_university;
    public static final int fa_unlink = R.string.fa_unlink;
    public static final int fa_unlock = R.string.fa_unlock;
    public static final int fa_unlock_alt = R.string.fa_unlock_alt;
    public static final int fa_unsorted = R.string.fa_unsorted;
    public static final int fa_upload = R.string.fa_upload;
    public static final int fa_usd = R.string.fa_usd;
    public static final int fa_user = R.string.fa_user;
    public static final int fa_user_md = R.string.fa_user_md;
    public static final int fa_users = R.string.fa_users;
    public static final int fa_video_camera = R.string.fa_video_camera;
    public static final int fa_vimeo_square = R.string.fa_vimeo_square;
    public static final int fa_vine = R.string.fa_vine;
    public static final int fa_vk = R.string.fa_vk;
    public static final int fa_volume_down = R.string.fa_volume_down;
    public static final int fa_volume_off = R.string.fa_volume_off;
    public static final int fa_volume_up = R.string.fa_volume_up;
    public static final int fa_warning = R.string.fa_warning;
    public static final int fa_wechat = R.string.fa_wechat;
    public static final int fa_weibo = R.string.fa_weibo;
    public static final int fa_weixin = R.string.fa_weixin;
    public static final int fa_wheelchair = R.string.fa_wheelchair;
    public static final int fa_wifi = R.string.fa_wifi;
    public static final int fa_windows = R.string.fa_windows;
    public static final int fa_won = R.string.fa_won;
    public static final int fa_wordpress = R.string.fa_wordpress;
    public static final int fa_wrench = R.string.fa_wrench;
    public static final int fa_xing = R.string.fa_xing;
    public static final int fa_xing_square = R.string.fa_xing_square;
    public static final int fa_yahoo = R.string.fa_yahoo;
    public static final int fa_yelp = R.string.fa_yelp;
    public static final int fa_yen = R.string.fa_yen;
    public static final int fa_youtube = R.string.fa_youtube;
    public static final int fa_youtube_play = R.string.fa_youtube_play;
    public static final int fa_youtube_square = R.string.fa_youtube_square;
    /**
     * Resources whose names end in _behavior are listed like any other string. Their ids are
     * looked up the same way, and nothing in this class treats them differently.
     */
    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
    /**
     * generic_error, generic_server_down and generic_server_timeout are three separate ids. A
     * caller choosing a message per failure kind must pick one explicitly. There is no fallback
     * from one to another here.
     */
    public static final int generic_error = R.string.generic_error;
    public static final int generic_server_down = R.string.generic_server_down;
    public static final int generic_server_timeout = R.string.generic_server_timeout;
    public static final int gifts = R.string.gifts;
    public static final int go_now = R.string.go_now;
    public static final int hide = R.string.hide;
    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
    public static final int keys_must_match = R.string.keys_must_match;
    public static final int list_awards = R.string.list_awards;
    public static final int location_activated_services = R.string.location_activated_services;
    public static final int location_services = R.string.location_services;
    public static final int messenger_send_button_text = R.string.messenger_send_button_text;
    public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
    public static final int never = R.string.never;
    public static final int new_password = R.string.new_password;
    public static final int new_version_application = R.string.new_version_application;
    public static final int no_internet = R.string.no_internet;
    public static final int no_network_connection = R.string.no_network_connection;
    public static final int not_open_google_play = R.string.not_open_google_play;
    public static final int note_free_memory = R.string.note_free_memory;
    public static final int parsing_failed = R.string.parsing_failed;
    /**
     * password_sended_at_email keeps the resource's spelling exactly, as every field here must for
     * the initializer to compile.
     */
    public static final int password_sended_at_email = R.string.password_sended_at_email;
    public static final int password_suggestion = R.string.password_suggestion;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    /**
     * The path_ entries are string resources like the rest. This class exposes only their ids, and
     * any use of their content is up to the caller.
     */
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    public static final int points = R.string.points;
    public static final int preferences = R.string.preferences;
    public static final int processing = R.string.processing;
    public static final int processing_request = R.string.processing_request;
    public static final int rating_message = R.string.rating_message;
    public static final int rating_title = R.string.rating_title;
    public static final int receiving_notifications = R.string.receiving_notifications;
    public static final int referral_code_invalid = R.string.referral_code_invalid;
    public static final int remember_later = R.string.remember_later;
    public static final int reset_password = R.string.reset_password;
    public static final int reset_password_description = R.string.reset_password_description;
    public static final int satisfactory_key_change = R.string.satisfactory_key_change;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int select_permissions_option = R.string.select_permissions_option;
    public static final int specified_mail_no_valid = R.string.specified_mail_no_valid;
    public static final int specify_an_email = R.string.specify_an_email;
    public static final int specify_comment = R.string.specify_comment;
    public static final int specify_password_account = R.string.specify_password_account;
    /**
     * Worked id layout: a resource id such as 0x7f0e0001 splits into package byte 0x7f, type byte
     * 0x0e and entry 0x0001. All fields here share the same type byte for strings within one
     * build. The entry part changes as strings are added or removed, which is why the ints must
     * not be stored.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int update = R.string.update;
    /**
     * Last entry. Appending new ids in sorted position, rather than after this line, keeps the
     * order shown above. Either placement yields the same values.
     */
    public static final int your_points = R.string.your_points;
}
