/*
 * Holds a flat table of named int constants, each a public static final field given its value in
 * its own static initializer block just below it. Nothing here reads, combines or checks the
 * values, so other code uses the fields by name. Their only shared state is the set of fields,
 * which is fixed once class initialization ends. The JVM runs the static blocks in textual order
 * the first time any field is read, so every field holds its value before a caller can see it.
 * Each field is a blank final set in a block, so none is a compile-time constant: reads go through
 * this class at run time and are not copied into the calling code.
 */
package app.resources;

/**
 * The annotation only silences compiler and tool warnings for this class; it changes neither the
 * values nor the order in which they are set.
 */
@SuppressWarnings("ALL")
public final class StringResources {

    /**
     * Each field below is a blank final static and must be assigned exactly once in a static
     * initializer, or compilation fails. A new field therefore needs its own assigning block, and
     * a second assignment to the same field is a compile error too.
     */
    public static final int cancel;

    static {
        // Its value, 2131757105, does not fit the rising order of the fields after it:
        // PARAM_DETAIL just below is 2131755024, lower by 2081. By both ASCII name order and value
        // it would sit between bottom_sheet_behavior (2131757103) and change (2131757108). The
        // declaration position has no effect, because each block only stores into its own field.
        cancel = 2131757105;
    }

    /**
     * Uppercase letters sort before lowercase ones in ASCII, so this name comes ahead of every
     * abc_ name. Its value, 2131755024, is the lowest in the table, and your_points at the end,
     * 2131757960, is the highest: a span of 2936.
     */
    public static final int PARAM_DETAIL;

    static {
        // The abc_ run below starts at 2131755031, seven above this value, so not every integer
        // between two neighbouring fields belongs to a field of this class.
        PARAM_DETAIL = 2131755024;
    }

    /**
     * The abc_ values are consecutive, from this 2131755031 up to abc_toolbar_collapse_description
     * at 2131755057. That is 27 values for the 27 abc_ fields, in the same order as their names.
     */
    public static final int abc_action_bar_home_description;

    static {
        // Each of these blocks runs once, during class initialization, and does nothing but store
        // an int literal. It makes no call, so it cannot fail partway through and leave later
        // fields unset.
        abc_action_bar_home_description = 2131755031;
    }

    public static final int abc_action_bar_up_description;

    static {
        // These fields are not compile-time constants, so callers that were compiled earlier still
        // read the current literal at run time. Changing a number here changes what those callers
        // see without recompiling them.
        abc_action_bar_up_description = 2131755032;
    }

    public static final int abc_action_menu_overflow_description;

    static {
        // The JVM finishes class initialization under its own initialization lock before any read
        // returns. Every thread that reads a field therefore sees the assigned literal and never
        // the default zero.
        abc_action_menu_overflow_description = 2131755033;
    }

    public static final int abc_action_mode_done;

    static {
        abc_action_mode_done = 2131755034;
    }

    /**
     * This name and abc_activitychooserview_choose_application below differ only in underscores
     * and wording, yet their values are 2131755035 and 2131755036. Any comparison by value treats
     * them as two separate entries.
     */
    public static final int abc_activity_chooser_view_see_all;

    static {
        // Reading any one field, even the last one, starts initialization of the whole class, so
        // every block in this file runs at that moment in declaration order.
        abc_activity_chooser_view_see_all = 2131755035;
    }

    public static final int abc_activitychooserview_choose_application;

    static {
        abc_activitychooserview_choose_application = 2131755036;
    }

    /**
     * abc_capital_on (2131755038) is exactly abc_capital_off plus one, but nothing in the class
     * links the two. The relation lasts only while both literals stay as written.
     */
    public static final int abc_capital_off;

    static {
        abc_capital_off = 2131755037;
    }

    public static final int abc_capital_on;

    static {
        abc_capital_on = 2131755038;
    }

    /**
     * Nine shortcut_label fields follow in name order: alt, ctrl, delete, enter, function, meta,
     * shift, space and sym. They run from 2131755039 to 2131755047, a difference of 8 and so nine
     * values.
     */
    public static final int abc_menu_alt_shortcut_label;

    static {
        abc_menu_alt_shortcut_label = 2131755039;
    }

    public static final int abc_menu_ctrl_shortcut_label;

    static {
        abc_menu_ctrl_shortcut_label = 2131755040;
    }

    public static final int abc_menu_delete_shortcut_label;

    static {
        abc_menu_delete_shortcut_label = 2131755041;
    }

    public static final int abc_menu_enter_shortcut_label;

    static {
        abc_menu_enter_shortcut_label = 2131755042;
    }

    public static final int abc_menu_function_shortcut_label;

    static {
        abc_menu_function_shortcut_label = 2131755043;
    }

    public static final int abc_menu_meta_shortcut_label;

    static {
        abc_menu_meta_shortcut_label = 2131755044;
    }

    public static final int abc_menu_shift_shortcut_label;

    static {
        abc_menu_shift_shortcut_label = 2131755045;
    }

    public static final int abc_menu_space_shortcut_label;

    static {
        abc_menu_space_shortcut_label = 2131755046;
    }

    public static final int abc_menu_sym_shortcut_label;

    static {
        abc_menu_sym_shortcut_label = 2131755047;
    }

    /**
     * abc_prepend_shortcut_label takes 2131755048, the value right after
     * abc_menu_sym_shortcut_label, because "abc_p" sorts after every "abc_m" name.
     */
    public static final int abc_prepend_shortcut_label;

    static {
        abc_prepend_shortcut_label = 2131755048;
    }

    public static final int abc_search_hint;

    static {
        abc_search_hint = 2131755049;
    }

    /**
     * The five abc_searchview_description_ fields run clear, query, search, submit, voice, with
     * values 2131755050 through 2131755054, one apart in that order.
     */
    public static final int abc_searchview_description_clear;

    static {
        abc_searchview_description_clear = 2131755050;
    }

    public static final int abc_searchview_description_query;

    static {
        abc_searchview_description_query = 2131755051;
    }

    public static final int abc_searchview_description_search;

    static {
        abc_searchview_description_search = 2131755052;
    }

    public static final int abc_searchview_description_submit;

    static {
        abc_searchview_description_submit = 2131755053;
    }

    public static final int abc_searchview_description_voice;

    static {
        abc_searchview_description_voice = 2131755054;
    }

    public static final int abc_shareactionprovider_share_with;

    static {
        abc_shareactionprovider_share_with = 2131755055;
    }

    /**
     * This field, 2131755056, is one above abc_shareactionprovider_share_with, because the longer
     * name extends the shorter one and sorts right after it.
     */
    public static final int abc_shareactionprovider_share_with_application;

    static {
        abc_shareactionprovider_share_with_application = 2131755056;
    }

    public static final int abc_toolbar_collapse_description;

    static {
        abc_toolbar_collapse_description = 2131755057;
    }

    /**
     * accept is 2131755058 and amdp_am below is 2131755060, so no field in this class holds
     * 2131755059.
     */
    public static final int accept;

    static {
        accept = 2131755058;
    }

    /**
     * The amdp_ values are consecutive from this 2131755060 to amdp_year_picker_description at
     * 2131755085. That makes 26 values for 26 fields, in name order.
     */
    public static final int amdp_am;

    static {
        amdp_am = 2131755060;
    }

    /**
     * amdp_cancel (2131755061) and cancel (2131757105) are separate fields whose values differ by
     * 2044. One cannot be used in place of the other where a value is compared.
     */
    public static final int amdp_cancel;

    static {
        amdp_cancel = 2131755061;
    }

    public static final int amdp_date;

    static {
        amdp_date = 2131755062;
    }

    /**
     * The two date format fields sit side by side: amdp_date_v1_monthyear is 2131755063 and
     * amdp_date_v2_daymonthyear is 2131755064, ordered by the digit after "v".
     */
    public static final int amdp_date_v1_monthyear;

    static {
        amdp_date_v1_monthyear = 2131755063;
    }

    public static final int amdp_date_v2_daymonthyear;

    static {
        amdp_date_v2_daymonthyear = 2131755064;
    }

    public static final int amdp_day_of_week_label_typeface;

    static {
        amdp_day_of_week_label_typeface = 2131755065;
    }

    public static final int amdp_day_picker_description;

    static {
        amdp_day_picker_description = 2131755066;
    }

    public static final int amdp_deleted_key;

    static {
        amdp_deleted_key = 2131755067;
    }

    public static final int amdp_done_label;

    static {
        amdp_done_label = 2131755068;
    }

    public static final int amdp_hour_picker_description;

    static {
        amdp_hour_picker_description = 2131755069;
    }

    public static final int amdp_item_is_selected;

    static {
        amdp_item_is_selected = 2131755070;
    }

    public static final int amdp_minute_picker_description;

    static {
        amdp_minute_picker_description = 2131755071;
    }

    public static final int amdp_ok;

    static {
        amdp_ok = 2131755072;
    }

    /**
     * amdp_am (2131755060) and amdp_pm (2131755073) are 13 apart, because twelve amdp_ names sort
     * between them. Neither value can be reached from the other by adding one.
     */
    public static final int amdp_pm;

    static {
        amdp_pm = 2131755073;
    }

    public static final int amdp_radial_numbers_typeface;

    static {
        amdp_radial_numbers_typeface = 2131755074;
    }

    public static final int amdp_sans_serif;

    static {
        amdp_sans_serif = 2131755075;
    }

    public static final int amdp_second_picker_description;

    static {
        amdp_second_picker_description = 2131755076;
    }

    /**
     * The five amdp_select_ fields go day, hours, minutes, seconds, year, with values 2131755077
     * to 2131755081. amdp_time at 2131755082 follows straight after them.
     */
    public static final int amdp_select_day;

