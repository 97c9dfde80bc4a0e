// Stand-in for the message centre platform (message.jzt.*): answers the business message clients under /message-center-standin from the SMS, app pushes, in-site messages and templates it keeps in memory.
package com.calvatro.messagecenter.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Point the message centre at the program itself: message.jzt.base-url=http://localhost:${server.port}/message-center-standin.
 * Every answer is {status, message, data} with status 200 on success; what is sent is kept per appId as it came.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class MessageCenterStandInAutoConfiguration {

    public static final String PATH = "/message-center-standin";

    /** Registered as a member class of this auto-configuration. */
    @RestController
    @RequestMapping(value = PATH, produces = MediaType.APPLICATION_JSON_VALUE)
    public static class Endpoint {

        private final AtomicLong ids = new AtomicLong();
        /** "appId/kind" (sms, push, inner) -> what was sent, oldest first */
        private final Map<String, List<JSONObject>> sent = new ConcurrentHashMap<>();
        /** appId -> template code -> template */
        private final Map<String, Map<String, JSONObject>> templates = new ConcurrentHashMap<>();

        @PostMapping("/sms/send")
        public JSONObject sendSms(@RequestBody(required = false) String body) {
            return send("sms", body);
        }

        @PostMapping("/appPush/send")
        public JSONObject sendAppPush(@RequestBody(required = false) String body) {
            return send("push", body);
        }

        @PostMapping("/inner/send")
        public JSONObject sendInner(@RequestBody(required = false) String body) {
            return send("inner", body);
        }

        /** The app's SMS, newest first; both the batch and the detail query answer them. */
        @PostMapping({"/sms/listDetail", "/sms/detail"})
        public JSONObject smsList(@RequestBody(required = false) String body) {
            return ok(list(sent(object(body).getString("appId"), "sms"), null, null));
        }

        @PostMapping("/appPush/userPage")
        public JSONObject appPushPage(@RequestBody(required = false) String body) {
            return ok(list(sent(object(body).getString("appId"), "push"), null, null));
        }

        /** Cancels the app's SMS that are not cancelled yet and answers how many. */
        @PostMapping("/sms/cancel")
        public JSONObject cancelSms(@RequestBody(required = false) String body) {
            int cancelled = 0;
            List<JSONObject> sms = sent(object(body).getString("appId"), "sms");
            synchronized (sms) {
                for (JSONObject one : sms) {
                    if (!"CANCELLED".equals(one.put("sendStatus", "CANCELLED"))) {
                        cancelled++;
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("cancelled", cancelled);
            return ok(data);
        }

        @PostMapping("/inner/template/edit")
        public JSONObject editTemplate(@RequestBody(required = false) String body) {
            JSONObject in = object(body);
            String code = in.getString("templateCode");
            if (code == null || code.trim().isEmpty()) {
                return answer(400, "templateCode is required", null);
            }
            JSONObject template = templates(in.getString("appId")).merge(code, in, (old, now) -> {
                old.putAll(now);
                return old;
            });
            template.putIfAbsent("id", ids.incrementAndGet());
            template.put("updateTime", System.currentTimeMillis());
            return ok(template);
        }

        @PostMapping("/inner/template/remove")
        public JSONObject removeTemplate(@RequestBody(required = false) String body) {
            JSONObject in = object(body);
            JSONObject removed = templates(in.getString("appId")).remove(String.valueOf(in.getString("templateCode")));
            return removed == null ? answer(404, "no template " + in.getString("templateCode"), null) : ok(removed);
        }

        @PostMapping("/inner/template/detail")
        public JSONObject templateDetail(@RequestBody(required = false) String body) {
            JSONObject in = object(body);
            JSONObject template = templates(in.getString("appId")).get(String.valueOf(in.getString("templateCode")));
            return template == null ? answer(404, "no template " + in.getString("templateCode"), null) : ok(template);
        }

        /** The auth fields come in the query string; the body pages (pageNum from 1, pageSize) and filters by templateCode. */
        @PostMapping("/inner/template/page")
        public JSONObject templatePage(@RequestParam(required = false) String appId, @RequestBody(required = false) String body) {
            JSONObject in = object(body);
            String code = in.getString("templateCode");
            List<JSONObject> all = new ArrayList<>();
            Map<String, JSONObject> app = templates(appId);
            synchronized (app) {
                for (JSONObject template : app.values()) {
                    if (code == null || code.equals(template.getString("templateCode"))) {
                        all.add(template);
                    }
                }
            }
            return ok(list(all, in.getInteger("pageNum"), in.getInteger("pageSize")));
        }

        private JSONObject send(String kind, String body) {
            JSONObject record = object(body);
            record.put("id", ids.incrementAndGet());
            record.put("sendStatus", "SENT");
            record.put("sendTime", System.currentTimeMillis());
            sent(record.getString("appId"), kind).add(record);
            return ok(record);
        }

        private List<JSONObject> sent(String appId, String kind) {
            return sent.computeIfAbsent(appId + "/" + kind, key -> Collections.synchronizedList(new ArrayList<>()));
        }

        private Map<String, JSONObject> templates(String appId) {
            return templates.computeIfAbsent(String.valueOf(appId), key -> Collections.synchronizedMap(new LinkedHashMap<>()));
        }

        /** {total, list}: newest first, one page when pageSize is given (pageNum from 1). */
        private static JSONObject list(List<JSONObject> records, Integer pageNum, Integer pageSize) {
            List<JSONObject> all;
            synchronized (records) {
                all = new ArrayList<>(records);
            }
            Collections.reverse(all);
            int size = pageSize == null || pageSize < 1 ? Math.max(1, all.size()) : pageSize;
            int from = Math.min(all.size(), (pageNum == null || pageNum < 1 ? 0 : pageNum - 1) * size);
            JSONObject data = new JSONObject(true);
            data.put("total", all.size());
            data.put("list", all.subList(from, Math.min(all.size(), from + size)));
            return data;
        }

        private static JSONObject object(String body) {
            JSONObject in = body == null || body.trim().isEmpty() ? null : JSON.parseObject(body);
            return in == null ? new JSONObject(true) : in;
        }

        private static JSONObject ok(Object data) {
            return answer(200, "success", data);
        }

        private static JSONObject answer(int status, String message, Object data) {
            JSONObject out = new JSONObject(true);
            out.put("status", status);
            out.put("message", message);
            out.put("data", data);
            return out;
        }
    }
}
