package app.resources.storage;

/**
 * A persistent store of string values by key.
 */
public interface KeyValueStore {

    void put(String key, String value);

    /**
     * Returns null when the key is absent.
     */
    String get(String key);
}
