/*
 * Comment view of one ordered product, bundling the order and product identity, the first comment
 * and any follow-up comment with their pictures, replies, rating, like state and price. Apart from
 * the getSrcImgUrl override, which hands the product picture to the ScalingImage base class, it is
 * a plain bag of fields whose setters store the given values and lists as they are. isComment and
 * canEdit start at 0 rather than null, so a freshly built object reads as not commented and not
 * editable until a caller sets them.
 */
package com.calvatro.social.model.vo.output.comment;

import com.calvatro.social.model.dto.comment.CommentReplyDTO;
import com.calvatro.social.model.dto.order.OrderDetailProductAttrDTO;
import com.calvatro.social.model.vo.sns.AddMPCommentVO;
import com.calvatro.social.utils.img.ScalingImage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ApiModel("CommentVO")
public class CommentVO extends ScalingImage {

    @ApiModelProperty("评论id")
    private Long id;

    @ApiModelProperty("订单编号")
    private String orderCode;

    /**
     * Order line id, kept alongside orderCode and mpId. None of the three is checked or derived
     * here.
     */
    @ApiModelProperty("订单商品Id")
    private Long soItemId;

    @ApiModelProperty("商品Id")
    private Long mpId;

    /**
     * Product picture, distinct from the comment pictures below; it is the value getSrcImgUrl
     * returns.
     */
    @ApiModelProperty("商品图片")
    private String picUrl;

    @ApiModelProperty("评论图片")
    private List<String> commentPicUrlList;
    
    @ApiModelProperty("追评图片")
    private List<String> addcommentPicUrlList;
    
    @ApiModelProperty("评论内容")
    private String content;
    
    @ApiModelProperty("追加评论")
    private String addContent;

    /**
     * Confirm-receipt time is held twice, as text here and as a Date below. The class never
     * derives one from the other, so a caller must fill each one it needs.
     */
    @ApiModelProperty("订单确认收货时间")
    private String confirmTimeStr;
    
    @ApiModelProperty("订单确认收货时间")
    private Date confirmTime;
    
    @ApiModelProperty("商品名称")
    private String name;
    /**
     * 商品名称英文
     */
    @ApiModelProperty("商品名称英文")
    private String englishName;
    
    /**
     * Defaults to 0 so the flag is not null on a new object, though setIsComment(null) can still
     * clear it.
     */
    @ApiModelProperty("是否评价 1 评价 0 未评价")
    private Integer isComment = 0;
    
    /**
     * Same 0 default as isComment, meaning not editable until it is set to 1.
     */
    @ApiModelProperty("是否可编辑， 1： 可编辑，0，不可编辑")
    private Integer canEdit = 0;
    
    @ApiModelProperty("评分")
    private Integer rate;
    
    @ApiModelProperty("商品系列品属性")
    private List<OrderDetailProductAttrDTO> propertyTags;
    
    /**
     * Comment time is held only as text; unlike confirmTime, there is no Date companion field.
     */
    @ApiModelProperty("评论时间")
    private String commentTimeStr;
    
    @ApiModelProperty("追评时间")
    private Date addCommentTime;
    
    /**
     * Filter category per the annotation: 0 all, 1 editable, 2 already followed up, 3 can follow
     * up. The value is stored without range checks.
     */
    @ApiModelProperty("0所有； 1 可修改； 2 已追评； 3 可追评")
    private Integer itemType;

    @ApiModelProperty("回复内容")
    private String replyContent;
    
    @ApiModelProperty("追评回复")
    private String replyAddContent;

    @ApiModelProperty("回复时间")
    private Date replyContentTime;
    
    /**
     * Follow-up comments with their replies as a list, separate from the single addContent and
     * replyAddContent strings above.
     */
    @ApiModelProperty("追评以及追评的回复")
    private List<AddMPCommentVO> addMPCommentVOList;
    @ApiModelProperty("商品销售价格")
    private BigDecimal productPriceSale;

