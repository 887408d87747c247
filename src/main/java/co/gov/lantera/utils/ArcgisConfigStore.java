/*
 * Stores configuration messages keyed by code in the default Realm. saveConfigurations replaces
 * the whole set in one transaction, and getMessage reads one message back. Each call opens its own
 * default Realm instance and closes it in a finally block, so no Realm stays open between calls. A
 * single lazily created instance is handed out by getInstance.
 */
package co.gov.lantera.utils;

import android.util.Log;

import co.gov.lantera.models.ArcgisConfigurationDTO;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Map;

public class ArcgisConfigStore {

    private Realm realm;

    private static String tag = "ArcgisConfigStore";

    private static ArcgisConfigStore instance;

    /**
     * Creates the instance on first call and then always returns that same object.
     */
    public static ArcgisConfigStore getInstance() {
        if (instance == null) {
            instance = new ArcgisConfigStore();
        }
        return instance;
    }

    /**
     * A null map is ignored. Otherwise every key and value is cast to String, so a non-String
     * entry throws ClassCastException before any Realm is opened. Existing rows are deleted first
     * and then the new ones are copied, so codes missing from the map are gone afterwards. An
     * empty map leaves the table empty. A failure inside the transaction is printed and rethrown.
     */
    public void saveConfigurations(Map config) {
        if (config != null) {
            RealmList<ArcgisConfigurationDTO> configurations = new RealmList<>();
            for (Object code : config.keySet()) {
                ArcgisConfigurationDTO arcgisConfigurationDTO = new ArcgisConfigurationDTO();
                String message = (String) config.get(code);
                arcgisConfigurationDTO.setCode((String) code);
                arcgisConfigurationDTO.setMessage(message);
                configurations.add(arcgisConfigurationDTO);
            }

            // Opened only after the list is built, so a bad cast in the loop never leaves a Realm
            // to close.
            realm = Realm.getDefaultInstance();

            try {
                realm.beginTransaction();
                // Delete and insert share one transaction, so readers see either the old set or
                // the new set, never a mix.
                realm.delete(ArcgisConfigurationDTO.class);
                realm.copyToRealm(configurations);
                realm.commitTransaction();
            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            } finally {
                realm.close();
            }
        }
    }

    /**
     * Looks up the first row whose code equals the argument and returns its message, or an empty
     * string when no row matches. Exceptions are logged, printed and rethrown; the Realm is closed
     * in every case.
     */
    public String getMessage(String code) {
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            ArcgisConfigurationDTO arcgisConfigurationDTO = realm.
                    where(ArcgisConfigurationDTO.class)
                    .equalTo("code", code)
                    .findFirst();

            realm.commitTransaction();

            // The message is read before the finally block closes the Realm, which is required
            // because managed objects cannot be read after their Realm is closed.
            return arcgisConfigurationDTO != null ? arcgisConfigurationDTO.getMessage() : "";
        } catch (Exception ex) {
            Log.i(tag, "saveRatingManager() " + ex.getMessage());
            ex.printStackTrace();
            throw ex;
        } finally {
            realm.close();
        }
    }
}
