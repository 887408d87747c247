// Stand-in for Realm's database (io.realm.Realm). Its native engine cannot run on this JVM, so the rows live in
// memory: one store per configuration, one list of rows per model class. A row is a copy of the object handed to
// copyToRealm; queries read the rows' fields by reflection.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final Map<RealmConfiguration, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmModel>> rows;
    /** The rows as they were when the open write transaction began; null outside a transaction. */
    private Map<Class<?>, List<RealmModel>> before;

    private Realm(Map<Class<?>, List<RealmModel>> rows) {
        this.rows = rows;
    }

    /** There is no native library to load: init only gives Realm a default configuration. */
    public static void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Works without init by storing under a null configuration, where Realm throws
     * IllegalStateException until init has run.
     */
    public static Realm getDefaultInstance() {
        synchronized (STORES) {
            Map<Class<?>, List<RealmModel>> rows = STORES.get(defaultConfiguration);
            if (rows == null) {
                rows = new HashMap<>();
                STORES.put(defaultConfiguration, rows);
            }
            return new Realm(rows);
        }
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, table(clazz));
    }

    public void beginTransaction() {
        // The snapshot copies each class's list but not its row objects, so field changes made to
        // stored rows survive a cancel, unlike Realm.
        before = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : rows.entrySet()) {
            before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        before = null;
    }

    public boolean isInTransaction() {
        return before != null;
    }

    /** Puts the rows back as they were when the transaction began. */
    public void cancelTransaction() {
        rows.clear();
        rows.putAll(before);
        before = null;
    }

    public <E extends RealmModel> void delete(Class<E> clazz) {
        // Allowed outside a write transaction, where Realm throws IllegalStateException.
        table(clazz).clear();
    }

    /** Stores a copy of the object and returns that stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        // The returned copy is the stored row itself rather than a managed proxy, so setting its
        // fields changes the store at once, even outside a transaction.
        E row = copyOf(object);
        table(row.getClass()).add(row);
        return row;
    }

    /**
     * Returns nothing, where Realm returns the managed copies as a list.
     */
    public <E extends RealmModel> void copyToRealm(Iterable<E> objects) {
        for (E object : objects) {
            copyToRealm(object);
        }
    }

    /** A write transaction left open is rolled back. */
    public void close() {
        if (before != null) {
            rows.clear();
            rows.putAll(before);
            before = null;
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> table(Class<?> clazz) {
        List<RealmModel> table = rows.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            rows.put(clazz, table);
        }
        return (List<E>) table;
    }

    /** An unmanaged copy of a model object: a new instance of its model class with every field copied. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOf(E object) {
        Class<?> clazz = object.getClass();
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : columns(clazz)) {
                // Shallow: lists and linked objects are shared with the original, whereas Realm
                // copies referenced objects too.
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + clazz.getName(), e);
        }
    }

    /** The fields of a model class, from the class up to RealmObject. */
    static List<Field> columns(Class<?> clazz) {
        List<Field> columns = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        return columns;
    }
}
