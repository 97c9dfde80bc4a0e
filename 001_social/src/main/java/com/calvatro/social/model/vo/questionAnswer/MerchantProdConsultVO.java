/*
 * View object used both as a query filter and as a result row for product consultations and their
 * answers, layered on the header persistence class it extends. Filter inputs sit in one object
 * beside output fields. The inputs are date bounds as strings, merchant and category id lists,
 * paging and flags. The outputs are content, usernames, timestamps and export header text. Most
 * accessors only store and return. The exceptions are setStartItem, which derives a row offset
 * from the paging fields and so must run after they are set, and the mpCode accessors, which keep
 * the product code in this class's own field.
 */
package com.calvatro.social.model.vo.questionAnswer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unknown JSON properties are skipped during deserialization rather than causing an error, so
 * clients can send extra fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@ApiModel("商品咨询")
public class MerchantProdConsultVO extends MechantProdConsultHeaderPO {



    /**
     * Starts true. Per the annotation, question and consultation lists return entries whether
     * answered or not, while other lists return only answered ones.
     */
    @ApiModelProperty("前台传过来的一个标识，提问列表，咨询列表不管有没有答，都返回回去，其他的列表数据只有答的才返回")
    private Boolean fullReturn=true;


    /**
     * Per the annotation, 1 shows and 0 hides an entry in the base configuration. The field stays
     * null until set.
     */
    @ApiModelProperty("基础配置中的 显示 屏蔽功能  标识字段   1 显示 0 屏蔽")
    private Integer showOrNot;
    /**
     * Per the annotation, 0 selects the awaiting-answer list and 1 selects the already-answered
     * list for the invited user.
     */
    @ApiModelProperty("前台传过来一个标识，邀请当前用户回答的  0 待回答列表 和 1 已经回答的列表")
    private Integer userIsAnsweredFlag;
    @ApiModelProperty("区分发表用户和可见用户的一个标识")
    private Integer publishOrView;
    @ApiModelProperty("控制显示屏蔽 按钮的标识")
    private Boolean showButton;
    /**
     * parentConsultItemId and parentConsultHeadId are plain holders. Per the annotation, the first
     * stores the question id for list views.
     */
    @ApiModelProperty("用于查看列表 存储 问题的id")
    private Long parentConsultItemId;
    @ApiModelProperty("商品咨询表id")
    private Long parentConsultHeadId;
    @ApiModelProperty("商品主图Url")
    private String pictureUrl;

    /**
     * currentPage and itemsPerPage default to 1 and 10 and feed setStartItem. An explicit null
     * replaces a default and makes that computation throw.
     */
    @ApiModelProperty("从多少页开始，默认1")
    private Integer currentPage=1;
    @ApiModelProperty("每页显示数量，默认10")
    private Integer itemsPerPage=10;

    /**
     * Nothing in this class sets it, so it holds whatever total a caller stores.
     */
    @ApiModelProperty("总条目数")
    private Integer total;


    //从什么开始
    @ApiModelProperty("开始数量")
    private Integer StartItem;

    /**
     * 自关联id，关联父内容，实现追问追答。目前只有一问一答
     */
    @ApiModelProperty("自关联id，关联父内容，实现追问追答。目前只有一问一答")
    private Long parentId;

    /**
     * This field and the two Thead fields below hold display text, described as Excel export
     * header values. They sit alongside the raw timestamps and status codes.
     */
    @ApiModelProperty("导出Excel表头字段")
    private String consultTimeThead;

    @ApiModelProperty("回复状态描述")
    private String answerStatusThead;

    @ApiModelProperty("显示状态描述")
    private String showStatusThead;

    /**
     * A raw List that starts empty, so getListObj returns a non-null list until setListObj
     * replaces it. Per the annotation, it holds reply-table ids.
     */
    @ApiModelProperty("商品咨询回复表id集合")
    private List listObj=new ArrayList<Long>();

    @ApiModelProperty("回复创建时间")
    private Date itemCreateTime;

    @ApiModelProperty("0表示个人中心，强制需要用户登录")
    private Integer qaType;

