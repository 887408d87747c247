package cydemex.com.communications;

import co.gov.lantera.R;

/**
 * Layout resources of the communications screens.
 */
public final class Layouts {
    public static final int activity_comm_list = R.layout.activity_comm_list;
    public static final int comments_card_layout = R.layout.comments_card_layout;
    public static final int communications_card_layout = R.layout.communications_card_layout;
    public static final int communications_diagonal_layout = R.layout.communications_diagonal_layout;
    public static final int communications_page_layout = R.layout.communications_page_layout;
    public static final int communications_timeline_layout = R.layout.communications_timeline_layout;
    public static final int communications_vertical_layout = R.layout.communications_vertical_layout;
    public static final int fragment_upload_ui = R.layout.fragment_upload_ui;
    public static final int upload_card_layout = R.layout.upload_card_layout;
}
