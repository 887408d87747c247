// Stand-in for the proxy Realm's annotation processor generates for TranslationDTO: the members UtilsRealmModuleMediator
// dispatches to, each handing the work to the in-memory Realm stand-in.
package io.realm;

import android.util.JsonReader;

import cydemex.com.uiutils.realm.TranslationDTO;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class cydemex_com_uiutils_realm_TranslationDTORealmProxy extends TranslationDTO implements RealmObjectProxy {

    static final class TranslationDTOColumnInfo extends ColumnInfo {
    }

    /** Rows are plain model objects here, so a proxy takes nothing from the object context. */
    @Override
    public void realm$injectObjectContext() {
    }

    static TranslationDTOColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Holds no column keys, unlike Realm's generated column info, as there are no native
        // columns.
        return new TranslationDTOColumnInfo();
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /** The model has no primary key, so there is no row to update: the object is stored as a new row. */
    static TranslationDTO copyOrUpdate(Realm realm, TranslationDTOColumnInfo columnInfo, TranslationDTO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToRealm(object);
    }

    static TranslationDTO createDetachedCopy(TranslationDTO object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // currentDepth, maxDepth and cache are ignored, so the copy is shallow, where Realm copies
        // linked objects down to maxDepth.
        return Realm.copyOf(object);
    }

    static TranslationDTO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("The in-memory Realm does not import JSON");
    }

    static TranslationDTO createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("The in-memory Realm does not import JSON");
    }

    static void insert(Realm realm, TranslationDTO object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            realm.copyToRealm(objects.next());
        }
    }

    static void insertOrUpdate(Realm realm, TranslationDTO object, Map<RealmModel, Long> cache) {
        insert(realm, object, cache);
    }

    static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        insert(realm, objects, cache);
    }
}
