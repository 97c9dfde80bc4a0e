// Stand-in framework for the other shop platforms: a replacement answers the request classes it registers from its store, a JSON file in platform/.
package ody.soa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.StandInSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.util.StreamUtils;

/**
 * A platform that this project can't have (product centre, user centre, promotion, order, merchant...), replaced by a
 * small store. Each replacement (listed in META-INF/services/ody.soa.PlatformReplacement) registers, per request class,
 * a function that computes the answer from the request's input; SoaSdk and the injected platform interfaces
 * ({@link SoaServiceStandIns}) hand it the requests. An answer may be a bean or plain JSON (store rows): it is copied
 * by name into the response type that the caller expects. What the code writes is kept in memory, in the store; rows
 * that both programs read ({@link #shared}) are also kept in a file of the folder set by social.platform.dir.
 */
public abstract class PlatformReplacement {

    /** The answer to a request that no replacement registers. */
    public static final Object UNANSWERED = new Object();

    private static volatile Map<String, Function<Object, Object>> answers;

    private static final List<Shared> SHARED = new ArrayList<>();

    private final Map<String, Function<Object, Object>> own = new HashMap<>();

    /** Registers the function that answers requests of the given class. */
    protected final <Q> void answer(Class<Q> requestType, Function<? super Q, ?> answer) {
        answer(null, requestType, answer);
    }

    /** Registers the function that answers requests of the given class sent to one injected platform interface only. */
    @SuppressWarnings("unchecked")
    protected final <Q> void answer(Class<?> service, Class<Q> requestType, Function<? super Q, ?> answer) {
        own.put(key(service, requestType), (Function<Object, Object>) answer);
    }

    private static String key(Class<?> service, Class<?> requestType) {
        return service == null ? requestType.getName() : service.getName() + " " + requestType.getName();
    }

    /**
     * The replacement's answer to the request, copied into the response type; UNANSWERED when no replacement
     * registers the request's class. Replacements answer one request at a time, so what they keep stays whole.
     */
    public static Object answer(Object request, Type responseType) {
        return answer(null, request, responseType);
    }

    /** The answer to a request sent to the injected platform interface (service), or to any where none is. */
    public static Object answer(Class<?> service, Object request, Type responseType) {
        Function<Object, Object> f = request == null ? null
                : answers().getOrDefault(key(service, request.getClass()), answers().get(key(null, request.getClass())));
        if (f == null) {
            return UNANSWERED;
        }
        Object result;
        synchronized (PlatformReplacement.class) {
            SHARED.forEach(Shared::read);
            result = f.apply(request);
            SHARED.forEach(Shared::write);
        }
        if (result == null || responseType instanceof Class && ((Class<?>) responseType).isInstance(result)
                && !(result instanceof Collection) && !(result instanceof Map)) {
            return result;
        }
        return JSON.parseObject(JSON.toJSONString(result), responseType);
    }

    private static Map<String, Function<Object, Object>> answers() {
        if (answers == null) {
            synchronized (PlatformReplacement.class) {
                if (answers == null) {
                    Map<String, Function<Object, Object>> all = new HashMap<>();
                    for (PlatformReplacement r : ServiceLoader.load(PlatformReplacement.class, PlatformReplacement.class.getClassLoader())) {
                        all.putAll(r.own);
                    }
                    answers = all;
                }
            }
        }
        return answers;
    }

    /** The store file platform/{name} on the class path, read once by the replacement that owns it. */
    protected static JSONObject store(String name) {
        try (InputStream in = PlatformReplacement.class.getClassLoader().getResourceAsStream("platform/" + name)) {
            if (in == null) {
                throw new IllegalStateException("platform/" + name + " is missing");
            }
            return JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("platform/" + name + " can't be read", e);
        }
    }

    /**
     * The rows, kept in the file {name} of the folder social.platform.dir, which the programs on this machine share:
     * what one program writes to them (a new order, say) the other reads, and a restart keeps. The file, once written,
     * stands for the rows that the store began with.
     */
    protected static JSONArray shared(String name, JSONArray rows) {
        synchronized (PlatformReplacement.class) {
            SHARED.add(new Shared(Paths.get(StandInSettings.get("social.platform.dir",
                    System.getProperty("java.io.tmpdir") + File.separator + "social-platform"), name), rows));
        }
        return rows;
    }

    /** Rows kept in a file: read again when another program has written it, written when an answer changed them. */
    private static final class Shared {
        private final Path file;
        private final JSONArray rows;
        private String text;

        Shared(Path file, JSONArray rows) {
            this.file = file;
            this.rows = rows;
        }

        void read() {
            try {
                String now = Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : null;
                if (now != null && !now.equals(text)) {
                    rows.clear();
                    rows.addAll(JSON.parseArray(now));
                }
                text = JSON.toJSONString(rows);
            } catch (IOException e) {
                throw new IllegalStateException(file + " can't be read", e);
            }
        }

        void write() {
            String now = JSON.toJSONString(rows);
            if (!now.equals(text)) {
                try {
                    Files.createDirectories(file.getParent());
                    Files.write(file, now.getBytes(StandardCharsets.UTF_8));
                    text = now;
                } catch (IOException e) {
                    throw new IllegalStateException(file + " can't be written", e);
                }
            }
        }
    }

    /** The rows of the array that pass the filter. */
    protected static List<JSONObject> rows(JSONArray array, Predicate<JSONObject> filter) {
        return array.stream().map(o -> (JSONObject) o).filter(filter).collect(Collectors.toList());
    }

    /** True where no values are asked for (null or empty), or the row's key holds one of them. */
    protected static boolean in(Collection<?> values, JSONObject row, String key) {
        return values == null || values.isEmpty() || values.stream().anyMatch(v -> v != null && String.valueOf(v).equals(row.getString(key)));
    }

    /** A page of rows: {listObj, total}; page numbers from 1, no paging where none is asked. */
    protected static JSONObject page(List<?> rows, Integer pageNo, Integer pageSize) {
        JSONObject page = new JSONObject();
        int from = pageNo == null || pageSize == null || pageSize <= 0 ? 0 : Math.max(pageNo - 1, 0) * pageSize;
        int to = pageSize == null || pageSize <= 0 ? rows.size() : Math.min(rows.size(), from + pageSize);
        page.put("listObj", from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, to)));
        page.put("total", rows.size());
        return page;
    }
}
