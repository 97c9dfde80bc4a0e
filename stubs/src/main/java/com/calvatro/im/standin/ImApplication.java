// Record of the IM (Easemob) stand-in: one IM application (org/app) held in memory with its tokens, users, chat rooms, messages and files.
package com.calvatro.im.standin;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/** Callers lock the application object while they read or change it. */
class ImApplication {

    /** Room and message ids: unique, increasing, numeric like the real ones. */
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000L);

    final String org;
    final String app;
    final String uuid;
    /** token -> grant */
    final Map<String, Grant> tokens = new LinkedHashMap<>();
    /** lower-case user name -> user */
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<JSONObject> messages = new ArrayList<>();
    final Map<String, ChatFile> files = new LinkedHashMap<>();

    ImApplication(String org, String app) {
        this.org = org;
        this.app = app;
        this.uuid = UUID.nameUUIDFromBytes((org + "#" + app).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    User user(String name) {
        return name == null ? null : users.get(name.toLowerCase(Locale.ROOT));
    }

    static final class Grant {
        final String clientId;
        final long expiresAt;

        Grant(String clientId, long expiresAt) {
            this.clientId = clientId;
            this.expiresAt = expiresAt;
        }
    }

    static final class User {
        final String uuid = UUID.randomUUID().toString();
        final String username;
        final long created = System.currentTimeMillis();
        long modified = created;
        String passwordHash;
        String nickname;

        User(String username) {
            this.username = username;
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject(true);
            json.put("uuid", uuid);
            json.put("type", "user");
            json.put("created", created);
            json.put("modified", modified);
            json.put("username", username);
            json.put("activated", true);
            if (nickname != null) {
                json.put("nickname", nickname);
            }
            return json;
        }
    }

    static final class Room {
        final String id = nextId();
        final long created = System.currentTimeMillis();
        String name;
        String description;
        long maxusers;
        String owner;
        /** Members in joining order, the owner first. */
        final Set<String> members = new LinkedHashSet<>();
    }

    static final class ChatFile {
        final String uuid = UUID.randomUUID().toString();
        final String secret = UUID.randomUUID().toString().replace("-", "");
        final String filename;
        final byte[] content;
        final boolean restricted;

        ChatFile(String filename, byte[] content, boolean restricted) {
            this.filename = filename;
            this.content = content;
            this.restricted = restricted;
        }
    }
}
