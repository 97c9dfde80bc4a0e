/*
 * Builds resized and compressed URLs for hosts matching JD_DOMAIN. It puts an "sWxH_" segment
 * before the "jfs/" part of the path and appends "!q" plus the quality. Each resize overwrites
 * imgUrl, so later calls start from the resized URL.
 */
package com.calvatro.social.utils.img;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desc: 为京东图片服务器定制图片裁剪策略 <br/>
 */
public class JDImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

	private static final Logger logger = LoggerFactory.getLogger(JDImageCutPolicy.class);
	
	private static final String[] JD_DOMAIN = { "img\\d+\\.360buyimg\\.com" };
	
	public JDImageCutPolicy(String imgUrl) {
		setImgUrl(imgUrl);
	}
	
	@Override
	public String getCompressedUrl() {
		// Everything from the first "!q" is dropped before the current quality is added:
		// "a.jpg!q70" with quality 85 becomes "a.jpg!q85".
		return imgUrl.split("\\!q")[0] + getDefaultOptionAppendStr();
	}

	@Override
	public String getDefaultOptionAppendStr(){
		StringBuilder options = new StringBuilder();
		if (getImgQuality() != null) {
			options.append("!q");
			options.append(getImgQuality());
		}
		return options.toString();
	}
	
	@Override
	public String getImgSizeUrl(int size) {
		return getImgSizeUrl(size, size);
	}

	@Override
	public String getImgSizeUrl(int width, int height) {
		return getImgSizeUrl(null, null, width, height, false);
	}
	
	@Override
	public String getImgSizeUrl(int cox, int coy, int size) {
		return getImgSizeUrl(cox, coy, size, size);
	}

	@Override
	public String getImgSizeUrl(int cox, int coy, int width, int height) {
		return getImgSizeUrl(Integer.valueOf(cox), Integer.valueOf(coy), width, height, true);
	}

	private String getImgSizeUrl(Integer cox, Integer coy, int width, int height, boolean isCut) {
		if (accept()) {
			// 偏移量不参与处理,仅记录是否裁剪
			if (isCut) {
				setCutImage(true);				
			} else {
				setCutImage(false);
			}
			StringBuilder sb = new StringBuilder();
			// A path of "n1/jfs/t1/a.jpg" splits into the part before "/jfs/" and "t1/a.jpg". An
			// existing "/s100x100_jfs/" segment splits the same way, so a new size replaces the
			// old one instead of stacking.
			String[] imageUrlSplit = imgUrl.split("/(s\\d+x\\d+_)?jfs/");
			if(imageUrlSplit != null && imageUrlSplit.length == 2){
				sb.append(imageUrlSplit[0]);
				sb.append("/s");
				sb.append(width);
				sb.append("x");
				sb.append(height);
				sb.append("_jfs/");
				sb.append(imageUrlSplit[1]);
			}else{
				// The builder stays empty, so imgUrl becomes "" and the result is only the quality
				// suffix.
				logger.error("can't get correct jd image for {}", imgUrl);
			}
			// Overwrites the stored URL, so the next call resizes this result.
			imgUrl = sb.toString();
			return getCompressedUrl();
		}
		// URLs that are not accepted come back unchanged, with no quality suffix.
		return imgUrl;
	}

	@Override
	public boolean accept() {
		return acceptByDomainList(imgUrl, JD_DOMAIN);
	}

	@Override
	public boolean supportMultiScheme() {
		return true;
	}
}
