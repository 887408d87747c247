// Stand-in for Realm's database (io.realm.Realm). Its native engine cannot run on this JVM, so the rows live in
// memory: one store per configuration, one list of rows per model class. A row is a copy of the object handed to
// copyToRealm; queries read the rows' fields by reflection.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmObjectProxy;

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

    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmModel>> rows;
    /** The rows as they were when the open write transaction began; null outside a transaction. */
    private Map<Class<?>, List<RealmModel>> before;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Map<Class<?>, List<RealmModel>> rows) {
        this.configuration = configuration;
        this.rows = rows;
    }

    /** There is no native library to load: init only gives Realm a default configuration. */
    public static void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        synchronized (STORES) {
            Map<Class<?>, List<RealmModel>> rows = STORES.get(defaultConfiguration);
            if (rows == null) {
                rows = new HashMap<>();
                STORES.put(defaultConfiguration, rows);
            }
            return new Realm(defaultConfiguration, rows);
        }
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, table(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        if (before != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        before = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : rows.entrySet()) {
            before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        before = null;
    }

    public <E extends RealmModel> void delete(Class<E> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    /** Stores a copy of the object and returns that stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        E row = copyOf(object);
        table(row.getClass()).add(row);
        return row;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /** A write transaction left open is rolled back. */
    public void close() {
        if (before != null) {
            rows.clear();
            rows.putAll(before);
            before = null;
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (before == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction");
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> table(Class<?> clazz) {
        checkOpen();
        if (!configuration.holds(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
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
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : columns(clazz)) {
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
