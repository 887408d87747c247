package app.resources;

import co.gov.lantera.R;

/**
 * Layout resources of the settings screens.
 */
public final class LayoutIds {
    public static final int activity_settings_ui = R.layout.activity_settings_ui;
    public static final int version_checker = R.layout.version_checker;
}
