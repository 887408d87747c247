// Stand-in for Realm's schema (io.realm.RealmSchema), as far as UtilsRealmModuleMediator asks it.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    /** The in-memory rows have no column layout, so there is no column info to hand out. */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return null;
    }
}
