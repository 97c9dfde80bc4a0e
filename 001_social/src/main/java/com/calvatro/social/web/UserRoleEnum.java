/*
 * Four user roles, each with a platform number from 1 to 4, a description and a front flag.
 * FRONT_ROLE is the only role whose front flag is true. getUserRole maps a user to a role.
 */
package com.calvatro.social.web;

import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户角色枚举
 */
public enum  UserRoleEnum {
    //  ---------------------------------- 各平台下的用户角色 --------------------------------------
    /** 平台/自营角色 */
    OPERATOR_ROLE(1, "平台/自营角色", false),
    /** 商家角色 */
    MERCHANT_ROLE(2, "商家角色", false),
    /** 门店角色 */
    SHOP_ROLE(3, "门店角色", false),
    /**  前台用户角色 */
    FRONT_ROLE(4, "前台用户角色", true);

    private int platform;
    private String desc;
    private boolean isFront;
    UserRoleEnum(int platform, String desc, boolean isFront) {
        this.platform = platform;
        this.desc = desc;
        this.isFront = isFront;
    }

    public int getPlatform() {
        return platform;
    }

    public String getDesc() {
        return desc;
    }

    public boolean getFront() {
        return isFront;
    }

    private static Logger logger = LoggerFactory.getLogger(UserRoleEnum.class);
    public static UserRoleEnum getUserRole(UserInfo userCache){
        // A null user gives a null role.
        if(userCache==null){
            return null;
        }
        // Every non-null user triggers this error log and gets OPERATOR_ROLE; no field of the user
        // other than its id is read.
        logger.error("user operatePlatForm is null for userId:{}", userCache.getUserId());
        return OPERATOR_ROLE;
    }
}
