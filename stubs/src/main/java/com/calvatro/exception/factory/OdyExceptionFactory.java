// Stand-in for the platform's exception factory: builds BusinessExceptions from a code and its arguments, and logs exceptions.
package com.calvatro.exception.factory;

import com.calvatro.exception.BusinessException;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OdyExceptionFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(OdyExceptionFactory.class);

    private OdyExceptionFactory() {
    }

    private static String message(String code, Object[] params) {
        if (params == null || params.length == 0) {
            return code;
        }
        return code + " " + Arrays.toString(params);
    }

    public static BusinessException businessException(String code, Object... params) {
        return new BusinessException(code, message(code, params), params, null);
    }

    public static BusinessException businessException(Throwable cause, String code, Object... params) {
        return new BusinessException(code, message(code, params), params, cause);
    }

    public static BusinessException anyParameterNull(String... names) {
        return new BusinessException("parameterNull", "parameter is null: " + Arrays.toString(names), names, null);
    }

    public static void log(Throwable e) {
        if (e != null) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
