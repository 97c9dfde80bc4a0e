/*
 * Names the groups that SystemIntegerEnum sorts its constants into.
 */
package com.calvatro.social.model.enums.comment;

public enum KindEnum {
    COMMENT_LIST_TAB,//列表页tab
    COMMENT_STATUS
}
