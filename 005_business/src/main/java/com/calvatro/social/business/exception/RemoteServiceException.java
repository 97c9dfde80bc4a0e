package com.calvatro.social.business.exception;

/**
 * A call to another service failed or answered an error.
 */
public class RemoteServiceException extends BusinessException {

    private static final long serialVersionUID = 1L;

    /**
     * The code is kept as given, with no module prefix.
     */
    public RemoteServiceException(String code, String msg) {
        super(code, msg);
    }

    public RemoteServiceException(String code, String msg, Throwable e) {
        super(code, msg, e);
    }

    public RemoteServiceException(ErrCode errCode) {
        super(errCode);
    }
}
