/*
 * A Realm model for one translated message, found by the code and language pair that
 * TranslationDAO queries on. It has no primary key, so rows are told apart only by those fields.
 */
package cydemex.com.uiutils.realm;

import io.realm.RealmObject;

public class TranslationDTO extends RealmObject {

    private String code;
    private String message;
    private String language;

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
