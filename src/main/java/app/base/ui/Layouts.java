package app.base.ui;

import co.gov.lantera.R;

/**
 * Layout resources of the category cards.
 */
public final class Layouts {
    public static final int base_category_frame_card_layout = R.layout.base_category_frame_card_layout;
    public static final int base_category_linear_card_layout = R.layout.base_category_linear_card_layout;
    public static final int base_category_resume_card_layout = R.layout.base_category_resume_card_layout;
    public static final int base_category_round_card_layout = R.layout.base_category_round_card_layout;
}
