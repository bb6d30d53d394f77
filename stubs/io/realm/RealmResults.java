/* Stand-in for Realm's RealmResults (io.realm): the rows a query found. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed copy, unlike Realm's live, self-updating results.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(List<E> rows) {
        super(rows);
    }

    public E first() {
        return get(0);
    }
}
