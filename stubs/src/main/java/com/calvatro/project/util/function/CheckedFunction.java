// Stand-in for the platform's function type that may throw checked exceptions.
package com.calvatro.project.util.function;

@FunctionalInterface
public interface CheckedFunction<T, R> {
    R apply(T t) throws Exception;
}
