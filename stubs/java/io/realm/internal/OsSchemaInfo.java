// Stand-in for Realm's native schema handle (io.realm.internal.OsSchemaInfo); nothing native here.
package io.realm.internal;

/**
 * Offers no per-class schema lookup, unlike Realm's OsSchemaInfo.
 */
public class OsSchemaInfo {
}
