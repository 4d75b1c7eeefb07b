// Stands in for Realm's RealmObject (io.realm), which is not served: a base class for Realm
// models. It adds no members, so a model's bean properties stay the model's own.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
