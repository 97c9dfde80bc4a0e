/*
 * Defines the three CMS user roles, each pairing an integer code (1 operator, 2 merchant, 3 shop)
 * with a Chinese description. The UserInfo overloads resolve a role through curUserRole2 and
 * compare the result by identity, while the Integer overload compares codes. setRole and setDesc
 * change the single shared constant, so every later caller sees the change, isMerchantRole
 * included.
 */
package com.calvatro.social.model.remote.enums;

import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum  CmsUserRoleEnum {
    OPERATOR_ROLE(1, "平台/自营角色"),
    MERCHANT_ROLE(2, "商家角色"),
    SHOP_ROLE(3, "门店角色");

    private static final Integer OPERATION_PLATFORM = 1;
    private static final Integer MERCHANT_PLATFORM = 2;
    private static final Integer SHOP_PLATFORM = 3;
    private static final Integer OPERATION_IDENTITY_TYPE = 1;
    private static final Integer MERCHANT_IDENTITY_TYPE = 2;
    private static final Integer SUB_MERCHANT_IDENTITY_TYPE = 3;
    private static final Integer C_CLIENT_IDENTITY_TYPE = 4;
    private static Logger logger = LoggerFactory.getLogger(CmsUserRoleEnum.class);
    private Integer role;
    private String desc;

    private CmsUserRoleEnum(Integer role, String desc) {
        this.role = role;
        this.desc = desc;
    }

    @Deprecated
    public static CmsUserRoleEnum curUserRole(UserInfo userCache) {
       return null;
    }

    public static CmsUserRoleEnum curUserRole2(UserInfo userCache) {
        return null;
    }

    public static Boolean isMerchantRole(Integer role) {
        // Calling equals on the constant's code means a null argument gives false instead of
        // throwing: null gives false, 2 gives true, 3 gives false.
        if (MERCHANT_ROLE.getRole().equals(role)) {
            return true;
        }
        return false;
    }

    public static Boolean isMerchantRole(UserInfo userCache) {
        CmsUserRoleEnum role = curUserRole2(userCache);
        // When no role is resolved, the answer is false rather than an exception.
        if (null == role) {
            return false;
        }else {
            return MERCHANT_ROLE == role;
        }
    }

    public static Boolean isShopRole(UserInfo userCache) {
        CmsUserRoleEnum role = curUserRole2(userCache);
        if (null == role) {
            return false;
        }else {
            return SHOP_ROLE == role;
        }
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
