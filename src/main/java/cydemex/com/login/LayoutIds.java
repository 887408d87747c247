package cydemex.com.login;

import co.gov.lantera.R;

/**
 * Layout resources of the sign-in screens.
 */
public final class LayoutIds {
    public static final int activity_sign_in = R.layout.activity_sign_in;
    public static final int activity_sign_up = R.layout.activity_sign_up;
    public static final int activity_remember_password = R.layout.activity_remember_password;
    public static final int activity_splash = R.layout.activity_splash;
}
