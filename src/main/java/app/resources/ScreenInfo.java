/*
 * Serves screen settings (title, main class, banner flag, reset-password class) from one shared
 * instance that forwards each getter to a ScreenProvider. setProvider must run before any getter,
 * because every getter dereferences the provider and would throw NullPointerException while it is
 * unset.
 */
package app.resources;

public class ScreenInfo {
    private static ScreenInfo instance;
    private ScreenProvider provider;

    public static ScreenInfo getInstance() {
        if (instance == null) {
            instance = new ScreenInfo();
        }
        return instance;
    }

    /**
     * Replaces any earlier provider; later getter calls all go to the new one.
     */
    public void setProvider(ScreenProvider provider) {
        this.provider = provider;
    }

    public String getTitle() {
        return provider.getTitle();
    }

    public Class getMainClass() {
        return provider.getMainClass();
    }

    public boolean isBannerEnabled() {
        return provider.isBannerEnabled();
    }

    public Class getResetPasswordClass() {
        return provider.getResetPasswordClass();
    }

    public interface ScreenProvider {
        String getTitle();

        Class getMainClass();

        boolean isBannerEnabled();

        Class getResetPasswordClass();
    }
}
