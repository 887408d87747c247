package app.form;

import co.gov.lantera.R;

/**
 * Layout resources of the form and profile screens.
 */
public final class LayoutRes {
    public static final int activity_base_form = R.layout.activity_base_form;
    public static final int activity_gifts = R.layout.activity_gifts;
    public static final int activity_mprofile = R.layout.activity_mprofile;
    public static final int activity_score_board = R.layout.activity_score_board;
    public static final int activity_view_profile = R.layout.activity_view_profile;
    public static final int gift_card_layout = R.layout.gift_card_layout;
    public static final int scoreboard_model = R.layout.scoreboard_model;
    public static final int template_field_label = R.layout.template_field_label;
    public static final int template_field_label_value = R.layout.template_field_label_value;
}
