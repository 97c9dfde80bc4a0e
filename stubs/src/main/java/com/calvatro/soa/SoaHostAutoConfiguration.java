// Stand-in for the platform's SOA server side: serves the beans of SoaServiceRegistry over HTTP (POST /soa/{interface}/{method}, JSON arguments in, JSON result out).
package com.calvatro.soa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.architecture.caddy.SystemContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The interface is named by its full or simple class name. The body is a JSON array of the arguments; a method
 * with one parameter also takes that argument itself as the body. GET /soa lists the served interfaces.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class SoaHostAutoConfiguration {

    /** Registered as a member class of this auto-configuration. */
    @RestController
    public static class Endpoint {

        private final SoaServiceRegistry registry;

        public Endpoint(SoaServiceRegistry registry) {
            this.registry = registry;
        }

        @GetMapping(value = "/soa", produces = MediaType.APPLICATION_JSON_VALUE)
        public Map<String, List<String>> services() {
            Map<String, List<String>> answer = new LinkedHashMap<>();
            for (Class<?> type : registry.getServices().keySet()) {
                List<String> methods = new ArrayList<>();
                for (Method m : type.getMethods()) {
                    if (m.getDeclaringClass() != Object.class) {
                        methods.add(m.getName());
                    }
                }
                answer.put(type.getName(), methods);
            }
            return answer;
        }

        @PostMapping(value = "/soa/{service}/{method}", produces = MediaType.APPLICATION_JSON_VALUE)
        public ResponseEntity<String> call(@PathVariable("service") String service, @PathVariable("method") String method,
                                           @RequestBody(required = false) String body) throws Throwable {
            Class<?> type = null;
            for (Class<?> c : registry.getServices().keySet()) {
                if (c.getName().equals(service) || c.getSimpleName().equals(service)) {
                    type = c;
                    break;
                }
            }
            if (type == null) {
                return error(HttpStatus.NOT_FOUND, "no SOA service " + service);
            }
            Object parsed = body == null || body.trim().isEmpty() ? new JSONArray() : JSON.parse(body);
            for (Method m : type.getMethods()) {
                int count = m.getParameterCount();
                if (!m.getName().equals(method)) {
                    continue;
                }
                List<Object> raw = new ArrayList<>();
                boolean list = parsed instanceof JSONArray;
                if (count == 1 && !(list && ((JSONArray) parsed).size() == 1 && !isMany(m.getParameterTypes()[0]))) {
                    raw.add(parsed);
                } else if (list) {
                    raw.addAll((JSONArray) parsed);
                }
                if (raw.size() != count) {
                    continue;
                }
                Type[] types = m.getGenericParameterTypes();
                Object[] args = new Object[count];
                for (int i = 0; i < count; i++) {
                    Object value = raw.get(i);
                    args[i] = value == null ? null : JSON.parseObject(JSON.toJSONString(value), types[i]);
                }
                for (Object arg : args) {
                    // the platform's SOA server runs a call in the company that its InputDTO names (cleared with the request)
                    if (arg instanceof InputDTO && ((InputDTO<?>) arg).getCompanyId() != null) {
                        SystemContext.setCompanyId(((InputDTO<?>) arg).getCompanyId());
                    }
                }
                Object result;
                try {
                    result = m.invoke(registry.getService(type), args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON)
                        .body(JSON.toJSONString(result, SerializerFeature.WriteMapNullValue));
            }
            return error(HttpStatus.NOT_FOUND, "no method " + method + " with these arguments in " + type.getName());
        }

        private static boolean isMany(Class<?> type) {
            return type.isArray() || Iterable.class.isAssignableFrom(type);
        }

        private static ResponseEntity<String> error(HttpStatus status, String message) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", String.valueOf(status.value()));
            body.put("message", message);
            return ResponseEntity.status(status).contentType(MediaType.APPLICATION_JSON).body(JSON.toJSONString(body));
        }
    }
}
