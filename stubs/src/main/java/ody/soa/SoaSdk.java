// Stand-in for the platform's SOA SDK: answers every call with an empty result of the requested type.
package ody.soa;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The other platform services (user centre, product, promotion, merchant, CRM, order, BI, CMS, search, payment)
 * are not part of this project. Every call is logged and answered with an empty value of the response type the
 * request declares: an empty list, map or page, zero for a number, false for a flag, or a new empty object.
 */
public final class SoaSdk {

    private static final Logger LOG = LoggerFactory.getLogger(SoaSdk.class);

    private SoaSdk() {
    }

    /** A request cast to the raw SoaSdkRequest: the result takes the caller's target type. */
    @SuppressWarnings("unchecked")
    public static <R> R invoke(SoaSdkRequest<?, ?> request) throws SoaSdkException {
        if (request == null) {
            throw new SoaSdkException("request is null");
        }
        LOG.debug("SOA stand-in: {} answered empty", request.getClass().getName());
        return (R) emptyOf(request.responseType());
    }

    /** A typed request: the result is the response type the request declares. */
    public static <T extends SoaSdkRequest.Typed<?, R>, R> R invoke(T request) throws SoaSdkException {
        return invoke((SoaSdkRequest<?, ?>) request);
    }

    /** An empty value of the given type. */
    public static Object emptyOf(Type type) {
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (raw == Void.class || raw == void.class) {
            return null;
        }
        if (PageResponse.class.isAssignableFrom(raw)) {
            PageResponse<?> page = (PageResponse<?>) newInstance(raw);
            return page != null ? page : new PageResponse<>();
        }
        if (Map.class.isAssignableFrom(raw)) {
            return new HashMap<>();
        }
        if (Set.class.isAssignableFrom(raw)) {
            return new HashSet<>();
        }
        if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw) || Iterable.class == raw) {
            return new ArrayList<>();
        }
        if (raw == Long.class || raw == long.class) {
            return 0L;
        }
        if (raw == Integer.class || raw == int.class) {
            return 0;
        }
        if (raw == BigDecimal.class) {
            return BigDecimal.ZERO;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Boolean.FALSE;
        }
        if (raw == String.class) {
            return "";
        }
        if (raw == Object.class || raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            return null;
        }
        return newInstance(raw);
    }

    private static Object newInstance(Class<?> raw) {
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
