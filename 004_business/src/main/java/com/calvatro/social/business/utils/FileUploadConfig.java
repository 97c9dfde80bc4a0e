/*
 * Spring bean whose fields are filled by SpEL from the fileUploadConfigProp properties bean when
 * the bean is created. It holds the object storage bucket name, access key id and secret,
 * endpoint, and a storage subdirectory, and getters expose them to upload code.
 */
package com.calvatro.social.business.utils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The explicit bean name lets other code look this object up by name.
 */
@Component("fileUploadConfig")
public class FileUploadConfig {

	/** bucketName */
	@Value("#{fileUploadConfigProp['ksyun.uploadInfo.bucketName']}")
	private String bucketName;

	/** accessKey */
	@Value("#{fileUploadConfigProp['ksyun.authInfo.ks3AccessKeyID']}")
    private String accessKey;

	/** securityKey */
	@Value("#{fileUploadConfigProp['ksyun.authInfo.ks3AccessKeySecret']}")
    private String securityKey;
    
    /** domain */
	@Value("#{fileUploadConfigProp['ksyun.uploadInfo.endpoint']}") 
	private String domain;

	/** 存储子目录 */
	@Value("#{fileUploadConfigProp['ksyun.uploadInfo.filePath']}")
	private String zhshPath;
	
	/**
	 * Values are resolved once at bean creation. The setters change only this in-memory copy, not
	 * the backing properties.
	 */
	public String getBucketName() {
		return bucketName;
	}
	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}                 
	public String getAccessKey() {
		return accessKey;
	}
	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}
	public String getSecurityKey() {
		return securityKey;
	}
	public void setSecurityKey(String securityKey) {
		this.securityKey = securityKey;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public String getZhshPath() {
		return zhshPath;
	}
	public void setZhshPath(String zhshPath) {
		this.zhshPath = zhshPath;
	}


}