    static {
        amdp_select_day = 2131755077;
    }

    public static final int amdp_select_hours;

    static {
        amdp_select_hours = 2131755078;
    }

    public static final int amdp_select_minutes;

    static {
        amdp_select_minutes = 2131755079;
    }

    public static final int amdp_select_seconds;

    static {
        amdp_select_seconds = 2131755080;
    }

    public static final int amdp_select_year;

    static {
        amdp_select_year = 2131755081;
    }

    public static final int amdp_time;

    static {
        amdp_time = 2131755082;
    }

    /**
     * amdp_time, amdp_time_placeholder and amdp_time_separator take 2131755082, 2131755083 and
     * 2131755084. Each longer name sorts after its prefix and gets the next integer.
     */
    public static final int amdp_time_placeholder;

    static {
        amdp_time_placeholder = 2131755083;
    }

    public static final int amdp_time_separator;

    static {
        amdp_time_separator = 2131755084;
    }

    public static final int amdp_year_picker_description;

    static {
        amdp_year_picker_description = 2131755085;
    }

    /**
     * app_name is 2131755090, five above amdp_year_picker_description at 2131755085. No field here
     * holds the four integers in between.
     */
    public static final int app_name;

    static {
        app_name = 2131755090;
    }

    /**
     * appbar_scrolling_view_behavior takes 2131755091 and comes after app_name, because ASCII '_'
     * sorts before 'b'. The next declaration, bottom_sheet_behavior, jumps to 2131757103: a rise
     * of 2012, the largest between any two consecutive declarations in this file.
     */
    public static final int appbar_scrolling_view_behavior;

    static {
        appbar_scrolling_view_behavior = 2131755091;
    }

    /**
     * bottom_sheet_behavior is 2131757103. The next declared value is change at 2131757108, and
     * cancel, declared at the top, takes 2131757105 from that interval.
     */
    public static final int bottom_sheet_behavior;

    static {
        bottom_sheet_behavior = 2131757103;
    }

    /**
     * change is 2131757108 and change_password is 2131757109. The one-step gap comes from the
     * shared prefix, not from any link between the two fields.
     */
    public static final int change;

    static {
        change = 2131757108;
    }

    public static final int change_password;

    static {
        change_password = 2131757109;
    }

    /**
     * The two character_counter_ fields take 2131757110 and 2131757111. check_connection below is
     * 2131757113, so 2131757112 has no field here.
     */
    public static final int character_counter_content_description;

    static {
        character_counter_content_description = 2131757110;
    }

    public static final int character_counter_pattern;

    static {
        character_counter_pattern = 2131757111;
    }

    public static final int check_connection;

    static {
        check_connection = 2131757113;
    }

    /**
     * Three separate fields include "code" in their names: this one at 2131757125, fa_code at
     * 2131757324 and referred_code at 2131757880. Their values share nothing, so a match on one
     * value never matches the others.
     */
    public static final int code;

    static {
        code = 2131757125;
    }

    /**
     * The three confirm_ fields run from 2131757174 to 2131757176, which is 49 above code at
     * 2131757125. That rise is the largest gap inside this part of the table.
     */
    public static final int confirm_new_password;

    static {
        confirm_new_password = 2131757174;
    }

    public static final int confirm_password;

    static {
        confirm_password = 2131757175;
    }

    public static final int confirm_specified_key;

    static {
        confirm_specified_key = 2131757176;
    }

    /**
     * data_sent_successfully is 2131757181 and date_invalid_format is 2131757182. "data" sorts
     * before "date" because 'a' comes before 'e'.
     */
    public static final int data_sent_successfully;

    static {
        data_sent_successfully = 2131757181;
    }

    public static final int date_invalid_format;

    static {
        date_invalid_format = 2131757182;
    }

    /**
     * edit_data is 2131757190 and email is 2131757191. email_not_found at 2131757193 skips one
     * value, and empty at 2131757194 follows it.
     */
    public static final int edit_data;

    static {
        edit_data = 2131757190;
    }

    public static final int email;

    static {
        email = 2131757191;
    }

    public static final int email_not_found;

    static {
        email_not_found = 2131757193;
    }

    public static final int empty;

    static {
        empty = 2131757194;
    }

    /**
     * The fa_ run starts here at 2131757200, six above empty at 2131757194. From fa_adjust to
     * fa_youtube_square each field's value is one more than the field above it. A field's value
     * minus 2131757200 is its zero-based place in the run: for fa_coffee, 2131757327 minus
     * 2131757200 gives place 127.
     */
    public static final int fa_adjust;

    static {
        fa_adjust = 2131757200;
    }

    /**
     * fa_adn is 2131757201, place 1 in the run, one above fa_adjust. "adj" sorts before "adn"
     * because 'j' comes before 'n'.
     */
    public static final int fa_adn;

    static {
        fa_adn = 2131757201;
    }

    public static final int fa_align_center;

    static {
        fa_align_center = 2131757202;
    }

    public static final int fa_align_justify;

    static {
        fa_align_justify = 2131757203;
    }

    public static final int fa_align_left;

    static {
        fa_align_left = 2131757204;
    }

    public static final int fa_align_right;

    static {
        fa_align_right = 2131757205;
    }

    public static final int fa_ambulance;

    static {
        fa_ambulance = 2131757206;
    }

    public static final int fa_anchor;

    static {
        fa_anchor = 2131757207;
    }

    public static final int fa_android;

    static {
        fa_android = 2131757208;
    }

    public static final int fa_angellist;

    static {
        fa_angellist = 2131757209;
    }

    /**
     * The four fa_angle_double_ fields take 2131757210 to 2131757213, and the four plain fa_angle_
     * fields follow at 2131757214 to 2131757217. "double" sorts before "down", "left", "right" and
     * "up".
     */
    public static final int fa_angle_double_down;

    static {
        fa_angle_double_down = 2131757210;
    }

    public static final int fa_angle_double_left;

    static {
        fa_angle_double_left = 2131757211;
    }

    public static final int fa_angle_double_right;

    static {
        fa_angle_double_right = 2131757212;
    }

    public static final int fa_angle_double_up;

    static {
        fa_angle_double_up = 2131757213;
    }

    public static final int fa_angle_down;

    static {
        fa_angle_down = 2131757214;
    }

    public static final int fa_angle_left;

    static {
        fa_angle_left = 2131757215;
    }

    public static final int fa_angle_right;

    static {
        fa_angle_right = 2131757216;
    }

    public static final int fa_angle_up;

    static {
        fa_angle_up = 2131757217;
    }

    public static final int fa_apple;

    static {
        fa_apple = 2131757218;
    }

    public static final int fa_archive;

    static {
        fa_archive = 2131757219;
    }

    public static final int fa_area_chart;

    static {
        fa_area_chart = 2131757220;
    }

    public static final int fa_arrow_circle_down;

    static {
        fa_arrow_circle_down = 2131757221;
    }

    public static final int fa_arrow_circle_left;

    static {
        fa_arrow_circle_left = 2131757222;
    }

    /**
     * The fa_arrow_circle_o_ fields, 2131757223 to 2131757226, fall between fa_arrow_circle_left
     * (2131757222) and fa_arrow_circle_right (2131757227), because 'o' sorts between 'l' and 'r'.
     */
    public static final int fa_arrow_circle_o_down;

    static {
        fa_arrow_circle_o_down = 2131757223;
    }

    public static final int fa_arrow_circle_o_left;

    static {
        fa_arrow_circle_o_left = 2131757224;
    }

    public static final int fa_arrow_circle_o_right;

    static {
        fa_arrow_circle_o_right = 2131757225;
    }

    public static final int fa_arrow_circle_o_up;

    static {
        fa_arrow_circle_o_up = 2131757226;
    }

    public static final int fa_arrow_circle_right;

    static {
        fa_arrow_circle_right = 2131757227;
    }

    public static final int fa_arrow_circle_up;

    static {
        fa_arrow_circle_up = 2131757228;
    }

    public static final int fa_arrow_down;

    static {
        fa_arrow_down = 2131757229;
    }

    public static final int fa_arrow_left;

    static {
        fa_arrow_left = 2131757230;
    }

    public static final int fa_arrow_right;

    static {
        fa_arrow_right = 2131757231;
    }

    public static final int fa_arrow_up;

    static {
        fa_arrow_up = 2131757232;
    }

    public static final int fa_arrows;

    static {
        fa_arrows = 2131757233;
    }

    public static final int fa_arrows_alt;

    static {
        fa_arrows_alt = 2131757234;
    }

    public static final int fa_arrows_h;

    static {
        fa_arrows_h = 2131757235;
    }

    public static final int fa_arrows_v;

    static {
        fa_arrows_v = 2131757236;
    }

    public static final int fa_asterisk;

    static {
        fa_asterisk = 2131757237;
    }

    public static final int fa_at;

    static {
        fa_at = 2131757238;
    }

    /**
     * fa_automobile (2131757239) and fa_car (2131757280) are different values 41 apart. Code keyed
     * on one value does not also pick up the other.
     */
    public static final int fa_automobile;

    static {
        fa_automobile = 2131757239;
    }

    public static final int fa_backward;

    static {
        fa_backward = 2131757240;
    }

    public static final int fa_ban;

    static {
        fa_ban = 2131757241;
    }

    public static final int fa_bank;

    static {
        fa_bank = 2131757242;
    }

    public static final int fa_bar_chart;

    static {
        fa_bar_chart = 2131757243;
    }

    /**
     * fa_bar_chart is 2131757243 and fa_bar_chart_o is 2131757244. fa_barcode follows at
     * 2131757245, since '_' sorts before 'c'.
     */
    public static final int fa_bar_chart_o;

