package com.calvatro.social.business.exception;

/**
 * A WeChat call (access token, ticket) failed.
 */
public class WeixinException extends BusinessException {

    private static final long serialVersionUID = 1L;

    /**
     * The code is kept as given, with no module prefix.
     */
    public WeixinException(String code, String msg) {
        super(code, msg);
    }

    public WeixinException(String code, String msg, Throwable e) {
        super(code, msg, e);
    }
}
