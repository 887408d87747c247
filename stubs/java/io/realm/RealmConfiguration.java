// Stand-in for Realm's configuration (io.realm.RealmConfiguration): the model classes its modules name. Each
// configuration has its own in-memory store in the Realm stand-in.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmConfiguration {

    /** The classes of the modules; null when no module was given, which admits every model class. */
    private final Set<Class<?>> classes;

    private RealmConfiguration(Set<Class<?>> classes) {
        this.classes = classes;
    }

    boolean holds(Class<?> clazz) {
        return classes == null || classes.contains(clazz);
    }

    public static class Builder {
        private final List<Object> modules = new ArrayList<>();

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public RealmConfiguration build() {
            if (modules.isEmpty()) {
                return new RealmConfiguration(null);
            }
            Set<Class<?>> classes = new HashSet<>();
            for (Object module : modules) {
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module.getClass().getName() + " is not annotated with @RealmModule");
                }
                classes.addAll(Arrays.asList(annotation.classes()));
            }
            return new RealmConfiguration(classes);
        }
    }
}