    static {
        fa_bar_chart_o = 2131757244;
    }

    public static final int fa_barcode;

    static {
        fa_barcode = 2131757245;
    }

    public static final int fa_bars;

    static {
        fa_bars = 2131757246;
    }

    public static final int fa_beer;

    static {
        fa_beer = 2131757247;
    }

    public static final int fa_behance;

    static {
        fa_behance = 2131757248;
    }

    public static final int fa_behance_square;

    static {
        fa_behance_square = 2131757249;
    }

    public static final int fa_bell;

    static {
        fa_bell = 2131757250;
    }

    public static final int fa_bell_o;

    static {
        fa_bell_o = 2131757251;
    }

    public static final int fa_bell_slash;

    static {
        fa_bell_slash = 2131757252;
    }

    public static final int fa_bell_slash_o;

    static {
        fa_bell_slash_o = 2131757253;
    }

    public static final int fa_bicycle;

    static {
        fa_bicycle = 2131757254;
    }

    public static final int fa_binoculars;

    static {
        fa_binoculars = 2131757255;
    }

    public static final int fa_birthday_cake;

    static {
        fa_birthday_cake = 2131757256;
    }

    public static final int fa_bitbucket;

    static {
        fa_bitbucket = 2131757257;
    }

    public static final int fa_bitbucket_square;

    static {
        fa_bitbucket_square = 2131757258;
    }

    /**
     * fa_bitcoin (2131757259) and fa_btc (2131757267) are separate fields eight apart, with seven
     * fa_ names between them in sort order.
     */
    public static final int fa_bitcoin;

    static {
        fa_bitcoin = 2131757259;
    }

    public static final int fa_bold;

    static {
        fa_bold = 2131757260;
    }

    public static final int fa_bolt;

    static {
        fa_bolt = 2131757261;
    }

    public static final int fa_bomb;

    static {
        fa_bomb = 2131757262;
    }

    public static final int fa_book;

    static {
        fa_book = 2131757263;
    }

    public static final int fa_bookmark;

    static {
        fa_bookmark = 2131757264;
    }

    public static final int fa_bookmark_o;

    static {
        fa_bookmark_o = 2131757265;
    }

    public static final int fa_briefcase;

    static {
        fa_briefcase = 2131757266;
    }

    public static final int fa_btc;

    static {
        fa_btc = 2131757267;
    }

    public static final int fa_bug;

    static {
        fa_bug = 2131757268;
    }

    public static final int fa_building;

    static {
        fa_building = 2131757269;
    }

    public static final int fa_building_o;

    static {
        fa_building_o = 2131757270;
    }

    public static final int fa_bullhorn;

    static {
        fa_bullhorn = 2131757271;
    }

    public static final int fa_bullseye;

    static {
        fa_bullseye = 2131757272;
    }

    public static final int fa_bus;

    static {
        fa_bus = 2131757273;
    }

    /**
     * fa_cab is 2131757274 and fa_taxi is 2131757673, 399 apart. Look-alike names here never share
     * a value.
     */
    public static final int fa_cab;

    static {
        fa_cab = 2131757274;
    }

    public static final int fa_calculator;

    static {
        fa_calculator = 2131757275;
    }

    public static final int fa_calendar;

    static {
        fa_calendar = 2131757276;
    }

    public static final int fa_calendar_o;

    static {
        fa_calendar_o = 2131757277;
    }

    public static final int fa_camera;

    static {
        fa_camera = 2131757278;
    }

    public static final int fa_camera_retro;

    static {
        fa_camera_retro = 2131757279;
    }

    public static final int fa_car;

    static {
        fa_car = 2131757280;
    }

    public static final int fa_caret_down;

    static {
        fa_caret_down = 2131757281;
    }

    public static final int fa_caret_left;

    static {
        fa_caret_left = 2131757282;
    }

    public static final int fa_caret_right;

    static {
        fa_caret_right = 2131757283;
    }

    public static final int fa_caret_square_o_down;

    static {
        fa_caret_square_o_down = 2131757284;
    }

    public static final int fa_caret_square_o_left;

    static {
        fa_caret_square_o_left = 2131757285;
    }

    public static final int fa_caret_square_o_right;

    static {
        fa_caret_square_o_right = 2131757286;
    }

    public static final int fa_caret_square_o_up;

    static {
        fa_caret_square_o_up = 2131757287;
    }

    public static final int fa_caret_up;

    static {
        fa_caret_up = 2131757288;
    }

    /**
     * fa_cc is 2131757289, and the six fa_cc_ fields that extend it run from 2131757290 to
     * 2131757295, placed directly after it.
     */
    public static final int fa_cc;

    static {
        fa_cc = 2131757289;
    }

    public static final int fa_cc_amex;

    static {
        fa_cc_amex = 2131757290;
    }

    public static final int fa_cc_discover;

    static {
        fa_cc_discover = 2131757291;
    }

    public static final int fa_cc_mastercard;

    static {
        fa_cc_mastercard = 2131757292;
    }

    public static final int fa_cc_paypal;

    static {
        fa_cc_paypal = 2131757293;
    }

    public static final int fa_cc_stripe;

    static {
        fa_cc_stripe = 2131757294;
    }

    public static final int fa_cc_visa;

    static {
        fa_cc_visa = 2131757295;
    }

    public static final int fa_certificate;

    static {
        fa_certificate = 2131757296;
    }

    /**
     * fa_chain is 2131757297 and fa_chain_broken is 2131757298, while fa_link is 2131757495. Each
     * value comes from the field's sort position alone.
     */
    public static final int fa_chain;

    static {
        fa_chain = 2131757297;
    }

    public static final int fa_chain_broken;

    static {
        fa_chain_broken = 2131757298;
    }

    public static final int fa_check;

    static {
        fa_check = 2131757299;
    }

    public static final int fa_check_circle;

    static {
        fa_check_circle = 2131757300;
    }

    public static final int fa_check_circle_o;

    static {
        fa_check_circle_o = 2131757301;
    }

    public static final int fa_check_square;

    static {
        fa_check_square = 2131757302;
    }

    public static final int fa_check_square_o;

    static {
        fa_check_square_o = 2131757303;
    }

    public static final int fa_chevron_circle_down;

    static {
        fa_chevron_circle_down = 2131757304;
    }

    public static final int fa_chevron_circle_left;

    static {
        fa_chevron_circle_left = 2131757305;
    }

    public static final int fa_chevron_circle_right;

    static {
        fa_chevron_circle_right = 2131757306;
    }

    public static final int fa_chevron_circle_up;

    static {
        fa_chevron_circle_up = 2131757307;
    }

    public static final int fa_chevron_down;

    static {
        fa_chevron_down = 2131757308;
    }

    public static final int fa_chevron_left;

    static {
        fa_chevron_left = 2131757309;
    }

    public static final int fa_chevron_right;

    static {
        fa_chevron_right = 2131757310;
    }

    public static final int fa_chevron_up;

    static {
        fa_chevron_up = 2131757311;
    }

    public static final int fa_child;

    static {
        fa_child = 2131757312;
    }

    public static final int fa_circle;

    static {
        fa_circle = 2131757313;
    }

    public static final int fa_circle_o;

    static {
        fa_circle_o = 2131757314;
    }

    public static final int fa_circle_o_notch;

    static {
        fa_circle_o_notch = 2131757315;
    }

    public static final int fa_circle_thin;

    static {
        fa_circle_thin = 2131757316;
    }

    public static final int fa_clipboard;

    static {
        fa_clipboard = 2131757317;
    }

    public static final int fa_clock_o;

    static {
        fa_clock_o = 2131757318;
    }

    /**
     * fa_close (2131757319), fa_remove (2131757583) and fa_times (2131757687) are three separate
     * values. A switch-like test on one of them does not cover the others.
     */
    public static final int fa_close;

    static {
        fa_close = 2131757319;
    }

    public static final int fa_cloud;

    static {
        fa_cloud = 2131757320;
    }

    public static final int fa_cloud_download;

    static {
        fa_cloud_download = 2131757321;
    }

    public static final int fa_cloud_upload;

    static {
        fa_cloud_upload = 2131757322;
    }

    /**
     * fa_cny is 2131757323, fa_rmb is 2131757590, fa_jpy is 2131757475 and fa_yen is 2131757745.
     * They are four unrelated integers.
     */
    public static final int fa_cny;

    static {
        fa_cny = 2131757323;
    }

    public static final int fa_code;

    static {
        fa_code = 2131757324;
    }

    public static final int fa_code_fork;

    static {
        fa_code_fork = 2131757325;
    }

    public static final int fa_codepen;

    static {
        fa_codepen = 2131757326;
    }

    public static final int fa_coffee;

    static {
        fa_coffee = 2131757327;
    }

    /**
     * fa_cog (2131757328) and fa_gear (2131757431) differ by 103, and so do fa_cogs (2131757329)
     * and fa_gears (2131757432). The equal differences only reflect that each plural sorts right
     * after its singular.
     */
    public static final int fa_cog;

    static {
        fa_cog = 2131757328;
    }

    public static final int fa_cogs;

    static {
        fa_cogs = 2131757329;
    }

    public static final int fa_columns;

    static {
        fa_columns = 2131757330;
    }

    public static final int fa_comment;

    static {
        fa_comment = 2131757331;
    }

    public static final int fa_comment_o;

    static {
        fa_comment_o = 2131757332;
    }

    public static final int fa_comments;

    static {
        fa_comments = 2131757333;
    }

    public static final int fa_comments_o;

    static {
        fa_comments_o = 2131757334;
    }

    public static final int fa_compass;

    static {
        fa_compass = 2131757335;
    }

    public static final int fa_compress;

