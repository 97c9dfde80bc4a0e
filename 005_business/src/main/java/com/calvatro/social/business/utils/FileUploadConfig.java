/*
 * Spring bean named fileUploadConfig that holds the KS3 upload settings: bucket, access key pair,
 * endpoint and a file path. Each value is injected through SpEL by key from a properties bean
 * named fileUploadConfigProp. Other beans read the values through the getters, and the setters let
 * them be replaced after injection.
 */
package com.calvatro.social.business.utils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("fileUploadConfig")  
public class FileUploadConfig {
	
	@Value("#{fileUploadConfigProp['ksyun.uploadInfo.bucketName']}")
	private String bucketName;
	
	@Value("#{fileUploadConfigProp['ksyun.authInfo.ks3AccessKeyID']}")
	private String accessKey;
	
	@Value("#{fileUploadConfigProp['ksyun.authInfo.ks3AccessKeySecret']}")
	private String securityKey;
	
	@Value("#{fileUploadConfigProp['ksyun.uploadInfo.endpoint']}")
	private String domain;
	
	@Value("#{fileUploadConfigProp['ksyun.uploadInfo.filePath']}")
	private String zhshPath;
	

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
