// Stand-in for the platform's SOA SDK: a request to another platform service; S names the service, R the response type.
package ody.soa;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public interface SoaSdkRequest<S, R> {

    /** The response type R this request declares (read from the class's generic interfaces). */
    default Type responseType() {
        return typeArgument(getClass(), 1);
    }

    /** The service type S this request declares. */
    default Type serviceType() {
        return typeArgument(getClass(), 0);
    }

    /** The name of the remote method: the request's simple name less "Request". */
    default String getClientMethod() {
        String name = getClass().getSimpleName();
        return name.endsWith("Request") ? name.substring(0, name.length() - "Request".length()) : name;
    }

    static Type typeArgument(Class<?> type, int index) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type found = search(c, index);
            if (found != null) {
                return found;
            }
        }
        return Object.class;
    }

    static Type search(Class<?> c, int index) {
        for (Type t : c.getGenericInterfaces()) {
            if (t instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) t;
                if (pt.getRawType() == SoaSdkRequest.class || pt.getRawType() == Typed.class) {
                    Type arg = pt.getActualTypeArguments()[index];
                    return arg instanceof TypeVariable ? Object.class : arg;
                }
            }
            Class<?> raw = t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
            if (SoaSdkRequest.class.isAssignableFrom(raw) && raw != SoaSdkRequest.class && raw != Typed.class) {
                Type found = search(raw, index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A request whose response type the compiler ties to SoaSdk.invoke's result
     * (a request cast to the raw SoaSdkRequest gets a result typed by the caller's target).
     */
    interface Typed<S, R> extends SoaSdkRequest<S, R> {
    }
}
