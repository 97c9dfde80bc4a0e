// Replacement for the platform's data-task manager: creates, updates and lists import/export tasks.
package com.calvatro.project.support.data.task;

import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.session.SessionHelper;

import java.util.Date;
import java.util.List;

public class DataTaskManager {

    private final IDataTaskRead dataTaskRead;
    private final IDataTaskWrite dataTaskWrite;
    private final ConfigManager configManager;

    public DataTaskManager(IDataTaskRead dataTaskRead, IDataTaskWrite dataTaskWrite, ConfigManager configManager) {
        this.dataTaskRead = dataTaskRead;
        this.dataTaskWrite = dataTaskWrite;
        this.configManager = configManager;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    /** Stores a new task in running state, owned by the current user and company; returns it with its id. */
    public DataTask createTask(DataTask task, String taskType, String dataType, String fileName) {
        task.setTaskType(taskType);
        task.setDataType(dataType);
        task.setFileName(fileName);
        task.setStatus(DataTask.STATUS_RUNNING);
        task.setCreateTime(new Date());
        if (task.getCompanyId() == null) {
            task.setCompanyId(SessionHelper.getCompanyId());
        }
        if (task.getUserId() == null) {
            task.setUserId(SessionHelper.getUserId());
            task.setUsername(SessionHelper.getUsername());
        }
        dataTaskWrite.insert(task);
        return task;
    }

    public void finishTask(DataTask task, boolean success, String message) {
        task.setStatus(success ? DataTask.STATUS_SUCCESS : DataTask.STATUS_FAILED);
        task.setMessage(message);
        task.setFinishTime(new Date());
        dataTaskWrite.update(task);
    }

    public void updateTask(DataTask task) {
        dataTaskWrite.update(task);
    }

    public DataTask getTask(Long id) {
        return dataTaskRead.get(id);
    }

    public List<DataTask> listTasks(String taskType, String dataType, Long userId, int limit) {
        return dataTaskRead.list(taskType, dataType, userId, limit);
    }
}
