package com.calvatro.social.utils.img;

/**
 * @desc: 图片处理接口 <br/>
 */
public interface ImageCutPolicy {
	/**
	 * 获取压缩后的图片url
	 * @return
	 */
	public  String getCompressedUrl();
	
	/**
	 * 等比例缩放
	 * @param size
	 * @return
	 */
	public  String getImgSizeUrl(int size);
	
	/**
	 * 不按比例缩放
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @return
	 */
	public  String getImgSizeUrl(int width, int height);
	
	/**
	 * 等比例裁剪
	 * @param cox 偏移量坐标X
	 * @param coy 偏移量坐标y
	 * @param size 处理后的图片的长和宽
	 * @return
	 */
	public  String getImgSizeUrl(int cox, int coy, int size);
	
	/**
	 * 裁剪
	 * @param cox 偏移量坐标X
	 * @param coy 偏移量坐标y
	 * @param width 处理后的图片的宽度
	 * @param height 处理后的高度
	 * @return
	 */
	public  String getImgSizeUrl(int cox, int coy, int width, int height);

	/**
	 * 判断是否可以由改策略处理
	 * @return
	 */
	public  boolean accept();
	
	/**
	 * 设置图片的压缩后的质量
	 * @param imgQuality
	 */
	public void setImgQuality(Integer imgQuality);

	/**
	 * 设置图片裁剪模式
	 * @param cutModule
	 */
	public void setCutModule(ImageCutModule cutModule);
	
	/**
	 * 设置原始图片URL
	 * @param imgUrl
	 */
	public void setImgUrl(String imgUrl);
	
	/**
	 * 是否支持多协议
	 * @return
	 */
	public boolean supportMultiScheme();
	
}
