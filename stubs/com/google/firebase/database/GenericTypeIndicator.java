// Stand-in for the Firebase Realtime Database client's GenericTypeIndicator (GeoFire reads its
// locations with one): an anonymous subclass names the type to convert to.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {

    Type type() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
