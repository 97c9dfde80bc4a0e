// Stand-in for the platform's data-task writer.
package com.calvatro.project.support.data.task;

public interface IDataTaskWrite {

    /** Gives the task a new id and stores it; returns the id. */
    Long insert(DataTask task);

    void update(DataTask task);
}
