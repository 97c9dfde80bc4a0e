// Stand-in for the platform's data-task reader.
package com.calvatro.project.support.data.task;

import java.util.List;

public interface IDataTaskRead {

    DataTask get(Long id);

    /** Newest first; null arguments do not filter; at most limit tasks. */
    List<DataTask> list(String taskType, String dataType, Long userId, int limit);
}
