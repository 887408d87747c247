/*
 * Holds named int identifiers, which the class comment describes as string resource ids, for other
 * code to pass wherever such an id is expected. The class has no methods and no mutable state, so
 * reading a field is the only thing callers do with it. Every field is public, static and final
 * with a literal initializer. Names are listed uppercase first and then in sorted lowercase order.
 * Values rise strictly in that same order, with runs of consecutive numbers broken by skipped
 * values.
 */
package cydemex.com.login;

/**
 * String resource identifiers.
 */
public final class ResourceIds {
  /**
   * Smallest value in the table, 2131755016. Every later field holds a larger number. Because each
   * field is a constant variable, javac copies the literal into every class that reads it. If this
   * number is edited, classes compiled against the old one keep the old number until they are
   * rebuilt.
   */
  public static final int APP_ID = 2131755016;
  
  /**
   * Exactly one above APP_ID (2131755016 + 1 = 2131755017). The uppercase group is therefore
   * numbered in declaration order.
   */
  public static final int BACK_END_LEVEL = 2131755017;
  
  /**
   * The next value, INIT, is 2131755020. That is two above this one, so 2131755019 is not used by
   * any field in this class.
   */
  public static final int BACK_END_MOJO = 2131755018;
  
  /**
   * Sits at 2131755020, directly below LOAD_FORM at 2131755021. Any new uppercase name placed
   * between them would find no free number that keeps values ascending.
   */
  public static final int INIT = 2131755020;
  
  /**
   * PARAM_DETAIL follows at 2131755024, three higher. 2131755022 and 2131755023 are skipped here,
   * so a new entry sorted between these two names could take one of them without renumbering
   * anything.
   */
  public static final int LOAD_FORM = 2131755021;
  
  /**
   * Last of the uppercase group. The first lowercase field is 2131755031, a step of 7, leaving
   * 2131755025 through 2131755030 unused by this class.
   */
  public static final int PARAM_DETAIL = 2131755024;
  
  /**
   * Starts a run of 27 abc_ fields numbered 2131755031 to 2131755057 with no gaps (57 − 31 + 1 =
   * 27). No two fields in the class share a value. That matters because a switch whose case labels
   * used two equal constants would fail to compile with a duplicate label error.
   */
  public static final int abc_action_bar_home_description = 2131755031;
  
  public static final int abc_action_bar_up_description = 2131755032;
  
  public static final int abc_action_menu_overflow_description = 2131755033;
  
  public static final int abc_action_mode_done = 2131755034;
  
  public static final int abc_activity_chooser_view_see_all = 2131755035;
  
  /**
   * Sorts after abc_activity_chooser_view_see_all because the character 'c' follows 'y' nowhere in
   * the shared prefix. The strings differ at "activit" + "y" versus "activit" + "yc…", and the
   * shorter comparison point puts "activity_" first. Its value, 2131755036, still follows the
   * declaration order.
   */
  public static final int abc_activitychooserview_choose_application = 2131755036;
  
  public static final int abc_capital_off = 2131755037;
  
  public static final int abc_capital_on = 2131755038;
  
  /**
   * The nine *_shortcut_label names from here through abc_menu_sym_shortcut_label hold 2131755039
   * to 2131755047, one apart. abc_prepend_shortcut_label comes next at 2131755048 because
   * "prepend" sorts after "menu".
   */
  public static final int abc_menu_alt_shortcut_label = 2131755039;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131755040;
  
  public static final int abc_menu_delete_shortcut_label = 2131755041;
  
  public static final int abc_menu_enter_shortcut_label = 2131755042;
  
  public static final int abc_menu_function_shortcut_label = 2131755043;
  
  public static final int abc_menu_meta_shortcut_label = 2131755044;
  
  public static final int abc_menu_shift_shortcut_label = 2131755045;
  
  public static final int abc_menu_space_shortcut_label = 2131755046;
  
  public static final int abc_menu_sym_shortcut_label = 2131755047;
  
  public static final int abc_prepend_shortcut_label = 2131755048;
  
  /**
   * Midpoint of the abc_ run. 2131755049 is the 19th entry: 2131755031 + 18. Each abc_ value
   * equals 2131755031 plus its zero-based position in the run.
   */
  public static final int abc_search_hint = 2131755049;
  
  public static final int abc_searchview_description_clear = 2131755050;
  
  public static final int abc_searchview_description_query = 2131755051;
  
  public static final int abc_searchview_description_search = 2131755052;
  
  public static final int abc_searchview_description_submit = 2131755053;
  
  public static final int abc_searchview_description_voice = 2131755054;
  
  public static final int abc_shareactionprovider_share_with = 2131755055;
  
  public static final int abc_shareactionprovider_share_with_application = 2131755056;
  
  /**
   * Ends the abc_ run at 2131755057. The following field, accept, takes 2131755058, so the step
   * into the next name group is just 1 here.
   */
  public static final int abc_toolbar_collapse_description = 2131755057;
  
  /**
   * Holds 2131755058. amdp_am starts the next run at 2131755060, so 2131755059 sits unused between
   * two otherwise adjacent numbers.
   */
  public static final int accept = 2131755058;
  
  /**
   * Opens 26 amdp_ fields numbered 2131755060 to 2131755085 without a gap (85 − 60 + 1 = 26).
   * Inserting another amdp_ name in sorted position would require shifting every later value in
   * the run to keep the order.
   */
  public static final int amdp_am = 2131755060;
  
  public static final int amdp_cancel = 2131755061;
  
  public static final int amdp_date = 2131755062;
  
  /**
   * The two amdp_date_v* names sort by their digit, so v1 (2131755063) comes before v2
   * (2131755064). The numbers follow that order too.
   */
  public static final int amdp_date_v1_monthyear = 2131755063;
  
  public static final int amdp_date_v2_daymonthyear = 2131755064;
  
  public static final int amdp_day_of_week_label_typeface = 2131755065;
  
  public static final int amdp_day_picker_description = 2131755066;
  
  public static final int amdp_deleted_key = 2131755067;
  
  public static final int amdp_done_label = 2131755068;
  
  public static final int amdp_hour_picker_description = 2131755069;
  
  public static final int amdp_item_is_selected = 2131755070;
  
  public static final int amdp_minute_picker_description = 2131755071;
  
  /**
   * amdp_ok (2131755072) and amdp_pm (2131755073) are adjacent because "ok" sorts before "pm".
   * Position in the run is 12, since 72 − 60 = 12.
   */
  public static final int amdp_ok = 2131755072;
  
  public static final int amdp_pm = 2131755073;
  
  public static final int amdp_radial_numbers_typeface = 2131755074;
  
  public static final int amdp_sans_serif = 2131755075;
  
