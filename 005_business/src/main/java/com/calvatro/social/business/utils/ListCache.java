/*
 * Resolves a list of query keys into cached value lists. Each query becomes a string key made from
 * the value type's simple name and the query, and all keys are read in one multi-get. Only the
 * queries that miss are passed to the loader in one batch. The loaded items are grouped by the key
 * function, and each missed query is written back as a JSON array on a background writer thread,
 * so a write can land after list has returned. The store is picked by the constructor: a BaseProxy
 * cache with expiry in minutes, or an in-process Guava cache bounded by an estimated byte weight.
 */
package com.calvatro.social.business.utils;

import com.alibaba.fastjson.JSON;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 提供一种当前方法没有就从缓存获取，再缺就从db获取的方式
 * @param <Q> 列表查询的key前半段
 * @param <T> 缓存的值类型
 */
public class ListCache <Q, T> {

    /**
     * Set once by the constructor; both the hit lookup and the async write-back go through it, so
     * one instance always reads from the store it writes to.
     */
    private final ListCacheProtocol protocol;

    private final Class<T> type;

    private final Function<T, Q> keyFunction;

    private final Function<List<Q>, List<T>> loader;

    /**
     * Static, so writes from every ListCache instance queue in submission order behind one thread
     * on an unbounded queue.
     */
    private final static ExecutorService cacheWriter;

    static {
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("listCache-pool-%d").build();
        //Common Thread Pool
        cacheWriter = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                namedThreadFactory,
                new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * @param cache 缓存协议实例
     * @param type
     * @param belongins 提取一个对象的归属key,一定不能为NULL,可能多个目标数据对应的key都是同一个
     * @param func
     */
    public ListCache(BaseProxy cache, Class<T> type, Function<T, Q> belongins, Function<List<Q>, List<T>> func){
        // Defaults to a 10 minute expiry.
        this(cache, type, 10, belongins, func);
    }

    /**
     * @param cache 缓存协议实例
     * @param type
     * @param timeoutMinutes 缓存时长，单位分钟
     * @param belongins 提取一个对象的归属key,一定不能为NULL,可能多个目标数据对应的key都是同一个
     * @param func
     */
    public ListCache(BaseProxy cache, Class<T> type, int timeoutMinutes, Function<T, Q> belongins, Function<List<Q>, List<T>> func){
        Objects.requireNonNull(cache);
        Objects.requireNonNull(type);
        Objects.requireNonNull(belongins);
        Objects.requireNonNull(func);
        // Clamps the expiry to at least one minute: 0 or a negative value becomes 1.
        this.protocol = ListCacheProtocol.of(cache, Math.max(1, timeoutMinutes));
        this.type = type;
        this.keyFunction = belongins;
        this.loader = func;
    }

    public ListCache(Class<T> type, Function<T, Q> belongins, Function<List<Q>, List<T>> func){
        // 67108864 bytes is 64 MiB of estimated weight, with a 10 minute expiry.
        this(type, 67108864L, 10, belongins, func);
    }

    /**
     * @param type
     * @param maxBytes 缓存最大占用的内存量
     * @param timeoutMinutes 单位分钟
     * @param belongins
     * @param func
     */
    public ListCache(Class<T> type, long maxBytes, int timeoutMinutes, Function<T, Q> belongins, Function<List<Q>, List<T>> func){
        // Arguments are passed through as given, timeout included, without the null checks and
        // clamping of the BaseProxy constructor.
        this.protocol = ListCacheProtocol.ofJvm(maxBytes, timeoutMinutes);
        this.type = type;
        this.keyFunction = belongins;
        this.loader = func;
    }

    /**
     * 提供一个或一组相关类型的查询key列表
     * @param queries
     */
    public List<T> list(Collection<? extends Q> queries){
        if(CollectionUtils.isEmpty(queries)){
            return Collections.emptyList();
        }else {
            // A List is used as is and other collections are copied, so that keys[i] always
            // belongs to qs.get(i) in the miss scan below.
            List<Q> qs = queries instanceof List ? (List<Q>) queries : queries.stream().collect(Collectors.toList());
            // For example, type Order and query 42 give "omsListCacheUtil_Order_42"; duplicate
            // queries give duplicate keys and the same hit.
            String[] keys = qs.stream().map(q -> String.format("omsListCacheUtil_%s_%s", type.getSimpleName(), q)).toArray(String[]::new);
            Map<String, List<T>> hitMap = getCachedHits(keys);
            List<Q> missQs = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                if(!hitMap.containsKey(keys[i])){
                    missQs.add(qs.get(i));
                }
            }
            List<T> results = null;
            if(!missQs.isEmpty()){
                // The loader is called once with every missed query, never once per query.
                results = loader.apply(missQs);
                // groupingBy rejects a null classifier result, so the key function must not return
                // null for any loaded item.
                Map<Q, List<T>> fetchedMap = results.stream().collect(Collectors.groupingBy(keyFunction));
                Map<String, List<T>> willCacheMap = new HashMap<>();
                for(Q q : missQs){
                    // A miss with no loaded items is cached as an empty list. It serialises to
                    // "[]", which is not blank, so later calls count it as a hit and skip the
                    // loader.
                    List<T> qr = fetchedMap.getOrDefault(q, Collections.emptyList());
                    willCacheMap.put(String.format("omsListCacheUtil_%s_%s", type.getSimpleName(), q), qr);
                }
                // Because the write is async, a repeat call made before the writer thread runs
                // loads the same queries again.
                cacheAsync(willCacheMap);
            }
            // results is still null when every query hit, and empty when the loader found nothing;
            // both cases start a new list.
            if(CollectionUtils.isEmpty(results)){
                results = new ArrayList<T>();
            }
            // Cached lists are appended after the loaded items, so the result does not follow the
            // order of the queries.
            results.addAll(hitMap.entrySet().stream().map(Map.Entry::getValue).flatMap(Collection::stream).collect(Collectors.toList()));
            return  results;
        }
    }

