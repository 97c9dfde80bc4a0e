/*
 * Groups constants for post types, post audit states, the follow-only filter, the default show
 * style, topic open and closed states and the not-pinned flag.
 */
package com.calvatro.social.model.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 帖子、话题常量
 */
public class PostConstant {

    /** 帖子类型 1 */
    public static final Integer POST_TYPE_1 = 1;
    /** 帖子类型 2（前台用户发帖） */
    public static final Integer POST_TYPE_2 = 2;

    /** 审核状态：1 待审核 */
    public static final Integer POST_AUDIT_STATUS_1 = 1;
    /** 审核状态：2 审核通过 */
    public static final Integer POST_AUDIT_STATUS_2 = 2;
    /** 审核状态：3 审核不通过 */
    public static final Integer POST_AUDIT_STATUS_3 = 3;
    /** 审核状态：4 关闭 */
    public static final Integer POST_AUDIT_STATUS_4 = 4;
    /**
     * Read-only list of the four audit states in order 1 to 4, so an incoming status can be
     * checked with contains; calling add or set on it throws UnsupportedOperationException.
     */
    public static final List<Integer> POST_AUDIT_STATUS_LIST = Collections.unmodifiableList(
            Arrays.asList(POST_AUDIT_STATUS_1, POST_AUDIT_STATUS_2, POST_AUDIT_STATUS_3, POST_AUDIT_STATUS_4));

    /** 只看关注的人 */
    public static final Integer POST_IS_FOLLOW_1 = 1;

    /** 默认展示样式 */
    public static final String POST_SHOW_STYLE_DEFALUT = "1";

    /** 话题状态：0 待开启 */
    public static final Integer TOPIC_CLOSE = 0;
    /** 话题状态：1 已开启 */
    public static final Integer TOPIC_OPEN = 1;

    /** 置顶：0 否 */
    public static final Integer TOP_0 = 0;
}
