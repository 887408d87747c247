// Stand-in for Realm's configuration (io.realm.RealmConfiguration): the model classes its modules name. Each
// configuration has its own in-memory store in the Realm stand-in.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
