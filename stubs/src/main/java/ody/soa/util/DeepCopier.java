// Stand-in for the platform SDK's bean copier: copies properties by name (nested beans and lists too) into new objects.
package ody.soa.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;

public final class DeepCopier {

    private DeepCopier() {
    }

    /** A new T holding the properties of source that T has under the same name; null for a null source. */
    public static <T> T copy(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        if (targetClass.isInstance(source) && isValue(targetClass)) {
            return targetClass.cast(source);
        }
        T target = BeanUtils.instantiateClass(targetClass);
        copyProperties(source, target);
        return target;
    }

    /** A new list with one T copied from each element; null for a null source. */
    public static <T> List<T> copy(Collection<?> sources, Class<T> targetClass) {
        if (sources == null) {
            return null;
        }
        List<T> list = new ArrayList<>(sources.size());
        for (Object o : sources) {
            list.add(copy(o, targetClass));
        }
        return list;
    }

    /** Copies the readable properties of source into the writable properties of target with the same name. */
    public static void copyProperties(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        Map<String, PropertyDescriptor> from = new HashMap<>();
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(source.getClass())) {
            if (pd.getReadMethod() != null) {
                from.put(pd.getName(), pd);
            }
        }
        for (PropertyDescriptor to : BeanUtils.getPropertyDescriptors(target.getClass())) {
            Method write = to.getWriteMethod();
            PropertyDescriptor src = from.get(to.getName());
            if (write == null || src == null) {
                continue;
            }
            try {
                Method read = src.getReadMethod();
                read.setAccessible(true);
                Object value = read.invoke(source);
                Object converted = convert(value, write.getParameterTypes()[0], write.getGenericParameterTypes()[0]);
                if (converted != null || !write.getParameterTypes()[0].isPrimitive()) {
                    write.setAccessible(true);
                    write.invoke(target, converted);
                }
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                // a property that cannot be carried over stays unset
            }
        }
    }

    private static Object convert(Object value, Class<?> type, Type genericType) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (value instanceof Collection) {
            if (!Collection.class.isAssignableFrom(type) && type != Object.class) {
                return null;
            }
            Class<?> element = elementType(genericType);
            Collection<Object> out = Set.class.isAssignableFrom(type) ? new HashSet<>() : new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                out.add(element == null || o == null ? o : convert(o, element, element));
            }
            return out;
        }
        if (value instanceof Map) {
            return Map.class.isAssignableFrom(type) || type == Object.class ? new HashMap<>((Map<?, ?>) value) : null;
        }
        if (value instanceof Number && Number.class.isAssignableFrom(boxed) && !boxed.isInstance(value)) {
            Number n = (Number) value;
            if (boxed == Long.class) return n.longValue();
            if (boxed == Integer.class) return n.intValue();
            if (boxed == Double.class) return n.doubleValue();
            if (boxed == Float.class) return n.floatValue();
            if (boxed == Short.class) return n.shortValue();
            if (boxed == Byte.class) return n.byteValue();
            if (boxed == BigDecimal.class) return new BigDecimal(n.toString());
            return null;
        }
        if (boxed == String.class && isValue(value.getClass())) {
            return value.toString();
        }
        if (boxed.isInstance(value)) {
            // values are shared; a bean of the same class is copied so that the target does not share it
            return isValue(value.getClass()) || boxed == Object.class || value.getClass() != boxed ? value : copy(value, boxed);
        }
        if (isValue(boxed) || isValue(value.getClass()) || boxed.isInterface() || boxed.isArray()) {
            return null;
        }
        return copy(value, boxed);
    }

    private static Class<?> elementType(Type genericType) {
        if (genericType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return null;
    }

    private static boolean isValue(Class<?> c) {
        return c.isPrimitive() || c.isEnum() || Number.class.isAssignableFrom(c) || c == String.class
                || c == Boolean.class || c == Character.class || Date.class.isAssignableFrom(c)
                || c.getName().startsWith("java.time.");
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == long.class) return Long.class;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return c;
    }
}
