// Stand-in for the IM (Easemob) REST server: answers the business IM client under /im-standin/{org}/{app}, from users, chat rooms, messages and files it records in memory.
package com.calvatro.im.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Point the IM base URL at the program itself: im.api.host=localhost:${server.port}/im-standin. Every call but the
 * token request needs a token that this server gave out for the same org/app.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class ImStandInAutoConfiguration {

    public static final String PATH = "/im-standin";

    /** Registered as a member class of this auto-configuration. */
    @RestController
    @RequestMapping(value = PATH, produces = MediaType.APPLICATION_JSON_VALUE)
    public static class Endpoint {

        static final long TOKEN_SECONDS = 86_400L;
        private static final int BATCH_MAX = 60;
        private static final int THUMBNAIL_SIZE = 170;
        private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_.\\-]{1,64}");
        private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*(<=|>=|=|<|>)\\s*'?([^']*?)'?\\s*");

        /**
         * Every application, with its users, rooms, messages and files, lives only in this map, so
         * all of it is gone when the program restarts, unlike the real IM service, which keeps its
         * data.
         */
        private final Map<String, ImApplication> applications = new ConcurrentHashMap<>();
        private final AtomicLong tokenCount = new AtomicLong();

        // ---- token ----

        @PostMapping("/{org}/{app}/token")
        public ResponseEntity<String> token(@PathVariable String org, @PathVariable String app,
                                            @RequestBody(required = false) String body) {
            JSONObject in = object(body);
            String grantType = in.getString("grant_type");
            String clientId = in.getString("client_id");
            String clientSecret = in.getString("client_secret");
            if (!"client_credentials".equals(grantType)) {
                throw new ImError(HttpStatus.BAD_REQUEST, "unsupported_grant_type", "grant_type must be client_credentials");
            }
            if (isBlank(clientId) || isBlank(clientSecret)) {
                throw new ImError(HttpStatus.BAD_REQUEST, "invalid_grant", "client_id and client_secret are required");
            }
            // Any non-blank client_id and client_secret get a token here, and an org/app pair
            // nobody has used before is created on the spot, whereas the real IM service turns
            // away credentials that don't belong to an existing application.
            ImApplication application = application(org, app);
            long now = System.currentTimeMillis();
            String token = "YWMt" + hash(org + "/" + app + "\n" + clientId + "\n" + clientSecret + "\n" + now + "\n"
                    + tokenCount.incrementAndGet());
            synchronized (application) {
                application.tokens.values().removeIf(grant -> grant.expiresAt < now);
                application.tokens.put(token, new ImApplication.Grant(clientId, now + TOKEN_SECONDS * 1000L));
            }
            JSONObject out = new JSONObject(true);
            out.put("access_token", token);
            out.put("expires_in", TOKEN_SECONDS);
            out.put("application", application.uuid);
            return ok(out);
        }

        // ---- users ----

        @PostMapping("/{org}/{app}/users")
        public ResponseEntity<String> createUsers(@PathVariable String org, @PathVariable String app,
                                                  @RequestBody(required = false) String body, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            Object parsed = parse(body);
            JSONArray list = parsed instanceof JSONArray ? (JSONArray) parsed : new JSONArray();
            if (parsed instanceof JSONObject) {
                list.add(parsed);
            }
            if (list.isEmpty() || list.size() > BATCH_MAX) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "1 to " + BATCH_MAX + " users per request");
            }
            JSONArray entities = new JSONArray();
            synchronized (application) {
                List<String> names = new ArrayList<>();
                for (Object item : list) {
                    JSONObject user = item instanceof JSONObject ? (JSONObject) item : new JSONObject();
                    String username = user.getString("username");
                    if (username == null || !USERNAME.matcher(username).matches()) {
                        throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument",
                                "username [" + username + "] is not legal: 1-64 of a-z, 0-9, _, -, .");
                    }
                    if (isBlank(user.getString("password"))) {
                        throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "password of " + username + " is required");
                    }
                    String key = username.toLowerCase(Locale.ROOT);
                    if (application.users.containsKey(key) || names.contains(key)) {
                        throw new ImError(HttpStatus.BAD_REQUEST, "duplicate_unique_property_exists",
                                "Entity user requires that property named username be unique, value of " + username + " exists");
                    }
                    names.add(key);
                }
                for (Object item : list) {
                    JSONObject in = (JSONObject) item;
                    ImApplication.User user = new ImApplication.User(in.getString("username"));
                    user.passwordHash = hash(in.getString("password"));
                    user.nickname = in.getString("nickname");
                    application.users.put(user.username.toLowerCase(Locale.ROOT), user);
                    entities.add(user.toJson());
                }
            }
            JSONObject out = envelope(request, application, "/users");
            out.put("entities", entities);
            return ok(out);
        }

        @GetMapping("/{org}/{app}/users")
        public ResponseEntity<String> listUsers(@PathVariable String org, @PathVariable String app,
                                                @RequestParam(required = false) Long limit,
                                                @RequestParam(required = false) String cursor, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            List<Object> all = new ArrayList<>();
            synchronized (application) {
                application.users.values().forEach(user -> all.add(user.toJson()));
            }
            JSONObject out = envelope(request, application, "/users");
            page(out, all, limit, cursor);
            return ok(out);
        }

        @GetMapping("/{org}/{app}/users/{username}")
        public ResponseEntity<String> getUser(@PathVariable String org, @PathVariable String app,
                                              @PathVariable String username, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONObject out = envelope(request, application, "/users");
            synchronized (application) {
                out.put("entities", single(existingUser(application, username).toJson()));
            }
            out.put("count", 1);
            return ok(out);
        }

        @DeleteMapping("/{org}/{app}/users/{username}")
        public ResponseEntity<String> deleteUser(@PathVariable String org, @PathVariable String app,
                                                 @PathVariable String username, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONObject out = envelope(request, application, "/users");
            synchronized (application) {
                ImApplication.User user = existingUser(application, username);
                application.users.remove(user.username.toLowerCase(Locale.ROOT));
                application.rooms.values().forEach(room -> room.members.remove(user.username));
                out.put("entities", single(user.toJson()));
            }
            return ok(out);
        }

        @PutMapping("/{org}/{app}/users/{username}/password")
        public ResponseEntity<String> setPassword(@PathVariable String org, @PathVariable String app,
                                                  @PathVariable String username, @RequestBody(required = false) String body,
                                                  HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            String password = object(body).getString("newpassword");
            if (isBlank(password)) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "newpassword is required");
            }
            synchronized (application) {
                ImApplication.User user = existingUser(application, username);
                user.passwordHash = hash(password);
                user.modified = System.currentTimeMillis();
            }
            JSONObject out = new JSONObject(true);
            out.put("action", "set user password");
            out.put("timestamp", System.currentTimeMillis());
            out.put("duration", 0);
            return ok(out);
        }

        @PutMapping("/{org}/{app}/users/{username}")
        public ResponseEntity<String> setNickname(@PathVariable String org, @PathVariable String app,
                                                  @PathVariable String username, @RequestBody(required = false) String body,
                                                  HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONObject in = object(body);
            if (!in.containsKey("nickname")) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "nickname is required");
            }
            JSONObject out = envelope(request, application, "/users");
            synchronized (application) {
                ImApplication.User user = existingUser(application, username);
                user.nickname = in.getString("nickname");
                user.modified = System.currentTimeMillis();
                out.put("entities", single(user.toJson()));
            }
            return ok(out);
        }

        // ---- chat rooms ----

        @PostMapping("/{org}/{app}/chatrooms")
        public ResponseEntity<String> createRoom(@PathVariable String org, @PathVariable String app,
                                                 @RequestBody(required = false) String body, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONObject in = object(body);
            if (isBlank(in.getString("name")) || isBlank(in.getString("description"))) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "name and description are required");
            }
            long maxusers = in.containsKey("maxusers") ? in.getLongValue("maxusers") : 200L;
            if (maxusers < 1) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "maxusers must be at least 1");
            }
            ImApplication.Room room = new ImApplication.Room();
            synchronized (application) {
                ImApplication.User owner = application.user(in.getString("owner"));
                if (owner == null) {
                    throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument",
                            "owner [" + in.getString("owner") + "] is not a user of this application");
                }
                room.name = in.getString("name");
                room.description = in.getString("description");
                room.maxusers = maxusers;
                room.owner = owner.username;
                room.members.add(owner.username);
                JSONArray members = in.getJSONArray("members");
                for (int i = 0; members != null && i < members.size(); i++) {
                    room.members.add(existingUser(application, members.getString(i)).username);
                }
                if (room.members.size() > maxusers) {
                    throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "more members than maxusers");
                }
                application.rooms.put(room.id, room);
            }
            JSONObject data = new JSONObject(true);
            data.put("id", room.id);
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", data);
            return ok(out);
        }

        @GetMapping("/{org}/{app}/chatrooms")
        public ResponseEntity<String> listRooms(@PathVariable String org, @PathVariable String app, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONArray data = new JSONArray();
            synchronized (application) {
                for (ImApplication.Room room : application.rooms.values()) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", room.id);
                    item.put("name", room.name);
                    item.put("owner", room.owner);
                    item.put("affiliations_count", room.members.size());
                    data.add(item);
                }
            }
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", data);
            out.put("count", data.size());
            return ok(out);
        }

        /** Several rooms may be asked for at once, their ids comma-separated. */
        @GetMapping("/{org}/{app}/chatrooms/{roomIds}")
        public ResponseEntity<String> getRooms(@PathVariable String org, @PathVariable String app,
                                               @PathVariable String roomIds, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONArray data = new JSONArray();
            synchronized (application) {
                for (String roomId : roomIds.split(",")) {
                    ImApplication.Room room = existingRoom(application, roomId.trim());
                    JSONObject item = new JSONObject(true);
                    item.put("id", room.id);
                    item.put("name", room.name);
                    item.put("description", room.description);
                    item.put("membersonly", false);
                    item.put("allowinvites", false);
                    item.put("maxusers", room.maxusers);
                    item.put("owner", room.owner);
                    item.put("created", room.created);
                    item.put("custom", "");
                    item.put("affiliations_count", room.members.size());
                    JSONArray affiliations = new JSONArray();
                    for (String member : room.members) {
                        affiliations.add(new JSONObject().fluentPut(member.equals(room.owner) ? "owner" : "member", member));
                    }
                    item.put("affiliations", affiliations);
                    item.put("public", true);
                    data.add(item);
                }
            }
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", data);
            out.put("count", data.size());
            return ok(out);
        }

        @PutMapping("/{org}/{app}/chatrooms/{roomId}")
        public ResponseEntity<String> modifyRoom(@PathVariable String org, @PathVariable String app, @PathVariable String roomId,
                                                 @RequestBody(required = false) String body, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONObject in = object(body);
            JSONObject data = new JSONObject(true);
            synchronized (application) {
                ImApplication.Room room = existingRoom(application, roomId);
                if (in.containsKey("maxusers") && (in.getLongValue("maxusers") < Math.max(1, room.members.size()))) {
                    throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "maxusers is below the members of the room");
                }
                if (!isBlank(in.getString("name"))) {
                    room.name = in.getString("name");
                    data.put("name", true);
                }
                if (!isBlank(in.getString("description"))) {
                    room.description = in.getString("description");
                    data.put("description", true);
                }
                if (in.containsKey("maxusers")) {
                    room.maxusers = in.getLongValue("maxusers");
                    data.put("maxusers", true);
                }
            }
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", data);
            return ok(out);
        }

        @DeleteMapping("/{org}/{app}/chatrooms/{roomId}")
        public ResponseEntity<String> deleteRoom(@PathVariable String org, @PathVariable String app, @PathVariable String roomId,
                                                 HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            synchronized (application) {
                application.rooms.remove(existingRoom(application, roomId).id);
            }
            JSONObject data = new JSONObject(true);
            data.put("success", true);
            data.put("id", roomId);
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", data);
            return ok(out);
        }

        @PostMapping("/{org}/{app}/chatrooms/{roomId}/users/{username}")
        public ResponseEntity<String> addMember(@PathVariable String org, @PathVariable String app, @PathVariable String roomId,
                                                @PathVariable String username, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONObject data = new JSONObject(true);
            synchronized (application) {
                ImApplication.Room room = existingRoom(application, roomId);
                ImApplication.User user = existingUser(application, username);
                if (!room.members.contains(user.username) && room.members.size() >= room.maxusers) {
                    throw new ImError(HttpStatus.FORBIDDEN, "forbidden_op", "chat room " + roomId + " is full");
                }
                room.members.add(user.username);
                data.put("result", true);
                data.put("action", "add_member");
                data.put("id", room.id);
                data.put("user", user.username);
            }
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", data);
            return ok(out);
        }

        /** Users the application doesn't know, or who are members already, are left out of newmembers. */
        @PostMapping("/{org}/{app}/chatrooms/{roomId}/users")
        public ResponseEntity<String> addMembers(@PathVariable String org, @PathVariable String app, @PathVariable String roomId,
                                                 @RequestBody(required = false) String body, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONArray usernames = object(body).getJSONArray("usernames");
            if (usernames == null || usernames.isEmpty()) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "usernames are required");
            }
            JSONArray added = new JSONArray();
            synchronized (application) {
                ImApplication.Room room = existingRoom(application, roomId);
                for (int i = 0; i < usernames.size(); i++) {
                    ImApplication.User user = application.user(usernames.getString(i));
                    if (user != null && !room.members.contains(user.username)) {
                        if (room.members.size() >= room.maxusers) {
                            throw new ImError(HttpStatus.FORBIDDEN, "forbidden_op", "chat room " + roomId + " is full");
                        }
                        room.members.add(user.username);
                        added.add(user.username);
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("newmembers", added);
            data.put("action", "add_member");
            data.put("id", roomId);
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", data);
            return ok(out);
        }

        /** One name answers one result; several (comma-separated) a list of results. The owner can't be removed. */
        @DeleteMapping("/{org}/{app}/chatrooms/{roomId}/users/{usernames}")
        public ResponseEntity<String> removeMembers(@PathVariable String org, @PathVariable String app, @PathVariable String roomId,
                                                    @PathVariable String usernames, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONArray results = new JSONArray();
            synchronized (application) {
                ImApplication.Room room = existingRoom(application, roomId);
                for (String name : usernames.split(",")) {
                    ImApplication.User user = application.user(name.trim());
                    boolean removed = user != null && !user.username.equals(room.owner) && room.members.remove(user.username);
                    JSONObject result = new JSONObject(true);
                    result.put("result", removed);
                    result.put("action", "remove_member");
                    result.put("user", user == null ? name.trim() : user.username);
                    result.put("id", room.id);
                    if (!removed) {
                        result.put("reason", user == null ? "user not found" : user.username.equals(room.owner)
                                ? "the owner can't be removed" : "user is not a member");
                    }
                    results.add(result);
                }
            }
            JSONObject out = envelope(request, application, "/chatrooms");
            out.put("data", results.size() == 1 ? results.get(0) : results);
            return ok(out);
        }

        // ---- messages ----

        /**
         * The message's fields (type, msg, url, filename, secret, size, length) stand beside target_type/target/from/ext,
         * or in a "msg" object. Each target answers "success" when it exists, else "fail".
         */
        @PostMapping("/{org}/{app}/messages")
        public ResponseEntity<String> sendMessage(@PathVariable String org, @PathVariable String app,
                                                  @RequestBody(required = false) String body, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            JSONObject in = object(body);
            String targetType = in.getString("target_type");
            JSONArray targets = in.getJSONArray("target");
            if (!"users".equals(targetType) && !"chatrooms".equals(targetType)) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "target_type must be users or chatrooms");
            }
            if (targets == null || targets.isEmpty()) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "target is required");
            }
            JSONObject message = in.get("msg") instanceof JSONObject ? in.getJSONObject("msg") : new JSONObject(true);
            if (message.isEmpty()) {
                for (String key : new String[] {"type", "msg", "url", "filename", "secret", "size", "length"}) {
                    if (in.containsKey(key)) {
                        message.put(key, in.get(key));
                    }
                }
            }
            String type = message.getString("type");
            boolean valid = "txt".equals(type) ? !isBlank(message.getString("msg"))
                    : ("img".equals(type) || "audio".equals(type)) && !isBlank(message.getString("url"))
                            && !isBlank(message.getString("filename"));
            if (!valid) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "message of type " + type + " is incomplete");
            }
            String from = isBlank(in.getString("from")) ? "admin" : in.getString("from");
            JSONObject data = new JSONObject(true);
            synchronized (application) {
                for (int i = 0; i < targets.size(); i++) {
                    String target = targets.getString(i);
                    boolean exists = "users".equals(targetType) ? application.user(target) != null
                            : application.rooms.containsKey(target);
                    data.put(target, exists ? "success" : "fail");
                    if (exists) {
                        long now = System.currentTimeMillis();
                        JSONObject payload = new JSONObject(true);
                        payload.put("bodies", single(message));
                        payload.put("ext", in.getJSONObject("ext") == null ? new JSONObject() : in.getJSONObject("ext"));
                        JSONObject record = new JSONObject(true);
                        String id = ImApplication.nextId();
                        record.put("uuid", id);
                        record.put("type", "chatmessage");
                        record.put("created", now);
                        record.put("modified", now);
                        record.put("timestamp", now);
                        record.put("from", from);
                        record.put("msg_id", id);
                        record.put("to", target);
                        record.put("chat_type", "users".equals(targetType) ? "chat" : "chatroom");
                        record.put("payload", payload);
                        // The message is only appended to this list, for the chatmessages export
                        // to find later, and no client receives it, unlike the real IM service,
                        // which delivers messages to the target users and rooms.
                        application.messages.add(record);
                    }
                }
            }
            JSONObject out = envelope(request, application, "/messages");
            out.put("data", data);
            return ok(out);
        }

        /**
         * The recorded messages, filtered by ql ("select * where timestamp>... and from='...' order by timestamp desc";
         * fields timestamp, from, to, chat_type, msg_id) and paged by limit/cursor. The client sends it as DELETE.
         */
        @DeleteMapping("/{org}/{app}/chatmessages")
        public ResponseEntity<String> exportMessages(@PathVariable String org, @PathVariable String app,
                                                     @RequestParam(required = false) Long limit,
                                                     @RequestParam(required = false) String cursor,
                                                     @RequestParam(required = false) String ql, HttpServletRequest request) {
            ImApplication application = authorized(org, app, request);
            String query = ql == null ? "" : ql.trim();
            boolean descending = false;
            Matcher order = Pattern.compile("(?i)\\s+order\\s+by\\s+timestamp(\\s+(asc|desc))?\\s*$").matcher(query);
            if (order.find()) {
                descending = "desc".equalsIgnoreCase(order.group(2));
                query = query.substring(0, order.start());
            }
            query = query.replaceFirst("(?i)^select\\s+\\*\\s*", "").replaceFirst("(?i)^where\\s+", "").trim();
            List<String[]> conditions = new ArrayList<>();
            if (!query.isEmpty()) {
                for (String part : query.split("(?i)\\s+and\\s+")) {
                    Matcher m = CONDITION.matcher(part);
                    if (!m.matches() || !m.group(1).matches("timestamp|from|to|chat_type|msg_id")
                            || (!"timestamp".equals(m.group(1)) && !"=".equals(m.group(2)))) {
                        throw new ImError(HttpStatus.BAD_REQUEST, "query_parse", "can't read ql condition: " + part.trim());
                    }
                    conditions.add(new String[] {m.group(1), m.group(2), m.group(3)});
                }
            }
            List<Object> found = new ArrayList<>();
            synchronized (application) {
                for (JSONObject message : application.messages) {
                    if (matches(message, conditions)) {
                        found.add(message);
                    }
                }
            }
            if (descending) {
                java.util.Collections.reverse(found);
            }
            JSONObject out = envelope(request, application, "/chatmessages");
            JSONObject params = new JSONObject(true);
            if (ql != null) {
                params.put("ql", single(ql));
            }
            params.put("limit", single(String.valueOf(limit == null ? 10 : limit)));
            out.put("params", params);
            page(out, found, limit, cursor);
            return ok(out);
        }

        // ---- chat files ----

        @PostMapping("/{org}/{app}/chatfiles")
        public ResponseEntity<String> upload(@PathVariable String org, @PathVariable String app,
                                             @RequestParam("file") MultipartFile file,
                                             @RequestHeader(value = "restrict-access", required = false) String restrict,
                                             HttpServletRequest request) throws IOException {
            ImApplication application = authorized(org, app, request);
            if (file.isEmpty()) {
                throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "the file is empty");
            }
            ImApplication.ChatFile chatFile = new ImApplication.ChatFile(file.getOriginalFilename(), file.getBytes(),
                    Boolean.parseBoolean(restrict));
            synchronized (application) {
                application.files.put(chatFile.uuid, chatFile);
            }
            JSONObject entity = new JSONObject(true);
            entity.put("uuid", chatFile.uuid);
            entity.put("type", "chatfile");
            entity.put("share-secret", chatFile.secret);
            JSONObject out = envelope(request, application, "/chatfiles");
            out.put("entities", single(entity));
            return ok(out);
        }

        /** A thumbnail of an image is scaled to at most 170 px; of any other file it is the file itself. */
        @GetMapping(value = "/{org}/{app}/chatfiles/{uuid}", produces = {MediaType.APPLICATION_OCTET_STREAM_VALUE,
                MediaType.APPLICATION_JSON_VALUE})
        public ResponseEntity<byte[]> download(@PathVariable String org, @PathVariable String app, @PathVariable String uuid,
                                               @RequestHeader(value = "share-secret", required = false) String secret,
                                               @RequestHeader(value = "thumbnail", required = false) String thumbnail,
                                               HttpServletRequest request) throws IOException {
            ImApplication application = authorized(org, app, request);
            ImApplication.ChatFile file;
            synchronized (application) {
                file = application.files.get(uuid);
            }
            if (file == null) {
                throw new ImError(HttpStatus.NOT_FOUND, "file_not_found", "file " + uuid + " not found");
            }
            if (file.restricted && !file.secret.equals(secret)) {
                throw new ImError(HttpStatus.UNAUTHORIZED, "unauthorized", "share-secret doesn't match file " + uuid);
            }
            byte[] content = Boolean.parseBoolean(thumbnail) ? thumbnail(file.content) : file.content;
            return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).body(content);
        }

        @ExceptionHandler(ImError.class)
        public ResponseEntity<String> error(ImError error) {
            JSONObject out = new JSONObject(true);
            out.put("error", error.code);
            out.put("exception", "com.calvatro.im.standin." + error.code);
            out.put("timestamp", System.currentTimeMillis());
            out.put("duration", 0);
            out.put("error_description", error.getMessage());
            return ResponseEntity.status(error.status).contentType(MediaType.APPLICATION_JSON)
                    .body(JSON.toJSONString(out));
        }

        // ---- helpers ----

        private ImApplication application(String org, String app) {
            return applications.computeIfAbsent(org + "#" + app, key -> new ImApplication(org, app));
        }

        private ImApplication authorized(String org, String app, HttpServletRequest request) {
            ImApplication application = application(org, app);
            String header = request.getHeader("Authorization");
            String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
            synchronized (application) {
                ImApplication.Grant grant = token == null ? null : application.tokens.get(token);
                if (grant == null || grant.expiresAt < System.currentTimeMillis()) {
                    throw new ImError(HttpStatus.UNAUTHORIZED, "unauthorized",
                            "Unable to authenticate due to " + (token == null ? "missing" : "corrupt or expired") + " access token");
                }
            }
            return application;
        }

        private static ImApplication.User existingUser(ImApplication application, String username) {
            ImApplication.User user = application.user(username);
            if (user == null) {
                throw new ImError(HttpStatus.NOT_FOUND, "service_resource_not_found", "user " + username + " not found");
            }
            return user;
        }

        private static ImApplication.Room existingRoom(ImApplication application, String roomId) {
            ImApplication.Room room = application.rooms.get(roomId);
            if (room == null) {
                throw new ImError(HttpStatus.NOT_FOUND, "service_resource_not_found", "chat room " + roomId + " not found");
            }
            return room;
        }

        private static JSONObject envelope(HttpServletRequest request, ImApplication application, String path) {
            JSONObject out = new JSONObject(true);
            out.put("action", request.getMethod().toLowerCase(Locale.ROOT));
            out.put("application", application.uuid);
            out.put("path", path);
            out.put("uri", request.getRequestURL().toString());
            out.put("timestamp", System.currentTimeMillis());
            out.put("duration", 0);
            out.put("organization", application.org);
            out.put("applicationName", application.app);
            return out;
        }

        /** entities, count and, when more follow, the cursor of the next page (limit 1-1000, default 10). */
        private static void page(JSONObject out, List<Object> all, Long limit, String cursor) {
            int size = (int) Math.max(1, Math.min(1000, limit == null ? 10 : limit));
            int from = 0;
            if (!isBlank(cursor)) {
                try {
                    from = Integer.parseInt(new String(Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    throw new ImError(HttpStatus.BAD_REQUEST, "illegal_argument", "cursor " + cursor + " is not valid");
                }
            }
            int to = Math.min(all.size(), Math.max(0, from) + size);
            List<Object> page = from >= all.size() || from < 0 ? new ArrayList<>() : all.subList(from, to);
            out.put("entities", new JSONArray(page));
            out.put("count", page.size());
            if (to < all.size()) {
                out.put("cursor", Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(String.valueOf(to).getBytes(StandardCharsets.UTF_8)));
            }
        }

        private static boolean matches(JSONObject message, List<String[]> conditions) {
            for (String[] c : conditions) {
                if ("timestamp".equals(c[0])) {
                    long value;
                    try {
                        value = Long.parseLong(c[2].trim());
                    } catch (NumberFormatException e) {
                        throw new ImError(HttpStatus.BAD_REQUEST, "query_parse", "timestamp " + c[2] + " is no number");
                    }
                    long time = message.getLongValue("timestamp");
                    boolean ok = "=".equals(c[1]) ? time == value : "<".equals(c[1]) ? time < value
                            : ">".equals(c[1]) ? time > value : "<=".equals(c[1]) ? time <= value : time >= value;
                    if (!ok) {
                        return false;
                    }
                } else if (!c[2].equals(message.getString(c[0]))) {
                    return false;
                }
            }
            return true;
        }

        private static byte[] thumbnail(byte[] content) throws IOException {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(content));
            if (image == null || (image.getWidth() <= THUMBNAIL_SIZE && image.getHeight() <= THUMBNAIL_SIZE)) {
                return content;
            }
            double scale = (double) THUMBNAIL_SIZE / Math.max(image.getWidth(), image.getHeight());
            int width = Math.max(1, (int) (image.getWidth() * scale));
            int height = Math.max(1, (int) (image.getHeight() * scale));
            BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            small.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            return out.toByteArray();
        }

        private static JSONArray single(Object item) {
            JSONArray array = new JSONArray();
            array.add(item);
            return array;
        }

        private static Object parse(String body) {
            if (isBlank(body)) {
                return null;
            }
            try {
                return JSON.parse(body);
            } catch (JSONException e) {
                throw new ImError(HttpStatus.BAD_REQUEST, "json_parse", "the request body is no JSON: " + e.getMessage());
            }
        }

        private static JSONObject object(String body) {
            Object parsed = parse(body);
            if (parsed != null && !(parsed instanceof JSONObject)) {
                throw new ImError(HttpStatus.BAD_REQUEST, "json_parse", "the request body must be a JSON object");
            }
            return parsed == null ? new JSONObject() : (JSONObject) parsed;
        }

        private static ResponseEntity<String> ok(JSONObject out) {
            return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(JSON.toJSONString(out));
        }

        private static boolean isBlank(String value) {
            return value == null || value.trim().isEmpty();
        }

        private static String hash(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
                return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An IM error answer: HTTP status, error code and error_description. */
    static class ImError extends RuntimeException {

        private static final long serialVersionUID = 1L;

        final HttpStatus status;
        final String code;

        ImError(HttpStatus status, String code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }
    }
}
