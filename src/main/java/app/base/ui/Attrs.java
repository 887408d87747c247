package app.base.ui;

import co.gov.lantera.R;

/**
 * Theme attributes read by the screens.
 */
public final class Attrs {
    public static final int colorAccent = R.attr.colorAccent;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int signInDefaultStrokeColor = R.attr.signInDefaultStrokeColor;
    public static final int titleTextColor = R.attr.titleTextColor;
}