  /**
   * The five amdp_select_* names after this hold 2131755077 to 2131755081. Their order comes from
   * the sorted suffixes day, hours, minutes, seconds, year.
   */
  public static final int amdp_second_picker_description = 2131755076;
  
  public static final int amdp_select_day = 2131755077;
  
  public static final int amdp_select_hours = 2131755078;
  
  public static final int amdp_select_minutes = 2131755079;
  
  public static final int amdp_select_seconds = 2131755080;
  
  public static final int amdp_select_year = 2131755081;
  
  public static final int amdp_time = 2131755082;
  
  public static final int amdp_time_placeholder = 2131755083;
  
  public static final int amdp_time_separator = 2131755084;
  
  /**
   * Closes the amdp_ run at 2131755085. app_name is 2131755090, so 2131755086 to 2131755089 are
   * skipped.
   */
  public static final int amdp_year_picker_description = 2131755085;
  
  /**
   * Holds 2131755090. The next field, appbar_scrolling_view_behavior, is 2131755091. "app_" sorts
   * before "appb" because '_' (code 95) is smaller than 'b' (code 98).
   */
  public static final int app_name = 2131755090;
  
  public static final int appbar_scrolling_view_behavior = 2131755091;
  
  /**
   * The largest step in the table happens here. auth_failed is 2131757097, which is 2006 above the
   * previous field's 2131755091. Everything from this field on lies in the higher block of
   * numbers.
   */
  public static final int auth_failed = 2131757097;
  
  /**
   * Holds 2131757103, six above auth_failed. Numbers 2131757098 to 2131757102 are unused by this
   * class.
   */
  public static final int bottom_sheet_behavior = 2131757103;
  
  public static final int cancel = 2131757105;
  
  public static final int change = 2131757108;
  
  /**
   * Declared "public final static" rather than "public static final". Java does not care about
   * modifier order, so this field is a constant variable exactly like its neighbors and is inlined
   * the same way.
   */
  public final static int change_password = 2131757109;
  
  public static final int character_counter_content_description = 2131757110;
  
  public static final int character_counter_pattern = 2131757111;
  
  /**
   * Holds 2131757113. code follows at 2131757125, so a block of eleven numbers, 2131757114 to
   * 2131757124, is skipped.
   */
  public final static int check_connection = 2131757113;
  
  /**
   * Holds 2131757125. The com_facebook_ run starts at 2131757126 right after it, so nothing can be
   * inserted between these two without renumbering.
   */
  public static final int code = 2131757125;
  
  /**
   * Starts 23 com_facebook_ fields at 2131757126 and ends at 2131757148, one apart each (148 − 126
   * + 1 = 23).
   */
  public static final int com_facebook_device_auth_instructions = 2131757126;
  
  public static final int com_facebook_image_download_unknown_error = 2131757127;
  
  public static final int com_facebook_internet_permission_error_message = 2131757128;
  
  public static final int com_facebook_internet_permission_error_title = 2131757129;
  
  public static final int com_facebook_like_button_liked = 2131757130;
  
  public static final int com_facebook_like_button_not_liked = 2131757131;
  
  public static final int com_facebook_loading = 2131757132;
  
  public static final int com_facebook_loginview_cancel_action = 2131757133;
  
  public static final int com_facebook_loginview_log_in_button = 2131757134;
  
  /**
   * The three log_in_button names sort as the bare name first, then _continue, then _long. They
   * hold 2131757134, 2131757135 and 2131757136 in that order.
   */
  public static final int com_facebook_loginview_log_in_button_continue = 2131757135;
  
  public static final int com_facebook_loginview_log_in_button_long = 2131757136;
  
  public static final int com_facebook_loginview_log_out_action = 2131757137;
  
  public static final int com_facebook_loginview_log_out_button = 2131757138;
  
  public static final int com_facebook_loginview_logged_in_as = 2131757139;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131757140;
  
  public static final int com_facebook_send_button_text = 2131757141;
  
  public static final int com_facebook_share_button_text = 2131757142;
  
  public static final int com_facebook_smart_device_instructions = 2131757143;
  
  public static final int com_facebook_smart_device_instructions_or = 2131757144;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 2131757145;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131757146;
  
  public static final int com_facebook_smart_login_confirmation_title = 2131757147;
  
  /**
   * Ends the com_facebook_ run at 2131757148. The common_ fields start at 2131757153, skipping
   * 2131757149 to 2131757152.
   */
  public static final int com_facebook_tooltip_default = 2131757148;
  
  /**
   * Opens 18 common_ fields numbered 2131757153 to 2131757170 without a gap. The run includes
   * common_open_on_phone and the two common_signin_button_text names at its tail.
   */
  public static final int common_google_play_services_enable_button = 2131757153;
  
  public static final int common_google_play_services_enable_text = 2131757154;
  
  public static final int common_google_play_services_enable_title = 2131757155;
  
  public static final int common_google_play_services_install_button = 2131757156;
  
  public static final int common_google_play_services_install_text = 2131757157;
  
  public static final int common_google_play_services_install_title = 2131757158;
  
  public static final int common_google_play_services_notification_channel_name = 2131757159;
  
  public static final int common_google_play_services_notification_ticker = 2131757160;
  
  public static final int common_google_play_services_unknown_issue = 2131757161;
  
  public static final int common_google_play_services_unsupported_text = 2131757162;
  
  public static final int common_google_play_services_update_button = 2131757163;
  
  public static final int common_google_play_services_update_text = 2131757164;
  
  public static final int common_google_play_services_update_title = 2131757165;
  
  public static final int common_google_play_services_updating_text = 2131757166;
  
  /**
   * At 2131757167, this is the 15th common_ entry (2131757153 + 14). The three non-play-services
   * common_ names take 2131757168 to 2131757170.
   */
  public static final int common_google_play_services_wear_update_text = 2131757167;
  
  public static final int common_open_on_phone = 2131757168;
  
  public static final int common_signin_button_text = 2131757169;
  
  /**
   * Last common_ value, 2131757170. confirm_new_password follows at 2131757174, leaving three
   * numbers between them.
   */
  public static final int common_signin_button_text_long = 2131757170;
  
  public final static int confirm_new_password = 2131757174;
  
  public static final int confirm_password = 2131757175;
  
  /**
   * Holds 2131757176. continue_with is 2131757178, so 2131757177 is skipped, and create_account
   * then steps by 2 again to 2131757180.
   */
  public static final int confirm_specified_key = 2131757176;
  
  public final static int continue_with = 2131757178;
  
  public final static int create_account = 2131757180;
  
  /**
   * data_sent_successfully (2131757181) and date_invalid_format (2131757182) are consecutive.
   * "data" sorts before "date" because 'a' precedes 'e'.
   */
  public static final int data_sent_successfully = 2131757181;
  
  public static final int date_invalid_format = 2131757182;
  
