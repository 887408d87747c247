/*
 * Declares a flat table of public static final int identifiers, one per name, whose values rise
 * strictly in declaration order, so no two names share a value. Most fields are constants set
 * where they are declared. A smaller set is declared without a value and assigned in the static
 * initializer at the end, in the same ascending order. Nothing in the class computes or changes a
 * value after the class is initialized; callers only read the fields.
 */
package cydemex.com.login;

/**
 * Every member is static, so an instance would carry no state. The class is final, so it cannot be
 * subclassed, and since it declares no constructor Java supplies the default one.
 */
public final class LoginViewIds {
    /**
     * Values here and below rise with each declaration, usually by one, with occasional skipped
     * numbers. A new entry keeps the table free of duplicates only if its value is not already
     * taken, and keeping the ascending order makes a clash easy to spot.
     */
    public static final int accessibility_action_clickable_span = 2131296278;
    /**
     * The numbered entries follow the text order of their names, not the number in the suffix. _0
     * is 2131296279, _1 is 2131296280 and _10 is 2131296281, while _2 only comes after _19, at
     * 2131296291. Treating the suffix as an offset from _0 therefore gives the wrong value for any
     * suffix above 1.
     */
    public static final int accessibility_custom_action_0 = 2131296279;
    public static final int accessibility_custom_action_1 = 2131296280;
    public static final int accessibility_custom_action_10 = 2131296281;
    public static final int accessibility_custom_action_11 = 2131296282;
    public static final int accessibility_custom_action_12 = 2131296283;
    public static final int accessibility_custom_action_13 = 2131296284;
    public static final int accessibility_custom_action_14 = 2131296285;
    public static final int accessibility_custom_action_15 = 2131296286;
    public static final int accessibility_custom_action_16 = 2131296287;
    public static final int accessibility_custom_action_17 = 2131296288;
    public static final int accessibility_custom_action_18 = 2131296289;
    public static final int accessibility_custom_action_19 = 2131296290;
    public static final int accessibility_custom_action_2 = 2131296291;
    public static final int accessibility_custom_action_20 = 2131296292;
    public static final int accessibility_custom_action_21 = 2131296293;
    public static final int accessibility_custom_action_22 = 2131296294;
    public static final int accessibility_custom_action_23 = 2131296295;
    public static final int accessibility_custom_action_24 = 2131296296;
    public static final int accessibility_custom_action_25 = 2131296297;
    public static final int accessibility_custom_action_26 = 2131296298;
    public static final int accessibility_custom_action_27 = 2131296299;
    public static final int accessibility_custom_action_28 = 2131296300;
    public static final int accessibility_custom_action_29 = 2131296301;
    public static final int accessibility_custom_action_3 = 2131296302;
    public static final int accessibility_custom_action_30 = 2131296303;
    public static final int accessibility_custom_action_31 = 2131296304;
    public static final int accessibility_custom_action_4 = 2131296305;
    public static final int accessibility_custom_action_5 = 2131296306;
    public static final int accessibility_custom_action_6 = 2131296307;
    public static final int accessibility_custom_action_7 = 2131296308;
    public static final int accessibility_custom_action_8 = 2131296309;
    /**
     * This closes the numbered run: the 32 suffixes 0 through 31 fill the range 2131296279 to
     * 2131296310 with no gaps.
     */
    public static final int accessibility_custom_action_9 = 2131296310;
    public static final int action0 = 2131296311;
    public static final int action_bar = 2131296312;
    public static final int action_bar_activity_content = 2131296313;
    public static final int action_bar_container = 2131296314;
    public static final int action_bar_root = 2131296315;
    public static final int action_bar_spinner = 2131296316;
    public static final int action_bar_subtitle = 2131296317;
    public static final int action_bar_title = 2131296318;
    public static final int action_container = 2131296319;
    public static final int action_context_bar = 2131296320;
    public static final int action_divider = 2131296321;
    public static final int action_image = 2131296322;
    public static final int action_menu_divider = 2131296323;
    public static final int action_menu_presenter = 2131296324;
    public static final int action_mode_bar = 2131296325;
    public static final int action_mode_bar_stub = 2131296326;
    public static final int action_mode_close_button = 2131296327;
    /**
     * action_mode_close_button holds 2131296327 and this entry holds 2131296330, so 2131296328 and
     * 2131296329 belong to no name in this class.
     */
    public static final int action_settings = 2131296330;
    public static final int action_text = 2131296331;
    public static final int actions = 2131296332;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int add = 2131296334;
    public static final int adjust_height = 2131296335;
    public static final int adjust_width = 2131296336;
    public static final int alertTitle = 2131296337;
    public static final int always = 2131296339;
    public static final int amdp_animator = 2131296340;
    public static final int amdp_cancel = 2131296341;
    public static final int amdp_date_picker_day = 2131296342;
    public static final int amdp_date_picker_header = 2131296343;
    public static final int amdp_date_picker_month = 2131296344;
    public static final int amdp_date_picker_month_and_day = 2131296345;
    public static final int amdp_date_picker_year = 2131296346;
    public static final int amdp_day_picker_selected_date_layout = 2131296347;
    public static final int amdp_done_background = 2131296348;
    public static final int amdp_month_arrow_left = 2131296349;
    public static final int amdp_month_arrow_right = 2131296350;
    public static final int amdp_month_picker = 2131296351;
    public static final int amdp_month_text_view = 2131296352;
    public static final int amdp_ok = 2131296353;
    public static final int app_bar = 2131296356;
    public static final int appbar = 2131296357;
    public static final int async = 2131296360;
    public static final int auto = 2131296369;
    public static final int automatic = 2131296370;
    public static final int beginning = 2131296373;
    public static final int blocking = 2131296375;
    public static final int bottom = 2131296376;
    public static final int box_count = 2131296377;
    public static final int browser_actions_header_text = 2131296378;
    public static final int browser_actions_menu_item_icon = 2131296379;
    public static final int browser_actions_menu_item_text = 2131296380;
    public static final int browser_actions_menu_items = 2131296381;
    public static final int browser_actions_menu_view = 2131296382;
    public static final int btFacebookLogin = 2131296384;
    public static final int btGoogleLogin = 2131296385;
    public static final int btLoginManual = 2131296386;
    public static final int btRegister = 2131296389;
    public static final int btRemember = 2131296390;
    public static final int btUpdate = 2131296393;
    public static final int button = 2131296405;
    /**
     * The same text ordering decides placement when case and underscores mix. buttonPanel
     * (2131296406) precedes button_Save (2131296407) because uppercase 'P' sorts before '_'.
     * button_Save in turn precedes button_change_password (2131296408) because 'S' sorts before
     * 'c'.
     */
    public static final int buttonPanel = 2131296406;
    public static final int button_Save = 2131296407;
    /**
     * This is the first field declared without a value; it gets 2131296408 in the static
     * initializer. Java requires each such blank static final to be assigned exactly once there,
     * or the class does not compile. Because it is not a constant variable, it cannot be a case
     * label in a switch, and other classes read its value at run time instead of having it copied
     * into their own code.
     */
    public static final int button_change_password;
    public static final int button_fields_try_again = 2131296409;
    public static final int button_gamification_try_again = 2131296410;
    public static final int button_redeem = 2131296411;
    /**
     * This field is assigned 2131296412 in the static initializer. Together with button_sign_in
     * and button_sign_up (2131296413 and 2131296414), it fills the slots between button_redeem at
     * 2131296411 and button_try_again at 2131296415.
     */
    public static final int button_reset_password;
    public static final int button_sign_in;
    public static final int button_sign_up;
    public static final int button_try_again = 2131296415;
    public static final int cancel_action = 2131296416;
    public static final int cancel_button = 2131296417;
    public static final int cardView = 2131296418;
    public static final int card_data = 2131296419;
    public static final int card_gamification = 2131296420;
    public static final int card_image = 2131296421;
    public static final int center = 2131296422;
    public static final int checkbox = 2131296427;
    public static final int checked = 2131296428;
    public static final int chronometer = 2131296429;
    public static final int collapseActionView = 2131296435;
    public static final int color = 2131296437;
    public static final int com_facebook_body_frame = 2131296438;
    public static final int com_facebook_button_xout = 2131296439;
    public static final int com_facebook_device_auth_instructions = 2131296440;
    public static final int com_facebook_fragment_container = 2131296441;
    public static final int com_facebook_login_fragment_progress_bar = 2131296442;
    public static final int com_facebook_smart_instructions_0 = 2131296443;
    public static final int com_facebook_smart_instructions_or = 2131296444;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296445;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296446;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296447;
    public static final int confirmation_code = 2131296450;
    public static final int container = 2131296452;
    public static final int content = 2131296453;
    public static final int contentPanel = 2131296454;
    public static final int coordinator = 2131296455;
    public static final int count = 2131296457;
    public static final int custom = 2131296458;
    public static final int customPanel = 2131296459;
    public static final int dark = 2131296484;
    public static final int decor_content_parent = 2131296488;
    public static final int default_activity_button = 2131296489;
    public static final int description = 2131296496;
    public static final int design_bottom_sheet = 2131296497;
    public static final int design_menu_item_action_area = 2131296498;
    public static final int design_menu_item_action_area_stub = 2131296499;
    public static final int design_menu_item_text = 2131296500;
    public static final int design_navigation_view = 2131296501;
    public static final int dialog_button = 2131296502;
    public static final int disableHome = 2131296505;
    public static final int display_always = 2131296506;
    public static final int down = 2131296507;
    public static final int edit_query = 2131296510;
    public static final int end = 2131296511;
    public static final int end_padder = 2131296512;
    public static final int expand_activities_button = 2131296518;
    public static final int expanded_menu = 2131296520;
    /**
     * The next two blank finals receive 2131296522 and 2131296523 in the static initializer. That
     * places them between expanded_menu (2131296520) and fab_label (2131296524).
     */
    public static final int fab_facebook;
    public static final int fab_google;
    public static final int fab_label = 2131296524;
    public static final int fill = 2131296526;
    public static final int filled = 2131296529;
    public static final int fixed = 2131296530;
    public static final int forever = 2131296531;
    public static final int form = 2131296532;
    public static final int ghost_view = 2131296536;
    public static final int gone = 2131296545;
    public static final int group_divider = 2131296546;
    public static final int highlight = 2131296550;
    public static final int home = 2131296551;
    public static final int homeAsUp = 2131296552;
    public static final int icon = 2131296559;
    public static final int icon_group = 2131296560;
    public static final int icon_only = 2131296561;
    public static final int ifRoom = 2131296562;
    public static final int image = 2131296563;
    public static final int imageView = 2131296564;
    public static final int image_error = 2131296565;
    public static final int image_fields_error = 2131296566;
    public static final int image_gamification_error = 2131296567;
    public static final int image_profile = 2131296568;
    public static final int img = 2131296569;
    public static final int imgDate = 2131296570;
    public static final int imgLogo = 2131296571;
    /**
     * img_logo gets 2131296573 in the static initializer, so 2131296572 is unused here. imgLogo
     * (2131296571) and img_logo are separate fields with separate values, so code must use the
     * exact spelling it means.
     */
    public static final int img_logo;
    public static final int info = 2131296576;
    public static final int inline = 2131296577;
    /**
     * The five input_ fields are blank finals given the consecutive values 2131296578 through
     * 2131296582. input_email and input_mail are distinct names with distinct values.
     */
    public static final int input_confirm_password;
    public static final int input_email;
    public static final int input_mail;
    public static final int input_password;
    public static final int input_referred;
    public static final int invisible = 2131296584;
    public static final int italic = 2131296585;
    public static final int item_touch_helper_previous_elevation = 2131296586;
    public static final int labeled = 2131296602;
    public static final int large = 2131296603;
    public static final int largeLabel = 2131296604;
    public static final int left = 2131296610;
    public static final int level = 2131296611;
    public static final int light = 2131296612;
    public static final int line1 = 2131296614;
    public static final int line3 = 2131296615;
    public static final int listMode = 2131296619;
    public static final int list_item = 2131296620;
    /**
     * ll_continue_with is assigned 2131296623 later. ll_sign_up and ll_social_networks follow at
     * 2131296635 and 2131296636, after the inline ll_gamification_error at 2131296630.
     */
    public static final int ll_continue_with;
    public static final int ll_error = 2131296626;
    public static final int ll_fields = 2131296628;
    public static final int ll_fields_error = 2131296629;
    public static final int ll_gamification_error = 2131296630;
    public static final int ll_sign_up;
    public static final int ll_social_networks;
    public static final int login_form = 2131296641;
    public static final int marquee = 2131296649;
    public static final int masked = 2131296650;
    public static final int media_actions = 2131296651;
    public static final int message = 2131296652;
    public static final int messenger_send_button = 2131296653;
    public static final int middle = 2131296654;
    public static final int mini = 2131296655;
    public static final int mtrl_child_content_container = 2131296656;
    public static final int mtrl_internal_children_alpha_tag = 2131296657;
    public static final int multiply = 2131296658;
    public static final int my_recycler_view = 2131296660;
    public static final int navigation_header_container = 2131296662;
    public static final int never = 2131296663;
    public static final int never_display = 2131296664;
    public static final int none = 2131296666;
    public static final int normal = 2131296667;
    public static final int notes = 2131296668;
    public static final int notification = 2131296669;
    public static final int notification_background = 2131296670;
    public static final int notification_main_column = 2131296671;
    public static final int notification_main_column_container = 2131296672;
    public static final int off = 2131296673;
    public static final int on = 2131296674;
    public static final int open_graph = 2131296675;
    public static final int outline = 2131296676;
    public static final int packed = 2131296678;
    public static final int page = 2131296679;
    public static final int parallax = 2131296680;
    public static final int parent = 2131296681;
    public static final int parentPanel = 2131296682;
    public static final int parent_matrix = 2131296683;
    public static final int percent = 2131296684;
    public static final int pin = 2131296685;
    public static final int points = 2131296687;
    public static final int prices = 2131296688;
    public static final int profile = 2131296689;
    /**
     * progress_bar is set to 2131296692 in the static initializer, one below the inline
     * progress_bar_save at 2131296693.
     */
    public static final int progress_bar;
    public static final int progress_bar_save = 2131296693;
    public static final int progress_circular = 2131296694;
    public static final int progress_horizontal = 2131296695;
    public static final int progress_image = 2131296696;
    public static final int progress_level = 2131296697;
    public static final int radio = 2131296700;
    public static final int right = 2131296707;
    public static final int right_icon = 2131296708;
    public static final int right_side = 2131296709;
    public static final int root = 2131296712;
    public static final int save_image_matrix = 2131296718;
    public static final int save_non_transition_alpha = 2131296719;
    public static final int save_scale_type = 2131296720;
    public static final int scores = 2131296721;
    public static final int screen = 2131296722;
    public static final int scroll = 2131296723;
    public static final int scrollIndicatorDown = 2131296724;
    public static final int scrollIndicatorUp = 2131296725;
    public static final int scrollView = 2131296726;
    public static final int scrollable = 2131296727;
    public static final int search_badge = 2131296728;
    public static final int search_bar = 2131296729;
    public static final int search_button = 2131296730;
    public static final int search_close_btn = 2131296731;
    public static final int search_edit_frame = 2131296732;
    public static final int search_go_btn = 2131296733;
    public static final int search_mag_icon = 2131296734;
    public static final int search_plate = 2131296735;
    public static final int search_src_text = 2131296736;
    public static final int search_voice_btn = 2131296737;
    public static final int select_dialog_listview = 2131296739;
    public static final int selected = 2131296740;
    public static final int separator = 2131296741;
    public static final int shortcut = 2131296744;
    public static final int showCustom = 2131296745;
    public static final int showHome = 2131296746;
    public static final int showTitle = 2131296747;
    public static final int small = 2131296750;
    public static final int smallLabel = 2131296751;
    public static final int snackbar_action = 2131296752;
    public static final int snackbar_text = 2131296753;
    public static final int spacer = 2131296756;
    /**
     * This splash entry is initialized where it is declared, so it is a constant usable in switch
     * labels. The four splash_ fields after it are blank finals assigned 2131296759 through
     * 2131296762, and those cannot be used that way.
     */
    public static final int splash_button_try_again = 2131296758;
    public static final int splash_container;
    public static final int splash_image_error;
    public static final int splash_progress;
    public static final int splash_text_error_message;
    public static final int split_action_bar = 2131296763;
    public static final int spread = 2131296764;
    public static final int spread_inside = 2131296765;
    public static final int src_atop = 2131296766;
    public static final int src_in = 2131296767;
    public static final int src_over = 2131296768;
    public static final int standard = 2131296769;
    public static final int start = 2131296770;
    public static final int status_bar_latest_event_content = 2131296771;
    public static final int stretch = 2131296772;
    public static final int submenuarrow = 2131296773;
    public static final int submit_area = 2131296774;
    public static final int swLocation = 2131296778;
    public static final int swipeRefresh = 2131296779;
    public static final int tabMode = 2131296781;
    public static final int tag_accessibility_actions = 2131296783;
    public static final int tag_accessibility_clickable_spans = 2131296784;
    public static final int tag_accessibility_heading = 2131296785;
    public static final int tag_accessibility_pane_title = 2131296786;
    public static final int tag_screen_reader_focusable = 2131296790;
    public static final int tag_transition_group = 2131296792;
    public static final int tag_unhandled_key_event_manager = 2131296793;
    public static final int tag_unhandled_key_listeners = 2131296794;
    public static final int text = 2131296797;
    public static final int text2 = 2131296798;
    public static final int textSpacerNoButtons = 2131296799;
    public static final int textSpacerNoTitle = 2131296800;
    public static final int text_change = 2131296802;
    public static final int text_code = 2131296803;
    public static final int text_content = 2131296804;
    /**
     * The text_ blank finals are assigned 2131296805, 2131296807, 2131296817, 2131296820 and
     * 2131296821. Each fills a gap left between inline neighbours, such as text_content at
     * 2131296804 and text_data_title at 2131296806.
     */
    public static final int text_continue_with;
    public static final int text_data_title = 2131296806;
    public static final int text_description;
    public static final int text_edit_data = 2131296808;
    public static final int text_error_message = 2131296809;
    public static final int text_fields_error_message = 2131296810;
    public static final int text_gamification_error_message = 2131296811;
    public static final int text_gamification_title = 2131296812;
    public static final int text_input_password_toggle = 2131296813;
    public static final int text_label = 2131296814;
    public static final int text_level = 2131296815;
    public static final int text_name = 2131296816;
    public static final int text_not_account;
    public static final int text_password_label = 2131296818;
    public static final int text_point = 2131296819;
    public static final int text_remember;
    public static final int text_slogan;
    public static final int text_value = 2131296822;
    public static final int text_value_code = 2131296823;
    public static final int textinput_counter = 2131296824;
    public static final int textinput_error = 2131296825;
    public static final int textinput_helper_text = 2131296826;
    /**
     * The five til_ fields take the consecutive values 2131296827 through 2131296831. They sit
     * between textinput_helper_text at 2131296826 and time at 2131296832.
     */
    public static final int til_confirm_password;
    public static final int til_email;
    public static final int til_mail;
    public static final int til_password;
    public static final int til_referred;
    public static final int time = 2131296832;
    public static final int title = 2131296833;
    public static final int titleDividerNoCustom = 2131296834;
    public static final int title_template = 2131296835;
    /**
     * toolbar receives 2131296836 in the static initializer, directly below the inline
     * toolbar_layout at 2131296837.
     */
    public static final int toolbar;
    public static final int toolbar_layout = 2131296837;
    public static final int top = 2131296838;
    public static final int topPanel = 2131296839;
    public static final int touch_outside = 2131296840;
    public static final int transition_current_scene = 2131296841;
    public static final int transition_layout_save = 2131296842;
    public static final int transition_position = 2131296843;
    public static final int transition_scene_layoutid_cache = 2131296844;
    public static final int transition_transform = 2131296845;
    public static final int tvListPoints = 2131296846;
    public static final int tvNewVersion = 2131296847;
    public static final int tvPasswordSuggestion = 2131296848;
    public static final int tvRecevingNotifications = 2131296849;
    /**
     * The largest gap in the table lies here. tvRecevingNotifications holds 2131296849 and
     * txtChannel holds 2131296926, leaving 76 values unused between them.
     */
    public static final int txtChannel = 2131296926;
    public static final int txtDate = 2131296927;
    public static final int txtLevel = 2131296930;
    public static final int txtName = 2131296931;
    public static final int txtSlogan = 2131296932;
    public static final int txt_mail = 2131296935;
    public static final int txt_password = 2131296936;
    public static final int txt_password_confirm = 2131296937;
    public static final int txt_referal = 2131296938;
    public static final int unchecked = 2131296939;
    public static final int uniform = 2131296940;
    public static final int unknown = 2131296941;
    public static final int unlabeled = 2131296942;
    public static final int up = 2131296943;
    public static final int useLogo = 2131296944;
    public static final int viewPasswordConfirm = 2131296952;
    public static final int viewReferal = 2131296953;
    public static final int view_offset_helper = 2131296956;
    /**
     * This is the last blank final, assigned 2131296957 in the static initializer.
     * view_offset_helper at 2131296956 precedes it, and visible at 2131296962 follows.
     */
    public static final int view_sn_space;
    public static final int visible = 2131296962;
    public static final int wide = 2131296967;
    public static final int withText = 2131296969;
    public static final int wrap = 2131296970;
    /**
     * At 2131296971 this holds the highest value in the class.
     */
    public static final int wrap_content = 2131296971;

