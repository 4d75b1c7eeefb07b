// Stands in for Realm's Sort (io.realm), which is not served: the order RealmResults.sort uses.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
