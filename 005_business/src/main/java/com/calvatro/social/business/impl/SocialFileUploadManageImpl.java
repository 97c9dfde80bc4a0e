/*
 * Uploads a multipart file through GlobalUploadUtils and describes the result as a FileUploadUrlVO
 * holding URL, generated name, extension and size. Both public methods share doUpload: one returns
 * its VO as is, the other wraps it in an ApiResponse that turns null into a translated error.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.live.read.manage.SocialFileUploadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.FileUploadUrlVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.utils.upload.GlobalUploadUtils;
import com.calvatro.social.utils.upload.UploadConfig;
import com.calvatro.social.utils.upload.UploadReturnDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("socialFileUploadManage")
public class SocialFileUploadManageImpl implements SocialFileUploadManage {

    private static final Logger logger = LoggerFactory.getLogger(SocialFileUploadManage.class);

    @Override
    public  ApiResponse<FileUploadUrlVO> uploadPicturesWithForm (MultipartFile file, Long companyId) throws BusinessException {
        FileUploadUrlVO fileUploadUrlVO = this.doUpload(file, companyId);
        // A null from doUpload means the upload failed (reported failure or an exception); an empty
        // VO (no file) still counts as success here.
        if (null == fileUploadUrlVO) {
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("文件上传失败"));
        }
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, fileUploadUrlVO);
    }

    @Override
    public FileUploadUrlVO uploadPictures(MultipartFile file,Long companyId) throws BusinessException {
        // Returns doUpload's result directly: null for a failed upload, an empty VO when no file
        // was given.
        FileUploadUrlVO fileUploadUrlVO = this.doUpload(file, companyId);
        return fileUploadUrlVO;
    }

    private FileUploadUrlVO doUpload(MultipartFile file, Long companyId) throws BusinessException{
        FileUploadUrlVO fileUploadUrlVO = new FileUploadUrlVO();
        // A null or empty file skips the upload and returns the empty VO.
        if (file != null && !file.isEmpty()) {
            String fileName = file.getOriginalFilename();
            String fileType = "";
            // For example companyId 12, a clock of 5000 ms and photo.png give 125000.png; a null
            // companyId is appended as the text null, and a null or empty original name is kept as
            // is with an empty type.
            if (fileName != null && !fileName.equals("")) {
                StringBuffer sb = new StringBuffer();
                sb.append(companyId);
                sb.append(System.currentTimeMillis());
                // indexOf takes the first dot, so "a.b.png" gives ".b.png"; a name with no dot
                // gets an empty extension.
                fileType = fileName.contains(".") ? fileName.substring(fileName.indexOf("."), fileName.length()) : "";
                sb.append(fileType);
                fileName = sb.toString();
            }
            try {
                // The upload receives the multipart file itself; the generated name is only
                // recorded in the VO.
                UploadReturnDTO upload = GlobalUploadUtils.uploadFile(file,
                        new UploadConfig(60000000));
                logger.info("上传文件返回值："+ JSON.toJSONString(upload));
                // A null or unsuccessful upload result returns null, which callers treat as
                // failure.
                if (upload == null || !upload.isSuccess()){
                    return null;
                }
                String url = upload.getUrl();
                fileUploadUrlVO.setUrl(url);
                fileUploadUrlVO.setFileName(fileName);
                fileUploadUrlVO.setType(fileType);
                // Size is the multipart file's byte count.
                fileUploadUrlVO.setSize(file.getSize());
            } catch (Exception e) {
                // Any exception is logged and turned into null rather than thrown.
                OdyExceptionFactory.log(e);
                logger.error("上传文件失败",e);
                return null;
            }
            return fileUploadUrlVO;
        }
        return fileUploadUrlVO;
    }
}
