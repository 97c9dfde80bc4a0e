/*
 * Holds the social service's shared constants in one class that cannot be instantiated. Codes are
 * boxed Integer or String constants, so callers compare them with equals. The MJK channel list is
 * built once, when the class is first initialized, from a system property or an environment
 * variable. Two nested enums pair each post or product-comment operation with its subType, point
 * type and an identifying string. A nested holder lists the status codes that post operation rows
 * use.
 */
package com.calvatro.social.model.vo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Constants shared by the social service: post/comment operation types and statuses, point
 * rule keys, product query flags and the order notifications the service reacts to.
 */
public class SocialConstants {

    /** 商品数据类型：门店商品 */
    public static final Integer PRODUCT_DATA_TYPE_STORE = 2;

    /** 处方药 */
    public static final Integer MEDICAL_TYPE_RX = 1;

    /** 游客访问 */
    public static final Integer IS_VISITOR_1 = 1;

    /** 页面类型：不按渠道查询价格 */
    public static final Integer IS_WITHOUT_CHANNELCODE = 1;

    /** 试用天数默认值 */
    public static final Integer TRIAL_DAYS_DEFAULT = 7;

    /** 订单状态：已签收 / 已完成 */
    public static final Integer ORDER_STATUS_SIGNED = 1060;
    /**
     * Both order statuses are boxed Integers above 127, outside the default Integer cache, so
     * compare them with equals: Integer.valueOf(1070) == ORDER_STATUS_COMPLETED can be false.
     */
    public static final Integer ORDER_STATUS_COMPLETED = 1070;

    /** 订单状态变更消息的操作：确认收货 / 订单完成 */
    public static final String ORDER_OPERATE_CONFIRM_RECEIPT = "confirmReceipt";
    /**
     * Operation strings match exactly and are case-sensitive, so compare them with equals:
     * "Completed" would not match.
     */
    public static final String ORDER_OPERATE_COMPLETED = "completed";

    /** 商品可售 / 不可售 */
    public static final Integer CAN_SALE_YES = 1;
    public static final Integer CAN_SALE_NO = 0;

    /** 帖子计数（评论数、点赞数...）的初始值 */
    public static final Integer POST_DEFAULT_VALUE = 0;

    /** 商品评论操作类型：点赞 */
    public static final Integer COMMENT_OPERATION_TYPE_LIKE = 1;
    /** 商品评论操作状态：成功 / 取消 (a user's like is read back as PostOperationStatus.NEW) */
    public static final Integer COMMENT_OPERATION_STATUS_SUCCESS = PostOperationStatus.NEW;
    /**
     * These alias PostOperationStatus, so a successful comment like is stored as 0 and a cancelled
     * one as 3, the same codes that post extend rows use.
     */
    public static final Integer COMMENT_OPERATION_STATUS_CANCEL = PostOperationStatus.CANCEL;

    /** 积分规则：规则类型（积分）、对象类型（用户）、账户流水关联id */
    public static final Integer OUSER_POINT_TYPE = 1;
    public static final Integer OUSER_POINT_USER_TYPE = 1;
    /**
     * A Long zero, so compare it only to Long values: Long 0 does not equal Integer 0 under
     * equals.
     */
    public static final Long OUSER_POINT_REFID = 0L;

    /** 帖子评论列表查询的字段 */
    public static final String[] SELECTS = {"id", "postId", "userId", "content", "parentCommentId", "replyUserId",
            "status", "type", "likeCount", "createTime", "updateTime"};

    /**
     * Channel codes of the MJK channel, from the setting social.mjk.channel.codes (comma separated).
     */
    public static final List<String> MJK_CHANNEL_CODES;