  /**
   * Holds 2131757188, six above date_invalid_format, leaving 2131757183 to 2131757187 unused.
   */
  public final static int do_not_have_account = 2131757188;
  
  public final static int email = 2131757191;
  
  /**
   * email (2131757191), email_must_be (2131757192) and email_not_found (2131757193) are one apart.
   * The bare name sorts first because it is a prefix of the others.
   */
  public static final int email_must_be = 2131757192;
  
  public final static int email_not_found = 2131757193;
  
  /**
   * Holds 2131757194. The first fa_ field is 2131757200, so 2131757195 to 2131757199 are free in
   * this class.
   */
  public static final int empty = 2131757194;
  
  /**
   * Starts the largest run: 549 fa_ fields from 2131757200 to 2131757748, with no skipped number
   * (748 − 200 + 1 = 549). Each fa_ value is 2131757200 plus the entry's zero-based position. A
   * new fa_ name sorted into the middle has no free number, so every fa_ value after it would have
   * to change to keep the order.
   */
  public static final int fa_adjust = 2131757200;
  
  public static final int fa_adn = 2131757201;
  
  public static final int fa_align_center = 2131757202;
  
  public static final int fa_align_justify = 2131757203;
  
  public static final int fa_align_left = 2131757204;
  
  public static final int fa_align_right = 2131757205;
  
  public static final int fa_ambulance = 2131757206;
  
  public static final int fa_anchor = 2131757207;
  
  public static final int fa_android = 2131757208;
  
  public static final int fa_angellist = 2131757209;
  
  public static final int fa_angle_double_down = 2131757210;
  
  public static final int fa_angle_double_left = 2131757211;
  
  public static final int fa_angle_double_right = 2131757212;
  
  public static final int fa_angle_double_up = 2131757213;
  
  public static final int fa_angle_down = 2131757214;
  
  public static final int fa_angle_left = 2131757215;
  
  public static final int fa_angle_right = 2131757216;
  
  public static final int fa_angle_up = 2131757217;
  
  public static final int fa_apple = 2131757218;
  
  public static final int fa_archive = 2131757219;
  
  public static final int fa_area_chart = 2131757220;
  
  public static final int fa_arrow_circle_down = 2131757221;
  
  public static final int fa_arrow_circle_left = 2131757222;
  
  public static final int fa_arrow_circle_o_down = 2131757223;
  
  public static final int fa_arrow_circle_o_left = 2131757224;
  
  public static final int fa_arrow_circle_o_right = 2131757225;
  
  public static final int fa_arrow_circle_o_up = 2131757226;
  
  public static final int fa_arrow_circle_right = 2131757227;
  
  public static final int fa_arrow_circle_up = 2131757228;
  
  public static final int fa_arrow_down = 2131757229;
  
  public static final int fa_arrow_left = 2131757230;
  
  public static final int fa_arrow_right = 2131757231;
  
  public static final int fa_arrow_up = 2131757232;
  
  public static final int fa_arrows = 2131757233;
  
  public static final int fa_arrows_alt = 2131757234;
  
  public static final int fa_arrows_h = 2131757235;
  
  public static final int fa_arrows_v = 2131757236;
  
  public static final int fa_asterisk = 2131757237;
  
  public static final int fa_at = 2131757238;
  
  public static final int fa_automobile = 2131757239;
  
  public static final int fa_backward = 2131757240;
  
  public static final int fa_ban = 2131757241;
  
  /**
   * Position 42 in the fa_ run: 2131757200 + 42 = 2131757242. The position-to-value rule can be
   * checked at any entry by counting fa_ fields above it.
   */
  public static final int fa_bank = 2131757242;
  
  public static final int fa_bar_chart = 2131757243;
  
  public static final int fa_bar_chart_o = 2131757244;
  
  public static final int fa_barcode = 2131757245;
  
  public static final int fa_bars = 2131757246;
  
  public static final int fa_beer = 2131757247;
  
  public static final int fa_behance = 2131757248;
  
  public static final int fa_behance_square = 2131757249;
  
  public static final int fa_bell = 2131757250;
  
  public static final int fa_bell_o = 2131757251;
  
  public static final int fa_bell_slash = 2131757252;
  
  public static final int fa_bell_slash_o = 2131757253;
  
  public static final int fa_bicycle = 2131757254;
  
  public static final int fa_binoculars = 2131757255;
  
  public static final int fa_birthday_cake = 2131757256;
  
  public static final int fa_bitbucket = 2131757257;
  
  public static final int fa_bitbucket_square = 2131757258;
  
  public static final int fa_bitcoin = 2131757259;
  
  public static final int fa_bold = 2131757260;
  
  public static final int fa_bolt = 2131757261;
  
  public static final int fa_bomb = 2131757262;
  
  public static final int fa_book = 2131757263;
  
  public static final int fa_bookmark = 2131757264;
  
  public static final int fa_bookmark_o = 2131757265;
  
  public static final int fa_briefcase = 2131757266;
  
  public static final int fa_btc = 2131757267;
  
  public static final int fa_bug = 2131757268;
  
  public static final int fa_building = 2131757269;
  
  public static final int fa_building_o = 2131757270;
  
  public static final int fa_bullhorn = 2131757271;
  
  public static final int fa_bullseye = 2131757272;
  
  public static final int fa_bus = 2131757273;
  
  public static final int fa_cab = 2131757274;
  
  public static final int fa_calculator = 2131757275;
  
  public static final int fa_calendar = 2131757276;
  
  public static final int fa_calendar_o = 2131757277;
  
  public static final int fa_camera = 2131757278;
  
  public static final int fa_camera_retro = 2131757279;
  
  /**
   * fa_car holds 2131757280 and fa_automobile holds 2131757239. Names that look related still get
   * separate, distinct values placed by sort order.
   */
  public static final int fa_car = 2131757280;
  
  public static final int fa_caret_down = 2131757281;
  
  public static final int fa_caret_left = 2131757282;
  
  public static final int fa_caret_right = 2131757283;
  
  public static final int fa_caret_square_o_down = 2131757284;
  
  public static final int fa_caret_square_o_left = 2131757285;
  
  public static final int fa_caret_square_o_right = 2131757286;
  
  public static final int fa_caret_square_o_up = 2131757287;
  
  public static final int fa_caret_up = 2131757288;
  
  public static final int fa_cc = 2131757289;
  
  public static final int fa_cc_amex = 2131757290;
  
  public static final int fa_cc_discover = 2131757291;
  
  public static final int fa_cc_mastercard = 2131757292;
  
  public static final int fa_cc_paypal = 2131757293;
  
  public static final int fa_cc_stripe = 2131757294;
  
  public static final int fa_cc_visa = 2131757295;
  
  public static final int fa_certificate = 2131757296;
  
  public static final int fa_chain = 2131757297;
  
  public static final int fa_chain_broken = 2131757298;
  
  public static final int fa_check = 2131757299;
  