    @ApiModelProperty("商品销售积分")
    private Integer productPricePoint;
    /**
     * Whether the current viewer liked this comment (0 or 1), stored as given. upNum holds the
     * like count, and neither field is updated by the other.
     */
    @ApiModelProperty("当前评论是否点赞过0未点赞,1已点赞")
    private Integer selfLike;
    @ApiModelProperty("当前评论点赞数")
    private Integer upNum;
    /**
     * Reply list kept beside the single replyContent string; the setters do not keep the two in
     * step.
     */
    @ApiModelProperty("商品评论回复集合")
    private List<CommentReplyDTO> replyDTOList;


    public  String getEnglishName() {
         return englishName;
     }
    public  void setEnglishName(String englishName) {
         this.englishName = englishName;
     }
    public  String getReplyAddContent() {
         return replyAddContent;
     }
    public  void setReplyAddContent(String replyAddContent) {
         this.replyAddContent = replyAddContent;
     }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public List<String> getCommentPicUrlList() {
        return commentPicUrlList;
    }

    public void setCommentPicUrlList(List<String> commentPicUrlList) {
        this.commentPicUrlList = commentPicUrlList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    
    public String getAddContent() {
		return addContent;
	}
    
    public void setAddContent(String addContent) {
		this.addContent = addContent;
	}

    public String getConfirmTimeStr() {
        return confirmTimeStr;
    }

    public void setConfirmTimeStr(String confirmTimeStr) {
        this.confirmTimeStr = confirmTimeStr;
    }
    public Date getConfirmTime() {
		return confirmTime;
	}
    public void setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
	}
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsComment() {
        return isComment;
    }

    public void setIsComment(Integer isComment) {
        this.isComment = isComment;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public List<OrderDetailProductAttrDTO> getPropertyTags() {
        return propertyTags;
    }

    public void setPropertyTags(List<OrderDetailProductAttrDTO> propertyTags) {
        this.propertyTags = propertyTags;
    }

    public String getCommentTimeStr() {
        return commentTimeStr;
    }

    public void setCommentTimeStr(String commentTimeStr) {
        this.commentTimeStr = commentTimeStr;
    }
    
    /**
     * Follow-up pictures are a separate list from commentPicUrlList and are returned as stored;
     * the list may be null, since no default is set.
     */
    public List<String> getAddcommentPicUrlList() {
        return addcommentPicUrlList;
    }
    
    public void setAddcommentPicUrlList(List<String> addcommentPicUrlList) {
        this.addcommentPicUrlList = addcommentPicUrlList;
    }
    
    public Date getAddCommentTime() {
        return addCommentTime;
    }
    
    public void setAddCommentTime(Date addCommentTime) {
        this.addCommentTime = addCommentTime;
    }

	public Integer getCanEdit() {
		return canEdit;
	}

	public void setCanEdit(Integer canEdit) {
		this.canEdit = canEdit;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public Date getReplyContentTime() {
		return replyContentTime;
	}

	public void setReplyContentTime(Date replyContentTime) {
		this.replyContentTime = replyContentTime;
	}

	public List<AddMPCommentVO> getAddMPCommentVOList() {
		return addMPCommentVOList;
	}

	public void setAddMPCommentVOList(List<AddMPCommentVO> addMPCommentVOList) {
		this.addMPCommentVOList = addMPCommentVOList;
	}

	/**
	 * Base-class hook answered with the product picture picUrl, not the comment pictures; a null
	 * picUrl is passed through as null.
	 */
	@Override
	protected String getSrcImgUrl() {
		return this.picUrl;
	}

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public BigDecimal getProductPriceSale() {
		return productPriceSale;
	}

	public void setProductPriceSale(BigDecimal productPriceSale) {
		this.productPriceSale = productPriceSale;
	}

	public Integer getProductPricePoint() {
		return productPricePoint;
	}

	public void setProductPricePoint(Integer productPricePoint) {
		this.productPricePoint = productPricePoint;
	}

	public Integer getSelfLike() {
		return selfLike;
	}

	public void setSelfLike(Integer selfLike) {
		this.selfLike = selfLike;
	}

	public Integer getUpNum() {
		return upNum;
	}

	public void setUpNum(Integer upNum) {
		this.upNum = upNum;
	}

	public List<CommentReplyDTO> getReplyDTOList() {
		return replyDTOList;
	}

	public void setReplyDTOList(List<CommentReplyDTO> replyDTOList) {
		this.replyDTOList = replyDTOList;
	}
}
