package com.calvatro.social.utils.upload;

/**
 * 上传服务器枚举
 */
public enum UploadTargetEnum {
    /**
     * 金山云上传
     */
    KSYUN,
    /**
     * odfs上传
     */
    ODFS;
}
