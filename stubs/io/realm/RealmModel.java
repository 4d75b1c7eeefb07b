// Stands in for Realm's RealmModel (io.realm), which is not served: marks a class that the
// in-memory Realm stand-in can hold and query.
package io.realm;

public interface RealmModel {
}
