package com.calvatro.social.utils.img;

/**
 * @desc: 图片裁剪策略<br/>
 */
public enum ImageCutModule {
	/** 根据长边裁剪 */
	MODULE_LONG_SIDE, 
	/** 根据短边裁剪 */
	MODULE_SHOT_SIDE, 
	/** 根据最佳模式裁剪 */
	MODULE_BEST_SIDE
}
