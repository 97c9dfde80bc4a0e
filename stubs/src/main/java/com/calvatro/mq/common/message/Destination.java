// Stand-in for the platform's MQ client: a named topic.
package com.calvatro.mq.common.message;

import java.util.Objects;

public final class Destination {

    private final String name;

    private Destination(String name) {
        this.name = Objects.requireNonNull(name);
    }

    public static Destination topic(String name) {
        return new Destination(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Destination && ((Destination) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "topic:" + name;
    }
}
