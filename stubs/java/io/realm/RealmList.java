// Stand-in for Realm's list (io.realm.RealmList): here only ever an unmanaged list of objects to copy into a Realm.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
