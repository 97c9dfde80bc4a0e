/*
 * Declares an upload of picture bytes from an in-memory stream that returns a String.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.business.exception.BusinessException;

import java.io.ByteArrayInputStream;

public interface FileUploadManage {
    /**
     * 文件图片上传
     **/
    String uploadPictures(ByteArrayInputStream inputStream) throws BusinessException;
}
