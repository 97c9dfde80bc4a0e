/*
 * Carries the result of checking whether a front-end user may view or ask in consultation and Q&A:
 * a set of Boolean rule flags plus two config objects of one type, one for consultation and one
 * for Q&A. Every field is a boxed Boolean or a ConsultQaVO reference with plain getters and
 * setters, so nothing is computed here and any field left unset reads as null.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "前台用户获取是否有权限进行查看或者咨询问答返回对象")

public class ValidateRuleVo {

    @ApiModelProperty(value = "单次回复 true  多次回复 false")
    private Boolean answerTimes;

    @ApiModelProperty(value = "运营人员回复")
    private Boolean operatorAnswer;

    @ApiModelProperty(value = "scheduleTime_userOfBuyMP_noRet 指定时间内，购买过该商品用户（无退货）")
    private Boolean scheduleTimeUserOfBuyMPNoReturn;


    @ApiModelProperty(value = "购买过改商品的用户   指定时间")
    private Boolean scheduleTimeUserOfBuyMP;

    @ApiModelProperty(value = "购买过该商品用户")
    private Boolean userOfBuyMP;

    @ApiModelProperty(value = "好评用户")
    private Boolean highPraiseUsers;


    @ApiModelProperty(value = "登录用户")
    private Boolean onlineUser;

    @ApiModelProperty(value = "所有用户")
    private Boolean allUser;

    @ApiModelProperty(value = "是否有敏感词")
    private Boolean sensitiveWords;

    @ApiModelProperty(value = "是否好评用户")
    private Boolean goodCommentUser;

    @ApiModelProperty(value = "审核状态  是否需要审核  全部拦截")
    private Boolean allToCheck;

    @ApiModelProperty(value = "审核   部分拦截")
    private Boolean toCheck;

    @ApiModelProperty(value = "是否能回复")
    private Boolean toAnswer;

    @ApiModelProperty(value = "咨询配置")
    private ConsultQaVO consultConfigVO;

    @ApiModelProperty(value = "问答配置")
    private ConsultQaVO qaConfigVO;

    /**
     * The accessors do not follow field order: toAnswer, scheduleTimeUserOfBuyMP and the check
     * flags come first.
     */
    public Boolean getToAnswer() {
        return toAnswer;
    }

    public void setToAnswer(Boolean toAnswer) {
        this.toAnswer = toAnswer;
    }

    public Boolean getScheduleTimeUserOfBuyMP() {
        return scheduleTimeUserOfBuyMP;
    }

    public void setScheduleTimeUserOfBuyMP(Boolean scheduleTimeUserOfBuyMP) {
        this.scheduleTimeUserOfBuyMP = scheduleTimeUserOfBuyMP;
    }

    public Boolean getToCheck() {
        return toCheck;
    }

    public void setToCheck(Boolean toCheck) {
        this.toCheck = toCheck;
    }

    public Boolean getAllToCheck() {
        return allToCheck;
    }

    public void setAllToCheck(Boolean allToCheck) {
        this.allToCheck = allToCheck;
    }

    public Boolean getGoodCommentUser() {
        return goodCommentUser;
    }

    public void setGoodCommentUser(Boolean goodCommentUser) {
        this.goodCommentUser = goodCommentUser;
    }

    public Boolean getSensitiveWords() {
        return sensitiveWords;
    }

    public void setSensitiveWords(Boolean sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }

    public Boolean getAllUser() {
        return allUser;
    }

    public void setAllUser(Boolean allUser) {
        this.allUser = allUser;
    }

    public Boolean getAnswerTimes() {
        return answerTimes;
    }

    public void setAnswerTimes(Boolean answerTimes) {
        this.answerTimes = answerTimes;
    }

    public Boolean getOperatorAnswer() {
        return operatorAnswer;
    }

    public void setOperatorAnswer(Boolean operatorAnswer) {
        this.operatorAnswer = operatorAnswer;
    }

    public Boolean getScheduleTimeUserOfBuyMPNoReturn() {
        return scheduleTimeUserOfBuyMPNoReturn;
    }

    public void setScheduleTimeUserOfBuyMPNoReturn(Boolean scheduleTimeUserOfBuyMPNoReturn) {
        this.scheduleTimeUserOfBuyMPNoReturn = scheduleTimeUserOfBuyMPNoReturn;
    }

    public Boolean getUserOfBuyMP() {
        return userOfBuyMP;
    }

    public void setUserOfBuyMP(Boolean userOfBuyMP) {
        this.userOfBuyMP = userOfBuyMP;
    }

    public Boolean getHighPraiseUsers() {
        return highPraiseUsers;
    }

    public void setHighPraiseUsers(Boolean highPraiseUsers) {
        this.highPraiseUsers = highPraiseUsers;
    }

    public Boolean getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(Boolean onlineUser) {
        this.onlineUser = onlineUser;
    }

    public ConsultQaVO getConsultConfigVO() {
        return consultConfigVO;
    }

    public void setConsultConfigVO(ConsultQaVO consultConfigVO) {
        this.consultConfigVO = consultConfigVO;
    }

    public ConsultQaVO getQaConfigVO() {
        return qaConfigVO;
    }

    public void setQaConfigVO(ConsultQaVO qaConfigVO) {
        this.qaConfigVO = qaConfigVO;
    }
}
