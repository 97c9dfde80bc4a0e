// Replacement for the platform's utility: classifies a value (30 = object array, 31 = List, 0 = anything else).
package com.calvatro.application.common.util;

import java.util.List;

public final class DataType {
    public static final int OTHER = 0;
    public static final int ARRAY = 30;
    public static final int LIST = 31;

    private DataType() {
    }

    public static int getDataType(Object value) {
        if (value instanceof Object[]) {
            return ARRAY;
        }
        if (value instanceof List) {
            return LIST;
        }
        return OTHER;
    }
}
