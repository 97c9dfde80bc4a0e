/*
 * Four product filter flags with no data beyond their names.
 */
package com.calvatro.social.model.enums;

/**
 * 描述: 过滤条件
 */
public enum FilterType {

    IS_NEW, HAS_STOCK, SELF_SUPPORT, IS_JINGPIN

}
