package common.data.core.util;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

/**
 * Converts objects to and from JSON with Gson.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) throws UnsupportedEncodingException {
        return GSON.toJson(object);
    }

    /**
     * Returns null for a null string.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }
}
