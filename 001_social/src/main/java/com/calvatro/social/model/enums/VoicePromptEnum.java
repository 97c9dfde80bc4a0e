/*
 * Maps a template code returned by the message interface to a voice-prompt type number. It has one
 * constant, with type 8. getByTemplateCode scans the constants for that lookup.
 */
package com.calvatro.social.model.enums;

/**
 * 语音播报类型及播报模板码
 *
 */
public enum VoicePromptEnum {

	/** 订单预售系统通知*/
	ADVANCE_ORDER_PROMPT("COMMENT_REPLAY_PROMPT", 8);


	/**
     * 播报语音类型
     */
    private final Integer type;

    /**
     * 消息接口返回的模板code
     */
    private final String templateCode;

    /**
     * The code comes first and the type second, the reverse of the field order.
     */
    VoicePromptEnum(String templateCode, Integer type) {
    	this.type = type;
        this.templateCode = templateCode;
    }

    public int getType() {
        return type;
    }

    public String getTemplateCode() {
        return templateCode;
    }
    /**
     * 通过templateCode获取语音播报类型
     */
    public static Integer getByTemplateCode(String templateCode) {
        // This is a linear scan; unknown or null input returns null.
        VoicePromptEnum[] values = VoicePromptEnum.values();
        for (VoicePromptEnum value : values) {
            if (value.getTemplateCode().equals(templateCode)) {
                return value.getType();
            }
        }
        return null;
    }

}
