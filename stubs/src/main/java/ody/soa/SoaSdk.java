// Stand-in for the platform's SOA SDK: this program's own services answer through their beans, the other platforms through their replacements, or with an empty result of the requested type.
package ody.soa;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaServiceRegistry;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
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
import org.springframework.beans.BeanUtils;
import org.springframework.util.ClassUtils;
import org.springframework.util.NumberUtils;
import org.springframework.util.StringUtils;

/**
 * A request whose service type this program serves (SoaServiceRegistry) is answered by that bean. The other
 * platform services (user centre, product, promotion, merchant, CRM, order, BI, CMS, search, payment)
 * are not part of this project: a request that their replacement registers ({@link PlatformReplacement}) is
 * answered from its store. Any other call is logged and answered with an empty value of the response type the
 * request declares: an empty list, map or page, zero for a number, false for a flag, or a new empty object
 * whose collections, numbers, flags and nested beans are empty in turn.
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
        Object service = SoaServiceRegistry.serviceOf(request.serviceType());
        if (service != null) {
            return (R) answer(service, request);
        }
        Object replaced = PlatformReplacement.answer(request, request.responseType());
        if (replaced != PlatformReplacement.UNANSWERED) {
            return (R) replaced;
        }
        LOG.debug("SOA stand-in: {} answered empty", request.getClass().getName());
        return (R) emptyOf(request.responseType());
    }

    /** A typed request: the result is the response type the request declares. */
    public static <T extends SoaSdkRequest.Typed<?, R>, R> R invoke(T request) throws SoaSdkException {
        return invoke((SoaSdkRequest<?, ?>) request);
    }

    /**
     * The method of the service that the request names ({@link SoaSdkRequest#getClientMethod} ends with its name),
     * called with the request (or its value where the method takes the value) as data; its data copied to the
     * response type the request declares. A failed answer or a thrown exception is a SoaSdkException.
     */
    private static Object answer(Object service, SoaSdkRequest<?, ?> request) {
        for (Method m : ((Class<?>) request.serviceType()).getMethods()) {
            if (m.getParameterCount() != 1 || !request.getClientMethod().endsWith(StringUtils.capitalize(m.getName()))) {
                continue;
            }
            Type data = ((ParameterizedType) m.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
            try {
                InputDTO<Object> in = new InputDTO<>(ClassUtils.isAssignableValue((Class<?>) (data instanceof ParameterizedType
                        ? ((ParameterizedType) data).getRawType() : data), request) ? request : request.getClass().getMethod("getValue").invoke(request));
                in.setCompanyId(SystemContext.getCompanyId());
                in.setUserid(SystemContext.getUserId());
                OutputDTO<?> out = (OutputDTO<?>) m.invoke(service, in);
                if (!out.isServiceSucceed()) {
                    throw new SoaSdkException.SoaSdkResponseException(out.getCode(), out.getErrorMessage());
                }
                return JSON.parseObject(JSON.toJSONString(out.getData()), request.responseType());
            } catch (InvocationTargetException e) {
                throw new SoaSdkException(String.valueOf(e.getCause().getMessage()), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new SoaSdkException(request.getClass().getName() + " carries no value", e);
            }
        }
        throw new SoaSdkException("no method of " + request.serviceType().getTypeName() + " for " + request.getClass().getName());
    }

    /** An empty value of the given type. */
    public static Object emptyOf(Type type) {
        return emptyOf(type, new HashSet<>());
    }

    /** An empty value of the given type; beans of the classes on the path (cycles) stay null. */
    @SuppressWarnings("unchecked")
    private static Object emptyOf(Type type, Set<Class<?>> path) {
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
        if (Number.class.isAssignableFrom(ClassUtils.resolvePrimitiveIfNecessary(raw))) {
            return NumberUtils.convertNumberToTargetClass(0, (Class<Number>) ClassUtils.resolvePrimitiveIfNecessary(raw));
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Boolean.FALSE;
        }
        if (raw == String.class) {
            return "";
        }
        if (raw == Object.class || raw.isInterface() || Modifier.isAbstract(raw.getModifiers()) || !path.add(raw)) {
            return null;
        }
        Object bean = newInstance(raw);
        if (bean != null && !raw.getName().startsWith("java.") && !raw.isEnum()) {
            fill(bean, path);
        }
        path.remove(raw);
        return bean;
    }

    /** Sets every null collection, map, number, flag and nested bean property of the bean to its empty value. */
    private static void fill(Object bean, Set<Class<?>> path) {
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(bean.getClass())) {
            try {
                Method write = pd.getWriteMethod();
                Class<?> type = pd.getPropertyType();
                boolean plain = type != null && (type.isEnum() || type.getName().startsWith("java.") && !Collection.class.isAssignableFrom(type)
                        && !Map.class.isAssignableFrom(type) && !Number.class.isAssignableFrom(type) && type != Boolean.class);
                if (write == null || pd.getReadMethod() == null || type == null || plain || pd.getReadMethod().invoke(bean) != null) {
                    continue;
                }
                Object value = emptyOf(write.getGenericParameterTypes()[0], path);
                if (value != null) {
                    write.invoke(bean, value);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // a property that cannot be read or set stays as it is
            }
        }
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
