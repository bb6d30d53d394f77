/* Stand-in for Realm's RealmQuery (io.realm): filters a table by the models' own fields. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = new ArrayList<>(rows);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            if (value.equals(read(row, fieldName))) {
                kept.add(row);
            }
        }
        rows.retainAll(kept);
        return this;
    }

    private static Object read(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'", e);
        }
    }

    /**
     * Returns a fixed copy of the filtered rows, unlike Realm, whose RealmResults stay live and
     * update as the store changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return rows.size();
    }
}
