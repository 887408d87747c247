/*
 * Holds one global boolean flag, fixed at false.
 */
package co.gov.lantera;

public final class AppFlags {
    public static final Boolean ENABLED = false;
}
