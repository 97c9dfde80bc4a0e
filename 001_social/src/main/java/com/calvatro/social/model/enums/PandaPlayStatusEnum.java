/*
 * Groups status codes and messages for four separate checks: play status, click confirmation,
 * free-order submission and customer notification. Codes "0" and "1" recur in each group, so a
 * code alone does not identify a constant, and the enum offers no lookup by code.
 */
package com.calvatro.social.model.enums;

public enum PandaPlayStatusEnum {

    /**
     * 玩法状态
     */
    CHECK_STATUS_NULL("-1", "未知"),
    CHECK_STATUS_FALSE("0", "未激活"),
    CHECK_STATUS_TRUE("1", "已激活"),

    /**
     * 点击确认状态
     */
    CLICK_STATUS_ERROR("0", "接受异常"),
    CLICK_STATUS_SUCCESS("1", "接收成功"),

    /**
     * 提交免单状态
     */
    SUBMIT_STATUS_ERROR("0", "接受异常"),
    SUBMIT_STATUS_SUCCESS("1", "接收成功"),

    /**
     * 通知客户状态
     */
    NOTIFY_STATUS_NO("0", "未通知"),
    NOTIFY_STATUS_YES("1", "已通知");

    private String status;

    private String msg;

    PandaPlayStatusEnum(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each constant is a single shared instance, so changing its status or message affects every
     * caller in the same JVM.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