    /**
     * Only consultTime has a JsonFormat pattern, so it is written and parsed as year-month-day
     * hour:minute:second text. answerTime and itemCreateTime use the mapper's default date
     * handling.
     */
    @ApiModelProperty("咨询时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date consultTime;

    @ApiModelProperty("回复时间")
    private Date answerTime;

    /**
     * The item and header ids identify the reply row and its consultation. This class does not
     * link them to parentConsultItemId or parentConsultHeadId.
     */
    @ApiModelProperty("item表id")
    private Long consultItemId;

    @ApiModelProperty("商品咨询表id")
    private Long consultHeaderId;


    /**
     * The required flag is Swagger documentation only. This single field serves as both
     * consultation and reply text, beside the separate consultContent and answerContent fields.
     */
    @ApiModelProperty(value = "咨询/回复内容", required = true)
    private String content;

    @ApiModelProperty("显示状态")
    private Integer showStatus;

    @ApiModelProperty("咨询类型的主键 id")
    private Long consultType;

    @ApiModelProperty("咨询类型名称")
    private String consultTypeName;

    /**
     * Status fields are raw Integers with no mapping here. The matching Thead strings carry any
     * display text.
     */
    @ApiModelProperty("回复状态")
    private Integer answerStatus;

    @ApiModelProperty("咨询人账号")
    private String consultUsername;

    @ApiModelProperty("回复人账号")
    private String answerUsername;


    @ApiModelProperty("咨询内容")
    private String consultContent;

    @ApiModelProperty("回复内容")
    private String answerContent;


    /**
     * The consultation and answer time bounds are kept as Strings, not Dates, so any parsing or
     * format check happens wherever they are used.
     */
    @ApiModelProperty("咨询开始时间")
    private String consultTimeStart;


    @ApiModelProperty("咨询结束时间")
    private String consultTimeEnd;

    @ApiModelProperty("回复开始时间")
    private String answerTimeStart;

    @ApiModelProperty("回复结束时间")
    private String answerTimeEnd;

    @ApiModelProperty("商品编码")
    private String mpCode;

    /**
     * merchantIds and categoryIds have no default and stay null until set, unlike listObj.
     */
    @ApiModelProperty("商家id集合")
    private List<Long> merchantIds;

    @ApiModelProperty("商品类目")
    private String productCategoryName;

    @ApiModelProperty("商品类目id集合")
    private List<Long> categoryIds;

    @ApiModelProperty("状态描述")
    private String statusThead;

    @ApiModelProperty("渠道名称")
   private String channelName;

    public String getStatusThead() {
        return statusThead;
    }

    public void setStatusThead(String statusThead) {
        this.statusThead = statusThead;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Overrides the parent's accessor so the product code is read from this class's own mpCode
     * field. getCode returns the same field.
     */
    @Override
    public String getMpCode() {
        return mpCode;
    }

    /**
     * Writes only this class's mpCode, so getMpCode and getCode both see the new value. The
     * parent's own handling of the code is bypassed.
     */
    @Override
    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getParentConsultHeadId() {
        return parentConsultHeadId;
    }

    public void setParentConsultHeadId(Long parentConsultHeadId) {
        this.parentConsultHeadId = parentConsultHeadId;
    }

    public Integer getShowOrNot() {
        return showOrNot;
    }

    public void setShowOrNot(Integer showOrNot) {
        this.showOrNot = showOrNot;
    }

    public Long getParentConsultItemId() {
        return parentConsultItemId;
    }

    public void setParentConsultItemId(Long parentConsultItemId) {
        this.parentConsultItemId = parentConsultItemId;
    }

    public Boolean getShowButton() {
        return showButton;
    }

    public void setShowButton(Boolean showButton) {
        this.showButton = showButton;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPublishOrView() {
        return publishOrView;
    }

    public void setPublishOrView(Integer publishOrView) {
        this.publishOrView = publishOrView;
    }

    public Integer getUserIsAnsweredFlag() {
        return userIsAnsweredFlag;
    }

    public void setUserIsAnsweredFlag(Integer userIsAnsweredFlag) {
        this.userIsAnsweredFlag = userIsAnsweredFlag;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Date getItemCreateTime() {
        return itemCreateTime;
    }

    public void setItemCreateTime(Date itemCreateTime) {
        this.itemCreateTime = itemCreateTime;
    }

    public Integer getQaType() {
        return qaType;
    }

    public void setQaType(Integer qaType) {
        this.qaType = qaType;
    }

    public Boolean getFullReturn() {
        return fullReturn;
    }

    public void setFullReturn(Boolean fullReturn) {
        this.fullReturn = fullReturn;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * Returns the offset last computed by setStartItem, or null if setStartItem has never been
     * called.
     */
    public Integer getStartItem() {
        return StartItem;
    }

    /**
     * The argument is not used. The offset is derived as (currentPage - 1) * itemsPerPage, so page
     * 3 with 10 per page gives 20. Set both paging fields first, because if either is null,
     * unboxing throws a NullPointerException.
     */
    public void setStartItem(Integer startItem) {
        StartItem= (this.getCurrentPage()-1)*this.getItemsPerPage(); ;
    }

    public String getConsultTimeThead() {
        return consultTimeThead;
    }

    /**
     * Raw return type, so callers must cast the elements themselves.
     */
    public List getListObj() {
        return listObj;
    }

    public void setListObj(List listObj) {
        this.listObj = listObj;
    }

    public void setConsultTimeThead(String consultTimeThead) {
        this.consultTimeThead = consultTimeThead;
    }

    public String getAnswerStatusThead() {
        return answerStatusThead;
    }

    public void setAnswerStatusThead(String answerStatusThead) {
        this.answerStatusThead = answerStatusThead;
    }

    public String getShowStatusThead() {
        return showStatusThead;
    }

    public void setShowStatusThead(String showStatusThead) {
        this.showStatusThead = showStatusThead;
    }

    public Date getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(Date consultTime) {
        this.consultTime = consultTime;
    }

    public Date getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(Date answerTime) {
        this.answerTime = answerTime;
    }

    public Long getConsultItemId() {
        return consultItemId;
    }

    public void setConsultItemId(Long consultItemId) {
        this.consultItemId = consultItemId;
    }

    public Long getConsultHeaderId() {
        return consultHeaderId;
    }

    public void setConsultHeaderId(Long consultHeaderId) {
        this.consultHeaderId = consultHeaderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
    }

    public Long getConsultType() {
        return consultType;
    }

    public void setConsultType(Long consultType) {
        this.consultType = consultType;
    }

    public String getConsultTypeName() {
        return consultTypeName;
    }

    public void setConsultTypeName(String consultTypeName) {
        this.consultTypeName = consultTypeName;
    }

    public Integer getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(Integer answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getConsultUsername() {
        return consultUsername;
    }

    public void setConsultUsername(String consultUsername) {
        this.consultUsername = consultUsername;
    }

    public String getAnswerUsername() {
        return answerUsername;
    }

    public void setAnswerUsername(String answerUsername) {
        this.answerUsername = answerUsername;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getConsultTimeStart() {
        return consultTimeStart;
    }

    public void setConsultTimeStart(String consultTimeStart) {
        this.consultTimeStart = consultTimeStart;
    }

    public String getConsultTimeEnd() {
        return consultTimeEnd;
    }

    public void setConsultTimeEnd(String consultTimeEnd) {
        this.consultTimeEnd = consultTimeEnd;
    }

    public String getAnswerTimeStart() {
        return answerTimeStart;
    }

    public void setAnswerTimeStart(String answerTimeStart) {
        this.answerTimeStart = answerTimeStart;
    }

    public String getAnswerTimeEnd() {
        return answerTimeEnd;
    }

    public void setAnswerTimeEnd(String answerTimeEnd) {
        this.answerTimeEnd = answerTimeEnd;
    }
    /**
     * Alias of getMpCode over the same field, so Jackson exposes the value under both code and
     * mpCode.
     */
    public String getCode() {
        return mpCode;
    }

    /**
     * Alias of setMpCode. Writing through either name overwrites the one shared field.
     */
    public void setCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }
}
