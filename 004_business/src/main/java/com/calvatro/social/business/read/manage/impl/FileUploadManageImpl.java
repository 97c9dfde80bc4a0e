/*
 * Uploads an in-memory JPEG image to the storage set by the injected upload config and returns its
 * URL, or null when the upload does not succeed.
 */
package com.calvatro.social.business.read.manage.impl;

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
public class FileUploadManageImpl implements FileUploadManage {
	
	private Logger log = LoggerFactory.getLogger(FileUploadManageImpl.class);
	
	@Autowired
	@Qualifier("ksyunUploadConfigGuide")
	private KsyunUploadConfig ksYunConfig;
	
	/**
	 * 上传图片，并返回URL
	 * @param file
	 * @return
	 * @throws BusinessException
	 */
	@Override
	public String uploadPictures(ByteArrayInputStream file) throws BusinessException {


		// Each upload gets a random UUID name with a .jpg suffix under the configured file path.
		String keyWord =UUID.randomUUID()+ ".jpg";
		String fullName = FrontGuideUtils.generateFileName(ksYunConfig.getFilePath(),keyWord);
		try {
			// The configured size limit in KB is passed along with the upload.
			UploadReturnDTO dto = GlobalUploadUtils.uploadFile(file, fullName, new UploadConfig(ksYunConfig.getMaxSizeKB()));
			// A null result, an unsuccessful result and any exception all return null instead of
			// throwing, so callers have to check for null.
			if (dto == null || !dto.isSuccess()) {
				return null;
			}
			return dto.getUrl();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("上传文件出错", e);
			return null;
		}
			
		
	}
	
	
}
