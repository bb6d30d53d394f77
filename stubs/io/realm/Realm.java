/*
 * Stand-in for Realm (io.realm), which is not served for this support-library app: an in-memory
 * store kept per application, with real queries and transactions run on one background thread.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static Context application;
    private static Realm defaultInstance;

    final Map<Class<?>, List<Object>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Opens the store of this application; a new application starts with an empty store. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != application || defaultInstance == null) {
            application = app;
            defaultInstance = new Realm();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return defaultInstance;
    }

    /**
     * Works on this same instance with no rollback, so a transaction that throws keeps its partial
     * changes, whereas Realm cancels it.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (tables) {
                    transaction.execute(Realm.this);
                }
            }
        });
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /**
     * No write-transaction check here, though Realm throws IllegalStateException when this is
     * called outside one.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.newInstance();
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <E> List<E> table(Class<E> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return (List<E>) rows;
    }
}
