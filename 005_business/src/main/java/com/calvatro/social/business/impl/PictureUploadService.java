/*
 * Uploads an image stream to the storage configured by the ksyunUploadConfigGuide bean and returns
 * the stored file's URL, or null when the upload does not succeed.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.BusinessException;
import com.calvatro.social.business.read.manage.FileUploadManage;
import com.calvatro.social.business.utils.FrontGuideUtils;
import com.calvatro.social.model.KsyunUploadConfig;
import com.calvatro.social.utils.upload.GlobalUploadUtils;
import com.calvatro.social.utils.upload.UploadConfig;
import com.calvatro.social.utils.upload.UploadReturnDTO;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("fileUploadManage")
public class PictureUploadService implements FileUploadManage {

	private Logger log = LoggerFactory.getLogger(PictureUploadService.class);

	@Autowired
	@Qualifier("ksyunUploadConfigGuide")
	private KsyunUploadConfig uploadConfig;


	@Override
	public String uploadPictures(ByteArrayInputStream file) throws BusinessException {
		// Each upload gets a random UUID name with a .jpg suffix under the configured file path,
		// so the stored name does not depend on the input.
		String fullName = FrontGuideUtils.generateFileName(uploadConfig.getFilePath(),UUID.randomUUID()+".jpg");
		try {
			// The configured size limit in KB is passed on to the upload.
			UploadReturnDTO upload = GlobalUploadUtils.uploadFile(file, fullName,
					new UploadConfig(uploadConfig.getMaxSizeKB()));
			if (upload != null && upload.isSuccess()) {
				return upload.getUrl();
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed, so callers see the same null as for a null or
			// unsuccessful upload result.
			OdyExceptionFactory.log(e);
			log.error("上传文件出错",e);
		}
		return null;
	}
}