    static {
        fa_compress = 2131757336;
    }

    public static final int fa_copy;

    static {
        fa_copy = 2131757337;
    }

    public static final int fa_copyright;

    static {
        fa_copyright = 2131757338;
    }

    public static final int fa_credit_card;

    static {
        fa_credit_card = 2131757339;
    }

    public static final int fa_crop;

    static {
        fa_crop = 2131757340;
    }

    public static final int fa_crosshairs;

    static {
        fa_crosshairs = 2131757341;
    }

    public static final int fa_css3;

    static {
        fa_css3 = 2131757342;
    }

    public static final int fa_cube;

    static {
        fa_cube = 2131757343;
    }

    public static final int fa_cubes;

    static {
        fa_cubes = 2131757344;
    }

    public static final int fa_cut;

    static {
        fa_cut = 2131757345;
    }

    public static final int fa_cutlery;

    static {
        fa_cutlery = 2131757346;
    }

    public static final int fa_dashboard;

    static {
        fa_dashboard = 2131757347;
    }

    public static final int fa_database;

    static {
        fa_database = 2131757348;
    }

    public static final int fa_dedent;

    static {
        fa_dedent = 2131757349;
    }

    public static final int fa_delicious;

    static {
        fa_delicious = 2131757350;
    }

    public static final int fa_desktop;

    static {
        fa_desktop = 2131757351;
    }

    public static final int fa_deviantart;

    static {
        fa_deviantart = 2131757352;
    }

    public static final int fa_digg;

    static {
        fa_digg = 2131757353;
    }

    /**
     * fa_dollar is 2131757354 and fa_usd is 2131757720. Both are plain ints with no link between
     * them.
     */
    public static final int fa_dollar;

    static {
        fa_dollar = 2131757354;
    }

    public static final int fa_dot_circle_o;

    static {
        fa_dot_circle_o = 2131757355;
    }

    public static final int fa_download;

    static {
        fa_download = 2131757356;
    }

    public static final int fa_dribbble;

    static {
        fa_dribbble = 2131757357;
    }

    public static final int fa_dropbox;

    static {
        fa_dropbox = 2131757358;
    }

    public static final int fa_drupal;

    static {
        fa_drupal = 2131757359;
    }

    public static final int fa_edit;

    static {
        fa_edit = 2131757360;
    }

    public static final int fa_eject;

    static {
        fa_eject = 2131757361;
    }

    public static final int fa_ellipsis_h;

    static {
        fa_ellipsis_h = 2131757362;
    }

    public static final int fa_ellipsis_v;

    static {
        fa_ellipsis_v = 2131757363;
    }

    public static final int fa_empire;

    static {
        fa_empire = 2131757364;
    }

    public static final int fa_envelope;

    static {
        fa_envelope = 2131757365;
    }

    public static final int fa_envelope_o;

    static {
        fa_envelope_o = 2131757366;
    }

    public static final int fa_envelope_square;

    static {
        fa_envelope_square = 2131757367;
    }

    public static final int fa_eraser;

    static {
        fa_eraser = 2131757368;
    }

    /**
     * fa_eur is 2131757369 and fa_euro is 2131757370, adjacent only because one name extends the
     * other.
     */
    public static final int fa_eur;

    static {
        fa_eur = 2131757369;
    }

    public static final int fa_euro;

    static {
        fa_euro = 2131757370;
    }

    public static final int fa_exchange;

    static {
        fa_exchange = 2131757371;
    }

    public static final int fa_exclamation;

    static {
        fa_exclamation = 2131757372;
    }

    public static final int fa_exclamation_circle;

    static {
        fa_exclamation_circle = 2131757373;
    }

    public static final int fa_exclamation_triangle;

    static {
        fa_exclamation_triangle = 2131757374;
    }

    public static final int fa_expand;

    static {
        fa_expand = 2131757375;
    }

    public static final int fa_external_link;

    static {
        fa_external_link = 2131757376;
    }

    public static final int fa_external_link_square;

    static {
        fa_external_link_square = 2131757377;
    }

    public static final int fa_eye;

    static {
        fa_eye = 2131757378;
    }

    public static final int fa_eye_slash;

    static {
        fa_eye_slash = 2131757379;
    }

    public static final int fa_eyedropper;

    static {
        fa_eyedropper = 2131757380;
    }

    public static final int fa_facebook;

    static {
        fa_facebook = 2131757381;
    }

    public static final int fa_facebook_square;

    static {
        fa_facebook_square = 2131757382;
    }

    public static final int fa_fast_backward;

    static {
        fa_fast_backward = 2131757383;
    }

    public static final int fa_fast_forward;

    static {
        fa_fast_forward = 2131757384;
    }

    public static final int fa_fax;

    static {
        fa_fax = 2131757385;
    }

    public static final int fa_female;

    static {
        fa_female = 2131757386;
    }

    public static final int fa_fighter_jet;

    static {
        fa_fighter_jet = 2131757387;
    }

    /**
     * fa_file is 2131757388. The fa_file_ names that extend it fill 2131757389 to 2131757405, and
     * fa_files_o follows at 2131757406 because '_' sorts before 's'.
     */
    public static final int fa_file;

    static {
        fa_file = 2131757388;
    }

    public static final int fa_file_archive_o;

    static {
        fa_file_archive_o = 2131757389;
    }

    public static final int fa_file_audio_o;

    static {
        fa_file_audio_o = 2131757390;
    }

    public static final int fa_file_code_o;

    static {
        fa_file_code_o = 2131757391;
    }

    public static final int fa_file_excel_o;

    static {
        fa_file_excel_o = 2131757392;
    }

    public static final int fa_file_image_o;

    static {
        fa_file_image_o = 2131757393;
    }

    /**
     * fa_file_movie_o (2131757394) and fa_file_video_o (2131757403) are nine apart and separate
     * entries.
     */
    public static final int fa_file_movie_o;

    static {
        fa_file_movie_o = 2131757394;
    }

    public static final int fa_file_o;

    static {
        fa_file_o = 2131757395;
    }

    public static final int fa_file_pdf_o;

    static {
        fa_file_pdf_o = 2131757396;
    }

    public static final int fa_file_photo_o;

    static {
        fa_file_photo_o = 2131757397;
    }

    public static final int fa_file_picture_o;

    static {
        fa_file_picture_o = 2131757398;
    }

    public static final int fa_file_powerpoint_o;

    static {
        fa_file_powerpoint_o = 2131757399;
    }

    public static final int fa_file_sound_o;

    static {
        fa_file_sound_o = 2131757400;
    }

    public static final int fa_file_text;

    static {
        fa_file_text = 2131757401;
    }

    public static final int fa_file_text_o;

    static {
        fa_file_text_o = 2131757402;
    }

    public static final int fa_file_video_o;

    static {
        fa_file_video_o = 2131757403;
    }

    public static final int fa_file_word_o;

    static {
        fa_file_word_o = 2131757404;
    }

    public static final int fa_file_zip_o;

    static {
        fa_file_zip_o = 2131757405;
    }

    public static final int fa_files_o;

    static {
        fa_files_o = 2131757406;
    }

    public static final int fa_film;

    static {
        fa_film = 2131757407;
    }

    public static final int fa_filter;

    static {
        fa_filter = 2131757408;
    }

    public static final int fa_fire;

    static {
        fa_fire = 2131757409;
    }

    public static final int fa_fire_extinguisher;

    static {
        fa_fire_extinguisher = 2131757410;
    }

    public static final int fa_flag;

    static {
        fa_flag = 2131757411;
    }

    public static final int fa_flag_checkered;

    static {
        fa_flag_checkered = 2131757412;
    }

    public static final int fa_flag_o;

    static {
        fa_flag_o = 2131757413;
    }

    public static final int fa_flash;

    static {
        fa_flash = 2131757414;
    }

    public static final int fa_flask;

    static {
        fa_flask = 2131757415;
    }

    public static final int fa_flickr;

    static {
        fa_flickr = 2131757416;
    }

    public static final int fa_floppy_o;

    static {
        fa_floppy_o = 2131757417;
    }

    public static final int fa_folder;

    static {
        fa_folder = 2131757418;
    }

    public static final int fa_folder_o;

    static {
        fa_folder_o = 2131757419;
    }

    public static final int fa_folder_open;

    static {
        fa_folder_open = 2131757420;
    }

    public static final int fa_folder_open_o;

    static {
        fa_folder_open_o = 2131757421;
    }

    public static final int fa_font;

    static {
        fa_font = 2131757422;
    }

    public static final int fa_forward;

    static {
        fa_forward = 2131757423;
    }

    public static final int fa_foursquare;

    static {
        fa_foursquare = 2131757424;
    }

    public static final int fa_frown_o;

    static {
        fa_frown_o = 2131757425;
    }

    public static final int fa_futbol_o;

    static {
        fa_futbol_o = 2131757426;
    }

    public static final int fa_gamepad;

    static {
        fa_gamepad = 2131757427;
    }

    public static final int fa_gavel;

    static {
        fa_gavel = 2131757428;
    }

    public static final int fa_gbp;

    static {
        fa_gbp = 2131757429;
    }

    public static final int fa_ge;

    static {
        fa_ge = 2131757430;
    }

    /**
     * fa_gear is 2131757431 and fa_gears is 2131757432. At place 231 and 232 in the run, they show
     * the offset rule: 2131757431 minus 2131757200 equals 231.
     */
    public static final int fa_gear;

    static {
        fa_gear = 2131757431;
    }

    public static final int fa_gears;

    static {
        fa_gears = 2131757432;
    }

    public static final int fa_gift;

    static {
        fa_gift = 2131757433;
    }

    public static final int fa_git;

    static {
        fa_git = 2131757434;
    }

