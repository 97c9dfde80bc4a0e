/*
 * Carries one comment on an ordered product out to API callers: merchant, product, order and
 * order-item identifiers, a star rate, text, a picture list, timestamps and a follow-up comment.
 * It is a plain bean in which every getter returns exactly what its setter stored, with no checks,
 * defaults or copies. Swagger annotations describe most fields for the generated API docs.
 * getDefaultDSRComment is the only method with logic: it builds a fresh instance preset to five
 * stars and the product comment type, wraps it in a one-element list and leaves the receiver
 * untouched.
 */
package com.calvatro.social.model.vo.sns;

import com.google.common.collect.Lists;
import com.calvatro.social.model.enums.CommentTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ApiModel("UserMPCommentOutputVO")
public class UserMPCommentOutputVO {

    @ApiModelProperty("评价id")
    private Long id;

    @ApiModelProperty("商家id")
    private Long merchantId;

    @ApiModelProperty("商品id")
    private Long mpId;

    /**
     * mainMpId is kept apart from mpId, and nothing in this class derives one from the other, so
     * each must be set on its own.
     */
    @ApiModelProperty("主品id")
    private Long mainMpId;

    /**
     * 商品ID
     */
    @ApiModelProperty("商品ID")
    private String mpCode;

    /**
     * 商品名称
     */
    @ApiModelProperty("商品名称")
    private String mpName;

    /**
     * 商品图片url
     */
    @ApiModelProperty("商品图片url")
    private String mpPicPath;
    /**
     * 商品售价
     */
    @ApiModelProperty("商品售价")
    private BigDecimal productPriceFinal;

    /**
     * orderId and orderCode are independent fields; getDefaultDSRComment fills only orderCode and
     * leaves orderId null.
     */
    @ApiModelProperty("订单id")
    private Long orderId;

    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    private String orderCode;
    /**
     * 订单商品id
     */
    @ApiModelProperty("订单商品id")
    private Long soItemId;
    /**
     * 商品评分（星级）
     */
    @ApiModelProperty("商品评分（星级）")
    private Integer rate;
    /**
     * 评价内容
     */
    @ApiModelProperty("评价内容")
    private String content;

    /**
     * 晒单图片List
     */
    @ApiModelProperty("晒单图片List")
    private List<String> mpShinePicList;

    private Date createTime;

    /**
     * 评论类型：0 商品 1 店铺  2 仓库/物流
     */
    @ApiModelProperty("评论类型：0 商品 1 店铺  2 仓库/物流")
    private Integer commentType;

    /**
     * canEdit is a boxed Integer, so it is null until set, and the default comment built below
     * never sets it.
     */
    @ApiModelProperty("是否可修改：0：否；1：是")
    private Integer canEdit;

    @ApiModelProperty("商品所属分类")
    private Long categoryId;

    /**
     * replyContent and replyCommentTime are set independently; nothing here keeps them both null
     * or both filled.
     */
    @ApiModelProperty("追加评论")
    private String replyContent;

    @ApiModelProperty("追评时间")
    private Date replyCommentTime;

    /**
     * 订单来源
     */
    @ApiModelProperty("订单来源")
    private Integer orderSource;

    /**
     * 积分
     */
    @ApiModelProperty("积分")
    private Integer point;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpPicPath() {
        return mpPicPath;
    }

    public void setMpPicPath(String mpPicPath) {
        this.mpPicPath = mpPicPath;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getMpShinePicList() {
        return mpShinePicList;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to that list show through
     * getMpShinePicList.
     */
    public void setMpShinePicList(List<String> mpShinePicList) {
        this.mpShinePicList = mpShinePicList;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getMainMpId() {
        return mainMpId;
    }

    public void setMainMpId(Long mainMpId) {
        this.mainMpId = mainMpId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Date getReplyCommentTime() {
        return replyCommentTime;
    }

    public void setReplyCommentTime(Date replyCommentTime) {
        this.replyCommentTime = replyCommentTime;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    /**
     * 商品默认DSR评论
     */
    public List<UserMPCommentOutputVO> getDefaultDSRComment(Long mpId, String mpcode, Long merchantId, String mpName,
                                                            String mpPicPath, String orderCode, Long soItemId, Long mpCategoryId) {

        // Reads no field of this instance: the result is a new object built only from the
        // arguments, so any instance can serve as the receiver.
        List<UserMPCommentOutputVO> list = Lists.newArrayList();
        // Only the fields set below get values; every other field, such as id, orderId, mainMpId,
        // content, the picture list, both times, the price, canEdit, orderSource and point, stays
        // null.
        UserMPCommentOutputVO userMPCOutputVO = new UserMPCommentOutputVO();
        userMPCOutputVO.setMpId(mpId);
        userMPCOutputVO.setMpCode(mpcode);
        userMPCOutputVO.setMerchantId(merchantId);
        userMPCOutputVO.setMpName(mpName);
        userMPCOutputVO.setMpPicPath(mpPicPath);
        userMPCOutputVO.setOrderCode(orderCode);
        userMPCOutputVO.setSoItemId(soItemId);
        // Rate is fixed at 5 whatever the arguments are.
        userMPCOutputVO.setRate(5);
        // The mpCategoryId argument lands in categoryId, just as the lowercase mpcode argument
        // went to mpCode above.
        userMPCOutputVO.setCategoryId(mpCategoryId);
        // commentType takes the type code of CommentTypeEnum.PRODUCT, so every default built here
        // has that same type.
        userMPCOutputVO.setCommentType(CommentTypeEnum.PRODUCT.getType());
        // Guava's Lists.newArrayList gives a mutable ArrayList, so the caller receives a list
        // holding exactly one element that it may extend.
        list.add(userMPCOutputVO);
        return list;
    }
}
