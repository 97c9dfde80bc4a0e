/*
 * Serves as the pass-through policy. Every size and compression method returns the stored URL
 * unchanged, and any non-blank URL is accepted. Because supportMultiScheme() is false, setImgUrl
 * keeps the URL exactly as given.
 */
package com.calvatro.social.utils.img;

import java.io.Serializable;

/**
 * @desc: 默认图片裁剪工具类,提供给不支持的裁剪的图片服务器使用 <br/>
 */
public class DefaultImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

	private static final long serialVersionUID = -6731459412739025209L;

	@Override
	public String getCompressedUrl() {
		return imgUrl;
	}

	@Override
	public String getImgSizeUrl(int cox, int coy, int size) {
		return imgUrl;
	}

	@Override
	public String getImgSizeUrl(int cox, int coy, int width, int height) {
		return imgUrl;
	}

	@Override
	public String getImgSizeUrl(int size) {
		return imgUrl;
	}

	@Override
	public String getImgSizeUrl(int width, int height) {
		return imgUrl;
	}

	@Override
	public boolean accept() {
		// Whitespace-only URLs count as blank because of the trim.
		return imgUrl != null && !this.imgUrl.trim().isEmpty();
	}
	
	@Override
	public String getDefaultOptionAppendStr() {
		return "";
	}

	@Override
	public boolean supportMultiScheme() {
		return false;
	}

}