  public static final int fa_check_circle = 2131757300;
  
  public static final int fa_check_circle_o = 2131757301;
  
  public static final int fa_check_square = 2131757302;
  
  public static final int fa_check_square_o = 2131757303;
  
  public static final int fa_chevron_circle_down = 2131757304;
  
  public static final int fa_chevron_circle_left = 2131757305;
  
  public static final int fa_chevron_circle_right = 2131757306;
  
  public static final int fa_chevron_circle_up = 2131757307;
  
  public static final int fa_chevron_down = 2131757308;
  
  public static final int fa_chevron_left = 2131757309;
  
  public static final int fa_chevron_right = 2131757310;
  
  public static final int fa_chevron_up = 2131757311;
  
  public static final int fa_child = 2131757312;
  
  public static final int fa_circle = 2131757313;
  
  public static final int fa_circle_o = 2131757314;
  
  public static final int fa_circle_o_notch = 2131757315;
  
  public static final int fa_circle_thin = 2131757316;
  
  public static final int fa_clipboard = 2131757317;
  
  public static final int fa_clock_o = 2131757318;
  
  public static final int fa_close = 2131757319;
  
  public static final int fa_cloud = 2131757320;
  
  public static final int fa_cloud_download = 2131757321;
  
  /**
   * Position 122: 2131757200 + 122 = 2131757322. fa_cloud, fa_cloud_download and fa_cloud_upload
   * take 2131757320 to 2131757322 because a bare name sorts before its longer forms.
   */
  public static final int fa_cloud_upload = 2131757322;
  
  public static final int fa_cny = 2131757323;
  
  public static final int fa_code = 2131757324;
  
  public static final int fa_code_fork = 2131757325;
  
  public static final int fa_codepen = 2131757326;
  
  public static final int fa_coffee = 2131757327;
  
  public static final int fa_cog = 2131757328;
  
  public static final int fa_cogs = 2131757329;
  
  public static final int fa_columns = 2131757330;
  
  public static final int fa_comment = 2131757331;
  
  public static final int fa_comment_o = 2131757332;
  
  public static final int fa_comments = 2131757333;
  
  public static final int fa_comments_o = 2131757334;
  
  public static final int fa_compass = 2131757335;
  
  public static final int fa_compress = 2131757336;
  
  public static final int fa_copy = 2131757337;
  
  public static final int fa_copyright = 2131757338;
  
  public static final int fa_credit_card = 2131757339;
  
  public static final int fa_crop = 2131757340;
  
  public static final int fa_crosshairs = 2131757341;
  
  public static final int fa_css3 = 2131757342;
  
  public static final int fa_cube = 2131757343;
  
  public static final int fa_cubes = 2131757344;
  
  public static final int fa_cut = 2131757345;
  
  public static final int fa_cutlery = 2131757346;
  
  public static final int fa_dashboard = 2131757347;
  
  public static final int fa_database = 2131757348;
  
  public static final int fa_dedent = 2131757349;
  
  public static final int fa_delicious = 2131757350;
  
  public static final int fa_desktop = 2131757351;
  
  public static final int fa_deviantart = 2131757352;
  
  public static final int fa_digg = 2131757353;
  
  public static final int fa_dollar = 2131757354;
  
  public static final int fa_dot_circle_o = 2131757355;
  
  public static final int fa_download = 2131757356;
  
  public static final int fa_dribbble = 2131757357;
  
  public static final int fa_dropbox = 2131757358;
  
  public static final int fa_drupal = 2131757359;
  
  public static final int fa_edit = 2131757360;
  
  public static final int fa_eject = 2131757361;
  
  public static final int fa_ellipsis_h = 2131757362;
  
  public static final int fa_ellipsis_v = 2131757363;
  
  public static final int fa_empire = 2131757364;
  
  public static final int fa_envelope = 2131757365;
  
  public static final int fa_envelope_o = 2131757366;
  
  public static final int fa_envelope_square = 2131757367;
  
  public static final int fa_eraser = 2131757368;
  
  /**
   * fa_eur (2131757369) and fa_euro (2131757370) are separate fields one apart. A switch could use
   * both as case labels, since their values differ.
   */
  public static final int fa_eur = 2131757369;
  
  public static final int fa_euro = 2131757370;
  
  public static final int fa_exchange = 2131757371;
  
  public static final int fa_exclamation = 2131757372;
  
  public static final int fa_exclamation_circle = 2131757373;
  
  public static final int fa_exclamation_triangle = 2131757374;
  
  public static final int fa_expand = 2131757375;
  
  public static final int fa_external_link = 2131757376;
  
  public static final int fa_external_link_square = 2131757377;
  
  public static final int fa_eye = 2131757378;
  
  public static final int fa_eye_slash = 2131757379;
  
  public static final int fa_eyedropper = 2131757380;
  
  public static final int fa_facebook = 2131757381;
  
  public static final int fa_facebook_square = 2131757382;
  
  public static final int fa_fast_backward = 2131757383;
  
  public static final int fa_fast_forward = 2131757384;
  
  public static final int fa_fax = 2131757385;
  
  public static final int fa_female = 2131757386;
  
  public static final int fa_fighter_jet = 2131757387;
  
  public static final int fa_file = 2131757388;
  
  public static final int fa_file_archive_o = 2131757389;
  
  public static final int fa_file_audio_o = 2131757390;
  
  public static final int fa_file_code_o = 2131757391;
  
  public static final int fa_file_excel_o = 2131757392;
  
  public static final int fa_file_image_o = 2131757393;
  
  public static final int fa_file_movie_o = 2131757394;
  
  public static final int fa_file_o = 2131757395;
  
  public static final int fa_file_pdf_o = 2131757396;
  
  public static final int fa_file_photo_o = 2131757397;
  
  public static final int fa_file_picture_o = 2131757398;
  
  public static final int fa_file_powerpoint_o = 2131757399;
  
  public static final int fa_file_sound_o = 2131757400;
  
  public static final int fa_file_text = 2131757401;
  
  public static final int fa_file_text_o = 2131757402;
  
  public static final int fa_file_video_o = 2131757403;
  
  public static final int fa_file_word_o = 2131757404;
  
  public static final int fa_file_zip_o = 2131757405;
  
  public static final int fa_files_o = 2131757406;
  
  public static final int fa_film = 2131757407;
  
  public static final int fa_filter = 2131757408;
  
  public static final int fa_fire = 2131757409;
  
  public static final int fa_fire_extinguisher = 2131757410;
  
  public static final int fa_flag = 2131757411;
  
  public static final int fa_flag_checkered = 2131757412;
  
  public static final int fa_flag_o = 2131757413;
  
  public static final int fa_flash = 2131757414;
  
  public static final int fa_flask = 2131757415;
  
  public static final int fa_flickr = 2131757416;
  
