/*
 * Extends the comment row with query and join properties and two static helpers.
 * generateInitMPCommentReviewQueryExample copies an MPCommentReviewInputVO into a new instance
 * with isDeleted 0 and default paging, and replaces the page values only with positive input
 * values. It sets pageNo, pageSize, merchantIds, storeIds, busType and selecteState, but leaves
 * orderByClause, mpIds and checkFlags for callers to set directly. convertPics2List reads the ten
 * pic fields back out as a list. The setters store lists and Dates by reference, and the getters
 * return them as held.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.vo.sns.MPCommentReviewInputVO;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Comment row joined with its order, shine pictures and reply, and the query object of the comment review lists.
 */
public class SnsMerchantProductCommentExt extends SnsMerchantProductCommentPO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A raw string; this class never builds or checks it, and the builder leaves it null.
     */
    private String orderByClause;
    /**
     * pageNo and pageSize are boxed, and the builder always sets both, starting at 1 and 10.
     */
    private Integer pageNo;
    /**
     * The only field with a default, an empty ArrayList, so getCheckFlags() returns a list that
     * can be added to until setCheckFlags replaces it, possibly with null.
     */
    private List<Integer> checkFlags = new ArrayList<Integer>();
    private Integer isCommentatorSee;
    private String replyContent;
    /**
     * replyContent, replyAddContentId and replyContentTime are held side by side, and this class
     * itself sets none of them.
     */
    private Long replyAddContentId;
    private Date replyContentTime;
    /**
     * pic1 to pic10 are ten separate fields, and convertPics2List reads them in that order.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    private String pic6;
    private String pic7;
    private String pic8;
    private String pic9;
    private String pic10;
    private Integer pageSize;
    /**
     * mpIds, merchantIds and storeIds have no default, so each stays null unless set; the builder
     * fills merchantIds and storeIds from the input but never mpIds.
     */
    private List<Long> mpIds;
    private List<Long> merchantIds;
    private List<Long> storeIds;
    private Integer busType;
    private Integer selecteState;

    /**
     * Builds the query object of the review list from the input: company, the user name (a
     * mobile number, which callers swap for the user id), the merchants and stores the caller may
     * see, the review state, the list filters and the operator, and the page (page 1 of 10 rows
     * when not given). Only rows not deleted are queried.
     */
    public static SnsMerchantProductCommentExt generateInitMPCommentReviewQueryExample(MPCommentReviewInputVO inputVO) {
        // Defaults are set before the null check, so a null input still yields a query for page 1
        // of 10 rows with isDeleted 0.
        SnsMerchantProductCommentExt query = new SnsMerchantProductCommentExt();
        query.setIsDeleted(0);
        query.setPageNo(1);
        query.setPageSize(10);
        if (inputVO == null) {
            return query;
        }
        // Each value is copied even when it is null, which leaves that query field null, as it
        // already was on the new object.
        query.setCompanyId(inputVO.getCompanyId());
        query.setUserUsername(inputVO.getUserUsername());
        query.setMerchantIds(inputVO.getMerchantIds());
        query.setStoreIds(inputVO.getStoreIds());
        query.setBusType(inputVO.getBusType());
        query.setSelecteState(inputVO.getSelecteState());
        // The single checkFlag goes to an inherited setter; the checkFlags list is not touched, so
        // it stays the empty default.
        query.setCheckFlag(inputVO.getCheckFlag());
        query.setMpId(inputVO.getMpId());
        query.setMpName(inputVO.getMpName());
        query.setMpCode(inputVO.getMpCode());
        query.setOrderCode(inputVO.getOrderCode());
        query.setRate(inputVO.getRate());
        query.setRateFlag(inputVO.getRateFlag());
        query.setHasPic(inputVO.getHasPic());
        query.setHasReply(inputVO.getHasReply());
        query.setTopflag(inputVO.getTopflag());
        query.setUpdateUserid(inputVO.getUpdateUserid());
        query.setUpdateUsername(inputVO.getUpdateUsername());
        // Only a positive value replaces the default: pageNo 0 or -2 keeps 1, pageNo 4 gives 4,
        // and pageSize 25 replaces 10.
        if (inputVO.getPageNo() != null && inputVO.getPageNo() > 0) {
            query.setPageNo(inputVO.getPageNo());
        }
        if (inputVO.getPageSize() != null && inputVO.getPageSize() > 0) {
            query.setPageSize(inputVO.getPageSize());
        }
        return query;
    }

    /**
     * The shine pictures pic1..pic10 of a comment, in order, leaving out the empty ones.
     */
    public static List<String> convertPics2List(SnsMerchantProductCommentExt comment) {
        // A new list is built on each call, so callers can change it without affecting the
        // comment.
        List<String> pics = new ArrayList<String>();
        // A null comment gives an empty list rather than null.
        if (comment == null) {
            return pics;
        }
        // Gathering the getters into one array keeps the pic1 to pic10 order in the result.
        String[] all = {comment.getPic1(), comment.getPic2(), comment.getPic3(), comment.getPic4(), comment.getPic5(),
            comment.getPic6(), comment.getPic7(), comment.getPic8(), comment.getPic9(), comment.getPic10()};
        for (String pic : all) {
            // Blankness is tested on the trimmed value, but the untrimmed value is added, so "
            // a.jpg " is kept with its spaces while "   " and null are skipped. Gaps close up:
            // pic1 and pic3 set with pic2 null gives two elements, so list positions do not map
            // back to pic numbers.
            if (pic != null && !pic.trim().isEmpty()) {
                pics.add(pic);
            }
        }
        return pics;
    }


    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Returns the held list itself, so adding to it changes this object.
     */
    public List<Integer> getCheckFlags() {
        return checkFlags;
    }

    /**
     * Stores the given list as is; passing null makes getCheckFlags() return null afterward.
     */
    public void setCheckFlags(List<Integer> checkFlags) {
        this.checkFlags = checkFlags;
    }

    public Integer getIsCommentatorSee() {
        return isCommentatorSee;
    }

    public void setIsCommentatorSee(Integer isCommentatorSee) {
        this.isCommentatorSee = isCommentatorSee;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Long getReplyAddContentId() {
        return replyAddContentId;
    }

    public void setReplyAddContentId(Long replyAddContentId) {
        this.replyAddContentId = replyAddContentId;
    }

    public Date getReplyContentTime() {
        return replyContentTime;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date show here.
     */
    public void setReplyContentTime(Date replyContentTime) {
        this.replyContentTime = replyContentTime;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public String getPic6() {
        return pic6;
    }

    public void setPic6(String pic6) {
        this.pic6 = pic6;
    }

    public String getPic7() {
        return pic7;
    }

    public void setPic7(String pic7) {
        this.pic7 = pic7;
    }

    public String getPic8() {
        return pic8;
    }

    public void setPic8(String pic8) {
        this.pic8 = pic8;
    }

    public String getPic9() {
        return pic9;
    }

    public void setPic9(String pic9) {
        this.pic9 = pic9;
    }

    public String getPic10() {
        return pic10;
    }

    public void setPic10(String pic10) {
        this.pic10 = pic10;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public Integer getBusType() {
        return busType;
    }

    public void setBusType(Integer busType) {
        this.busType = busType;
    }

    public Integer getSelecteState() {
        return selecteState;
    }

    public void setSelecteState(Integer selecteState) {
        this.selecteState = selecteState;
    }
}
