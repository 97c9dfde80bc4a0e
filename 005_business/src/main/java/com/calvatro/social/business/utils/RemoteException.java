/*
 * Business exception for remote calls whose code is the given code with "500" appended, so "1001"
 * becomes "1001500".
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.business.exception.BusinessException;

public class RemoteException  extends  BusinessException{
    public RemoteException(String code, String msg) {
        super(code+"500",msg);
    }
}
