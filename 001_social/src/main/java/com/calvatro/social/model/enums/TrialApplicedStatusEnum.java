/*
 * Review states of a trial application, each with an Integer code and label, plus a reverse lookup
 * from a code back to its constant.
 */
package com.calvatro.social.model.enums;

/**
 * 试用申请状态：0-待审核 1-审核通过 2-审核不通过
 */
public enum TrialApplicedStatusEnum {
    WAIT_AUDIT(0, "待审核"),
    AUDIT_PASSED(1, "审核通过"),
    AUDIT_REJECTED(2, "审核不通过");

    private final Integer status;
    private final String name;

    TrialApplicedStatusEnum(Integer status, String name) {
        this.status = status;
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares with Integer.equals, so codes match by value; for example 2 gives AUDIT_REJECTED,
     * while 5 or null gives null.
     */
    public static TrialApplicedStatusEnum getByStatus(Integer status) {
        for (TrialApplicedStatusEnum e : values()) {
            if (e.status.equals(status)) {
                return e;
            }
        }
        return null;
    }
}
