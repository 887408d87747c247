// Stand-in for Realm's marker interface of model classes (io.realm.RealmModel).
package io.realm;

public interface RealmModel {
}
