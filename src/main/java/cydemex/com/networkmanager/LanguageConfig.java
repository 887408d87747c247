package cydemex.com.networkmanager;

/**
 * Configuration to support different languages for service calls.
 */

public final class LanguageConfig {

    /**
     * Always null, so requests send the device locale's language.
     */
    public final static String language = null;

}
