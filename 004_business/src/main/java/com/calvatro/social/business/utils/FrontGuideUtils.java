/*
 * Static helpers for uploads and links: build a storage client from a key pair, derive a unique
 * object key and its public URL, and turn a target URL into a platform-specific link, using a
 * fixed map from company id to app URL scheme for mobile platforms.
 */
package com.calvatro.social.business.utils;

import com.ksyun.ks3.service.Ks3Client;
import com.calvatro.social.business.constant.AdConstant;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FrontGuideUtils {
    GuideConfig guideConfig = (GuideConfig) SocialSpringBeanFactory.getBean("guideConfig");
    /**
     * Filled once by the static block with ids 1 to 4. It is only read afterward.
     */
    private static Map<Long, String> companyMap = new HashMap<>();
    private static final Random RANDOM = new SecureRandom();
    static {
        companyMap.put(1L,"tenanta");
        companyMap.put(2L,"tenantb");
        companyMap.put(3L,"tenantc");
        companyMap.put(4L,"tenantd");
    }

    public static Ks3Client getKs3Client(String key , String keySecret) {
        return new Ks3Client(key,keySecret);
    }

    public static String generateFileName(String path, String orgFileName){
        // Example: path "img/" and name "a.png" give "img/<millis>_<0-999>_a.png". Two calls clash
        // only if they fall in the same millisecond and draw the same random number.
        return path + System.currentTimeMillis() + "_" + RANDOM.nextInt(1000) + "_" + orgFileName;
    }
    
    public static String generateFileUrl(String bucket, String endpoint, String key){
        return "http://" + bucket + "." + endpoint + "/" + key;
    }


    /**
     * @param url 跳转地址
     * @param companyId
     * @param platfromId 来源
     * @return
     */
    public static String getLinkUrl(String url,Long companyId,Integer platfromId){
        // Android and iOS get the company's app scheme with the target URL wrapped in a JSON body.
        // A company id missing from the map yields the prefix "null". PC returns the URL
        // unchanged, and any other platform, including null, gets "".
        if(AdConstant.PAGE_ANDROID.equals(platfromId)|| AdConstant.PAGE_IOS.equals(platfromId)){
            return companyMap.get(companyId) + "://h5?body={\"url\":\""+url+"\"}";
        }else if(AdConstant.PAGE_PC.equals(platfromId)){
            return url;
        }
        return "";
    }
}
