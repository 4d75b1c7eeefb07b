// Stands in for Realm's RealmResults (io.realm), which is not served: the read-only list a query
// answers. sort(field, order) returns a new list ordered by the named field of the model, read by
// reflection (numbers, strings or any other Comparable; nulls first in ascending order).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public RealmResults<E> sort(final String fieldName, Sort sortOrder) {
        Comparator<E> byField = new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Comparable x = (Comparable) read(a, fieldName);
                Comparable y = (Comparable) read(b, fieldName);
                if (x == null || y == null) {
                    return x == null ? (y == null ? 0 : -1) : 1;
                }
                return x.compareTo(y);
            }
        };
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(byField) : byField);
        return new RealmResults<>(sorted);
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Field not found: " + fieldName);
    }
}
