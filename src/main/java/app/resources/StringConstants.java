/*
 * Holds a single constant, defaultValue, which is null.
 */
package app.resources;

public final class StringConstants {
    public static final String defaultValue = null;
}