    public static final int fa_git_square;

    static {
        fa_git_square = 2131757435;
    }

    /**
     * fa_github, fa_github_alt and fa_github_square take 2131757436 to 2131757438. fa_gittip
     * follows at 2131757439, because 'h' sorts before 't'.
     */
    public static final int fa_github;

    static {
        fa_github = 2131757436;
    }

    public static final int fa_github_alt;

    static {
        fa_github_alt = 2131757437;
    }

    public static final int fa_github_square;

    static {
        fa_github_square = 2131757438;
    }

    public static final int fa_gittip;

    static {
        fa_gittip = 2131757439;
    }

    public static final int fa_glass;

    static {
        fa_glass = 2131757440;
    }

    public static final int fa_globe;

    static {
        fa_globe = 2131757441;
    }

    public static final int fa_google;

    static {
        fa_google = 2131757442;
    }

    public static final int fa_google_plus;

    static {
        fa_google_plus = 2131757443;
    }

    public static final int fa_google_plus_square;

    static {
        fa_google_plus_square = 2131757444;
    }

    public static final int fa_google_wallet;

    static {
        fa_google_wallet = 2131757445;
    }

    public static final int fa_graduation_cap;

    static {
        fa_graduation_cap = 2131757446;
    }

    public static final int fa_group;

    static {
        fa_group = 2131757447;
    }

    /**
     * fa_h_square (2131757448) comes right after fa_group and before fa_hacker_news (2131757449),
     * because '_' sorts before 'a'.
     */
    public static final int fa_h_square;

    static {
        fa_h_square = 2131757448;
    }

    public static final int fa_hacker_news;

    static {
        fa_hacker_news = 2131757449;
    }

    public static final int fa_hand_o_down;

    static {
        fa_hand_o_down = 2131757450;
    }

    public static final int fa_hand_o_left;

    static {
        fa_hand_o_left = 2131757451;
    }

    public static final int fa_hand_o_right;

    static {
        fa_hand_o_right = 2131757452;
    }

    public static final int fa_hand_o_up;

    static {
        fa_hand_o_up = 2131757453;
    }

    public static final int fa_hdd_o;

    static {
        fa_hdd_o = 2131757454;
    }

    public static final int fa_header;

    static {
        fa_header = 2131757455;
    }

    public static final int fa_headphones;

    static {
        fa_headphones = 2131757456;
    }

    public static final int fa_heart;

    static {
        fa_heart = 2131757457;
    }

    public static final int fa_heart_o;

    static {
        fa_heart_o = 2131757458;
    }

    public static final int fa_history;

    static {
        fa_history = 2131757459;
    }

    public static final int fa_home;

    static {
        fa_home = 2131757460;
    }

    public static final int fa_hospital_o;

    static {
        fa_hospital_o = 2131757461;
    }

    public static final int fa_html5;

    static {
        fa_html5 = 2131757462;
    }

    /**
     * fa_ils is 2131757463, while fa_shekel and fa_sheqel are 2131757613 and 2131757614. All three
     * are separate values.
     */
    public static final int fa_ils;

    static {
        fa_ils = 2131757463;
    }

    public static final int fa_image;

    static {
        fa_image = 2131757464;
    }

    public static final int fa_inbox;

    static {
        fa_inbox = 2131757465;
    }

    public static final int fa_indent;

    static {
        fa_indent = 2131757466;
    }

    public static final int fa_info;

    static {
        fa_info = 2131757467;
    }

    public static final int fa_info_circle;

    static {
        fa_info_circle = 2131757468;
    }

    public static final int fa_inr;

    static {
        fa_inr = 2131757469;
    }

    public static final int fa_instagram;

    static {
        fa_instagram = 2131757470;
    }

    public static final int fa_institution;

    static {
        fa_institution = 2131757471;
    }

    public static final int fa_ioxhost;

    static {
        fa_ioxhost = 2131757472;
    }

    public static final int fa_italic;

    static {
        fa_italic = 2131757473;
    }

    public static final int fa_joomla;

    static {
        fa_joomla = 2131757474;
    }

    public static final int fa_jpy;

    static {
        fa_jpy = 2131757475;
    }

    public static final int fa_jsfiddle;

    static {
        fa_jsfiddle = 2131757476;
    }

    public static final int fa_key;

    static {
        fa_key = 2131757477;
    }

    public static final int fa_keyboard_o;

    static {
        fa_keyboard_o = 2131757478;
    }

    public static final int fa_krw;

    static {
        fa_krw = 2131757479;
    }

    public static final int fa_language;

    static {
        fa_language = 2131757480;
    }

    public static final int fa_laptop;

    static {
        fa_laptop = 2131757481;
    }

    public static final int fa_lastfm;

    static {
        fa_lastfm = 2131757482;
    }

    public static final int fa_lastfm_square;

    static {
        fa_lastfm_square = 2131757483;
    }

    public static final int fa_leaf;

    static {
        fa_leaf = 2131757484;
    }

    public static final int fa_legal;

    static {
        fa_legal = 2131757485;
    }

    public static final int fa_lemon_o;

    static {
        fa_lemon_o = 2131757486;
    }

    public static final int fa_level_down;

    static {
        fa_level_down = 2131757487;
    }

    public static final int fa_level_up;

    static {
        fa_level_up = 2131757488;
    }

    /**
     * The four fa_life_ fields run bouy, buoy, ring, saver at 2131757489 to 2131757492. The two
     * near-identical spellings still hold different values.
     */
    public static final int fa_life_bouy;

    static {
        fa_life_bouy = 2131757489;
    }

    public static final int fa_life_buoy;

    static {
        fa_life_buoy = 2131757490;
    }

    public static final int fa_life_ring;

    static {
        fa_life_ring = 2131757491;
    }

    public static final int fa_life_saver;

    static {
        fa_life_saver = 2131757492;
    }

    public static final int fa_lightbulb_o;

    static {
        fa_lightbulb_o = 2131757493;
    }

    public static final int fa_line_chart;

    static {
        fa_line_chart = 2131757494;
    }

    public static final int fa_link;

    static {
        fa_link = 2131757495;
    }

    public static final int fa_linkedin;

    static {
        fa_linkedin = 2131757496;
    }

    public static final int fa_linkedin_square;

    static {
        fa_linkedin_square = 2131757497;
    }

    public static final int fa_linux;

    static {
        fa_linux = 2131757498;
    }

    public static final int fa_list;

    static {
        fa_list = 2131757499;
    }

    public static final int fa_list_alt;

    static {
        fa_list_alt = 2131757500;
    }

    public static final int fa_list_ol;

    static {
        fa_list_ol = 2131757501;
    }

    public static final int fa_list_ul;

    static {
        fa_list_ul = 2131757502;
    }

    public static final int fa_location_arrow;

    static {
        fa_location_arrow = 2131757503;
    }

    public static final int fa_lock;

    static {
        fa_lock = 2131757504;
    }

    public static final int fa_long_arrow_down;

    static {
        fa_long_arrow_down = 2131757505;
    }

    public static final int fa_long_arrow_left;

    static {
        fa_long_arrow_left = 2131757506;
    }

    public static final int fa_long_arrow_right;

    static {
        fa_long_arrow_right = 2131757507;
    }

    public static final int fa_long_arrow_up;

    static {
        fa_long_arrow_up = 2131757508;
    }

    public static final int fa_magic;

    static {
        fa_magic = 2131757509;
    }

    public static final int fa_magnet;

    static {
        fa_magnet = 2131757510;
    }

    public static final int fa_mail_forward;

    static {
        fa_mail_forward = 2131757511;
    }

    public static final int fa_mail_reply;

    static {
        fa_mail_reply = 2131757512;
    }

    public static final int fa_mail_reply_all;

    static {
        fa_mail_reply_all = 2131757513;
    }

    public static final int fa_male;

    static {
        fa_male = 2131757514;
    }

    public static final int fa_map_marker;

    static {
        fa_map_marker = 2131757515;
    }

    public static final int fa_maxcdn;

    static {
        fa_maxcdn = 2131757516;
    }

    public static final int fa_meanpath;

    static {
        fa_meanpath = 2131757517;
    }

    public static final int fa_medkit;

    static {
        fa_medkit = 2131757518;
    }

    public static final int fa_meh_o;

    static {
        fa_meh_o = 2131757519;
    }

    public static final int fa_microphone;

    static {
        fa_microphone = 2131757520;
    }

    public static final int fa_microphone_slash;

    static {
        fa_microphone_slash = 2131757521;
    }

    public static final int fa_minus;

    static {
        fa_minus = 2131757522;
    }

    public static final int fa_minus_circle;

    static {
        fa_minus_circle = 2131757523;
    }

    public static final int fa_minus_square;

    static {
        fa_minus_square = 2131757524;
    }

    public static final int fa_minus_square_o;

    static {
        fa_minus_square_o = 2131757525;
    }

    public static final int fa_mobile;

    static {
        fa_mobile = 2131757526;
    }

    public static final int fa_mobile_phone;

    static {
        fa_mobile_phone = 2131757527;
    }

    public static final int fa_money;

    static {
        fa_money = 2131757528;
    }

    public static final int fa_moon_o;

    static {
        fa_moon_o = 2131757529;
    }

    public static final int fa_mortar_board;

    static {
        fa_mortar_board = 2131757530;
    }

    public static final int fa_music;

    static {
        fa_music = 2131757531;
    }

    public static final int fa_navicon;

    static {
        fa_navicon = 2131757532;
    }

    public static final int fa_newspaper_o;

    static {
        fa_newspaper_o = 2131757533;
    }

    public static final int fa_openid;

    static {
        fa_openid = 2131757534;
    }

