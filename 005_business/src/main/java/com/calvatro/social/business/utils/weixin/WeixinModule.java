/*
 * Enum of business modules, each carrying a code string; a null code would fall back to "000".
 */
package com.calvatro.social.business.utils.weixin;

import com.google.common.base.Optional;

/**
 * 微信业务模块
 */
public enum WeixinModule {
    token("001"),
    jsApi("002");
	
	protected final String code;
    
    WeixinModule(String code) {
        this.code = Optional.fromNullable(code).or("000");
    }
}
