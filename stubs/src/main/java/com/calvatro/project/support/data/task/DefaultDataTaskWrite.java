// Replacement for the platform's default data-task writer: writes the in-memory task store of its DAO (the reader built on the same DAO sees it).
package com.calvatro.project.support.data.task;

import com.calvatro.db.jdbc.JdbcDao;

import org.springframework.transaction.PlatformTransactionManager;

public class DefaultDataTaskWrite implements IDataTaskWrite {

    private final DataTaskStore store;
    private final PlatformTransactionManager transactionManager;

    public DefaultDataTaskWrite(JdbcDao jdbcDao, PlatformTransactionManager transactionManager) {
        this.store = DataTaskStore.of(jdbcDao);
        // kept for callers that share it; the in-memory store needs no transaction
        this.transactionManager = transactionManager;
    }

    public PlatformTransactionManager getTransactionManager() {
        return transactionManager;
    }

    @Override
    public Long insert(DataTask task) {
        return store.insert(task);
    }

    @Override
    public void update(DataTask task) {
        store.update(task);
    }
}
