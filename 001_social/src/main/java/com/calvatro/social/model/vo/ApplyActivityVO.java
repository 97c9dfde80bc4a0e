/*
 * View of one sign-up activity: its name, type, media, sign-up and activity windows, contact,
 * head-count limits and counters, payment and channel codes. Banner, video and channel codes are
 * stored as raw JSON text and parsed on every read, so the getters return fastjson objects while
 * the setters take Strings. Each code field (type, pay type, apply status, activity status) also
 * has a companion getter that maps it to a label through DictUtils. Each date field has a
 * companion getter that formats it with DATE_DASH_TIME_COLON. These derived getters return an
 * empty string, not null, when the source field is null. Nothing in the class checks that start
 * times precede end times, or that counts stay within limitNum.
 */
package com.calvatro.social.model.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.util.date.DateFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 报名活动表 VO
 * </p>
 */
@ApiModel("报名活动表VO")
public class ApplyActivityVO extends BaseVO {

    @ApiModelProperty(value = "活动名称")
    private String name;

    @ApiModelProperty(value = "活动类型：1-所思2-所学3-所用4-所乐misc.code表apply_activity_type")
    private Integer type;

    /**
     * Held as JSON array text. getBanner parses it on every read rather than caching the result.
     */
    @ApiModelProperty(value = "活动轮播图json数组")
    private String banner;

    /**
     * Held as JSON object text. getVideo parses it into an object on read.
     */
    @ApiModelProperty(value = "活动视频")
    private String video;

    @ApiModelProperty(value = "开始报名时间")
    private Date startApplyTime;

    @ApiModelProperty(value = "结束报名时间")
    private Date endApplyTime;

    @ApiModelProperty(value = "报名状态1-报名未开始2-报名进行中3-报名已结束misc.code表apply_activity_apply_status")
    private Integer applyStatus;

    @ApiModelProperty(value = "活动状态1-活动未开始2-活动进行中3-活动已结束misc.code表apply_activity_activity_status")
    private Integer activityStatus;

    @ApiModelProperty(value = "开始活动时间")
    private Date startActivityTime;

    @ApiModelProperty(value = "结束活动时间")
    private Date endActivityTime;

    @ApiModelProperty(value = "活动说明")
    private String description;

    @ApiModelProperty(value = "联系人名称")
    private String contactName;

    @ApiModelProperty(value = "联系人电话")
    private String contactMobile;

    /**
     * The limit type code decides whether limitNum is meant to apply, but this class never
     * compares userNum or passUserNum against limitNum.
     */
    @ApiModelProperty(value = "人数限制类型1-无限制，2-上限X人")
    private Integer limitType;

    @ApiModelProperty(value = "人数限制")
    private Integer limitNum;

    @ApiModelProperty(value = "已报名人数")
    private Integer userNum;

    @ApiModelProperty(value = "报名通过人数")
    private Integer passUserNum;

    @ApiModelProperty(value = "付费类型1-免费2-付费misc.code表apply_activity_pay_type")
    private Integer payType;

    @ApiModelProperty(value = "付费金额")
    private BigDecimal payAmount;

    /**
     * JSON array text, parsed by getChannelCodes on each read.
     */
    @ApiModelProperty(value = "渠道编码jsonarray")
    private String channelCodes;

    /**
     * Kept as a String, so any numeric comparison of versions must be done by the caller.
     */
    @ApiModelProperty(value = "版本号 默认0")
    private String versionNo;

