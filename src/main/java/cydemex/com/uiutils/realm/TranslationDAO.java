/*
 * Stores translations in the default Realm and looks messages up by code. saveInternationalization
 * replaces the whole table with one TranslationDTO per language and code, taken from a nested map.
 * getTextByCode queries for the current language first and then for "es". Each call opens and
 * closes its own Realm, and the shared instance is created lazily on first use.
 */
package cydemex.com.uiutils.realm;

import android.util.Log;

import cydemex.com.networkmanager.LanguageConfig;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Locale;
import java.util.Map;

public class TranslationDAO {

    private Realm realm;
    private static String TAG = TranslationDAO.class.getName();


    private static TranslationDAO instance = null;

    public static TranslationDAO getInstance() {
        if (instance == null) {
            instance = new TranslationDAO();
        }
        return instance;
    }


    /**
     * Uses LanguageConfig.language when it is set, otherwise the language code of the device locale.
     */
    private String getLang() {
        String lang = LanguageConfig.language;
        if (lang != null) {
            return lang;
        } else {
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * Looks up the message for a code in the current language, falling back to Spanish.
     */
    public String getTextByCode(String code) {
        // Stays "" when neither language has a matching row, or when the lookup throws.
        String ret = "";

        try{
            String idiom = getLang();
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            RealmQuery<TranslationDTO> query = realm.where(TranslationDTO.class)
                    .equalTo("code", code)
                    .equalTo("language", idiom);

            TranslationDTO td = query.findFirst();
            // For example, code "x" with device language "en" and only an "es" row returns the
            // Spanish message.
            if (td == null) {
                td = realm.where(TranslationDTO.class)
                        .equalTo("code", code)
                        .equalTo("language", "es")
                        .findFirst();
            }

            realm.commitTransaction();

            if (td == null) {
                Log.i(TAG,"getTextByCode() - not exist - " + code);
            }

            // A row whose stored message is null returns null, not "".
            ret = td != null ? td.getMessage() : "";

        } catch (Exception e) {
            Log.i(TAG,"saveInternationalization() " + e.getMessage());
            e.printStackTrace();

        } finally {
            realm.close();
        }

        return ret;
    }

    /**
     * messageList maps each language to a map of code to message. For example, {"en": {"hi":
     * "Hello"}, "es": {"hi": "Hola"}} becomes two rows. A null map leaves the stored rows
     * untouched.
     */
    public void saveInternationalization(Map<String, Map<String, String>> messageList) {
        if (messageList != null) {
            // Built as unmanaged objects outside any transaction, then stored all at once by
            // copyToRealm.
            RealmList<TranslationDTO> list = new RealmList<>();

            for (String idiom : messageList.keySet()) {
                // A null inner map throws here, before any Realm write begins.
                Map<String, String> m = messageList.get(idiom);
                for (String code : m.keySet()) {
                    TranslationDTO dto = new TranslationDTO();
                    dto.setCode(code);
                    dto.setLanguage(idiom);
                    dto.setMessage(m.get(code));
                    list.add(dto);
                }
            }

            realm = Realm.getDefaultInstance();
            try{

                realm.beginTransaction();
                // Deleting first means that any language or code missing from the new map is gone
                // afterwards.
                realm.delete(TranslationDTO.class);
                realm.copyToRealm(list);
                realm.commitTransaction();

            }catch(Exception e){
                Log.i(TAG,"saveInternationalization() " + e.getMessage());
                e.printStackTrace();
                throw e;
            }finally{
                realm.close();
            }
        }
    }
}
