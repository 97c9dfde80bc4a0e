// Replacement for the platform's data-task table: tasks kept in memory, one store per DAO the reader/writer are built on.
package com.calvatro.project.support.data.task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class DataTaskStore {

    private static final Map<Object, DataTaskStore> STORES = new IdentityHashMap<>();
    /** Tasks kept at most; the oldest finished ones go first. */
    private static final int MAX_TASKS = 10000;

    private final Map<Long, DataTask> tasks = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() * 1000L);

    static synchronized DataTaskStore of(Object dao) {
        return STORES.computeIfAbsent(dao == null ? DataTaskStore.class : dao, k -> new DataTaskStore());
    }

    Long insert(DataTask task) {
        Long id = seq.incrementAndGet();
        task.setId(id);
        tasks.put(id, task.copy());
        if (tasks.size() > MAX_TASKS) {
            tasks.values().stream().min(Comparator.comparing(DataTask::getId)).ifPresent(t -> tasks.remove(t.getId()));
        }
        return id;
    }

    void update(DataTask task) {
        if (task.getId() == null || !tasks.containsKey(task.getId())) {
            throw new IllegalArgumentException("no data task " + task.getId());
        }
        tasks.put(task.getId(), task.copy());
    }

    DataTask get(Long id) {
        DataTask t = id == null ? null : tasks.get(id);
        return t == null ? null : t.copy();
    }

    List<DataTask> list(String taskType, String dataType, Long userId, int limit) {
        List<DataTask> result = new ArrayList<>();
        tasks.values().stream()
                .filter(t -> taskType == null || taskType.equals(t.getTaskType()))
                .filter(t -> dataType == null || dataType.equals(t.getDataType()))
                .filter(t -> userId == null || userId.equals(t.getUserId()))
                .sorted(Comparator.comparing(DataTask::getId).reversed())
                .limit(limit > 0 ? limit : Long.MAX_VALUE)
                .forEach(t -> result.add(t.copy()));
        return result;
    }
}
