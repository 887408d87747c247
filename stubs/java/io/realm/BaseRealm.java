// Stand-in for Realm's base class of realm instances (io.realm.BaseRealm): holds the per-thread object context a
// module mediator fills in before it builds a model proxy.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    static final class RealmObjectContext {
        /**
         * Keeps nothing, where Realm stores these for the next proxy to take.
         */
        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        }

        void clear() {
        }
    }
}
