/*
 * Uploads a multipart file through GlobalUploadUtils and describes the result in a FileUploadUrlVO
 * with url, a generated file name, extension and size. Both public methods delegate to uploadFile.
 * uploadPicturesWithForm turns a null result into an ERROR response, while uploadPictures returns
 * the result as is. uploadFile returns null when the upload fails or throws, and a VO with nothing
 * set for a null or empty file.
 */
package com.calvatro.social.business.live.read.manage.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.live.read.manage.SocialFileUploadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ApiResponse.Status;
import com.calvatro.social.model.live.vo.FileUploadUrlVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.utils.upload.GlobalUploadUtils;
import com.calvatro.social.utils.upload.UploadConfig;
import com.calvatro.social.utils.upload.UploadReturnDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 
 * file文件上传
 *
 */
@Service("socialFileUploadManage")
public class SocialFileUploadManageImpl implements SocialFileUploadManage {
	
    private final static Logger logger = LoggerFactory.getLogger(SocialFileUploadManage.class);

	@Override
	public ApiResponse<FileUploadUrlVO> uploadPicturesWithForm(MultipartFile file, Long companyId) throws BusinessException {
		// uploadFile returns null when the upload service reports failure or throws; an
		// empty file gives a non-null VO with no url, which is reported as success here.
		FileUploadUrlVO fileUploadUrlVO = this.uploadFile(file, companyId);
		if (null == fileUploadUrlVO) {
			return new ApiResponse<FileUploadUrlVO>(Status.ERROR,I18nUtils.translate("文件上传失败"));
		}
		return new ApiResponse<FileUploadUrlVO>(Status.SUCCESS, fileUploadUrlVO);
	}
	
	@Override
	public FileUploadUrlVO uploadPictures(MultipartFile file, Long companyId) throws BusinessException {
		FileUploadUrlVO fileUploadUrlVO= this.uploadFile(file, companyId);
		return fileUploadUrlVO;
	}

	private FileUploadUrlVO uploadFile(MultipartFile file, Long companyId) throws BusinessException {
		FileUploadUrlVO fileUploadUrlVO = new FileUploadUrlVO();
		// A null or empty file skips the upload entirely and returns the VO without setting any of
		// the fields below.
		if (null != file && !file.isEmpty()) {
			String fileName = file.getOriginalFilename();
			String fileType = "";
			if (fileName != null && !"".equals(fileName)) {
				StringBuffer sb = new StringBuffer();
				// The generated name is companyId, then the current millis, then the extension. It
				// is only reported back in the VO and is not passed to the upload call. Example:
				// company 12 and report.tar.gz give 12, the millis, then .tar.gz.
				sb.append(companyId); 
				sb.append(System.currentTimeMillis()); 
				// 获取上传文件类型的扩展名,先得到.的位置，再截取从.的位置到文件的最后，最后得到扩展名
				int dotIndex = fileName.indexOf(".");
				// indexOf finds the first dot, so everything from it onward becomes the extension:
				// a.b.jpg gives .b.jpg, and a name without a dot gives an empty type.
				fileType = dotIndex >= 0 ? fileName.substring(dotIndex, fileName.length()) : "";
				sb.append(fileType);
				fileName = sb.toString();
			}
			try {
				UploadReturnDTO dto = GlobalUploadUtils.uploadFile(file, new UploadConfig(60*20 * 50000));
				logger.info("上传文件返回值：" + JSON.toJSONString(dto));
	            // A null DTO, or one not marked successful, makes the method return null before
	            // any VO field is filled.
	            if(dto == null || !dto.isSuccess())return null;
	            String url = dto.getUrl();
	            fileUploadUrlVO.setUrl(url);
	            fileUploadUrlVO.setFileName(fileName);
	            fileUploadUrlVO.setType(fileType);
	            fileUploadUrlVO.setSize(file.getSize());
			} catch (Exception e) {
				// Every exception is logged twice, through OdyExceptionFactory and through the
				// logger, and becomes a null result instead of propagating.
				OdyExceptionFactory.log(e);
				logger.error("上传文件失败", e);
				return null;
			}
			return fileUploadUrlVO;
		}
		return fileUploadUrlVO;
	}
}
