package app.form;

import co.gov.lantera.R;

/**
 * Dimensions of the form fields and the diagonal cards.
 */
public final class DimenIds {
    public static final int margin_field = R.dimen.margin_field;
    public static final int margin_navtype_diagonal = R.dimen.margin_navtype_diagonal;
}
