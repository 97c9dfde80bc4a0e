// Stand-in for the platform's business exception: an unchecked error with a code and the code's arguments.
package com.calvatro.exception;

public class BusinessException extends RuntimeException {

    private final String code;
    private final transient Object[] params;

    public BusinessException(String code, String message, Object[] params, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.params = params;
    }

    public BusinessException(String code, Object... params) {
        this(code, code, params, null);
    }

    public String getCode() {
        return code;
    }

    public Object[] getParams() {
        return params;
    }
}
