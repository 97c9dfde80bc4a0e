/*
 * Declares picture upload from a Spring MultipartFile under a company id, returning the resulting
 * URL object either bare or wrapped in ApiResponse.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.FileUploadUrlVO;

import org.springframework.web.multipart.MultipartFile;

public interface SocialFileUploadManage {
	
    public ApiResponse<FileUploadUrlVO> uploadPicturesWithForm(MultipartFile multipartFile, Long companyId) throws BusinessException;

	public FileUploadUrlVO uploadPictures(MultipartFile multipartFile, Long companyId) throws BusinessException;
}
