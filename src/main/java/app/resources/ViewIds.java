/*
 * Holds a flat table of int constants, one per name, with no methods. The names run in ASCII order
 * and the values rise strictly with them, so no two names share a value and any of them can serve
 * as a distinct switch case label. Each is a static final int set to a literal, so javac copies
 * the value into every class that reads it. A changed value here therefore only reaches callers
 * once they are recompiled.
 */
package app.resources;

public final class ViewIds {
    /**
     * action0 through action_mode_close_button take every value from 2131296311 to 2131296327,
     * seventeen in a row. action_text then jumps to 2131296331, so 2131296328 to 2131296330 belong
     * to no name here.
     */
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
    public static final int action_text = 2131296331;
    public static final int actions = 2131296332;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int add = 2131296334;
    public static final int alertTitle = 2131296337;
    /**
     * The fourteen amdp_ names form one unbroken run from 2131296340 to 2131296353. A range test
     * against those two ends therefore matches exactly this group and nothing else in the class.
     */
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
    public static final int async = 2131296360;
    public static final int auto = 2131296369;
    public static final int blocking = 2131296375;
    public static final int bottom = 2131296376;
    public static final int btUpdate = 2131296393;
    public static final int buttonPanel = 2131296406;
    public static final int cancel_action = 2131296416;
    public static final int center = 2131296422;
    public static final int checkbox = 2131296427;
    public static final int chronometer = 2131296429;
    public static final int color = 2131296437;
    public static final int container = 2131296452;
    public static final int content = 2131296453;
    public static final int contentPanel = 2131296454;
    public static final int coordinator = 2131296455;
    public static final int count = 2131296457;
    public static final int custom = 2131296458;
    public static final int customPanel = 2131296459;
    public static final int decor_content_parent = 2131296488;
    public static final int default_activity_button = 2131296489;
    public static final int description = 2131296496;
    /**
     * The five design_ names also sit back to back, 2131296497 to 2131296501, right after
     * description at 2131296496.
     */
    public static final int design_bottom_sheet = 2131296497;
    public static final int design_menu_item_action_area = 2131296498;
    public static final int design_menu_item_action_area_stub = 2131296499;
    public static final int design_menu_item_text = 2131296500;
    public static final int design_navigation_view = 2131296501;
    public static final int down = 2131296507;
    public static final int edit_query = 2131296510;
    public static final int end = 2131296511;
    public static final int end_padder = 2131296512;
    public static final int expand_activities_button = 2131296518;
    public static final int expanded_menu = 2131296520;
    public static final int fab_label = 2131296524;
    public static final int fill = 2131296526;
    public static final int filled = 2131296529;
    public static final int fixed = 2131296530;
    public static final int forever = 2131296531;
    public static final int ghost_view = 2131296536;
    public static final int group_divider = 2131296546;
    public static final int home = 2131296551;
    public static final int icon = 2131296559;
    public static final int icon_group = 2131296560;
    public static final int image = 2131296563;
    public static final int imageView = 2131296564;
    public static final int img = 2131296569;
    public static final int imgDate = 2131296570;
    public static final int info = 2131296576;
    public static final int italic = 2131296585;
    public static final int item_touch_helper_previous_elevation = 2131296586;
    public static final int labeled = 2131296602;
    public static final int largeLabel = 2131296604;
    public static final int left = 2131296610;
    /**
     * line1 and line3 hold the consecutive values 2131296614 and 2131296615; no line2 exists in
     * this table.
     */
    public static final int line1 = 2131296614;
    public static final int line3 = 2131296615;
    public static final int listMode = 2131296619;
    public static final int list_item = 2131296620;
    public static final int marquee = 2131296649;
    public static final int masked = 2131296650;
    public static final int media_actions = 2131296651;
    public static final int message = 2131296652;
    public static final int middle = 2131296654;
    public static final int mini = 2131296655;
    public static final int mtrl_child_content_container = 2131296656;
    public static final int mtrl_internal_children_alpha_tag = 2131296657;
    public static final int multiply = 2131296658;
    public static final int navigation_header_container = 2131296662;
    /**
     * none, normal, notes and the four notification names fill 2131296666 to 2131296672 with no
     * gap.
     */
    public static final int none = 2131296666;
    public static final int normal = 2131296667;
    public static final int notes = 2131296668;
    public static final int notification = 2131296669;
    public static final int notification_background = 2131296670;
    public static final int notification_main_column = 2131296671;
    public static final int notification_main_column_container = 2131296672;
    public static final int outline = 2131296676;
    public static final int parallax = 2131296680;
    public static final int parentPanel = 2131296682;
    public static final int parent_matrix = 2131296683;
    public static final int pin = 2131296685;
    public static final int progress_circular = 2131296694;
    public static final int progress_horizontal = 2131296695;
    public static final int radio = 2131296700;
    public static final int right = 2131296707;
    public static final int right_icon = 2131296708;
    public static final int right_side = 2131296709;
    public static final int root = 2131296712;
    public static final int save_image_matrix = 2131296718;
    public static final int save_non_transition_alpha = 2131296719;
    public static final int save_scale_type = 2131296720;
    public static final int screen = 2131296722;
    public static final int scrollIndicatorDown = 2131296724;
    public static final int scrollIndicatorUp = 2131296725;
    public static final int scrollView = 2131296726;
    public static final int scrollable = 2131296727;
    /**
     * search_badge through search_voice_btn run unbroken over ten values, 2131296728 to
     * 2131296737. select_dialog_listview then skips 2131296738.
     */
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
    public static final int smallLabel = 2131296751;
    public static final int snackbar_action = 2131296752;
    public static final int snackbar_text = 2131296753;
    public static final int spacer = 2131296756;
    public static final int split_action_bar = 2131296763;
    public static final int src_atop = 2131296766;
    public static final int src_in = 2131296767;
    public static final int src_over = 2131296768;
    public static final int start = 2131296770;
    public static final int status_bar_latest_event_content = 2131296771;
    public static final int stretch = 2131296772;
    public static final int submenuarrow = 2131296773;
    public static final int submit_area = 2131296774;
    public static final int swLocation = 2131296778;
    public static final int swipeRefresh = 2131296779;
    public static final int tabMode = 2131296781;
    public static final int tag_transition_group = 2131296792;
    public static final int tag_unhandled_key_event_manager = 2131296793;
    public static final int tag_unhandled_key_listeners = 2131296794;
    public static final int text = 2131296797;
    public static final int text2 = 2131296798;
    public static final int textSpacerNoButtons = 2131296799;
    public static final int textSpacerNoTitle = 2131296800;
    public static final int text_content = 2131296804;
    public static final int text_input_password_toggle = 2131296813;
    public static final int textinput_counter = 2131296824;
    public static final int textinput_error = 2131296825;
    public static final int textinput_helper_text = 2131296826;
    public static final int time = 2131296832;
    public static final int title = 2131296833;
    public static final int titleDividerNoCustom = 2131296834;
    public static final int title_template = 2131296835;
    /**
     * top, topPanel, touch_outside and the five transition_ names fill 2131296838 to 2131296845
     * with no gap.
     */
    public static final int top = 2131296838;
    public static final int topPanel = 2131296839;
    public static final int touch_outside = 2131296840;
    public static final int transition_current_scene = 2131296841;
    public static final int transition_layout_save = 2131296842;
    public static final int transition_position = 2131296843;
    public static final int transition_scene_layoutid_cache = 2131296844;
    public static final int transition_transform = 2131296845;
    /**
     * The widest gap in the table falls here: tvRecevingNotifications is 2131296849 and txtChannel
     * is 2131296926, so the 76 values between them are unused by this class.
     */
    public static final int tvNewVersion = 2131296847;
    public static final int tvRecevingNotifications = 2131296849;
    public static final int txtChannel = 2131296926;
    public static final int txtDate = 2131296927;
    public static final int uniform = 2131296940;
    public static final int unlabeled = 2131296942;
    public static final int up = 2131296943;
    public static final int view_offset_helper = 2131296956;
    public static final int visible = 2131296962;
    /**
     * wrap_content holds the highest value, 2131296971, and action0 the lowest, 2131296311. Every
     * constant therefore falls inside that span of 661 values.
     */
    public static final int wrap_content = 2131296971;
}
