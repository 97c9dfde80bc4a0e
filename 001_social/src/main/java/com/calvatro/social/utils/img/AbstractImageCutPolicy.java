/*
 * Holds the state shared by image cut policies: the source URL, output quality, cut mode and a
 * flag recording whether the last request was a crop. Subclasses supply accept(), the URL builders
 * and supportMultiScheme(). setImgUrl rewrites the protocol only when supportMultiScheme() says
 * so. Quality is clamped on every set, and when unset or out of range it is read from config on
 * demand. acceptByDomainList lets subclasses accept URLs by host regex.
 */
package com.calvatro.social.utils.img;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.utils.GlobalConfig;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desc: 抽象图片裁剪工具类 <br/>
 */
public abstract class AbstractImageCutPolicy implements ImageCutPolicy {
	private static Logger logger = LoggerFactory.getLogger(AbstractImageCutPolicy.class);

	/**
	 * 默认图片质量
	 */
	public static final int DEFAULT_IMAGE_QUALITY = 85;

	/**
	 * 原始图片URL
	 */
	protected String imgUrl;
	
	public String getImgUrl() {
		return imgUrl;
	}

	@Override
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
		// 优化为支持协议头问题
		if (supportMultiScheme()) {
			// The raw URL is stored first and replaced only for policies that support several
			// schemes.
			this.imgUrl = ImageUtils.updateProtocol(imgUrl);
		}
	}

	/**
	 * 是否需要裁剪图片
	 */
	protected Boolean cutImage = Boolean.FALSE;
	/**
	 * 图片输出质量,未设置时从配置读取
	 */
	protected Integer imgQuality = null;
	protected ImageCutModule cutModule = ImageCutModule.MODULE_LONG_SIDE;
	
	public Integer getImgQuality() {
		// Values outside 1..100 trigger a config read on each call. A config value of 30 is stored
		// as 50, and a missing one as 85.
		if (imgQuality == null || imgQuality <= 0 || imgQuality > 100) {
			Integer quality = GlobalConfig.getIntegerConfigValue(ConfigFileEnum.CONFIG, "image.quality.wifi");
			setImgQuality(quality);
		}
		return imgQuality;
	}
	
	@Override
	public void setImgQuality(Integer imgQuality) {
		// Clamping: null becomes 85, below 50 becomes 50, 100 or more becomes 95, and 50..99 is
		// kept. So 120 gives 95 and 0 gives 50.
		if (imgQuality == null) {
			imgQuality = DEFAULT_IMAGE_QUALITY;
		} else if (imgQuality < 50) {
			// 避免图片质量太差,导致用户体验
			imgQuality = 50;
		} else if (imgQuality >= 100) {
			// 范围合法,但不能返回100,否则图片太大,失去缩略图的意义 
			imgQuality = 95;
		}
		this.imgQuality = imgQuality;
	}

	public ImageCutModule getCutModule() {
		return cutModule;
	}

	@Override
	public void setCutModule(ImageCutModule cutModule) {
		this.cutModule = cutModule;
	}
	
	public Boolean isCutImage() {
		return cutImage;
	}

	protected void setCutImage(Boolean cutImage) {
		this.cutImage = cutImage;
	}

	public abstract String getDefaultOptionAppendStr();
	
	/**
	 * 获得图片的扩展名
	 * @return
	 */
	public String getExtensionName(){
		if(imgUrl != null) {
			// Returns the text after the last dot, query string included: "a.jpg?x=1" gives
			// "jpg?x=1". A URL with no dot is returned whole.
			return imgUrl.substring(imgUrl.lastIndexOf(".") + 1);
		}
		return "";
	}
	
	/**
	 * 判断图片URL的域名是否匹配域名正则列表
	 * @param imgUrl
	 * @param domains
	 * @return
	 */
	protected boolean acceptByDomainList(String imgUrl, String[] domains) {
		if (imgUrl == null || imgUrl.trim().isEmpty()) {
			return false;
		}
		try{
			// 协议相对地址补全协议,以便解析URL
			String targetUrl = imgUrl;
			if (targetUrl.startsWith("//")) {
				// A URL starting with "//" would fail to parse as a java.net.URL, so "http:" is
				// put in front.
				targetUrl = "http:" + targetUrl;
			}
			URL url = new URL(targetUrl);
			String host = url.getHost();
			for (String domain : domains) {
				// Each entry is a regex that must match the whole host. A URL that cannot be
				// parsed is logged and rejected.
				if (host.matches(domain)) {
					return true;
				}
			}
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
		}
		return false;
	}

}
