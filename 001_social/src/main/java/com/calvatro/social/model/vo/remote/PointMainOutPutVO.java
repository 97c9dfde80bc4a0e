/*
 * Serializable result of a remote points call. It holds the freeze and validity flags with their
 * dates, the rule, rate and points gained, the reward options, and a return code with a message.
 * The code field is meant to be compared against the RETURN_CODE constants to tell success, an
 * exception, or a call outside the points-giving period.
 */
package com.calvatro.social.model.vo.remote;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PointMainOutPutVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible field
     * changes; changing the value makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 3460427033140806435L;
    /**
     * The accessors are isFreeze()/setFreeze(), so bean-based tools such as JSON mappers see the
     * property as "freeze", not "isFreeze"; isValid/setValid below behave the same way.
     */
    private boolean isFreeze;
    private Date freezeDay;
    private boolean isValid;
    private Date validDay;
    private Integer actionType;//变动类型
    private Long ruleId;//规则Id
    private Integer rate; //兑换比例
    /**
     * Integer can be null, so unboxing it into an int throws NullPointerException when the remote
     * side sent no value.
     */
    private Integer gainPoint;

    private List<Integer> rewardOptions; //奖励机制

    private String code;//返回码
    private String message;//返回信息

    /**
     * The codes are Strings, so compare them with equals; "0" and "-1" are text, not numbers.
     */
    public static final String RETURN_CODE_SUCCESS = "0";//调用点云，返回成功
    public static final String RETURN_CODE_ERROR = "-1";//调用点云，发生异常
    /**
     * Unlike the other two codes, this one is a word code rather than a numeric string.
     */
    public static final String RETURN_CODE_POINT_MAXPOINTS_NOTMATCH = "point_maxPoints_NotMatch";//不在送积分时间段

    public boolean isFreeze() {
        return isFreeze;
    }

    public void setFreeze(boolean freeze) {
        isFreeze = freeze;
    }

    public Date getFreezeDay() {
        return freezeDay;
    }

    public void setFreezeDay(Date freezeDay) {
        this.freezeDay = freezeDay;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public Date getValidDay() {
        return validDay;
    }

    public void setValidDay(Date validDay) {
        this.validDay = validDay;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Integer getGainPoint() {
        return gainPoint;
    }

    public void setGainPoint(Integer gainPoint) {
        this.gainPoint = gainPoint;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Integer> getRewardOptions() {
        return rewardOptions;
    }

    public void setRewardOptions(List<Integer> rewardOptions) {
        this.rewardOptions = rewardOptions;
    }
}
