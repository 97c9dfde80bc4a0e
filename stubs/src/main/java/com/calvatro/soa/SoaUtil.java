// Stand-in for the platform's SOA helper: builds success and error response envelopes.
package com.calvatro.soa;

public final class SoaUtil {

    private SoaUtil() {
    }

    public static <T> OutputDTO<T> resultSucess(T data) {
        return new OutputDTO<>(true, OutputDTO.SUCCESS_CODE, null, data);
    }

    public static <T> OutputDTO<T> resultError(String errorMessage) {
        return new OutputDTO<>(false, OutputDTO.ERROR_CODE, errorMessage, null);
    }

    public static <T> OutputDTO<T> resultError(String errorMessage, String code) {
        return new OutputDTO<>(false, code, errorMessage, null);
    }
}
