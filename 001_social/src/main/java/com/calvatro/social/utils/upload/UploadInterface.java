/*
 * Contract for an upload backend. Four uploadFile overloads accept a multipart request file, a
 * File, or a stream with a suffix, each together with an UploadConfig, and each returns an
 * UploadReturnDTO. isValidConfig and supportMultiScheme let callers query the backend.
 */
package com.calvatro.social.utils.upload;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传接口
 */
public interface UploadInterface {
    /**
     * 上传请求的文件
     */
    public UploadReturnDTO uploadFile(MultipartFile multipart, UploadConfig config);

    /**
     * 上传file
     * suffix 为上传文件的后缀
     */
    public UploadReturnDTO uploadFile(File file, String suffix, UploadConfig config);

    /**
     * 上传inputStream
     * suffix上传流的后缀
     */
    public UploadReturnDTO uploadFile(FileInputStream in, String suffix, UploadConfig config);

    /**
     * 上传
     */
    public UploadReturnDTO uploadFile(ByteArrayInputStream in, String suffix, UploadConfig config);

    public boolean isValidConfig(UploadConfig uploadConfig);

    /**
     * 是否支持多种scheme
     */
    public boolean supportMultiScheme();

}
