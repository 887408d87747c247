// Stand-in for Realm's native per-class schema (io.realm.internal.OsObjectSchemaInfo); nothing native here.
package io.realm.internal;

/**
 * Has no Builder or property lookup, unlike Realm's OsObjectSchemaInfo.
 */
public class OsObjectSchemaInfo {
}
