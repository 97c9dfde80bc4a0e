package com.calvatro.social.business.exception;

import java.text.MessageFormat;

import com.calvatro.social.model.constants.FrontModule;

/**
 * Business error of the social service: a code and a message. Unchecked, and a kind of the platform's
 * business exception, so the platform's handlers catch it too.
 */
public class BusinessException extends com.calvatro.exception.BusinessException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String code, String msg) {
        // These codes go through unprefixed and unformatted, with no args.
        super(code, msg, null, null);
    }

    public BusinessException(String code, String msg, Throwable e) {
        super(code, msg, null, e);
    }

    public BusinessException(ErrCode errCode) {
        this(errCode.getCode(), errCode.getMsg());
    }

    /** Code is the module code followed by the error's code; the message's {0}, {1}... take the args. */
    public BusinessException(FrontModule module, ErrCode errCode, Throwable e, String... args) {
        // A null module leaves the error's code alone. Module "11" with error "0041" gives
        // "110041".
        super((module == null ? "" : module.getCode()) + errCode.getCode(), format(errCode.getMsg(), args), args, e);
    }

    public String getMsg() {
        return getMessage();
    }

    private static String format(String msg, String[] args) {
        // Without args the message stays as it is, even with {0} or quotes in it.
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        // MessageFormat reads a single quote as an escape. Doubling it keeps apostrophes literal:
        // "can't {0}" with "x" gives "can't x".
        return MessageFormat.format(msg.replace("'", "''"), (Object[]) args);
    }
}
