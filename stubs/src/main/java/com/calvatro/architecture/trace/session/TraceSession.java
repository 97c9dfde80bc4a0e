// Stand-in for the platform's call tracing: a per-thread trace ticket.
package com.calvatro.architecture.trace.session;

import java.util.UUID;

public final class TraceSession {

    private static final ThreadLocal<String> TICKET = new ThreadLocal<>();

    private TraceSession() {
    }

    public static void begin() {
        TICKET.set(UUID.randomUUID().toString().replace("-", ""));
    }

    public static String getTraceTicket() {
        String ticket = TICKET.get();
        if (ticket == null) {
            begin();
            ticket = TICKET.get();
        }
        return ticket;
    }

    public static void remove() {
        TICKET.remove();
    }
}