    public static final int fa_outdent;

    static {
        fa_outdent = 2131757535;
    }

    public static final int fa_pagelines;

    static {
        fa_pagelines = 2131757536;
    }

    public static final int fa_paint_brush;

    static {
        fa_paint_brush = 2131757537;
    }

    public static final int fa_paper_plane;

    static {
        fa_paper_plane = 2131757538;
    }

    public static final int fa_paper_plane_o;

    static {
        fa_paper_plane_o = 2131757539;
    }

    public static final int fa_paperclip;

    static {
        fa_paperclip = 2131757540;
    }

    public static final int fa_paragraph;

    static {
        fa_paragraph = 2131757541;
    }

    public static final int fa_paste;

    static {
        fa_paste = 2131757542;
    }

    public static final int fa_pause;

    static {
        fa_pause = 2131757543;
    }

    public static final int fa_paw;

    static {
        fa_paw = 2131757544;
    }

    public static final int fa_paypal;

    static {
        fa_paypal = 2131757545;
    }

    public static final int fa_pencil;

    static {
        fa_pencil = 2131757546;
    }

    public static final int fa_pencil_square;

    static {
        fa_pencil_square = 2131757547;
    }

    public static final int fa_pencil_square_o;

    static {
        fa_pencil_square_o = 2131757548;
    }

    public static final int fa_phone;

    static {
        fa_phone = 2131757549;
    }

    public static final int fa_phone_square;

    static {
        fa_phone_square = 2131757550;
    }

    public static final int fa_photo;

    static {
        fa_photo = 2131757551;
    }

    public static final int fa_picture_o;

    static {
        fa_picture_o = 2131757552;
    }

    public static final int fa_pie_chart;

    static {
        fa_pie_chart = 2131757553;
    }

    public static final int fa_pied_piper;

    static {
        fa_pied_piper = 2131757554;
    }

    public static final int fa_pied_piper_alt;

    static {
        fa_pied_piper_alt = 2131757555;
    }

    public static final int fa_pinterest;

    static {
        fa_pinterest = 2131757556;
    }

    public static final int fa_pinterest_square;

    static {
        fa_pinterest_square = 2131757557;
    }

    public static final int fa_plane;

    static {
        fa_plane = 2131757558;
    }

    public static final int fa_play;

    static {
        fa_play = 2131757559;
    }

    public static final int fa_play_circle;

    static {
        fa_play_circle = 2131757560;
    }

    public static final int fa_play_circle_o;

    static {
        fa_play_circle_o = 2131757561;
    }

    public static final int fa_plug;

    static {
        fa_plug = 2131757562;
    }

    public static final int fa_plus;

    static {
        fa_plus = 2131757563;
    }

    public static final int fa_plus_circle;

    static {
        fa_plus_circle = 2131757564;
    }

    public static final int fa_plus_square;

    static {
        fa_plus_square = 2131757565;
    }

    public static final int fa_plus_square_o;

    static {
        fa_plus_square_o = 2131757566;
    }

    public static final int fa_power_off;

    static {
        fa_power_off = 2131757567;
    }

    public static final int fa_print;

    static {
        fa_print = 2131757568;
    }

    public static final int fa_puzzle_piece;

    static {
        fa_puzzle_piece = 2131757569;
    }

    public static final int fa_qq;

    static {
        fa_qq = 2131757570;
    }

    public static final int fa_qrcode;

    static {
        fa_qrcode = 2131757571;
    }

    public static final int fa_question;

    static {
        fa_question = 2131757572;
    }

    public static final int fa_question_circle;

    static {
        fa_question_circle = 2131757573;
    }

    public static final int fa_quote_left;

    static {
        fa_quote_left = 2131757574;
    }

    public static final int fa_quote_right;

    static {
        fa_quote_right = 2131757575;
    }

    public static final int fa_ra;

    static {
        fa_ra = 2131757576;
    }

    public static final int fa_random;

    static {
        fa_random = 2131757577;
    }

    public static final int fa_rebel;

    static {
        fa_rebel = 2131757578;
    }

    public static final int fa_recycle;

    static {
        fa_recycle = 2131757579;
    }

    public static final int fa_reddit;

    static {
        fa_reddit = 2131757580;
    }

    public static final int fa_reddit_square;

    static {
        fa_reddit_square = 2131757581;
    }

    public static final int fa_refresh;

    static {
        fa_refresh = 2131757582;
    }

    public static final int fa_remove;

    static {
        fa_remove = 2131757583;
    }

    public static final int fa_renren;

    static {
        fa_renren = 2131757584;
    }

    public static final int fa_reorder;

    static {
        fa_reorder = 2131757585;
    }

    public static final int fa_repeat;

    static {
        fa_repeat = 2131757586;
    }

    public static final int fa_reply;

    static {
        fa_reply = 2131757587;
    }

    public static final int fa_reply_all;

    static {
        fa_reply_all = 2131757588;
    }

    public static final int fa_retweet;

    static {
        fa_retweet = 2131757589;
    }

    public static final int fa_rmb;

    static {
        fa_rmb = 2131757590;
    }

    public static final int fa_road;

    static {
        fa_road = 2131757591;
    }

    public static final int fa_rocket;

    static {
        fa_rocket = 2131757592;
    }

    public static final int fa_rotate_left;

    static {
        fa_rotate_left = 2131757593;
    }

    public static final int fa_rotate_right;

    static {
        fa_rotate_right = 2131757594;
    }

    /**
     * fa_rouble (2131757595), fa_rub (2131757598) and fa_ruble (2131757599) are three distinct
     * ints. Code that treats them as one must list each value.
     */
    public static final int fa_rouble;

    static {
        fa_rouble = 2131757595;
    }

    public static final int fa_rss;

    static {
        fa_rss = 2131757596;
    }

    public static final int fa_rss_square;

    static {
        fa_rss_square = 2131757597;
    }

    public static final int fa_rub;

    static {
        fa_rub = 2131757598;
    }

    public static final int fa_ruble;

    static {
        fa_ruble = 2131757599;
    }

    public static final int fa_rupee;

    static {
        fa_rupee = 2131757600;
    }

    public static final int fa_save;

    static {
        fa_save = 2131757601;
    }

    public static final int fa_scissors;

    static {
        fa_scissors = 2131757602;
    }

    public static final int fa_search;

    static {
        fa_search = 2131757603;
    }

    public static final int fa_search_minus;

    static {
        fa_search_minus = 2131757604;
    }

    public static final int fa_search_plus;

    static {
        fa_search_plus = 2131757605;
    }

    public static final int fa_send;

    static {
        fa_send = 2131757606;
    }

    public static final int fa_send_o;

    static {
        fa_send_o = 2131757607;
    }

    public static final int fa_share;

    static {
        fa_share = 2131757608;
    }

    public static final int fa_share_alt;

    static {
        fa_share_alt = 2131757609;
    }

    public static final int fa_share_alt_square;

    static {
        fa_share_alt_square = 2131757610;
    }

    public static final int fa_share_square;

    static {
        fa_share_square = 2131757611;
    }

    public static final int fa_share_square_o;

    static {
        fa_share_square_o = 2131757612;
    }

    public static final int fa_shekel;

    static {
        fa_shekel = 2131757613;
    }

    public static final int fa_sheqel;

    static {
        fa_sheqel = 2131757614;
    }

    public static final int fa_shield;

    static {
        fa_shield = 2131757615;
    }

    public static final int fa_shopping_cart;

    static {
        fa_shopping_cart = 2131757616;
    }

    public static final int fa_sign_in;

    static {
        fa_sign_in = 2131757617;
    }

    public static final int fa_sign_out;

    static {
        fa_sign_out = 2131757618;
    }

    public static final int fa_signal;

    static {
        fa_signal = 2131757619;
    }

    public static final int fa_sitemap;

    static {
        fa_sitemap = 2131757620;
    }

    public static final int fa_skype;

    static {
        fa_skype = 2131757621;
    }

    public static final int fa_slack;

    static {
        fa_slack = 2131757622;
    }

    public static final int fa_sliders;

    static {
        fa_sliders = 2131757623;
    }

    public static final int fa_slideshare;

    static {
        fa_slideshare = 2131757624;
    }

    public static final int fa_smile_o;

    static {
        fa_smile_o = 2131757625;
    }

    public static final int fa_soccer_ball_o;

    static {
        fa_soccer_ball_o = 2131757626;
    }

    /**
     * fa_sort and its ten fa_sort_ variants take 2131757627 to 2131757637, eleven consecutive
     * values in name order.
     */
    public static final int fa_sort;

    static {
        fa_sort = 2131757627;
    }

    public static final int fa_sort_alpha_asc;

    static {
        fa_sort_alpha_asc = 2131757628;
    }

    public static final int fa_sort_alpha_desc;

    static {
        fa_sort_alpha_desc = 2131757629;
    }

    public static final int fa_sort_amount_asc;

    static {
        fa_sort_amount_asc = 2131757630;
    }

    public static final int fa_sort_amount_desc;

    static {
        fa_sort_amount_desc = 2131757631;
    }

    public static final int fa_sort_asc;

    static {
        fa_sort_asc = 2131757632;
    }

    public static final int fa_sort_desc;

    static {
        fa_sort_desc = 2131757633;
    }

    public static final int fa_sort_down;

    static {
        fa_sort_down = 2131757634;
    }

    public static final int fa_sort_numeric_asc;

    static {
        fa_sort_numeric_asc = 2131757635;
    }

    public static final int fa_sort_numeric_desc;

    static {
        fa_sort_numeric_desc = 2131757636;
    }

    public static final int fa_sort_up;

    static {
        fa_sort_up = 2131757637;
    }

    public static final int fa_soundcloud;

