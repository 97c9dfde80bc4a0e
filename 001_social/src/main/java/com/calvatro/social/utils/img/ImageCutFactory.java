/*
 * Picks an ImageCutPolicy for an image URL. Both regexes are read from GlobalConfig once, when the
 * class initialises. A non-blank URL that fully matches IMG_PATTERN is offered to policies in list
 * order, and the first one whose accept() is true is returned. Otherwise a DefaultImageCutPolicy
 * holding the URL comes back, so callers never receive null.
 */
package com.calvatro.social.utils.img;

import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.utils.GlobalConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * <b>功能：</b>图片裁剪工厂类<br>
 * <b>配置说明：</b>图片规则配置
 * <pre>
 * img.pattern      图片扩展名匹配规则
 * img.url.pattern  需要裁剪处理的图片URL匹配规则
 * </pre>
 */
public class ImageCutFactory {
    /**
     * 配置需要指定图片服务器的匹配规则
     */
    public static final String IMG_PATTERN = GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "img.url.pattern");
    /**
     * 图片扩展名匹配规则
     */
    public static final String REG = GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "img.pattern");

    /**
     * 是否是图片
     * 用正则表达式判断后缀是否是图片
     * @param fileName
     * @return
     */
    public static boolean isImage(String fileName){
        // The whole name must match REG; a null name throws NullPointerException.
        return fileName.matches(REG);
    }
    /**
     * 获取图片后缀名
     * 图片后缀名为正则的第一个分组
     * @param fileName
     * @return
     */
    public static String getExtFromFileName(String fileName){
        Pattern pattern = Pattern.compile(REG);
        // The name is lowercased so "A.JPG" matches a lowercase rule. find() allows a partial
        // match, unlike isImage, and group(1) throws if REG has no capture group.
        Matcher matcher = pattern.matcher(fileName.toLowerCase());
        if(matcher.find()){
            return matcher.group(1);
        }
        return "";
    }
    /**
     * 获取图片裁剪对象
     * 如果正则匹配图片URL，选择相应的图片策略
     * 否则选择默认图片策略
     * @param imgUrl 图片URL
     * @return 图片裁剪对象
     */
    public static ImageCutPolicy getImageCutPolicy(String imgUrl){
        // Blank URLs and URLs that do not match skip every policy and get the default.
        if (StringUtils.isNotBlank(imgUrl) && imgUrl.matches(IMG_PATTERN)) {
        	// New instances are built on each call with the URL passed to their constructors; list
        	// order sets their priority.
        	List<ImageCutPolicy> imgPolicyList = new ArrayList<>();
        	// 可在此注册图片策略
        	imgPolicyList.add(new KsYunImageCutPolicy(imgUrl));
        	imgPolicyList.add(new LyfImageCutPolicy(imgUrl));
        	imgPolicyList.add(new WddcnImageCutPolicy(imgUrl));
        	// 遍历图片策略进行匹配,如果匹配,则使用该策略
        	for (ImageCutPolicy policy : imgPolicyList) {
        		if (policy.accept()) {
        			return policy;
        		}
        	}
        }
        // Also reached when no listed policy accepts the URL.
        DefaultImageCutPolicy defaultImageCutPolicy = new DefaultImageCutPolicy();
        defaultImageCutPolicy.setImgUrl(imgUrl);
        return defaultImageCutPolicy;
    }
    
    /**
     * 获取图片裁剪对象
     * 如果正则匹配图片URL，选择相应的图片策略
     * 否则选择默认图片策略
     * @param imgUrl 图片URL
     * @param imgPolicyList 图片策略列表,按列表顺序匹配
     * @return 图片裁剪对象
     */
    public static ImageCutPolicy getImageCutPolicy(String imgUrl, List<ImageCutPolicy> imgPolicyList){
    	// A null or empty list falls back to the built-in policies.
    	if(CollectionUtils.isEmpty(imgPolicyList)){
    		return getImageCutPolicy(imgUrl);
    	}
    	if (StringUtils.isNotBlank(imgUrl) && imgUrl.matches(IMG_PATTERN)) {
    		//遍历图片策略进行匹配,如果匹配,则使用该策略
    		for(ImageCutPolicy policy : imgPolicyList) {
    			//!! 策略可能被重用,重置原始图片地址
    			policy.setImgUrl(imgUrl);
    			// The returned object is the caller's own instance, now holding this URL, so a
    			// later call with the same list overwrites it.
    			if(policy.accept()){
    				return policy;
    			}
    		}
    	}
    	// Also reached when no policy in the list accepts.
    	DefaultImageCutPolicy defaultImageCutPolicy = new DefaultImageCutPolicy();
    	defaultImageCutPolicy.setImgUrl(imgUrl);
    	return defaultImageCutPolicy;
    }
}