  public static final int fa_floppy_o = 2131757417;
  
  public static final int fa_folder = 2131757418;
  
  public static final int fa_folder_o = 2131757419;
  
  public static final int fa_folder_open = 2131757420;
  
  public static final int fa_folder_open_o = 2131757421;
  
  public static final int fa_font = 2131757422;
  
  public static final int fa_forward = 2131757423;
  
  public static final int fa_foursquare = 2131757424;
  
  public static final int fa_frown_o = 2131757425;
  
  public static final int fa_futbol_o = 2131757426;
  
  public static final int fa_gamepad = 2131757427;
  
  public static final int fa_gavel = 2131757428;
  
  public static final int fa_gbp = 2131757429;
  
  public static final int fa_ge = 2131757430;
  
  public static final int fa_gear = 2131757431;
  
  public static final int fa_gears = 2131757432;
  
  public static final int fa_gift = 2131757433;
  
  public static final int fa_git = 2131757434;
  
  public static final int fa_git_square = 2131757435;
  
  public static final int fa_github = 2131757436;
  
  public static final int fa_github_alt = 2131757437;
  
  public static final int fa_github_square = 2131757438;
  
  public static final int fa_gittip = 2131757439;
  
  public static final int fa_glass = 2131757440;
  
  public static final int fa_globe = 2131757441;
  
  public static final int fa_google = 2131757442;
  
  public static final int fa_google_plus = 2131757443;
  
  public static final int fa_google_plus_square = 2131757444;
  
  public static final int fa_google_wallet = 2131757445;
  
  public static final int fa_graduation_cap = 2131757446;
  
  /**
   * Position 247: 2131757200 + 247 = 2131757447. Halfway through the run, the numbering is still
   * gap-free.
   */
  public static final int fa_group = 2131757447;
  
  public static final int fa_h_square = 2131757448;
  
  public static final int fa_hacker_news = 2131757449;
  
  public static final int fa_hand_o_down = 2131757450;
  
  public static final int fa_hand_o_left = 2131757451;
  
  public static final int fa_hand_o_right = 2131757452;
  
  public static final int fa_hand_o_up = 2131757453;
  
  public static final int fa_hdd_o = 2131757454;
  
  public static final int fa_header = 2131757455;
  
  public static final int fa_headphones = 2131757456;
  
  public static final int fa_heart = 2131757457;
  
  public static final int fa_heart_o = 2131757458;
  
  public static final int fa_history = 2131757459;
  
  public static final int fa_home = 2131757460;
  
  public static final int fa_hospital_o = 2131757461;
  
  public static final int fa_html5 = 2131757462;
  
  public static final int fa_ils = 2131757463;
  
  public static final int fa_image = 2131757464;
  
  public static final int fa_inbox = 2131757465;
  
  public static final int fa_indent = 2131757466;
  
  public static final int fa_info = 2131757467;
  
  public static final int fa_info_circle = 2131757468;
  
  public static final int fa_inr = 2131757469;
  
  public static final int fa_instagram = 2131757470;
  
  public static final int fa_institution = 2131757471;
  
  public static final int fa_ioxhost = 2131757472;
  
  public static final int fa_italic = 2131757473;
  
  public static final int fa_joomla = 2131757474;
  
  public static final int fa_jpy = 2131757475;
  
  public static final int fa_jsfiddle = 2131757476;
  
  public static final int fa_key = 2131757477;
  
  public static final int fa_keyboard_o = 2131757478;
  
  public static final int fa_krw = 2131757479;
  
  public static final int fa_language = 2131757480;
  
  public static final int fa_laptop = 2131757481;
  
  public static final int fa_lastfm = 2131757482;
  
  public static final int fa_lastfm_square = 2131757483;
  
  public static final int fa_leaf = 2131757484;
  
  public static final int fa_legal = 2131757485;
  
  public static final int fa_lemon_o = 2131757486;
  
  public static final int fa_level_down = 2131757487;
  
  public static final int fa_level_up = 2131757488;
  
  /**
   * The four fa_life_* names hold 2131757489 to 2131757492. Sort order puts "bouy" before "buoy"
   * before "ring" before "saver".
   */
  public static final int fa_life_bouy = 2131757489;
  
  public static final int fa_life_buoy = 2131757490;
  
  public static final int fa_life_ring = 2131757491;
  
  public static final int fa_life_saver = 2131757492;
  
  public static final int fa_lightbulb_o = 2131757493;
  
  public static final int fa_line_chart = 2131757494;
  
  public static final int fa_link = 2131757495;
  
  public static final int fa_linkedin = 2131757496;
  
  public static final int fa_linkedin_square = 2131757497;
  
  public static final int fa_linux = 2131757498;
  
  public static final int fa_list = 2131757499;
  
  public static final int fa_list_alt = 2131757500;
  
  public static final int fa_list_ol = 2131757501;
  
  public static final int fa_list_ul = 2131757502;
  
  public static final int fa_location_arrow = 2131757503;
  
  public static final int fa_lock = 2131757504;
  
  public static final int fa_long_arrow_down = 2131757505;
  
  public static final int fa_long_arrow_left = 2131757506;
  
  public static final int fa_long_arrow_right = 2131757507;
  
  public static final int fa_long_arrow_up = 2131757508;
  
  public static final int fa_magic = 2131757509;
  
  public static final int fa_magnet = 2131757510;
  
  public static final int fa_mail_forward = 2131757511;
  
  public static final int fa_mail_reply = 2131757512;
  
  public static final int fa_mail_reply_all = 2131757513;
  
  public static final int fa_male = 2131757514;
  
  public static final int fa_map_marker = 2131757515;
  
  public static final int fa_maxcdn = 2131757516;
  
  public static final int fa_meanpath = 2131757517;
  
  public static final int fa_medkit = 2131757518;
  
  public static final int fa_meh_o = 2131757519;
  
  public static final int fa_microphone = 2131757520;
  
  public static final int fa_microphone_slash = 2131757521;
  
  public static final int fa_minus = 2131757522;
  
  public static final int fa_minus_circle = 2131757523;
  
  public static final int fa_minus_square = 2131757524;
  
  public static final int fa_minus_square_o = 2131757525;
  
  public static final int fa_mobile = 2131757526;
  
  public static final int fa_mobile_phone = 2131757527;
  
  public static final int fa_money = 2131757528;
  
  public static final int fa_moon_o = 2131757529;
  
  public static final int fa_mortar_board = 2131757530;
  
  public static final int fa_music = 2131757531;
  
  public static final int fa_navicon = 2131757532;
  
  public static final int fa_newspaper_o = 2131757533;
  
  public static final int fa_openid = 2131757534;
  
  public static final int fa_outdent = 2131757535;
  
  public static final int fa_pagelines = 2131757536;
  
  public static final int fa_paint_brush = 2131757537;
  
