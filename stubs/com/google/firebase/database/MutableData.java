// Stand-in for the Firebase Realtime Database client's MutableData: the value at a location that a
// transaction reads and replaces (converted as DataSnapshot and setValue do, see ValueMapper).
package com.google.firebase.database;

public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.convert(value, valueType);
    }

    public void setValue(Object value) {
        this.value = ValueMapper.toTree(value);
    }
}
