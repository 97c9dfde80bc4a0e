/*
 * Exposes MerchantFlag as a DTO type, adding no fields, only a fixed serialVersionUID.
 */
package com.calvatro.social.model.remote.merchant;

/**
 * <p>
 * 企业服务标签表
 * </p>
 *
 */
public class MerchantFlagDTO extends MerchantFlag {
    private static final long serialVersionUID = 4148497398741958724L;

}