  public static final int fa_paper_plane = 2131757538;
  
  public static final int fa_paper_plane_o = 2131757539;
  
  public static final int fa_paperclip = 2131757540;
  
  public static final int fa_paragraph = 2131757541;
  
  public static final int fa_paste = 2131757542;
  
  public static final int fa_pause = 2131757543;
  
  public static final int fa_paw = 2131757544;
  
  public static final int fa_paypal = 2131757545;
  
  public static final int fa_pencil = 2131757546;
  
  public static final int fa_pencil_square = 2131757547;
  
  public static final int fa_pencil_square_o = 2131757548;
  
  public static final int fa_phone = 2131757549;
  
  public static final int fa_phone_square = 2131757550;
  
  public static final int fa_photo = 2131757551;
  
  public static final int fa_picture_o = 2131757552;
  
  public static final int fa_pie_chart = 2131757553;
  
  public static final int fa_pied_piper = 2131757554;
  
  public static final int fa_pied_piper_alt = 2131757555;
  
  public static final int fa_pinterest = 2131757556;
  
  public static final int fa_pinterest_square = 2131757557;
  
  public static final int fa_plane = 2131757558;
  
  public static final int fa_play = 2131757559;
  
  public static final int fa_play_circle = 2131757560;
  
  public static final int fa_play_circle_o = 2131757561;
  
  public static final int fa_plug = 2131757562;
  
  public static final int fa_plus = 2131757563;
  
  public static final int fa_plus_circle = 2131757564;
  
  public static final int fa_plus_square = 2131757565;
  
  public static final int fa_plus_square_o = 2131757566;
  
  public static final int fa_power_off = 2131757567;
  
  public static final int fa_print = 2131757568;
  
  public static final int fa_puzzle_piece = 2131757569;
  
  public static final int fa_qq = 2131757570;
  
  public static final int fa_qrcode = 2131757571;
  
  /**
   * Position 372: 2131757200 + 372 = 2131757572. Sort order and numeric order still match at this
   * depth of the run.
   */
  public static final int fa_question = 2131757572;
  
  public static final int fa_question_circle = 2131757573;
  
  public static final int fa_quote_left = 2131757574;
  
  public static final int fa_quote_right = 2131757575;
  
  public static final int fa_ra = 2131757576;
  
  public static final int fa_random = 2131757577;
  
  public static final int fa_rebel = 2131757578;
  
  public static final int fa_recycle = 2131757579;
  
  public static final int fa_reddit = 2131757580;
  
  public static final int fa_reddit_square = 2131757581;
  
  public static final int fa_refresh = 2131757582;
  
  public static final int fa_remove = 2131757583;
  
  public static final int fa_renren = 2131757584;
  
  public static final int fa_reorder = 2131757585;
  
  public static final int fa_repeat = 2131757586;
  
  public static final int fa_reply = 2131757587;
  
  public static final int fa_reply_all = 2131757588;
  
  public static final int fa_retweet = 2131757589;
  
  public static final int fa_rmb = 2131757590;
  
  public static final int fa_road = 2131757591;
  
  public static final int fa_rocket = 2131757592;
  
  public static final int fa_rotate_left = 2131757593;
  
  public static final int fa_rotate_right = 2131757594;
  
  public static final int fa_rouble = 2131757595;
  
  public static final int fa_rss = 2131757596;
  
  public static final int fa_rss_square = 2131757597;
  
  public static final int fa_rub = 2131757598;
  
  public static final int fa_ruble = 2131757599;
  
  public static final int fa_rupee = 2131757600;
  
  public static final int fa_save = 2131757601;
  
  public static final int fa_scissors = 2131757602;
  
  public static final int fa_search = 2131757603;
  
  public static final int fa_search_minus = 2131757604;
  
  public static final int fa_search_plus = 2131757605;
  
  public static final int fa_send = 2131757606;
  
  public static final int fa_send_o = 2131757607;
  
  public static final int fa_share = 2131757608;
  
  public static final int fa_share_alt = 2131757609;
  
  public static final int fa_share_alt_square = 2131757610;
  
  public static final int fa_share_square = 2131757611;
  
  public static final int fa_share_square_o = 2131757612;
  
  public static final int fa_shekel = 2131757613;
  
  public static final int fa_sheqel = 2131757614;
  
  public static final int fa_shield = 2131757615;
  
  public static final int fa_shopping_cart = 2131757616;
  
  public static final int fa_sign_in = 2131757617;
  
  public static final int fa_sign_out = 2131757618;
  
  public static final int fa_signal = 2131757619;
  
  public static final int fa_sitemap = 2131757620;
  
  public static final int fa_skype = 2131757621;
  
  public static final int fa_slack = 2131757622;
  
  public static final int fa_sliders = 2131757623;
  
  public static final int fa_slideshare = 2131757624;
  
  public static final int fa_smile_o = 2131757625;
  
  public static final int fa_soccer_ball_o = 2131757626;
  
  /**
   * fa_sort through fa_sort_up span 2131757627 to 2131757637. These are eleven consecutive values,
   * ordered by full name, so fa_sort_down precedes fa_sort_numeric_asc.
   */
  public static final int fa_sort = 2131757627;
  
  public static final int fa_sort_alpha_asc = 2131757628;
  
  public static final int fa_sort_alpha_desc = 2131757629;
  
  public static final int fa_sort_amount_asc = 2131757630;
  
  public static final int fa_sort_amount_desc = 2131757631;
  
  public static final int fa_sort_asc = 2131757632;
  
  public static final int fa_sort_desc = 2131757633;
  
  public static final int fa_sort_down = 2131757634;
  
  public static final int fa_sort_numeric_asc = 2131757635;
  
  public static final int fa_sort_numeric_desc = 2131757636;
  
  public static final int fa_sort_up = 2131757637;
  
  public static final int fa_soundcloud = 2131757638;
  
  public static final int fa_space_shuttle = 2131757639;
  
  public static final int fa_spinner = 2131757640;
  
  public static final int fa_spoon = 2131757641;
  
  public static final int fa_spotify = 2131757642;
  
  public static final int fa_square = 2131757643;
  
  public static final int fa_square_o = 2131757644;
  
  public static final int fa_stack_exchange = 2131757645;
  
  public static final int fa_stack_overflow = 2131757646;
  
  public static final int fa_star = 2131757647;
  
  public static final int fa_star_half = 2131757648;
  
  public static final int fa_star_half_empty = 2131757649;
  
  public static final int fa_star_half_full = 2131757650;
  
  public static final int fa_star_half_o = 2131757651;
  
  public static final int fa_star_o = 2131757652;
  
  public static final int fa_steam = 2131757653;
  
  public static final int fa_steam_square = 2131757654;
  
  public static final int fa_step_backward = 2131757655;
  
  public static final int fa_step_forward = 2131757656;
  