    static {
        // This block runs once, when the class is initialized. Reading any of these non-constant
        // fields from another class triggers that initialization, so callers never see the default
        // zero. The assignments follow the same ascending order as the declarations, with each
        // value filling the slot its field leaves among the inline constants. For example,
        // 2131296408 fits between button_Save (2131296407) and button_fields_try_again
        // (2131296409).
        button_change_password = 2131296408;
        button_reset_password = 2131296412;
        button_sign_in = 2131296413;
        button_sign_up = 2131296414;
        fab_facebook = 2131296522;
        fab_google = 2131296523;
        img_logo = 2131296573;
        input_confirm_password = 2131296578;
        input_email = 2131296579;
        input_mail = 2131296580;
        input_password = 2131296581;
        input_referred = 2131296582;
        // ll_continue_with and the two ll_ fields below it leave 2131296624 to 2131296634 to the
        // inline ll_error, ll_fields and ll_fields_error entries, plus numbers no name uses.
        ll_continue_with = 2131296623;
        ll_sign_up = 2131296635;
        ll_social_networks = 2131296636;
        progress_bar = 2131296692;
        // The four splash_ values run without a break from 2131296759 to 2131296762.
        // Split_action_bar at 2131296763 continues the sequence.
        splash_container = 2131296759;
        splash_image_error = 2131296760;
        splash_progress = 2131296761;
        splash_text_error_message = 2131296762;
        text_continue_with = 2131296805;
        text_description = 2131296807;
        text_not_account = 2131296817;
        text_remember = 2131296820;
        text_slogan = 2131296821;
        // These five consecutive values match the til_ declarations in order, with none skipped.
        til_confirm_password = 2131296827;
        til_email = 2131296828;
        til_mail = 2131296829;
        til_password = 2131296830;
        til_referred = 2131296831;
        toolbar = 2131296836;
        // This is the last assignment in the block. Every blank final declared above gets exactly
        // one value here, which Java enforces at compile time.
        view_sn_space = 2131296957;
    }
}