    /**
     * 缓存命中
     * @param keys
     */
    private Map<String, List<T>> getCachedHits(String[] keys){
        try {
            // Any failure while reading or parsing is logged and gives an empty map, which turns
            // every query into a miss for the loader.
            Map<String, Object> cacheMultiResult = protocol.multiGet(Arrays.asList(keys));
            if (cacheMultiResult == null){
                cacheMultiResult = Collections.emptyMap();
            }
            Map<String, List<T>> hitMap = new HashMap<>();
            for (Map.Entry entrySet : cacheMultiResult.entrySet()) {
                Map.Entry<String, Object> e = (Map.Entry<String, Object>) entrySet;
                String v;
                // Blank cached values are skipped and so count as misses.
                if(StringUtils.isNotBlank(v = (String) e.getValue())){
                    List<T> list = JSON.parseArray(v, type);
                    for (String k : keys) {
                        // Suffix matching also lets a returned key that carries a prefix in front
                        // of the built key count as a hit; the first matching key wins.
                        if (e.getKey().endsWith(k)) {
                            hitMap.put(k, list);
                            break;
                        }
                    }
                }
            }
            return hitMap;
        }catch (Exception ex){
            OdyExceptionFactory.log(ex);
            return Collections.emptyMap();
        }
    }

    /**
     * 异步缓存
     * @param willCacheMap
     */
    private void cacheAsync(Map<String, List<T>> willCacheMap){
        // Read on the calling thread and set on the writer thread before the puts, which carries
        // the caller's company over to the async write.
        Long companyId = SystemContext.getCompanyId();
        cacheWriter.submit(()->{
            if (MapUtils.isNotEmpty(willCacheMap)){
                //转换公司(异步线程权限转变)
                SystemContext.setCompanyId(companyId);
                // Locks the protocol so that writes for one instance never interleave.
                synchronized (protocol){
                    for (Map.Entry<String, List<T>> e : willCacheMap.entrySet()) {
                        protocol.put(e.getKey(), JSON.toJSONString(e.getValue()));
                    }
                }
            }
        });
    }

    /**
     * 缓存协议抽象
     */
    public interface ListCacheProtocol{

        void put(String key, Object v);

        Map<String, Object> multiGet (Collection<String> keys);

        /**
         * Wraps a BaseProxy. put passes the expiry in minutes, and multiGet skips the remote call
         * when it has no keys.
         */
        static ListCacheProtocol of(BaseProxy proxy, int expireMinutes){
            return new ListCacheProtocol() {

                final BaseProxy cache = proxy;

                @Override
                public void put(String key, Object v) {
                    cache.put(key, v, expireMinutes);
                }

                @Override
                public Map<String, Object> multiGet(Collection<String> keys) {
                    return CollectionUtils.isNotEmpty(keys) ? cache.getMulti(keys.toArray(new String[0])) : Collections.emptyMap();
                }
            };
        }

        static ListCacheProtocol ofJvm(long maxBytes, int expireMinutes){
            // The weight estimates 1.5 bytes per character of the JSON form, with a floor of 1024.
            // For example, 2000 characters give 3000, while 400 characters give 600, which is
            // raised to 1024. A serialisation failure counts as 10240.
            final Cache<String, Object> cache = CacheBuilder.newBuilder().expireAfterWrite(expireMinutes, TimeUnit.MINUTES).maximumWeight(maxBytes)
                    .weigher((String k, Object v) -> {
                        int w;
                        try {
                            w = (JSON.toJSONString(v).length() * 3) >> 1;
                        } catch (RuntimeException e) {
                            w = 10*1024;
                        }
                        return Math.max(1 * 1024, w);
                    })
                    .build();
            return new ListCacheProtocol() {

                final Cache<String, Object> delegate = cache;

                @Override
                public void put(String key, Object v) {
                    delegate.put(key, v);
                }

                @Override
                public Map<String, Object> multiGet(Collection<String> keys) {
                    // getAllPresent returns only the keys that are present, so absent keys become
                    // misses in the caller.
                    return CollectionUtils.isEmpty(keys) ? Collections.emptyMap() : delegate.getAllPresent(keys);
                }
            };
        }

    }

}
