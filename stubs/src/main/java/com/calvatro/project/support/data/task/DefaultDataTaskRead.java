// Replacement for the platform's default data-task reader: reads the in-memory task store of its DAO.
package com.calvatro.project.support.data.task;

import com.calvatro.db.jdbc.JdbcDao;

import java.util.List;

public class DefaultDataTaskRead implements IDataTaskRead {

    private final DataTaskStore store;

    public DefaultDataTaskRead(JdbcDao jdbcDao) {
        this.store = DataTaskStore.of(jdbcDao);
    }

    @Override
    public DataTask get(Long id) {
        return store.get(id);
    }

    @Override
    public List<DataTask> list(String taskType, String dataType, Long userId, int limit) {
        return store.list(taskType, dataType, userId, limit);
    }
}
