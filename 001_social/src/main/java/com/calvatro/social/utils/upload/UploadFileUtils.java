/*
 * Checks and prepares upload input before it is sent. A file name is tested against three
 * configured patterns, and a temp file or stream is checked against a byte limit, with the size or
 * the error message written into the caller's UploadReturnDTO. For images, the input is read for
 * width, height and rotation, and the stream ImageUtils returns replaces it. The patterns are
 * loaded from GlobalConfig once, when the class initializes. preProcessUploadImage reads
 * dto.isImage() and getExt(), so the caller must set them first.
 */
package com.calvatro.social.utils.upload;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.utils.GlobalConfig;
import com.calvatro.social.utils.img.ImageSizeDTO;
import com.calvatro.social.utils.img.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件上传公用类
 */
public class UploadFileUtils {
    private static Logger logger = LoggerFactory.getLogger(UploadFileUtils.class);
    /**
     * String.matches needs the whole name to match. A blank pattern accepts every non-blank name.
     */
    public static final String IMAGE_REG = GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "img.pattern");
    public static final String DOC_REG = GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "doc.pattern");
    public static final String MEDIA_REG = GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "media.pattern");

    /**
     * 文件名符合任一已配置的图片、文档或媒体格式即合法
     */
    public static boolean isLegalUploadFile(String fileName) {
        if (StringUtils.isBlank(fileName)) {
            return false;
        }
        // The checks fall through image, then document, then media. The name passes as soon as one
        // pattern is blank or matches. Example: IMAGE_REG is set and does not match, and DOC_REG
        // is blank, so the method returns true.
        if(!StringUtils.isBlank(IMAGE_REG) && !fileName.matches(IMAGE_REG)){
            if(!StringUtils.isBlank(DOC_REG) && !fileName.matches(DOC_REG)){
                return StringUtils.isBlank(MEDIA_REG) || fileName.matches(MEDIA_REG);
            }
            return true;
        }
        return true;
    }

    /**
     * 判断缓存文件是否有效
     */
    public static boolean isValidTempFile(File tempFile, Long maxBites, UploadReturnDTO dto){
        if(tempFile==null || !tempFile.exists() || tempFile.isDirectory()){
            logger.error("tempFile not exists or is not file {}", tempFile==null?"null":tempFile.getAbsolutePath());
            dto.setErrMsg("无效上传文件");
            return  false;
        }
        // Compares the length in bytes. The message divides with integer division, so a limit of
        // 10485760 bytes reads as 10240 KB.
        if(maxBites!=null && tempFile.length()>maxBites){
            logger.error("doUploadRequest file {} too large file bytes:{} is greater than {}", tempFile.getAbsolutePath(), tempFile.length(), maxBites);
            dto.setErrMsg("上传文件不能大于 "+ maxBites/ 1024 + " KB");
            return false;
        }
        // The size is recorded only on success.
        dto.setBytes(tempFile.length());
        return true;
    }

    /**
     * 判断上传的文件流是否有效
     */
    @SuppressWarnings("Duplicates")
    public static boolean isValidStream(InputStream inputStream, Long maxBites, UploadReturnDTO dto){
        try{
            if(inputStream==null){
                logger.error("inputSteam is null for doUploadRequest");
                dto.setErrMsg("无效上传内容");
                return false;
            }
            // available() counts the bytes readable without blocking, and that count is used here
            // as the upload size.
            if(maxBites!=null && inputStream.available()>maxBites ){
                logger.error("inputSteam size {} greater than max size {}", inputStream.available(), maxBites);
                dto.setErrMsg("上传内容过大");
                return false;
            }
            dto.setBytes((long)inputStream.available());

            return true;
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error("get upload stream size failed", e);
            dto.setErrMsg("获取上传内容大小失败");

            // Only this exception path closes the stream. On the null and too-large paths it stays
            // open for the caller.
            if(inputStream!=null){
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    OdyExceptionFactory.log(e1);
                    logger.error("关闭输入流失败", e1);
                }
            }
            return false;
        }
    }

    /**
     * 处理文件上传图片，如果是图片的话则获取图片宽，高及角度，然后重新填充inputstream
     * 存在临时文件时优先读取临时文件
     */
    @SuppressWarnings("Duplicates")
    public static InputStream preProcessUploadImage(File tempFile, InputStream inputStream, UploadReturnDTO dto){
        // When a regular temp file exists, it replaces the passed stream. If opening it fails, the
        // passed stream is kept.
        if(tempFile!=null && tempFile.exists() && tempFile.isFile()){
            try{
                // 流在下面读取后关闭
                inputStream = new FileInputStream(tempFile);
            }catch (Exception e){
                OdyExceptionFactory.log(e);
                logger.error("error get image size", e);
            }
        }
        try{
            // For non-images, and for images with no extension, the stream is returned unchanged
            // and left open, because the finally condition is false in both cases.
            if(!dto.isImage()){
                return inputStream;
            }
            if(dto.getExt()==null ){
                logger.error("ext not found for preProcessUploadImage");
                return inputStream;
            }
            ImageSizeDTO imageInfo = null;
            if(inputStream!=null){
                // A missing rotateIfNeed setting is treated as false.
                Boolean rotateIfNeed = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "upload.rotateIfNeed");
                imageInfo = ImageUtils.getImageSize(inputStream, dto.getExt(), rotateIfNeed !=null && rotateIfNeed);
                // 确保原来的输入流都被关闭的
                try{
                    // Closes the source stream after it has been read. The caller receives
                    // imageInfo's stream instead.
                    inputStream.close();
                }catch (Exception e){
                    OdyExceptionFactory.log(e);
                    logger.error("error close input stream", e);
                }
            }
            if(imageInfo==null){
                // A null from ImageUtils makes the method return null, with the dto's image fields
                // left unset.
                return null;
            }
            dto.setImageHeight(imageInfo.getHeight());
            dto.setImageWidth(imageInfo.getWidth());
            dto.setRotate(imageInfo.getRotate());
            return imageInfo.getInputStream();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error("error get image size", e);
        } finally {
            // The condition mirrors the two early returns, so only image streams with an extension
            // are closed here, on success or failure. Such a stream may already have been closed
            // just above.
            if(null != inputStream && dto.isImage() && dto.getExt()!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    OdyExceptionFactory.log(e);
                }
            }
        }
        // Reached only after an exception during image processing.
        return null;
    }
}