    /**
     * Marked with the db Transient annotation. It is set only through its setter and is not
     * derived from the other fields.
     */
    @Transient
    private Long userApplyId;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * The return type differs from the setter's String parameter, so the value a bean reader sees
     * is the parsed array, not the stored text. Null or blank text yields a new empty array. Any
     * other text goes straight to JSON.parseArray, which throws if the text is malformed. Each
     * call builds a fresh array, so changing the returned array never changes the stored string.
     */
    public JSONArray getBanner() {
        if(StringUtils.isNotBlank(this.banner)){
            return JSON.parseArray(this.banner);
        }
        return new JSONArray();
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Same pattern as getBanner, but parses a single JSON object. Blank or null text gives an
     * empty JSONObject, and each call returns a new object detached from the stored text.
     */
    public JSONObject getVideo() {
        if(StringUtils.isNotBlank(this.video)){
            return JSON.parseObject(this.video);
        }
        return new JSONObject();
    }

    public void setStartApplyTime(Date startApplyTime) {
        this.startApplyTime = startApplyTime;
    }

    public Date getStartApplyTime() {
        return startApplyTime;
    }

    public void setEndApplyTime(Date endApplyTime) {
        this.endApplyTime = endApplyTime;
    }

    public Date getEndApplyTime() {
        return endApplyTime;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setStartActivityTime(Date startActivityTime) {
        this.startActivityTime = startActivityTime;
    }

    public Date getStartActivityTime() {
        return startActivityTime;
    }

    public void setEndActivityTime(Date endActivityTime) {
        this.endActivityTime = endActivityTime;
    }

    public Date getEndActivityTime() {
        return endActivityTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public Integer getLimitType() {
        return limitType;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    public Integer getPassUserNum() {
        return passUserNum;
    }

    public void setPassUserNum(Integer passUserNum) {
        this.passUserNum = passUserNum;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setChannelCodes(String channelCodes) {
        this.channelCodes = channelCodes;
    }

    /**
     * Parses the stored text into a fresh JSONArray, or returns an empty one when the text is
     * blank. To change the codes, call setChannelCodes with new JSON text; editing the returned
     * array does not alter the stored value.
     */
    public JSONArray getChannelCodes() {
        if(StringUtils.isNotBlank(this.channelCodes)){
            return JSON.parseArray(this.channelCodes);
        }
        return new JSONArray();
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Skips the dictionary lookup when type is null and returns "". Otherwise it resolves the code
     * under "apply_activity_type".
     */
    public String getTypeStr() {
        if (Objects.nonNull(type)) {
            return DictUtils.getName("apply_activity_type",type);
        }
        return "";
    }

    /**
     * Resolves payType under "apply_activity_pay_type", or returns "" when no pay type is set.
     */
    public String getPayTypeStr() {
        if (Objects.nonNull(payType)) {
            return DictUtils.getName("apply_activity_pay_type",payType);
        }
        return "";
    }

    /**
     * Null applyStatus gives "". Otherwise the code is mapped through
     * "apply_activity_apply_status".
     */
    public String getApplyStatusStr() {
        if (Objects.nonNull(applyStatus)) {
            return DictUtils.getName("apply_activity_apply_status",applyStatus);
        }
        return "";
    }

    /**
     * Maps activityStatus through "apply_activity_activity_status", returning "" when it is null.
     */
    public String getActivityStatusStr() {
        if (Objects.nonNull(activityStatus)) {
            return DictUtils.getName("apply_activity_activity_status",activityStatus);
        }
        return "";
    }

    /**
     * Formats with DATE_DASH_TIME_COLON, or returns "" for a null date. The remaining three time
     * getters follow the same rule.
     */
    public String getStartApplyTimeStr() {
        if (Objects.nonNull(startApplyTime)) {
            return DateFormat.DATE_DASH_TIME_COLON.format(startApplyTime);
        }
        return "";
    }

    public String getEndApplyTimeStr() {
        if (Objects.nonNull(endApplyTime)) {
            return DateFormat.DATE_DASH_TIME_COLON.format(endApplyTime);
        }
        return "";
    }

    public String getStartActivityTimeStr() {
        if (Objects.nonNull(startActivityTime)) {
            return DateFormat.DATE_DASH_TIME_COLON.format(startActivityTime);
        }
        return "";
    }

    public String getEndActivityTimeStr() {
        if (Objects.nonNull(endActivityTime)) {
            return DateFormat.DATE_DASH_TIME_COLON.format(endActivityTime);
        }
        return "";
    }

    public Long getUserApplyId() {
        return userApplyId;
    }

    public void setUserApplyId(Long userApplyId) {
        this.userApplyId = userApplyId;
    }
}
