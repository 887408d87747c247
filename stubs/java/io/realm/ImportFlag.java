// Stand-in for Realm's import flags (io.realm.ImportFlag): the in-memory copy has no import options.
package io.realm;

public enum ImportFlag {
}
