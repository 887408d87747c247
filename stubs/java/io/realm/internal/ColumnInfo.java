// Stand-in for Realm's per-class column layout (io.realm.internal.ColumnInfo); the in-memory rows have none.
package io.realm.internal;

/**
 * No members, unlike Realm's ColumnInfo, which maps fields to columns.
 */
public abstract class ColumnInfo {
}