  public static final int fa_stethoscope = 2131757657;
  
  public static final int fa_stop = 2131757658;
  
  public static final int fa_strikethrough = 2131757659;
  
  public static final int fa_stumbleupon = 2131757660;
  
  public static final int fa_stumbleupon_circle = 2131757661;
  
  public static final int fa_subscript = 2131757662;
  
  public static final int fa_suitcase = 2131757663;
  
  public static final int fa_sun_o = 2131757664;
  
  public static final int fa_superscript = 2131757665;
  
  public static final int fa_support = 2131757666;
  
  public static final int fa_table = 2131757667;
  
  public static final int fa_tablet = 2131757668;
  
  public static final int fa_tachometer = 2131757669;
  
  public static final int fa_tag = 2131757670;
  
  public static final int fa_tags = 2131757671;
  
  /**
   * Position 472: 2131757200 + 472 = 2131757672. With 76 fa_ entries left, the run ends 76 numbers
   * later at 2131757748.
   */
  public static final int fa_tasks = 2131757672;
  
  public static final int fa_taxi = 2131757673;
  
  public static final int fa_tencent_weibo = 2131757674;
  
  public static final int fa_terminal = 2131757675;
  
  public static final int fa_text_height = 2131757676;
  
  public static final int fa_text_width = 2131757677;
  
  public static final int fa_th = 2131757678;
  
  public static final int fa_th_large = 2131757679;
  
  public static final int fa_th_list = 2131757680;
  
  public static final int fa_thumb_tack = 2131757681;
  
  public static final int fa_thumbs_down = 2131757682;
  
  public static final int fa_thumbs_o_down = 2131757683;
  
  public static final int fa_thumbs_o_up = 2131757684;
  
  public static final int fa_thumbs_up = 2131757685;
  
  public static final int fa_ticket = 2131757686;
  
  public static final int fa_times = 2131757687;
  
  public static final int fa_times_circle = 2131757688;
  
  public static final int fa_times_circle_o = 2131757689;
  
  public static final int fa_tint = 2131757690;
  
  public static final int fa_toggle_down = 2131757691;
  
  public static final int fa_toggle_left = 2131757692;
  
  public static final int fa_toggle_off = 2131757693;
  
  public static final int fa_toggle_on = 2131757694;
  
  public static final int fa_toggle_right = 2131757695;
  
  public static final int fa_toggle_up = 2131757696;
  
  public static final int fa_trash = 2131757697;
  
  public static final int fa_trash_o = 2131757698;
  
  public static final int fa_tree = 2131757699;
  
  public static final int fa_trello = 2131757700;
  
  public static final int fa_trophy = 2131757701;
  
  public static final int fa_truck = 2131757702;
  
  public static final int fa_try = 2131757703;
  
  public static final int fa_tty = 2131757704;
  
  public static final int fa_tumblr = 2131757705;
  
  public static final int fa_tumblr_square = 2131757706;
  
  public static final int fa_turkish_lira = 2131757707;
  
  public static final int fa_twitch = 2131757708;
  
  public static final int fa_twitter = 2131757709;
  
  public static final int fa_twitter_square = 2131757710;
  
  public static final int fa_umbrella = 2131757711;
  
  public static final int fa_underline = 2131757712;
  
  public static final int fa_undo = 2131757713;
  
  public static final int fa_university = 2131757714;
  
  public static final int fa_unlink = 2131757715;
  
  public static final int fa_unlock = 2131757716;
  
  public static final int fa_unlock_alt = 2131757717;
  
  public static final int fa_unsorted = 2131757718;
  
  public static final int fa_upload = 2131757719;
  
  public static final int fa_usd = 2131757720;
  
  public static final int fa_user = 2131757721;
  
  public static final int fa_user_md = 2131757722;
  
  public static final int fa_users = 2131757723;
  
  public static final int fa_video_camera = 2131757724;
  
  public static final int fa_vimeo_square = 2131757725;
  
  public static final int fa_vine = 2131757726;
  
  public static final int fa_vk = 2131757727;
  
  public static final int fa_volume_down = 2131757728;
  
  public static final int fa_volume_off = 2131757729;
  
  public static final int fa_volume_up = 2131757730;
  
  public static final int fa_warning = 2131757731;
  
  public static final int fa_wechat = 2131757732;
  
  public static final int fa_weibo = 2131757733;
  
  public static final int fa_weixin = 2131757734;
  
  public static final int fa_wheelchair = 2131757735;
  
  public static final int fa_wifi = 2131757736;
  
  public static final int fa_windows = 2131757737;
  
  public static final int fa_won = 2131757738;
  
  public static final int fa_wordpress = 2131757739;
  
  public static final int fa_wrench = 2131757740;
  
  public static final int fa_xing = 2131757741;
  
  public static final int fa_xing_square = 2131757742;
  
  public static final int fa_yahoo = 2131757743;
  
  public static final int fa_yelp = 2131757744;
  
  public static final int fa_yen = 2131757745;
  
  public static final int fa_youtube = 2131757746;
  
  public static final int fa_youtube_play = 2131757747;
  
  /**
   * Last fa_ entry, position 548, value 2131757748. fab_transformation_scrim_behavior follows at
   * 2131757749, so the run's end is also directly packed.
   */
  public static final int fa_youtube_square = 2131757748;
  
  /**
   * Sorts after every fa_ name because "fab" compares greater than "fa_" at the third character
   * ('b' is 98, '_' is 95). It holds 2131757749, and its sheet_behavior sibling holds 2131757750.
   */
  public static final int fab_transformation_scrim_behavior = 2131757749;
  
  public static final int fab_transformation_sheet_behavior = 2131757750;
  
  /**
   * Holds 2131757761, eleven above 2131757750, so 2131757751 to 2131757760 are unused. Like
   * several fields below, it uses "final static" ordering, which compiles identically.
   */
  public final static int forgot_password = 2131757761;
  
  public static final int free_memory = 2131757762;
  
  /**
   * Holds 2131757765. generic_error follows at 2131757768, leaving 2131757766 and 2131757767 free.
   */
  public static final int gamification_title = 2131757765;
  
  /**
   * generic_error, generic_server_down and generic_server_timeout occupy 2131757768 to 2131757770
   * in sorted order. They are adjacent, so no name can be inserted among them without renumbering.
   */
  public static final int generic_error = 2131757768;
  
  public static final int generic_server_down = 2131757769;
  
  public static final int generic_server_timeout = 2131757770;
  
  /**
   * Holds 2131757772, skipping 2131757771. global_error and go_now then take 2131757773 and
   * 2131757774.
   */
  public static final int gifts = 2131757772;
  
  public final static int global_error = 2131757773;
  
  public static final int go_now = 2131757774;
  
