// Stand-in for the platform's flow engine: one step of a flow, working on the flow's context.
package com.calvatro.util.easyflow;

public interface IEasyFlow<T> {

    void onFlow(T context);
}
