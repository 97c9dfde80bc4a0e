// Stand-in for the message cloud (OMC open API, project.page.social.omcUrl): answers OmcSendMsgUtil under /omc-standin/ with tokens, and the SMS templates and signatures it keeps in memory per account.
package com.calvatro.omc.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Point the message cloud at the program itself: project.page.social.omcUrl=http://localhost:${server.port}/omc-standin/.
 * The token call answers {success, errorMsg, data: {appToken, tokenExpireTime}}; every other call needs a token it gave
 * out and answers {errorCode, errorMsg, data: {errorCode, errorMsg, data}}, the errors blank on success.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class OmcStandInAutoConfiguration {

    public static final String PATH = "/omc-standin";

    /** Registered as a member class of this auto-configuration. */
    @RestController
    @RequestMapping(value = PATH, produces = MediaType.APPLICATION_JSON_VALUE)
    public static class Endpoint {

        static final long TOKEN_MILLIS = 2 * 3600 * 1000L;

        private final AtomicLong ids = new AtomicLong();
        /** token -> appId */
        private final Map<String, String> tokens = new ConcurrentHashMap<>();
        /** appId -> template id -> template */
        private final Map<String, Map<Long, JSONObject>> templates = new ConcurrentHashMap<>();

        /** The client asks at omcUrl + "/newToken.do", so with omcUrl ending in "/" the path has a double slash. */
        @GetMapping({"/newToken.do", "//newToken.do"})
        public JSONObject newToken(@RequestParam(required = false) String appId, @RequestParam(required = false) String appSecret) {
            JSONObject out = new JSONObject(true);
            if (appId == null || appId.trim().isEmpty() || appSecret == null || appSecret.trim().isEmpty()) {
                out.put("success", "false");
                out.put("errorMsg", "appId and appSecret are required");
                return out;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, appId);
            JSONObject data = new JSONObject(true);
            data.put("appToken", token);
            data.put("tokenExpireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + TOKEN_MILLIS)));
            out.put("success", "true");
            out.put("data", data);
            return out;
        }

        /** The account's templates, newest first, paged by currentPage (from 1) and itemsPerPage (default 10). */
        @PostMapping("/mcTemplate/queryMcTemplateList.do")
        public JSONObject queryMcTemplateList(@RequestParam(required = false) String token, @RequestBody(required = false) String body) {
            String appId = tokens.get(String.valueOf(token));
            if (appId == null) {
                return refused();
            }
            List<Object> all = new ArrayList<>(copy(templates(appId)));
            Collections.reverse(all);
            return ok(page(all, object(body)));
        }

        /** The signatures (signName) that the account's templates use, paged like the templates. */
        @PostMapping("/mcTemplate/queryMcUserSignList.do")
        public JSONObject queryMcUserSignList(@RequestParam(required = false) String token, @RequestBody(required = false) String body) {
            String appId = tokens.get(String.valueOf(token));
            if (appId == null) {
                return refused();
            }
            Set<String> names = new LinkedHashSet<>();
            for (JSONObject template : copy(templates(appId))) {
                if (template.getString("signName") != null) {
                    names.add(template.getString("signName"));
                }
            }
            List<Object> all = new ArrayList<>();
            for (String name : names) {
                JSONObject sign = new JSONObject(true);
                sign.put("signName", name);
                all.add(sign);
            }
            return ok(page(all, object(body)));
        }

        @PostMapping("/mcTemplate/insertMcTemplate.do")
        public JSONObject insertMcTemplate(@RequestParam(required = false) String token, @RequestBody(required = false) String body) {
            String appId = tokens.get(String.valueOf(token));
            if (appId == null) {
                return refused();
            }
            return ok(insert(appId, object(body)));
        }

        /** Adds the given template unless the account has one with its templateCode. */
        @PostMapping("/mcTemplate/initDefaultMcTemplateWithTx.do")
        public JSONObject initDefaultMcTemplate(@RequestParam(required = false) String token, @RequestBody(required = false) String body) {
            String appId = tokens.get(String.valueOf(token));
            if (appId == null) {
                return refused();
            }
            JSONObject in = object(body);
            for (JSONObject template : copy(templates(appId))) {
                if (in.getString("templateCode") != null && in.getString("templateCode").equals(template.getString("templateCode"))) {
                    return ok(template);
                }
            }
            return ok(insert(appId, in));
        }

        @PostMapping("/mcTemplate/updateMcTemplate.do")
        public JSONObject updateMcTemplate(@RequestParam(required = false) String token, @RequestBody(required = false) String body) {
            String appId = tokens.get(String.valueOf(token));
            if (appId == null) {
                return refused();
            }
            JSONObject in = object(body);
            JSONObject template = templates(appId).computeIfPresent(in.getLong("id") == null ? -1L : in.getLong("id"), (id, old) -> {
                old.putAll(in);
                return old;
            });
            return template == null ? failed("no template " + in.getLong("id")) : ok(template);
        }

        @PostMapping("/mcTemplate/deleteMcTemplate.do")
        public JSONObject deleteMcTemplate(@RequestParam(required = false) String token, @RequestBody(required = false) String body) {
            String appId = tokens.get(String.valueOf(token));
            if (appId == null) {
                return refused();
            }
            JSONObject in = object(body);
            JSONObject template = templates(appId).remove(in.getLong("id") == null ? -1L : in.getLong("id"));
            return template == null ? failed("no template " + in.getLong("id")) : ok(template);
        }

        private JSONObject insert(String appId, JSONObject template) {
            long id = ids.incrementAndGet();
            template.put("id", id);
            templates(appId).put(id, template);
            return template;
        }

        private Map<Long, JSONObject> templates(String appId) {
            return templates.computeIfAbsent(appId, key -> Collections.synchronizedMap(new LinkedHashMap<>()));
        }

        private static List<JSONObject> copy(Map<Long, JSONObject> templates) {
            synchronized (templates) {
                return new ArrayList<>(templates.values());
            }
        }

        /** {total, listObj} of one page: currentPage from 1 (0 or less is the first), itemsPerPage default 10. */
        private static JSONObject page(List<Object> all, JSONObject query) {
            int size = query.getInteger("itemsPerPage") == null || query.getInteger("itemsPerPage") < 1 ? 10 : query.getInteger("itemsPerPage");
            int page = query.getInteger("currentPage") == null ? 1 : Math.max(1, query.getInteger("currentPage"));
            int from = Math.min(all.size(), (page - 1) * size);
            JSONObject out = new JSONObject(true);
            out.put("total", all.size());
            out.put("listObj", all.subList(from, Math.min(all.size(), from + size)));
            return out;
        }

        private static JSONObject object(String body) {
            JSONObject in = body == null || body.trim().isEmpty() ? null : JSON.parseObject(body);
            return in == null ? new JSONObject(true) : in;
        }

        private static JSONObject ok(Object data) {
            JSONObject inner = new JSONObject(true);
            inner.put("data", data);
            JSONObject out = new JSONObject(true);
            out.put("data", inner);
            return out;
        }

        private static JSONObject failed(String message) {
            JSONObject inner = new JSONObject(true);
            inner.put("errorCode", "404");
            inner.put("errorMsg", message);
            JSONObject out = new JSONObject(true);
            out.put("data", inner);
            return out;
        }

        private static JSONObject refused() {
            JSONObject out = new JSONObject(true);
            out.put("errorCode", "401");
            out.put("errorMsg", "token is missing or unknown");
            return out;
        }
    }
}
