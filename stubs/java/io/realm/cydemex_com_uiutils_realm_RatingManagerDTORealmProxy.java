// Stand-in for the proxy Realm's annotation processor generates for RatingManagerDTO: the members UtilsRealmModuleMediator
// dispatches to, each handing the work to the in-memory Realm stand-in.
package io.realm;

import android.util.JsonReader;

import cydemex.com.uiutils.realm.RatingManagerDTO;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class cydemex_com_uiutils_realm_RatingManagerDTORealmProxy extends RatingManagerDTO implements RealmObjectProxy {

    static final class RatingManagerDTOColumnInfo extends ColumnInfo {
    }

    /** Rows are plain model objects here, so a proxy takes nothing from the object context. */
    @Override
    public void realm$injectObjectContext() {
    }

    static RatingManagerDTOColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Holds no column keys, unlike Realm's generated column info, as there are no native
        // columns.
        return new RatingManagerDTOColumnInfo();
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /** The model has no primary key, so there is no row to update: the object is stored as a new row. */
    static RatingManagerDTO copyOrUpdate(Realm realm, RatingManagerDTOColumnInfo columnInfo, RatingManagerDTO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToRealm(object);
    }

    static RatingManagerDTO createDetachedCopy(RatingManagerDTO object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // currentDepth, maxDepth and cache are ignored, so the copy is shallow, where Realm copies
        // linked objects down to maxDepth.
        return Realm.copyOf(object);
    }

    static RatingManagerDTO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("The in-memory Realm does not import JSON");
    }

    static RatingManagerDTO createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("The in-memory Realm does not import JSON");
    }

    static void insert(Realm realm, RatingManagerDTO object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            realm.copyToRealm(objects.next());
        }
    }

    static void insertOrUpdate(Realm realm, RatingManagerDTO object, Map<RealmModel, Long> cache) {
        insert(realm, object, cache);
    }

    static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        insert(realm, objects, cache);
    }
}
