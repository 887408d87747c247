/*
 * Extends AppConfig with a map from language to code to text. ServerTest.config saves that map
 * into TranslationDAO and then sets it to null.
 */
package cydemex.com.sessionmanager.models;

import com.cydemex.mobile.dto.AppConfig;

import java.util.Map;

/**
 * The app configuration with its translations: language to code to text.
 */
public class CustomAppConfig extends AppConfig {

    private Map<String, Map<String, String>> translations;

    public Map<String, Map<String, String>> getTranslations() {
        return translations;
    }

    public void setTranslations(Map<String, Map<String, String>> translations) {
        this.translations = translations;
    }
}