    static {
        fa_soundcloud = 2131757638;
    }

    public static final int fa_space_shuttle;

    static {
        fa_space_shuttle = 2131757639;
    }

    public static final int fa_spinner;

    static {
        fa_spinner = 2131757640;
    }

    public static final int fa_spoon;

    static {
        fa_spoon = 2131757641;
    }

    public static final int fa_spotify;

    static {
        fa_spotify = 2131757642;
    }

    public static final int fa_square;

    static {
        fa_square = 2131757643;
    }

    public static final int fa_square_o;

    static {
        fa_square_o = 2131757644;
    }

    public static final int fa_stack_exchange;

    static {
        fa_stack_exchange = 2131757645;
    }

    public static final int fa_stack_overflow;

    static {
        fa_stack_overflow = 2131757646;
    }

    public static final int fa_star;

    static {
        fa_star = 2131757647;
    }

    /**
     * The four fa_star_half fields run from 2131757648 to 2131757651. fa_star_o at 2131757652
     * follows, because "star_h" sorts before "star_o".
     */
    public static final int fa_star_half;

    static {
        fa_star_half = 2131757648;
    }

    public static final int fa_star_half_empty;

    static {
        fa_star_half_empty = 2131757649;
    }

    public static final int fa_star_half_full;

    static {
        fa_star_half_full = 2131757650;
    }

    public static final int fa_star_half_o;

    static {
        fa_star_half_o = 2131757651;
    }

    public static final int fa_star_o;

    static {
        fa_star_o = 2131757652;
    }

    public static final int fa_steam;

    static {
        fa_steam = 2131757653;
    }

    public static final int fa_steam_square;

    static {
        fa_steam_square = 2131757654;
    }

    public static final int fa_step_backward;

    static {
        fa_step_backward = 2131757655;
    }

    public static final int fa_step_forward;

    static {
        fa_step_forward = 2131757656;
    }

    public static final int fa_stethoscope;

    static {
        fa_stethoscope = 2131757657;
    }

    public static final int fa_stop;

    static {
        fa_stop = 2131757658;
    }

    public static final int fa_strikethrough;

    static {
        fa_strikethrough = 2131757659;
    }

    public static final int fa_stumbleupon;

    static {
        fa_stumbleupon = 2131757660;
    }

    public static final int fa_stumbleupon_circle;

    static {
        fa_stumbleupon_circle = 2131757661;
    }

    public static final int fa_subscript;

    static {
        fa_subscript = 2131757662;
    }

    public static final int fa_suitcase;

    static {
        fa_suitcase = 2131757663;
    }

    public static final int fa_sun_o;

    static {
        fa_sun_o = 2131757664;
    }

    public static final int fa_superscript;

    static {
        fa_superscript = 2131757665;
    }

    public static final int fa_support;

    static {
        fa_support = 2131757666;
    }

    public static final int fa_table;

    static {
        fa_table = 2131757667;
    }

    public static final int fa_tablet;

    static {
        fa_tablet = 2131757668;
    }

    public static final int fa_tachometer;

    static {
        fa_tachometer = 2131757669;
    }

    public static final int fa_tag;

    static {
        fa_tag = 2131757670;
    }

    public static final int fa_tags;

    static {
        fa_tags = 2131757671;
    }

    public static final int fa_tasks;

    static {
        fa_tasks = 2131757672;
    }

    public static final int fa_taxi;

    static {
        fa_taxi = 2131757673;
    }

    public static final int fa_tencent_weibo;

    static {
        fa_tencent_weibo = 2131757674;
    }

    public static final int fa_terminal;

    static {
        fa_terminal = 2131757675;
    }

    public static final int fa_text_height;

    static {
        fa_text_height = 2131757676;
    }

    public static final int fa_text_width;

    static {
        fa_text_width = 2131757677;
    }

    /**
     * fa_th is 2131757678, fa_th_large and fa_th_list follow, and fa_thumb_tack is 2131757681,
     * because '_' sorts before 'u'.
     */
    public static final int fa_th;

    static {
        fa_th = 2131757678;
    }

    public static final int fa_th_large;

    static {
        fa_th_large = 2131757679;
    }

    public static final int fa_th_list;

    static {
        fa_th_list = 2131757680;
    }

    public static final int fa_thumb_tack;

    static {
        fa_thumb_tack = 2131757681;
    }

    public static final int fa_thumbs_down;

    static {
        fa_thumbs_down = 2131757682;
    }

    public static final int fa_thumbs_o_down;

    static {
        fa_thumbs_o_down = 2131757683;
    }

    public static final int fa_thumbs_o_up;

    static {
        fa_thumbs_o_up = 2131757684;
    }

    public static final int fa_thumbs_up;

    static {
        fa_thumbs_up = 2131757685;
    }

    public static final int fa_ticket;

    static {
        fa_ticket = 2131757686;
    }

    public static final int fa_times;

    static {
        fa_times = 2131757687;
    }

    public static final int fa_times_circle;

    static {
        fa_times_circle = 2131757688;
    }

    public static final int fa_times_circle_o;

    static {
        fa_times_circle_o = 2131757689;
    }

    public static final int fa_tint;

    static {
        fa_tint = 2131757690;
    }

    /**
     * The six fa_toggle_ fields run down, left, off, on, right, up at 2131757691 to 2131757696.
     */
    public static final int fa_toggle_down;

    static {
        fa_toggle_down = 2131757691;
    }

    public static final int fa_toggle_left;

    static {
        fa_toggle_left = 2131757692;
    }

    public static final int fa_toggle_off;

    static {
        fa_toggle_off = 2131757693;
    }

    public static final int fa_toggle_on;

    static {
        fa_toggle_on = 2131757694;
    }

    public static final int fa_toggle_right;

    static {
        fa_toggle_right = 2131757695;
    }

    public static final int fa_toggle_up;

    static {
        fa_toggle_up = 2131757696;
    }

    public static final int fa_trash;

    static {
        fa_trash = 2131757697;
    }

    public static final int fa_trash_o;

    static {
        fa_trash_o = 2131757698;
    }

    public static final int fa_tree;

    static {
        fa_tree = 2131757699;
    }

    public static final int fa_trello;

    static {
        fa_trello = 2131757700;
    }

    public static final int fa_trophy;

    static {
        fa_trophy = 2131757701;
    }

    public static final int fa_truck;

    static {
        fa_truck = 2131757702;
    }

    public static final int fa_try;

    static {
        fa_try = 2131757703;
    }

    public static final int fa_tty;

    static {
        fa_tty = 2131757704;
    }

    public static final int fa_tumblr;

    static {
        fa_tumblr = 2131757705;
    }

    public static final int fa_tumblr_square;

    static {
        fa_tumblr_square = 2131757706;
    }

    public static final int fa_turkish_lira;

    static {
        fa_turkish_lira = 2131757707;
    }

    public static final int fa_twitch;

    static {
        fa_twitch = 2131757708;
    }

    public static final int fa_twitter;

    static {
        fa_twitter = 2131757709;
    }

    public static final int fa_twitter_square;

    static {
        fa_twitter_square = 2131757710;
    }

    public static final int fa_umbrella;

    static {
        fa_umbrella = 2131757711;
    }

    public static final int fa_underline;

    static {
        fa_underline = 2131757712;
    }

    public static final int fa_undo;

    static {
        fa_undo = 2131757713;
    }

    public static final int fa_university;

    static {
        fa_university = 2131757714;
    }

    public static final int fa_unlink;

    static {
        fa_unlink = 2131757715;
    }

    public static final int fa_unlock;

    static {
        fa_unlock = 2131757716;
    }

    public static final int fa_unlock_alt;

    static {
        fa_unlock_alt = 2131757717;
    }

    public static final int fa_unsorted;

    static {
        fa_unsorted = 2131757718;
    }

    public static final int fa_upload;

    static {
        fa_upload = 2131757719;
    }

    public static final int fa_usd;

    static {
        fa_usd = 2131757720;
    }

    public static final int fa_user;

    static {
        fa_user = 2131757721;
    }

    public static final int fa_user_md;

    static {
        fa_user_md = 2131757722;
    }

    public static final int fa_users;

    static {
        fa_users = 2131757723;
    }

    public static final int fa_video_camera;

    static {
        fa_video_camera = 2131757724;
    }

    public static final int fa_vimeo_square;

    static {
        fa_vimeo_square = 2131757725;
    }

    public static final int fa_vine;

    static {
        fa_vine = 2131757726;
    }

    public static final int fa_vk;

    static {
        fa_vk = 2131757727;
    }

    public static final int fa_volume_down;

    static {
        fa_volume_down = 2131757728;
    }

    public static final int fa_volume_off;

    static {
        fa_volume_off = 2131757729;
    }

    public static final int fa_volume_up;

    static {
        fa_volume_up = 2131757730;
    }

    public static final int fa_warning;

    static {
        fa_warning = 2131757731;
    }

    /**
     * fa_wechat is 2131757732 and fa_weixin is 2131757734. fa_weibo sits between them at
     * 2131757733, so the two are not adjacent.
     */
    public static final int fa_wechat;

    static {
        fa_wechat = 2131757732;
    }

    public static final int fa_weibo;

    static {
        fa_weibo = 2131757733;
    }

    public static final int fa_weixin;

    static {
        fa_weixin = 2131757734;
    }

    public static final int fa_wheelchair;

    static {
        fa_wheelchair = 2131757735;
    }

    public static final int fa_wifi;

    static {
        fa_wifi = 2131757736;
    }

    public static final int fa_windows;

    static {
        fa_windows = 2131757737;
    }

    public static final int fa_won;

    static {
        fa_won = 2131757738;
    }

    public static final int fa_wordpress;

