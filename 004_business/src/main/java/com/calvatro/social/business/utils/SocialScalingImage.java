/*
 * Asks ImageCutFactory for a cutting policy matching the image URL, then returns that policy's URL
 * for the requested size.
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.utils.img.ImageCutFactory;
import com.calvatro.social.utils.img.ImageCutPolicy;

/**
 * <b>Description:</b><br>
 * 图片裁剪使用
 *
 */
public class SocialScalingImage {

	/**
	 * Overwritten on every getUrl call.
	 */
	private ImageCutPolicy imageCutPolicyInstance;
	


	private ImageCutPolicy getImageCutPolicyInstance(String imgUrl) {
		imageCutPolicyInstance = ImageCutFactory.getImageCutPolicy(imgUrl);
		return imageCutPolicyInstance;
	}

	public String getUrl(String imgUrl, int size) {
		return getImageCutPolicyInstance(imgUrl).getImgSizeUrl(size);
	}

}
