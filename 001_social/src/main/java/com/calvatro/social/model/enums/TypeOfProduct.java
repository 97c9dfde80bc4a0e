package com.calvatro.social.model.enums;

/**
 * Plain enum; any stored form relies on name or ordinal, so keep both stable.
 */
public enum TypeOfProduct {

	/** 普通商品 **/
    NORMAL,
    /** 虚拟商品 **/
    VIRTUAL,
    /** 组合商品 **/
    COMBINE,
    /** 子商品 **/
    SUBPRODUCT,
}
