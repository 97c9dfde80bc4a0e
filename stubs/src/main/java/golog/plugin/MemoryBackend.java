// Replacement for the log library's MongoDB backend: keeps the logs in memory and answers MongoDB-style queries over them.
package golog.plugin;

import golog.model.BasePO;
import golog.model.QueryDTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapperImpl;

/**
 * Keeps the newest {@value #MAX_PER_KIND} logs of each kind. Criteria support $and, $or, $nor, regular
 * expressions (Pattern, BsonRegularExpression, $regex/$options) and $eq, $ne, $in, $nin, $gt, $gte, $lt, $lte.
 */
public class MemoryBackend implements IBackend {

    /**
     * Each kind keeps only its newest MAX_PER_KIND logs here, the oldest being dropped on save,
     * whereas a MongoDB collection that is not capped keeps every document.
     */
    public static final int MAX_PER_KIND = 10000;

    private final Map<Class<?>, Deque<BasePO>> logs = new ConcurrentHashMap<>();
    private final Map<Class<?>, AtomicInteger> sizes = new ConcurrentHashMap<>();

    @Override
    public void save(BasePO log) {
        if (log == null) {
            return;
        }
        if (log.getId() == null) {
            log.setId(UUID.randomUUID().toString().replace("-", ""));
        }
        if (log.getCreateTime() == null) {
            log.setCreateTime(new Date());
        }
        Deque<BasePO> q = logs.computeIfAbsent(log.getClass(), k -> new ConcurrentLinkedDeque<>());
        AtomicInteger size = sizes.computeIfAbsent(log.getClass(), k -> new AtomicInteger());
        q.addFirst(log);
        if (size.incrementAndGet() > MAX_PER_KIND && q.pollLast() != null) {
            size.decrementAndGet();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BasePO> List<T> queryList(QueryDTO query, Object criteria, Class<T> type) throws Exception {
        Map<String, Object> doc = toDocument(criteria);
        Deque<BasePO> q = logs.get(type);
        if (q == null) {
            return new ArrayList<>();
        }
        int pageSize = query == null || query.getPageSize() <= 0 ? 20 : query.getPageSize();
        int pageNo = query == null || query.getPageNo() <= 0 ? 1 : query.getPageNo();
        return q.stream()
                .filter(l -> matchesQuery(l, query))
                .filter(l -> doc == null || matches(doc, l))
                .sorted(Comparator.comparing(BasePO::getCreateTime, Comparator.nullsLast(Comparator.reverseOrder())))
                .skip((long) (pageNo - 1) * pageSize)
                .limit(pageSize)
                .map(l -> (T) l)
                .collect(Collectors.toList());
    }

    private static boolean matchesQuery(BasePO l, QueryDTO q) {
        if (q == null) {
            return true;
        }
        if (q.getTraceId() != null && !q.getTraceId().isEmpty() && !q.getTraceId().equals(l.getTraceId())) {
            return false;
        }
        if (q.getUserId() != null && !q.getUserId().equals(l.getUserId())) {
            return false;
        }
        Date t = l.getCreateTime();
        if (q.getStartTime() != null && (t == null || t.before(q.getStartTime()))) {
            return false;
        }
        return q.getEndTime() == null || (t != null && !t.after(q.getEndTime()));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toDocument(Object criteria) throws Exception {
        if (criteria == null) {
            return null;
        }
        if (criteria instanceof Map) {
            return (Map<String, Object>) criteria;
        }
        Method m = criteria.getClass().getMethod("getCriteriaObject");
        return (Map<String, Object>) m.invoke(criteria);
    }

    @SuppressWarnings("unchecked")
    private static boolean matches(Map<String, Object> doc, BasePO log) {
        for (Map.Entry<String, Object> e : doc.entrySet()) {
            String key = e.getKey();
            Object cond = e.getValue();
            if ("$and".equals(key) || "$or".equals(key) || "$nor".equals(key)) {
                boolean any = false;
                boolean all = true;
                // An empty array makes $and and $nor match and $or fail here, whereas MongoDB
                // rejects an empty $and, $or or $nor array with an error.
                for (Object sub : (Collection<Object>) cond) {
                    boolean r = matches((Map<String, Object>) sub, log);
                    any |= r;
                    all &= r;
                }
                if ("$and".equals(key) && !all || "$or".equals(key) && !any || "$nor".equals(key) && any) {
                    return false;
                }
            } else if (!matchesValue(property(log, key), cond)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static boolean matchesValue(Object v, Object cond) {
        Pattern p = toPattern(cond, null);
        if (p != null) {
            // Any value is matched through its string form, so a number can match a pattern here,
            // whereas MongoDB applies a regular expression only to string values.
            return v != null && p.matcher(String.valueOf(v)).find();
        }
        if (cond instanceof Map && !((Map<?, ?>) cond).isEmpty()
                && ((Map<String, Object>) cond).keySet().stream().allMatch(k -> k.startsWith("$"))) {
            Map<String, Object> ops = (Map<String, Object>) cond;
            for (Map.Entry<String, Object> op : ops.entrySet()) {
                Object arg = op.getValue();
                switch (op.getKey()) {
                    case "$regex":
                        Pattern rp = toPattern(arg, (String) ops.get("$options"));
                        if (rp == null || v == null || !rp.matcher(String.valueOf(v)).find()) {
                            return false;
                        }
                        break;
                    case "$options":
                        break;
                    case "$eq":
                        if (!same(v, arg)) {
                            return false;
                        }
                        break;
                    case "$ne":
                        if (same(v, arg)) {
                            return false;
                        }
                        break;
                    case "$in":
                        if (((Collection<Object>) arg).stream().noneMatch(a -> matchesValue(v, a))) {
                            return false;
                        }
                        break;
                    case "$nin":
                        if (((Collection<Object>) arg).stream().anyMatch(a -> matchesValue(v, a))) {
                            return false;
                        }
                        break;
                    case "$gt":
                    case "$gte":
                    case "$lt":
                    case "$lte":
                        Integer c = compare(v, arg);
                        if (c == null || "$gt".equals(op.getKey()) && c <= 0 || "$gte".equals(op.getKey()) && c < 0
                                || "$lt".equals(op.getKey()) && c >= 0 || "$lte".equals(op.getKey()) && c > 0) {
                            return false;
                        }
                        break;
                    // An operator not listed here just fails the match, whereas MongoDB rejects an
                    // unknown query operator with an error.
                    default:
                        return false;
                }
            }
            return true;
        }
        return same(v, cond);
    }

    private static Pattern toPattern(Object cond, String options) {
        if (cond instanceof Pattern) {
            return (Pattern) cond;
        }
        if (cond != null && "org.bson.BsonRegularExpression".equals(cond.getClass().getName())) {
            try {
                String pattern = (String) cond.getClass().getMethod("getPattern").invoke(cond);
                String opts = (String) cond.getClass().getMethod("getOptions").invoke(cond);
                // Of the regular expression options only i is honoured here, in both forms,
                // whereas MongoDB also applies m, x and s.
                return Pattern.compile(pattern, opts != null && opts.contains("i") ? Pattern.CASE_INSENSITIVE : 0);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        if (options != null && cond instanceof String) {
            return Pattern.compile((String) cond, options.contains("i") ? Pattern.CASE_INSENSITIVE : 0);
        }
        return null;
    }

    private static boolean same(Object v, Object cond) {
        if (v instanceof Number && cond instanceof Number) {
            return ((Number) v).doubleValue() == ((Number) cond).doubleValue();
        }
        // A number and its string form count as equal here (5 matches "5"), whereas MongoDB
        // equality never matches a string against a number.
        return Objects.equals(v, cond) || v != null && cond != null && String.valueOf(v).equals(String.valueOf(cond));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Integer compare(Object v, Object arg) {
        if (v == null || arg == null) {
            return null;
        }
        if (v instanceof Number && arg instanceof Number) {
            return Double.compare(((Number) v).doubleValue(), ((Number) arg).doubleValue());
        }
        if (v instanceof Comparable && v.getClass().isInstance(arg)) {
            return ((Comparable) v).compareTo(arg);
        }
        return null;
    }

    private static Object property(BasePO log, String key) {
        BeanWrapperImpl w = new BeanWrapperImpl(log);
        if (w.isReadableProperty(key)) {
            return w.getPropertyValue(key);
        }
        return log.getExtra().get(key);
    }
}
