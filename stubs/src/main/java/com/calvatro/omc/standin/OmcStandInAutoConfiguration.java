// Stand-in for the message cloud (OMC open API, project.page.social.omcUrl): answers OmcSendMsgUtil under /omc-standin/ with tokens, and the SMS templates and signatures it keeps in memory per account; and its WeChat API (weChatInvokeApi) with the followers of platform/users.json and the group sends it keeps.
package com.calvatro.omc.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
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
import java.util.stream.Collectors;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.util.StreamUtils;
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
 * The WeChat API (StartUp's gateway omcUrl + "weChatInvokeApi/") answers in WeChat's shapes: an account's followers are
 * the users of platform/users.json with a union id, each with an open id of that account (wechatCode); the group
 * sends are kept with a new msg_id and read back by GET weChatInvokeApi/sends.do. Its access token is not checked.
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
        /** The followers of every account: the users with a WeChat union id. */
        private final List<JSONObject> followers = followers();
        /** The group sends, oldest first: msg_id, msgtype, wechatCode, media_id, touser (open ids). */
        private final List<JSONObject> sends = Collections.synchronizedList(new ArrayList<>());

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

        /** The account's follower open ids after nextOpenId (blank or unknown: from the first), in WeChat's user list shape. */
        @PostMapping("/weChatInvokeApi/getOpenIdList.do")
        public JSONObject getOpenIdList(@RequestParam(required = false) String nextOpenIds) {
            JSONObject in = object(nextOpenIds);
            List<String> all = followers.stream().map(user -> openId(in.getString("wechatCode"), user)).collect(Collectors.toList());
            // The stub answers every open id after nextOpenId in one call, unlike WeChat, which
            // gives at most 10,000 per pull and expects the caller to follow next_openid for the
            // rest.
            List<String> page = all.subList(all.indexOf(in.getString("nextOpenId")) + 1, all.size());
            return new JSONObject(true).fluentPut("total", all.size()).fluentPut("count", page.size())
                    .fluentPut("data", new JSONObject().fluentPut("openid", page)).fluentPut("next_openid", page.isEmpty() ? "" : page.get(page.size() - 1));
        }

        /** WeChat's user info of the account's follower with the open id; an open id of no follower: invalid openid. */
        @PostMapping("/weChatInvokeApi/getOpenIdInfo.do")
        public JSONObject getOpenIdInfo(@RequestParam(required = false) String openIdInfo) {
            JSONObject in = object(openIdInfo);
            for (JSONObject user : followers) {
                if (openId(in.getString("wechatCode"), user).equals(in.getString("openId"))) {
                    return new JSONObject(true).fluentPut("subscribe", 1).fluentPut("openid", in.getString("openId"))
                            .fluentPut("nickname", user.getString("nickname")).fluentPut("sex", 0).fluentPut("language", "zh_CN")
                            .fluentPut("city", "").fluentPut("province", "").fluentPut("country", "").fluentPut("headimgurl", user.getString("headPicUrl"))
                            .fluentPut("subscribe_time", user.getString("createTime")).fluentPut("unionid", user.getString("oauthUnionId"))
                            .fluentPut("remark", "").fluentPut("groupid", 0).fluentPut("tagid_list", new JSONArray())
                            .fluentPut("subscribe_scene", "ADD_SCENE_OTHERS").fluentPut("qr_scene", 0).fluentPut("qr_scene_str", "");
                }
            }
            return new JSONObject(true).fluentPut("errcode", 40003).fluentPut("errmsg", "invalid openid");
        }

        /** The caller posts its whole request (media_id, openIds...) as the form field mediaId. */
        @PostMapping("/weChatInvokeApi/sendImageByOpenIds.do")
        public JSONObject sendImageByOpenIds(@RequestParam(required = false) String mediaId) {
            return send("image", object(mediaId));
        }

        @PostMapping("/weChatInvokeApi/sendNewsMediaByOpenIds.do")
        public JSONObject sendNewsMediaByOpenIds(@RequestParam(required = false) String mediaId) {
            return send("mpnews", object(mediaId));
        }

        @GetMapping("/weChatInvokeApi/sends.do")
        public List<JSONObject> sends() {
            synchronized (sends) {
                return new ArrayList<>(sends);
            }
        }

        private JSONObject send(String msgType, JSONObject in) {
            long msgId = ids.incrementAndGet();
            sends.add(new JSONObject(true).fluentPut("msg_id", msgId).fluentPut("msgtype", msgType).fluentPut("wechatCode", in.getString("wechatCode"))
                    .fluentPut("media_id", in.getString("media_id")).fluentPut("touser", in.getJSONArray("openIds")));
            return new JSONObject(true).fluentPut("errcode", 0).fluentPut("errmsg", "send job submission success").fluentPut("msg_id", msgId);
        }

        /** WeChat gives each account its own open id of a user. */
        private static String openId(String wechatCode, JSONObject user) {
            return "o-" + wechatCode + "-" + user.getString("id");
        }

        /** The users of the user centre's store (platform/users.json) that have a WeChat union id. */
        private static List<JSONObject> followers() {
            try (InputStream in = Endpoint.class.getClassLoader().getResourceAsStream("platform/users.json")) {
                return JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8)).getJSONArray("users").stream()
                        .map(user -> (JSONObject) user).filter(user -> user.getString("oauthUnionId") != null).collect(Collectors.toList());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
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
