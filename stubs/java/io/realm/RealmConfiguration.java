// Stand-in for Realm's configuration (io.realm.RealmConfiguration): it only identifies one in-memory store
// of the Realm stand-in; the modules it is given are not read.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public RealmConfiguration build() {
            // Each build keys its own store, unlike Realm, where equal configurations open one
            // file.
            return new RealmConfiguration();
        }
    }
}
