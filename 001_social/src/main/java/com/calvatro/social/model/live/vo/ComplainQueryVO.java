/*
 * Holds the filter criteria for paging through complaint records. PaginationInVO supplies the
 * paging part, and this class adds exact-match keys (id, creator, reference id and type, status,
 * platform), a fuzzy creator-name term, a time window in both Date and String form, and contact
 * fields. Every accessor only stores or returns its field, so which filters apply and how is
 * decided outside this class. Every field is a boxed type or a String, so each reads null until
 * set and an absent filter stays distinct from a zero value.
 */
package com.calvatro.social.model.live.vo;

import com.calvatro.social.model.vo.PaginationInVO;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class ComplainQueryVO  extends PaginationInVO {
    /**
     * Declared with the name and type that Java serialization looks for, so it serves as the class
     * version id whenever instances are serialized.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long createUserid;
    /**
     * 反馈内容
     */
    private String content;
    /**
     * 反馈的对象id
     */
    private Long referenceId;
    /**
     * 0-讨论组、1-文章、2-活动、3-商品评价
     */
    private Integer referenceType;
    /**
     * 0-未处理、1-已处理、2-无效反馈
     */
    private Byte status;
    /**
     * 用户名（模糊查询）
     */
    private String createNameQuery;
    /**
     * 开始时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTimeQuery;

    /**
     * 结束时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTimeQuery;


    private String startTimeStrQuery;

    private String endTimeStrQuery;

    /**
     * 是否匿名记录
     */
    private String isAnonymous;

    /**
     * 后台查询平台
     */
    private Long platformId;
    /**
     * 平台名字
     * */
    private String appCode;
    /**
     * 个人名字
     * */
    private String contactName;
    /**
     * 个人电话
     * */
    private String contactPhone;

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setId(Long id){ //主键
        this.id = id;
    }
    public Long getId(){ //主键
        return this.id;
    }
    public void setContent(String content){
        this.content = content;
    }
    public String getContent(){
        return this.content;
    }
    public void setReferenceId(Long referenceId){
        this.referenceId = referenceId;
    }
    public Long getReferenceId(){
        return this.referenceId;
    }
    public void setReferenceType(Integer referenceType){
        this.referenceType = referenceType;
    }
    public Integer getReferenceType(){
        return this.referenceType;
    }
    /**
     * status is a Byte, so the three documented codes fit, and null leaves this filter unset.
     */
    public void setStatus(Byte status){
        this.status = status;
    }
    public Byte getStatus(){
        return this.status;
    }
    public String getCreateNameQuery() {
        return createNameQuery;
    }

    public void setCreateNameQuery(String createNameQuery) {
        this.createNameQuery = createNameQuery;
    }

    /**
     * The field is bound through the yyyy-MM-dd HH:mm:ss pattern, so Spring turns request text
     * with 24-hour HH into a Date. Text in any other layout fails binding instead of reaching this
     * field.
     */
    public Date getStartTimeQuery() {
        return startTimeQuery;
    }

    public void setStartTimeQuery(Date startTimeQuery) {
        this.startTimeQuery = startTimeQuery;
    }

    public Date getEndTimeQuery() {
        return endTimeQuery;
    }

    public void setEndTimeQuery(Date endTimeQuery) {
        this.endTimeQuery = endTimeQuery;
    }

    public String getStartTimeStrQuery() {
        return startTimeStrQuery;
    }

    public void setStartTimeStrQuery(String startTimeStrQuery) {
        this.startTimeStrQuery = startTimeStrQuery;
    }

    public String getEndTimeStrQuery() {
        return endTimeStrQuery;
    }

    public void setEndTimeStrQuery(String endTimeStrQuery) {
        this.endTimeStrQuery = endTimeStrQuery;
    }
    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }
}