    static {
        fa_wordpress = 2131757739;
    }

    public static final int fa_wrench;

    static {
        fa_wrench = 2131757740;
    }

    public static final int fa_xing;

    static {
        fa_xing = 2131757741;
    }

    public static final int fa_xing_square;

    static {
        fa_xing_square = 2131757742;
    }

    public static final int fa_yahoo;

    static {
        fa_yahoo = 2131757743;
    }

    public static final int fa_yelp;

    static {
        fa_yelp = 2131757744;
    }

    public static final int fa_yen;

    static {
        fa_yen = 2131757745;
    }

    public static final int fa_youtube;

    static {
        fa_youtube = 2131757746;
    }

    public static final int fa_youtube_play;

    static {
        fa_youtube_play = 2131757747;
    }

    /**
     * fa_youtube_square ends the run at 2131757748. That is 548 above fa_adjust, so the run holds
     * 549 values.
     */
    public static final int fa_youtube_square;

    static {
        fa_youtube_square = 2131757748;
    }

    /**
     * fab_transformation_scrim_behavior carries on straight after the fa_ run at 2131757749. ASCII
     * '_' sorts before 'b', so every fa_ name comes first. fab_transformation_sheet_behavior takes
     * 2131757750.
     */
    public static final int fab_transformation_scrim_behavior;

    static {
        fab_transformation_scrim_behavior = 2131757749;
    }

    public static final int fab_transformation_sheet_behavior;

    static {
        fab_transformation_sheet_behavior = 2131757750;
    }

    /**
     * gamification_title is 2131757765, 15 above the last fab_ value, so no field in this class
     * holds the fourteen integers in between.
     */
    public static final int gamification_title;

    static {
        gamification_title = 2131757765;
    }

    /**
     * gifts is 2131757772, then global_error at 2131757773 and go_now at 2131757774. "gif" sorts
     * before "glo", and "glo" before "go_".
     */
    public static final int gifts;

    static {
        gifts = 2131757772;
    }

    public static final int global_error;

    static {
        global_error = 2131757773;
    }

    public static final int go_now;

    static {
        go_now = 2131757774;
    }

    /**
     * hide is 2131757784 and hide_bottom_view_on_scroll_behavior is 2131757785, next because it
     * extends the shorter name.
     */
    public static final int hide;

    static {
        hide = 2131757784;
    }

    public static final int hide_bottom_view_on_scroll_behavior;

    static {
        hide_bottom_view_on_scroll_behavior = 2131757785;
    }

    /**
     * keys_must_match is 2131757791, six above the previous field.
     */
    public static final int keys_must_match;

    static {
        keys_must_match = 2131757791;
    }

    public static final int list_awards;

    static {
        list_awards = 2131757796;
    }

    /**
     * The two location_ fields take 2131757799 and 2131757800. The two login_ fields follow at
     * 2131757804 and 2131757805.
     */
    public static final int location_activated_services;

    static {
        location_activated_services = 2131757799;
    }

    public static final int location_services;

    static {
        location_services = 2131757800;
    }

    public static final int login_password;

    static {
        login_password = 2131757804;
    }

    public static final int login_username;

    static {
        login_username = 2131757805;
    }

    /**
     * missing_fields_to_complete is 2131757815 and mtrl_chip_close_icon_content_description is
     * 2131757816. "mi" sorts before "mt".
     */
    public static final int missing_fields_to_complete;

    static {
        missing_fields_to_complete = 2131757815;
    }

    public static final int mtrl_chip_close_icon_content_description;

    static {
        mtrl_chip_close_icon_content_description = 2131757816;
    }

    public static final int never;

    static {
        never = 2131757820;
    }

    /**
     * new_password (2131757821), password (2131757842), login_password (2131757804),
     * change_password (2131757109) and confirm_new_password (2131757174) are five separate values.
     * Code comparing one of them does not match the rest.
     */
    public static final int new_password;

    static {
        new_password = 2131757821;
    }

    public static final int new_version_application;

    static {
        new_version_application = 2131757822;
    }

    /**
     * no is 2131757828 and yes is 2131757956, 128 apart. Nothing in the values pairs them.
     */
    public static final int no;

    static {
        no = 2131757828;
    }

    public static final int not_open_google_play;

    static {
        not_open_google_play = 2131757833;
    }

    public static final int note_free_memory;

    static {
        note_free_memory = 2131757837;
    }

    /**
     * Eight fields in a row, password through path_password_strike_through, take the consecutive
     * values 2131757842 to 2131757849.
     */
    public static final int password;

    static {
        password = 2131757842;
    }

    public static final int password_sended_at_email;

    static {
        password_sended_at_email = 2131757843;
    }

    public static final int password_suggestion;

    static {
        password_suggestion = 2131757844;
    }

    public static final int password_toggle_content_description;

    static {
        password_toggle_content_description = 2131757845;
    }

    public static final int path_password_eye;

    static {
        path_password_eye = 2131757846;
    }

    public static final int path_password_eye_mask_strike_through;

    static {
        path_password_eye_mask_strike_through = 2131757847;
    }

    public static final int path_password_eye_mask_visible;

    static {
        path_password_eye_mask_visible = 2131757848;
    }

    public static final int path_password_strike_through;

    static {
        path_password_strike_through = 2131757849;
    }

    /**
     * pending_approval is 2131757852. The nearest field above it in value,
     * path_password_strike_through, is 2131757849.
     */
    public static final int pending_approval;

    static {
        pending_approval = 2131757852;
    }

    /**
     * points is 2131757856, redeemable_points is 2131757877 and your_points is 2131757960. They
     * are three independent values.
     */
    public static final int points;

    static {
        points = 2131757856;
    }

    public static final int preferences;

    static {
        preferences = 2131757857;
    }

    /**
     * processing, processing_request, profile and profile_data take 2131757860 to 2131757863, four
     * consecutive values in name order.
     */
    public static final int processing;

    static {
        processing = 2131757860;
    }

    public static final int processing_request;

    static {
        processing_request = 2131757861;
    }

    public static final int profile;

    static {
        profile = 2131757862;
    }

    public static final int profile_data;

    static {
        profile_data = 2131757863;
    }

    /**
     * rating_message is 2131757871 and rating_title is 2131757872, followed by
     * receiving_notifications at 2131757873.
     */
    public static final int rating_message;

    static {
        rating_message = 2131757871;
    }

    public static final int rating_title;

    static {
        rating_title = 2131757872;
    }

    public static final int receiving_notifications;

    static {
        receiving_notifications = 2131757873;
    }

    /**
     * redeem is 2131757875, redeem_description is 2131757876 and redeemable_points is 2131757877.
     * '_' sorts before 'a', so redeem_description comes before redeemable_points.
     */
    public static final int redeem;

    static {
        redeem = 2131757875;
    }

    public static final int redeem_description;

    static {
        redeem_description = 2131757876;
    }

    public static final int redeemable_points;

    static {
        redeemable_points = 2131757877;
    }

    /**
     * referral_code_invalid is 2131757879 and referred_code is 2131757880. "referra" sorts before
     * "referre" because 'a' comes before 'e'.
     */
    public static final int referral_code_invalid;

    static {
        referral_code_invalid = 2131757879;
    }

    public static final int referred_code;

    static {
        referred_code = 2131757880;
    }

    public static final int remember_later;

    static {
        remember_later = 2131757882;
    }

    /**
     * reset_password is 2131757886 and reset_password_description is 2131757887.
     * satisfactory_key_change follows at 2131757890, and scoreboard at 2131757891.
     */
    public static final int reset_password;

    static {
        reset_password = 2131757886;
    }

    public static final int reset_password_description;

    static {
        reset_password_description = 2131757887;
    }

    public static final int satisfactory_key_change;

    static {
        satisfactory_key_change = 2131757890;
    }

    public static final int scoreboard;

    static {
        scoreboard = 2131757891;
    }

    /**
     * search_menu_title is 2131757894, separate from abc_search_hint at 2131755049.
     */
    public static final int search_menu_title;

    static {
        search_menu_title = 2131757894;
    }

    public static final int select_image;

    static {
        select_image = 2131757903;
    }

    public static final int select_permissions_option;

    static {
        select_permissions_option = 2131757906;
    }

    /**
     * specified_mail_no_valid is 2131757914, and the specify_ fields follow at 2131757915,
     * 2131757916 and 2131757918. "specifi" sorts before "specify", and no field here holds
     * 2131757917.
     */
    public static final int specified_mail_no_valid;

    static {
        specified_mail_no_valid = 2131757914;
    }

    public static final int specify_an_email;

    static {
        specify_an_email = 2131757915;
    }

    public static final int specify_comment;

    static {
        specify_comment = 2131757916;
    }

    public static final int specify_password_account;

    static {
        specify_password_account = 2131757918;
    }

    /**
     * status_bar_notification_info_overflow is 2131757931, 13 above specify_password_account.
     */
    public static final int status_bar_notification_info_overflow;

    static {
        status_bar_notification_info_overflow = 2131757931;
    }

    /**
     * try_again is 2131757946 and update is 2131757949, which keeps the rising order up to the end
     * of the table.
     */
    public static final int try_again;

    static {
        try_again = 2131757946;
    }

    public static final int update;

    static {
        update = 2131757949;
    }

    /**
     * yes is 2131757956, four below the last field.
     */
    public static final int yes;

    static {
        yes = 2131757956;
    }

    /**
     * your_points, 2131757960, is the highest value and leaves 15725687 below Integer.MAX_VALUE.
     * Any two values in the table differ by at most 2936, so subtracting one from another in int
     * arithmetic cannot overflow.
     */
    public static final int your_points;

    static {
        your_points = 2131757960;
    }
}
