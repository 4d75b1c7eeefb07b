// Stand-in support for the Firebase Realtime Database client: the value mapping.
// The tree holds String, Boolean, Long, Double and maps of children (sorted by key the way the
// database sorts them: keys that are 32-bit integers first, numerically, then the others as
// strings). setValue turns Java values into tree values: numbers become Long (Double when not
// whole), lists become children "0", "1", ..., model objects become their properties (public
// getters getX/isX and public fields; null properties are left out). getValue turns them back:
// plain (Map, List for children "0".."n", Long, Double, String, Boolean) or into a requested type:
// numbers converted to the target's number type, model objects filled through their setters,
// public fields, or fields that have a public getter; keys without a property are ignored.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the Firebase client, which throws DatabaseException, every failure to store or read a
 * value here is an IllegalArgumentException; no annotation such as Exclude or PropertyName is
 * read, so every public getter and field is mapped under its own name.
 */
final class ValueMapper {

    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = intKey(a);
            Integer ib = intKey(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private static final Map<Class<?>, Map<String, Method>> GETTERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<String, Object>> SETTERS = new ConcurrentHashMap<>();

    private ValueMapper() {
    }

    static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value < Integer.MIN_VALUE || value > Integer.MAX_VALUE ? null : (int) value;
    }

    // ---- Java value -> tree value ----

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) {
                return (long) d;
            }
            return d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // A Character is stored here as a one-letter String, while the Firebase client refuses to
        // store characters.
        if (value instanceof Character) {
            return value.toString();
        }
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        // Keys of any type become their String.valueOf here, while the Firebase client throws for
        // a map whose keys are not strings.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(children, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putChild(children, String.valueOf(index++), item);
            }
        } else {
            // Java arrays and enums also reach this bean path. An array has no public getters or
            // fields, so it is stored as nothing, while the Firebase client throws for arrays.
            // There is no case for an enum, which the client stores by its name.
            try {
                for (Map.Entry<String, Method> getter : getters(value.getClass()).entrySet()) {
                    Method method = getter.getValue();
                    putChild(children, getter.getKey(), method.invoke(value));
                }
                for (Field field : value.getClass().getFields()) {
                    int mod = field.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !children.containsKey(field.getName())
                            && !getters(value.getClass()).containsKey(field.getName())) {
                        putChild(children, field.getName(), field.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't store an object of " + value.getClass(), e);
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        Object child = toTree(value);
        if (child != null) {
            children.put(key, child);
        }
    }

    private static Map<String, Method> getters(Class<?> type) {
        Map<String, Method> found = GETTERS.get(type);
        if (found == null) {
            found = new LinkedHashMap<>();
            for (Method method : type.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                        || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
                    continue;
                }
                String name = method.getName();
                boolean isBoolean = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
                if (name.startsWith("get") && name.length() > 3) {
                    found.put(propertyName(name.substring(3)), method);
                } else if (name.startsWith("is") && name.length() > 2 && isBoolean) {
                    found.put(propertyName(name.substring(2)), method);
                }
            }
            GETTERS.put(type, found);
        }
        return found;
    }

    /** The property of an accessor: the name after get/set/is with its leading capitals lower-cased. */
    private static String propertyName(String rest) {
        int i = 0;
        while (i < rest.length() && Character.isUpperCase(rest.charAt(i))) {
            i++;
        }
        return rest.substring(0, i).toLowerCase() + rest.substring(i);
    }

    // ---- tree value -> Java value ----

    /** An ordered deep copy, for snapshots. */
    static Object copy(Object tree) {
        if (!(tree instanceof Map)) {
            return tree;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) tree).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** What DataSnapshot.getValue() gives. */
    static Object toPlain(Object tree) {
        if (!(tree instanceof Map)) {
            return tree;
        }
        Map<?, ?> children = (Map<?, ?>) tree;
        if (isArray(children)) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<?, ?> entry : children.entrySet()) {
                int index = Integer.parseInt((String) entry.getKey());
                while (list.size() < index) {
                    list.add(null);
                }
                list.add(toPlain(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : children.entrySet()) {
            map.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    private static boolean isArray(Map<?, ?> children) {
        int max = -1;
        for (Object key : children.keySet()) {
            Integer index = intKey((String) key);
            if (index == null || index < 0) {
                return false;
            }
            max = Math.max(max, index);
        }
        return !children.isEmpty() && max < 2 * children.size();
    }

    /** What DataSnapshot.getValue(Class) and getValue(GenericTypeIndicator) give. */
    static Object convert(Object tree, Type type) {
        if (tree == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return convert(tree, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable || type instanceof GenericArrayType) {
            return toPlain(tree);
        }
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == Object.class) {
            return toPlain(tree);
        }
        if (raw == String.class) {
            return expect(tree, String.class, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return expect(tree, Boolean.class, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number number = (Number) expect(tree, Number.class, raw);
            // An int target keeps only the low 32 bits of a larger Long here, so 3000000000
            // becomes -1294967296, while the Firebase client throws for a value outside the int
            // range.
            if (raw == Integer.class || raw == int.class) {
                return number.intValue();
            }
            if (raw == Long.class || raw == long.class) {
                return number.longValue();
            }
            if (raw == Double.class || raw == double.class) {
                return number.doubleValue();
            }
            if (raw == Float.class || raw == float.class) {
                return number.floatValue();
            }
            // Short and byte targets are filled here, while the Firebase client refuses to read
            // values into them.
            if (raw == Short.class || raw == short.class) {
                return number.shortValue();
            }
            if (raw == Byte.class || raw == byte.class) {
                return number.byteValue();
            }
            return number;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) expect(tree, Map.class, raw)).entrySet()) {
                map.put((String) entry.getKey(), convert(entry.getValue(), valueType));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type itemType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            Map<?, ?> children = (Map<?, ?>) expect(tree, Map.class, raw);
            // A map whose keys don't look like an array is still read into a list here, with its
            // values in key order, while the Firebase client fails to read such a map as a list.
            boolean array = isArray(children);
            for (Map.Entry<?, ?> entry : children.entrySet()) {
                if (array) {
                    int index = Integer.parseInt((String) entry.getKey());
                    while (list.size() < index) {
                        list.add(null);
                    }
                }
                list.add(convert(entry.getValue(), itemType));
            }
            return list;
        }
        return toBean((Map<?, ?>) expect(tree, Map.class, raw), raw);
    }

    private static Object expect(Object tree, Class<?> kind, Class<?> target) {
        if (!kind.isInstance(tree)) {
            throw new IllegalArgumentException("Can't convert a value of type " + tree.getClass().getName()
                    + " to type " + target.getName());
        }
        return tree;
    }

    private static Object toBean(Map<?, ?> children, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Map<String, Object> setters = setters(type);
            for (Map.Entry<?, ?> entry : children.entrySet()) {
                // A key with no setter or field is skipped here without any message, while the
                // Firebase client logs a warning for it.
                Object setter = setters.get(entry.getKey());
                if (setter instanceof Method) {
                    Method method = (Method) setter;
                    Object value = convert(entry.getValue(), method.getGenericParameterTypes()[0]);
                    if (value != null || !method.getParameterTypes()[0].isPrimitive()) {
                        method.invoke(bean, value);
                    }
                } else if (setter instanceof Field) {
                    Field field = (Field) setter;
                    Object value = convert(entry.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't make an object of " + type.getName(), e);
        }
    }

    /** Per property: its public setter, else its public field, else a field that has a public getter. */
    private static Map<String, Object> setters(Class<?> type) {
        Map<String, Object> found = SETTERS.get(type);
        if (found == null) {
            found = new LinkedHashMap<>();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (!Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == 1
                        && name.startsWith("set") && name.length() > 3) {
                    found.put(propertyName(name.substring(3)), method);
                }
            }
            for (Field field : type.getFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !found.containsKey(field.getName())) {
                    found.put(field.getName(), field);
                }
            }
            Map<String, Method> getters = getters(type);
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !found.containsKey(field.getName())
                            && getters.containsKey(field.getName())) {
                        field.setAccessible(true);
                        found.put(field.getName(), field);
                    }
                }
            }
            SETTERS.put(type, found);
        }
        return found;
    }
}