  /**
   * Holds 2131757784, ten above go_now. hide_bottom_view_on_scroll_behavior is 2131757785, one
   * above it.
   */
  public static final int hide = 2131757784;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131757785;
  
  /**
   * Holds 2131757791. list_awards follows at 2131757796, so five numbers, 2131757792 to
   * 2131757795, are skipped.
   */
  public final static int keys_must_match = 2131757791;
  
  public static final int list_awards = 2131757796;
  
  public static final int location_activated_services = 2131757799;
  
  public static final int location_services = 2131757800;
  
  /**
   * login and the four login_* names fill 2131757801 to 2131757805 with no gap. The bare name
   * comes first as a prefix, then facebook, google, password, username.
   */
  public final static int login = 2131757801;
  
  public static final int login_facebook = 2131757802;
  
  public static final int login_google = 2131757803;
  
  public final static int login_password = 2131757804;
  
  public final static int login_username = 2131757805;
  
  /**
   * Holds 2131757807. messenger_send_button_text is 2131757810 and missing_fields_to_complete is
   * 2131757815, so the gaps below this point vary from 1 to 5.
   */
  public static final int mail_not_valid = 2131757807;
  
  public static final int messenger_send_button_text = 2131757810;
  
  public static final int missing_fields_to_complete = 2131757815;
  
  public static final int mtrl_chip_close_icon_content_description = 2131757816;
  
  /**
   * Holds 2131757820. new_password (2131757821) and new_version_application (2131757822) directly
   * follow it.
   */
  public static final int never = 2131757820;
  
  public final static int new_password = 2131757821;
  
  public static final int new_version_application = 2131757822;
  
  /**
   * Holds 2131757828. The field named yes is far below, at 2131757956, because each value comes
   * only from the name's alphabetical place.
   */
  public static final int no = 2131757828;
  
  /**
   * no_internet (2131757831), no_network_connection (2131757832), not_open_google_play
   * (2131757833) and not_possible_access (2131757834) are consecutive. "no_" sorts before "not"
   * since '_' (95) is less than 't' (116).
   */
  public static final int no_internet = 2131757831;
  
  public static final int no_network_connection = 2131757832;
  
  public static final int not_open_google_play = 2131757833;
  
  public final static int not_possible_access = 2131757834;
  
  public static final int note_free_memory = 2131757837;
  
  /**
   * Starts nine consecutive values, 2131757841 to 2131757849, running through
   * path_password_strike_through. The password* names come between parsing_failed and the path_*
   * names in sort order.
   */
  public static final int parsing_failed = 2131757841;
  
  public static final int password = 2131757842;
  
  public final static int password_sended_at_email = 2131757843;
  
  public final static int password_suggestion = 2131757844;
  
  public static final int password_toggle_content_description = 2131757845;
  
  /**
   * The four path_password_* names hold 2131757846 to 2131757849. The _eye_mask_* forms sort
   * between _eye and _strike_through.
   */
  public static final int path_password_eye = 2131757846;
  
  public static final int path_password_eye_mask_strike_through = 2131757847;
  
  public static final int path_password_eye_mask_visible = 2131757848;
  
  public static final int path_password_strike_through = 2131757849;
  
  /**
   * Holds 2131757852. points follows at 2131757856, then preferences at 2131757857 and processing
   * at 2131757860.
   */
  public static final int pending_approval = 2131757852;
  
  public static final int points = 2131757856;
  
  public static final int preferences = 2131757857;
  
  public static final int processing = 2131757860;
  
  public static final int processing_request = 2131757861;
  
  public static final int profile = 2131757862;
  
  public static final int profile_data = 2131757863;
  
  /**
   * rating_message (2131757871), rating_title (2131757872) and receiving_notifications
   * (2131757873) are one apart. "rat" sorts before "rec" because 'a' precedes 'e'.
   */
  public static final int rating_message = 2131757871;
  
  public static final int rating_title = 2131757872;
  
  public static final int receiving_notifications = 2131757873;
  
  /**
   * redeem, redeem_description and redeemable_points take 2131757875 to 2131757877. The bare name
   * is first, and "_description" sorts before "able" because '_' (95) is less than 'a' (97).
   */
  public static final int redeem = 2131757875;
  
  public static final int redeem_description = 2131757876;
  
  public static final int redeemable_points = 2131757877;
  
  /**
   * referral_code_invalid (2131757879) precedes referred_code (2131757880). The two names first
   * differ at "referr" + "a" versus "referr" + "e".
   */
  public static final int referral_code_invalid = 2131757879;
  
  public static final int referred_code = 2131757880;
  
  public static final int remember_later = 2131757882;
  
  /**
   * reset_password (2131757886) and reset_password_description (2131757887) are adjacent.
   * satisfactory_key_change follows at 2131757890 and scoreboard at 2131757891.
   */
  public final static int reset_password = 2131757886;
  
  public final static int reset_password_description = 2131757887;
  
  public final static int satisfactory_key_change = 2131757890;
  
  public static final int scoreboard = 2131757891;
  
  public static final int search_menu_title = 2131757894;
  
  /**
   * Holds 2131757903. select_permissions_option is 2131757906, three above, so 2131757904 and
   * 2131757905 are unused.
   */
  public static final int select_image = 2131757903;
  
  public static final int select_permissions_option = 2131757906;
  
  /**
   * Opens 2131757914 to 2131757918, five consecutive specif* names. splash_connection then skips
   * to 2131757920, leaving 2131757919 free.
   */
  public final static int specified_mail_no_valid = 2131757914;
  
  public final static int specify_an_email = 2131757915;
  
  public static final int specify_comment = 2131757916;
  
  public final static int specify_password = 2131757917;
  
  public final static int specify_password_account = 2131757918;
  
  /**
   * splash_connection, splash_default_error and splash_tray_again take 2131757920 to 2131757922 in
   * sorted order.
   */
  public final static int splash_connection = 2131757920;
  
  public final static int splash_default_error = 2131757921;
  
  public static final int splash_tray_again = 2131757922;
  
  /**
   * Holds 2131757931. try_again is 2131757946, 15 higher, the widest skip in the lowercase tail.
   */
  public static final int status_bar_notification_info_overflow = 2131757931;
  
  public static final int try_again = 2131757946;
  
  /**
   * Holds 2131757949. wrong_credentials follows at 2131757955, six above.
   */
  public static final int update = 2131757949;
  
  /**
   * wrong_credentials (2131757955) and yes (2131757956) are adjacent, with only your_points after
   * them.
   */
  public final static int wrong_credentials = 2131757955;
  
  public static final int yes = 2131757956;
  
  /**
   * Largest value in the table, 2131757960. Any int field here must stay at or below
   * Integer.MAX_VALUE, 2147483647. That leaves 15725687 above this value (2147483647 −
   * 2131757960); an int literal past that limit does not compile.
   */
  public static final int your_points = 2131757960;
}
