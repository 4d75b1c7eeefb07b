// Stands in for Realm's RealmQuery (io.realm), which is not served: a query over the objects of
// one model class in the in-memory Realm stand-in.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }
}
