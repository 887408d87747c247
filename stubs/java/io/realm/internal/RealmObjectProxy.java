// Stand-in for Realm's interface of generated model proxies (io.realm.internal.RealmObjectProxy).
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Realm's interface also requires realmGet$proxyState() of every proxy, which this stub does not
 * declare.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();

    /** What a detached copy records per object; the in-memory copies keep nothing here. */
    class CacheData<E extends RealmModel> {
    }
}
