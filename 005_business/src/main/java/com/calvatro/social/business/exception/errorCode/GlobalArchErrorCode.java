/*
 * Defines the reserved framework error codes, each pairing a short code string with a message that
 * the ErrCode getters return.
 */
package com.calvatro.social.business.exception.errorCode;

import com.calvatro.social.business.exception.ErrCode;

/**
 * @description: 全局预留error code
 */
public enum GlobalArchErrorCode implements ErrCode{

    /**
     * Codes are strings rather than numbers, so leading zeros are kept; after 006 the sequence
     * jumps to 010, 020 and 030.
     */
    DBASPECT_COMPANYID_ERROR("001","companyId is required")
    , DBASPECT_DELETE_ERROR("002","delete is not allowed")
    , CACHE_TYPE_NOT_SUPPORT("003","upsupported key error")
    , CACHE_ERROR("004","cache error")
    , CACHE_KEY_TOO_LONG_ERROR("005","cache key too long")
    , EXCEL_EXTENSTION_NOT_SUPPORTTED("006","不支持的excel格式")
    , OSC_CONFIG_ERROR("010","get osc config error")
    , TYPE_CONVERT_ERROR("020","类型转换错误")
    , SEND_OMQ_ERROR("030","发送OMQ错误");


    private String code;
    private String msg;


    /**
     * Constants are fixed at declaration, and with no setters both fields stay constant for the
     * life of the JVM.
     */
    GlobalArchErrorCode(String code, String msg){
        this.code = code;
        this.msg = msg;
    }


    @Override
    public String getCode(){
        return this.code;
    }

    @Override
    public String getMsg(){
        return this.msg;
    }

}
