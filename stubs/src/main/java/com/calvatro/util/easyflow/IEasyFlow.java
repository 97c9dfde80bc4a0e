// Stand-in for the platform's flow engine: one step of a flow, working on the flow's context.
package com.calvatro.util.easyflow;

public interface IEasyFlow<T> {

    /** Whether the step runs for this context; a step that answers false is skipped. */
    default boolean isRunnable(T context) {
        return true;
    }

    void onFlow(T context);
}
