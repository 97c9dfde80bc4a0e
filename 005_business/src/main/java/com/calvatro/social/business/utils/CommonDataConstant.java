package com.calvatro.social.business.utils;

/**
 * 公共常见/固定数据处理
 */
public class CommonDataConstant {

    /**
     * 定义群歌类型传入参数   6
     */

    public static final int COMPANYTYPE_INPUT_PARAM = 6;

    /**
     * 定义人员大小传入参数 7
     */
    public static final int COMPANYSTAFF_INPUT_PARAM = 7;

}
