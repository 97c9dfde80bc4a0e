// Stand-in for the platform's flow engine: a branch point of a flow; answers the number of the branch to take.
package com.calvatro.util.easyflow;

public interface IEasyDecision<T> {

    Integer decision(T context);
}
