// Stand-in for the platform's SOA SDK: the failure of a remote call.
package ody.soa;

public class SoaSdkException extends RuntimeException {

    public SoaSdkException(String message) {
        super(message);
    }

    public SoaSdkException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The remote service answered with an error code. */
    public static class SoaSdkResponseException extends SoaSdkException {
        private final String code;

        public SoaSdkResponseException(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