    static {
        // Reads the setting once, at class initialization. The system property wins, and the
        // environment variable is used only when the property is unset. Later changes to either
        // source are not seen.
        List<String> codes = new ArrayList<>();
        String setting = System.getProperty("social.mjk.channel.codes", System.getenv("SOCIAL_MJK_CHANNEL_CODES"));
        if (setting != null) {
            // Splits on commas, trims each piece and drops blank ones: " A, ,B " gives [A, B].
            // With neither source set, the list is empty.
            for (String code : setting.split(",")) {
                if (!code.trim().isEmpty()) {
                    codes.add(code.trim());
                }
            }
        }
        // The list is wrapped as unmodifiable, so add or remove on MJK_CHANNEL_CODES throws
        // UnsupportedOperationException.
        MJK_CHANNEL_CODES = Collections.unmodifiableList(codes);
    }

    /**
     * Status of a post extend (like/collection/share) or post comment row.
     */
    public static class PostOperationStatus {
        /** 正常 / 待审核 */
        public static final Integer NEW = 0;
        /** 审核通过 */
        public static final Integer AUDIT_SUCCESS = 1;
        /** 审核不通过 */
        public static final Integer AUDIT_FAILURE = 2;
        /** 已取消 */
        public static final Integer CANCEL = 3;

        /**
         * Private constructor, so the holder is never instantiated.
         */
        private PostOperationStatus() {
        }
    }

    /**
     * Operations on a post; each may earn points through the point rule of its subType.
     */
    public enum PostOperationEnum {
        /**
         * match looks up type codes 1 to 4. The subTypes 11 to 14 and point types 101 to 104 run
         * in the same order, and each identifying string ends in an underscore.
         */
        LIKE(1, "点赞", 11, 101, "POST_LIKE_"),
        COLLECTION(2, "收藏", 12, 102, "POST_COLLECTION_"),
        SHARE(3, "分享", 13, 103, "POST_SHARE_"),
        COMMENT(4, "评论", 14, 104, "POST_COMMENT_");

        private final Integer type;
        private final String name;
        private final Integer subType;
        private final Integer pointType;
        private final String uniqueIdentification;

        PostOperationEnum(Integer type, String name, Integer subType, Integer pointType, String uniqueIdentification) {
            this.type = type;
            this.name = name;
            this.subType = subType;
            this.pointType = pointType;
            this.uniqueIdentification = uniqueIdentification;
        }

        public Integer getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public Integer getSubType() {
            return subType;
        }

        public Integer getPointType() {
            return pointType;
        }

        public String getUniqueIdentification() {
            return uniqueIdentification;
        }

        /**
         * Scans all constants and compares type with equals. Null or an unknown code returns null
         * instead of throwing: match(3) gives SHARE and match(5) gives null, so callers must check
         * for null.
         */
        public static PostOperationEnum match(Integer type) {
            if (type == null) {
                return null;
            }
            for (PostOperationEnum e : values()) {
                if (e.type.equals(type)) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Operations on a product comment that earn points.
     */
    public enum ProductOperationEnum {
        /**
         * The only constant. Its type 1 equals COMMENT_OPERATION_TYPE_LIKE, and its subType 15 and
         * point type 105 follow the post operation ranges without overlapping them. This enum has
         * no match method, so lookups go through values() or the constant directly.
         */
        LIKE(1, "商品评论点赞", 15, 105, "MP_COMMENT_LIKE_");

        private final Integer type;
        private final String name;
        private final Integer subType;
        private final Integer pointType;
        private final String uniqueIdentification;

        ProductOperationEnum(Integer type, String name, Integer subType, Integer pointType, String uniqueIdentification) {
            this.type = type;
            this.name = name;
            this.subType = subType;
            this.pointType = pointType;
            this.uniqueIdentification = uniqueIdentification;
        }

        public Integer getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public Integer getSubType() {
            return subType;
        }

        public Integer getPointType() {
            return pointType;
        }

        public String getUniqueIdentification() {
            return uniqueIdentification;
        }
    }

    /**
     * Private constructor; every member is static, so no instance is needed.
     */
    private SocialConstants() {
    }
}
