package com.calvatro.social.business.exception;

import com.calvatro.social.model.constants.FrontModule;

/**
 * Error of the social module: the code is the module code (11) followed by the error's code.
 */
public class SocialException extends BusinessException {

    private static final long serialVersionUID = 1L;

    public SocialException(ErrCode errCode) {
        super(FrontModule.SOCIAL, errCode, null);
    }

    public SocialException(ErrCode errCode, Throwable e) {
        super(FrontModule.SOCIAL, errCode, e);
    }

    /**
     * A call with only an error code takes the constructor without args, so the message is left
     * unformatted.
     */
    public SocialException(ErrCode errCode, String... args) {
        super(FrontModule.SOCIAL, errCode, null, args);
    }

    /**
     * The code is prefixed with the social module code; the message is used as it is.
     */
    public SocialException(String code, String msg) {
        super(FrontModule.SOCIAL.getCode() + code, msg);
    }
}
