// Stand-in for Realm's native row handle (io.realm.internal.Row); the in-memory rows are plain objects.
package io.realm.internal;

/**
 * Declares no accessors, unlike Realm's Row, with its typed getters and setters.
 */
public interface Row {
}
