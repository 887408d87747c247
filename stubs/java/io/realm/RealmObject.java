// Stand-in for Realm's base class of model classes (io.realm.RealmObject).
package io.realm;

public abstract class RealmObject implements RealmModel {
}
