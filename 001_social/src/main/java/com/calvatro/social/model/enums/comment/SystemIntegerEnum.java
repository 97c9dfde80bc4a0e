/*
 * Holds small integer codes grouped by a KindEnum, where the same integer may recur under
 * different kinds. A kind plus an integer resolves back to its constant through a string-keyed map
 * built once at class load. Some list-tab constants also carry a mapping to status constants.
 */
package com.calvatro.social.model.enums.comment;

import com.calvatro.social.utils.GlobalAssert;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public enum SystemIntegerEnum {
    COMMENT_STATUS_ALL(KindEnum.COMMENT_STATUS, 0),
    COMMENT_STATUS_UPDATE_ABLE(KindEnum.COMMENT_STATUS, 1),//可修改
    COMMENT_STATUS_ADDITIONAL(KindEnum.COMMENT_STATUS, 2),//可追加
    COMMENT_STATUS_MAY_ADD(KindEnum.COMMENT_STATUS, 3),//可新增
    /**
     * Mapped constants must be declared above the constant that names them, since Java rejects a
     * forward reference to a later constant in these arguments.
     */
    COMMENT_LIST_STATUS_ALL(KindEnum.COMMENT_LIST_TAB, 0, COMMENT_STATUS_ALL),//全部
    COMMENT_LIST_STATUS_COMMENTED(KindEnum.COMMENT_LIST_TAB, 1, COMMENT_STATUS_ALL),//已评价
    COMMENT_LIST_STATUS_NOT_COMMENT(KindEnum.COMMENT_LIST_TAB, 2),//未评价
    COMMENT_LIST_STATUS_UPDATE_ABLE(KindEnum.COMMENT_LIST_TAB, 3, COMMENT_STATUS_UPDATE_ABLE);

    private KindEnum kind;

    private int value;

    // 映射到哪些值
    private SystemIntegerEnum[] mapping;

    SystemIntegerEnum(KindEnum kind, int value, SystemIntegerEnum... mapping) {
        this.kind = kind;
        this.value = value;
        // A constant declared without mapping arguments, such as COMMENT_LIST_STATUS_NOT_COMMENT,
        // gets an empty array rather than null.
        this.mapping = Arrays.copyOf(mapping, mapping.length);
    }

    public KindEnum getKind() {
        return kind;
    }

    public void setKind(KindEnum kind) {
        this.kind = kind;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public SystemIntegerEnum[] getMapping() {
        return mapping;
    }

    public void setMapping(SystemIntegerEnum[] mapping) {
        this.mapping = Arrays.copyOf(mapping, mapping.length);
    }

    private static Map<String, SystemIntegerEnum> allValueMap = new HashMap<>();

    static {
        final SystemIntegerEnum[] allValues = SystemIntegerEnum.values();
        for (SystemIntegerEnum enums : allValues) {
            // Each key joins the kind name and the value, so COMMENT_STATUS_0 and
            // COMMENT_LIST_TAB_0 stay distinct. A second constant with the same kind and value
            // would overwrite the first.
            allValueMap.put(enums.getKind().name() + "_" + enums.getValue(), enums);
        }
    }

    public static SystemIntegerEnum getEnum(KindEnum kind, Integer value) {
        GlobalAssert.notNull(kind, "参数错误");
        GlobalAssert.notNull(value, "参数错误");
        // For example, COMMENT_LIST_TAB with 1 builds COMMENT_LIST_TAB_1 and returns
        // COMMENT_LIST_STATUS_COMMENTED, while COMMENT_STATUS with 9 returns null.
        final String mapKey = kind.name() + "_" + value;
        if (allValueMap.containsKey(mapKey)) {
            return allValueMap.get(mapKey);
        }
        return null;
    }
}
