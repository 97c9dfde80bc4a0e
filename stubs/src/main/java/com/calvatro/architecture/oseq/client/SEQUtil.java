// Stand-in for the platform's id sequence service: unique, increasing 64-bit ids made from time, a node number (setting social.seq-node) and a counter.
package com.calvatro.architecture.oseq.client;

import com.calvatro.architecture.caddy.StandInSettings;

public final class SEQUtil {

    private static final long EPOCH = 1577836800000L; // 2020-01-01T00:00:00Z
    private static final int NODE_BITS = 10;
    private static final int SEQUENCE_BITS = 12;
    private static final long MAX_SEQUENCE = (1L << SEQUENCE_BITS) - 1;

    private static long lastMillis = -1L;
    private static long sequence;
    private static Long node;

    private SEQUtil() {
    }

    private static long node() {
        if (node == null) {
            long fallback = ProcessHandle.current().pid() & ((1L << NODE_BITS) - 1);
            node = StandInSettings.getLong("social.seq-node", fallback) & ((1L << NODE_BITS) - 1);
        }
        return node;
    }

    public static synchronized Long getUUID() {
        long now = System.currentTimeMillis();
        if (now < lastMillis) {
            now = lastMillis; // the clock went back: keep counting on the last millisecond
        }
        if (now == lastMillis) {
            sequence = (sequence + 1) & MAX_SEQUENCE;
            if (sequence == 0) {
                while (now <= lastMillis) {
                    now = Math.max(System.currentTimeMillis(), lastMillis + 1);
                }
            }
        } else {
            sequence = 0;
        }
        lastMillis = now;
        return ((now - EPOCH) << (NODE_BITS + SEQUENCE_BITS)) | (node() << SEQUENCE_BITS) | sequence;
    }

    /** The pool name (table) does not split the sequence here: one sequence serves every pool. */
    public static Long getUUID(String poolName) {
        return getUUID();
    }
}
