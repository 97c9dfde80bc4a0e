/*
 * Defines the numeric user identity codes, a nested set of sub-identity codes each tied to one
 * parent identity, and lookups between them. Two static maps give display labels for a mix of
 * parent and sub codes, which works because the sub codes (31, 41 to 45, 51) never collide with
 * the parent codes (0 to 7 and 10). The list methods scan the sub-identity constants and keep
 * those whose parent code matches. getIdentityTypeByChannel turns a registration channel string
 * into either a parent code or a sub code.
 */
package com.calvatro.social.model.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum UserIdentityTypeEnum {
    SYSTEM(0),//系统
    BUSINESS(1),//运营后台
    MERCHANT(2),//商家后台
    STORE(3),//门店后台
    C_USER(4),//C端用户
    
    MERCHANT_SUB(5),//子账户
    DISTRIBUTOR(6),//分销商

    JOIN_STORE(7),// 入驻门店

    SUPPLIER(10); // 供应商

    // 根据身份类型获取身份类型名称
    private static Map<Integer,String> identityTypeMap = new HashMap();

    // 根据身份类型获取身份名称
    private static Map<Integer,String> identityNameMap = new HashMap();

    static{
        // This block runs after every constant of this enum is built, because enum constants
        // initialise before later static members. Touching UserIdentitySubTypeEnum here
        // initialises the nested enum, whose constructors only need parent constants that already
        // exist.
        identityNameMap.put(UserIdentityTypeEnum.JOIN_STORE.getUserIdentityType(),"B2B");
        identityNameMap.put(UserIdentitySubTypeEnum.O2O_MEMBER.getUserIdentityType(),"O2O");
        identityNameMap.put(UserIdentitySubTypeEnum.B2C_MEMBER.getUserIdentityType(),"B2C");
        identityNameMap.put(UserIdentityTypeEnum.BUSINESS.getUserIdentityType(),"运营平台");
        identityNameMap.put(UserIdentityTypeEnum.MERCHANT.getUserIdentityType(),"商家平台");
        identityNameMap.put(UserIdentityTypeEnum.STORE.getUserIdentityType(),"门店平台");

        // Both maps cover the same six codes, so any other code, such as SYSTEM's 0 or the sub
        // code 41, yields null from both getters.
        identityTypeMap.put(UserIdentityTypeEnum.JOIN_STORE.getUserIdentityType(),"前台");
        identityTypeMap.put(UserIdentitySubTypeEnum.O2O_MEMBER.getUserIdentityType(),"前台");
        identityTypeMap.put(UserIdentitySubTypeEnum.B2C_MEMBER.getUserIdentityType(),"前台");
        identityTypeMap.put(UserIdentityTypeEnum.BUSINESS.getUserIdentityType(),"后台");
        identityTypeMap.put(UserIdentityTypeEnum.MERCHANT.getUserIdentityType(),"后台");
        identityTypeMap.put(UserIdentityTypeEnum.STORE.getUserIdentityType(),"后台");
    }

    /**
     * This is a plain map lookup, so null or a code outside the six keys returns null rather than
     * a default label.
     */
    public static String getUserIdentityTypeName(Integer indentityType){
        return  identityTypeMap.get(indentityType);
    }

    public static String getUserIdentityName(Integer indentityType){
        return  identityNameMap.get(indentityType);
    }

    /**
     * 用户身份类型
     */
    private Integer userIdentityType;

    private UserIdentityTypeEnum(Integer userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    public Integer getUserIdentityType() {
        return userIdentityType;
    }

    public void setUserIdentityType(Integer userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    /**
     * 获取父身份下对应的子身份的枚举列表
     * @return
     */
    public List<UserIdentitySubTypeEnum> getUserIdentitySubTypeEnumList() {
        // Every sub-identity is filtered by its parent's code, so C_USER yields the five members
        // 41 to 45 in declaration order, and a parent with no children, such as SYSTEM or
        // SUPPLIER, yields an empty list.
        List<UserIdentitySubTypeEnum> identitySubTypeList = new ArrayList<>();
        for (UserIdentitySubTypeEnum userIdentitySubTypeEnum : UserIdentitySubTypeEnum.values()) {
            if (userIdentitySubTypeEnum.getParentType().getUserIdentityType().equals(this.userIdentityType)) {
                identitySubTypeList.add(userIdentitySubTypeEnum);
            }
        }
        return identitySubTypeList;
    }

    /**
     * 获取父身份下对应的子身份list
     * @return
     */
    public static List<Integer> getUserIdentitySubTypeList(Integer identityTypeCode) {
        List<Integer> identitySubTypeList = new ArrayList<>();
        // The queried code itself comes first, so the list is never empty: 4 gives [4, 41, 42, 43,
        // 44, 45], 5 gives [5, 51], and an unknown code such as 99 gives just [99].
        identitySubTypeList.add(identityTypeCode);
        for (UserIdentitySubTypeEnum userIdentitySubTypeEnum : UserIdentitySubTypeEnum.values()) {
            // The comparison runs from the parent's code to the argument, so a null argument
            // matches nothing and the result is a list holding only null.
            if (userIdentitySubTypeEnum.getParentType().getUserIdentityType().equals(identityTypeCode)) {
                identitySubTypeList.add(userIdentitySubTypeEnum.getUserIdentityType());
            }
        }
        return identitySubTypeList;
    }

    /**
     * 身份类型的子类型枚举
     */
    public enum UserIdentitySubTypeEnum {
        /**
         * Each sub code is paired with its parent constant, and both sub-identity list methods
         * decide membership by that pairing.
         */
        INNER_MEMBER(41, C_USER),//内部员工
        ENTERPRISE_MEMBER(42, C_USER),//企业用户
        CHANNEL_MEMBER(43, C_USER),//渠道用户
        O2O_MEMBER(44, C_USER),//o2o会员
        B2C_MEMBER(45, C_USER),//B2C零售会员

        MERCHANT_SUB_STACK(51, MERCHANT_SUB),//子账户

        PICKER_MEMBER(31, STORE);//门店分拣员


        /**
         * 用户身份子类型
         */
        private Integer userIdentityType;
        /**
         * 父身份枚举类型
         */
        private UserIdentityTypeEnum parentType;

        /**
         * 构造方法
         *
         * @param userIdentityType 用户身份子类型
         * @param parentType       父身份枚举类型
         */
        private UserIdentitySubTypeEnum(Integer userIdentityType, UserIdentityTypeEnum parentType) {
            this.userIdentityType = userIdentityType;
            this.parentType = parentType;
        }

        public Integer getUserIdentityType() {
            return userIdentityType;
        }

        public void setUserIdentityType(Integer userIdentityType) {
            this.userIdentityType = userIdentityType;
        }

        public UserIdentityTypeEnum getParentType() {
            return parentType;
        }

        public void setParentType(UserIdentityTypeEnum parentType) {
            this.parentType = parentType;
        }

        /**
         * 通过类型获取到类型的枚举对象
         *
         * @param userIdentityType 用户身份子类型
         * @return UserIdentitySubTypeEnum 用户身份子类型枚举
         */
        public static UserIdentitySubTypeEnum getIdentitySubTypeEnumByType(Integer userIdentityType) {
            if (userIdentityType == null) {
                return null;
            }
            // The linear scan returns the first sub-identity with an equal code. A parent code
            // such as 4, or any other unmatched value, falls through to the null below.
            for (UserIdentitySubTypeEnum userIdentitySubTypeEnum : UserIdentitySubTypeEnum.values()) {
                if (userIdentitySubTypeEnum.getUserIdentityType().equals(userIdentityType)) {
                    return userIdentitySubTypeEnum;
                }
            }
            return null;
        }
    }

    /**
     * 获取注册渠道对应的用户身份子类型枚举对象
     *
     * @param channelType 渠道
     * @return
     */
    public static Integer getIdentityTypeByChannel(String channelType) {
        //默认C用户
        Integer identityTypeCode = C_USER.getUserIdentityType();
        // A null or unrecognised channel keeps the C_USER default of 4. The three matched channels
        // give B2C_MEMBER's 45, JOIN_STORE's 7 and O2O_MEMBER's 44, so the result mixes parent and
        // sub codes and callers must accept both.
        if (channelType != null) {
            if ("110001".equals(channelType)) {
                //B2C零售会员
                identityTypeCode = UserIdentitySubTypeEnum.B2C_MEMBER.getUserIdentityType();
            } else if ("110002".equals(channelType)) {
                //入驻门店
                identityTypeCode = JOIN_STORE.getUserIdentityType();
            } else if ("110003".equals(channelType)) {
                //o2o会员
                identityTypeCode = UserIdentitySubTypeEnum.O2O_MEMBER.getUserIdentityType();
            }
        }
        return identityTypeCode;
    }
}
