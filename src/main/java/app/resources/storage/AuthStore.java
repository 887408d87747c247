package app.resources.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the session token (key "Authorization") and other values, such as the Activity class
 * names of custom screens, in the app's SharedPreferences.
 */
public class AuthStore implements KeyValueStore {

    private final SharedPreferences preferences;

    public AuthStore(Context context) {
        preferences = context.getSharedPreferences("AuthStore", Context.MODE_PRIVATE);
    }

    @Override
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public String get(String key) {
        return preferences.getString(key, null);
    }
}
