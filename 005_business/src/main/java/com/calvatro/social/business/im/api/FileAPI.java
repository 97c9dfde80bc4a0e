package com.calvatro.social.business.im.api;

/**
 * 文件上传、 文件下载
 */
public interface FileAPI {

    /**
     * 文件上传
     * @param inputStream
     * @return
     */
    Object uploadFile(Object inputStream);


    /**
     *  文件下载
     * @param fileId
     * @param share_secret
     * @param bendi
     * @return
     */
    Object downloadFile(String fileId,String share_secret,Boolean bendi);


}
