/*
 * Business exception for the BASE front module. The constructors that take a string code put
 * FrontModule.BASE's code in front of it, and the ErrCode constructor goes through that same path.
 */
package com.calvatro.social.business.exception.sub;

import com.calvatro.social.business.exception.BusinessException;
import com.calvatro.social.business.exception.ErrCode;
import com.calvatro.social.model.constants.FrontModule;

/**
 * @description: social 业务异常类
 */
public class BaseException extends BusinessException {

    public BaseException(String code, String msg) {
        super(FrontModule.BASE.getCode() + code, msg);
    }

    public BaseException(String code, String msg, Exception e) {
        super(FrontModule.BASE.getCode() + code, msg, e);
    }

    public BaseException(ErrCode errCode) {
        this(errCode.getCode(), errCode.getMsg());
    }

    /**
     * With format args, the module and ErrCode go to the parent without a prefix and with a null
     * cause.
     */
    public BaseException(ErrCode errCode, String[] args) {
        super(FrontModule.BASE, errCode, null , args);
    }



}
