/*
 * Static helpers for KS3 uploads and app links. They create a client from a key pair, build a
 * unique object key and its URL, and wrap a page URL in a per-company app scheme for mobile
 * platforms.
 */
package com.calvatro.social.business.utils;

import com.ksyun.ks3.service.Ks3Client;
import com.calvatro.social.business.constant.AdConstant;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FrontGuideUtils {

	/**
	 * Looked up from the Spring bean factory each time an instance is constructed; the static
	 * helpers never touch it.
	 */
	GuideConfig guideConfig = (GuideConfig)SocialSpringBeanFactory.getBean("guideConfig");
	
	
	/**
	 * Maps a company id to its app scheme; it is filled once in the static block and only read
	 * afterwards.
	 */
	private static Map<Long,String> appSchemes = new HashMap<Long,String>();
	
	static{
		appSchemes.put(1L,"shopone");
		appSchemes.put(2L,"shoptwo");
		appSchemes.put(3L,"shopthree");
		appSchemes.put(4L,"shopfour");
	}
	
	
	public static Ks3Client getKs3Client(String key, String keySecret){
		return new Ks3Client(key, keySecret);
	}
	
	private static final Random random = new SecureRandom();
	
	public static String generateFileName(String path,String orgFileName){
		// The key joins the path, the current milliseconds, a random number from 0 to 999 and the
		// original name, with underscores between the last three parts, so repeated uploads of one
		// file name get different keys.
		return path+System.currentTimeMillis()+"_"+random.nextInt(1000)+"_"+orgFileName;
	}
	
	public static String generateFileUrl(String bucket,String endpoint,String key){
		// Builds the address as bucket, then endpoint, then key, over plain http.
		return "http://" + bucket + "." + endpoint + "/" + key;
	}
	
	/**
	 * 安卓和iOS返回按公司app协议包装的链接，PC返回原链接，其他平台返回空串
	 */
	public static String getLinkUrl(String url,Long companyId,Integer platfromId)
	{
		if (AdConstant.PAGE_ANDROID.equals(platfromId) || AdConstant.PAGE_IOS.equals(platfromId)) {
			return appSchemes.get(companyId)+"://h5?body={\"url\":\"" + url + "\"}";
		} else if (AdConstant.PAGE_PC.equals(platfromId)) { 
			return url;
		} else {
			return "";
		}
		

	}

}
