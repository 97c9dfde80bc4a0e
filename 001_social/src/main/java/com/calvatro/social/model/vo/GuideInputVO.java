/*
 * Query input for shopping-guide data. It filters by guide user, merchant and store, by a date
 * range given as yyyy-MM-dd strings, and by a share code, and it pages by current page and items
 * per page. All fields are boxed types with no defaults, so an unset filter or paging value is
 * null. toString prints every field and quotes the three strings.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class GuideInputVO implements Serializable {

    @ApiModelProperty(value = "导购员id")
    private Long guideUserId;

    @ApiModelProperty(value = "商家id")
    private Long merchantId;

    @ApiModelProperty(value = "门店id")
    private Long storeId;

    /**
     * Kept as text; nothing here parses it or checks that startDt is not after endDt, so both must
     * be validated where they are used.
     */
    @ApiModelProperty(value = "开始时间,格式：yyyy-MM-dd")
    private String startDt;

    @ApiModelProperty(value = "结束时间,格式：yyyy-MM-dd")
    private String endDt;

    /**
     * Paging uses a page number plus a page size, not an offset; nothing here says whether the
     * first page is 0 or 1, and nothing guards against null or non-positive values.
     */
    @ApiModelProperty(value = "分页参数，当前页")
    private Integer currentPage;

    @ApiModelProperty(value = "分页参数，每页条数")
    private Integer itemPerPage;

    @ApiModelProperty(value = "分享码")
    private String shareCode;

    public Long getGuideUserId() {
        return guideUserId;
    }

    public void setGuideUserId(Long guideUserId) {
        this.guideUserId = guideUserId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    /**
     * Strings are wrapped in single quotes so empty text shows as '' and a null shows as 'null',
     * while the numeric fields print bare.
     */
    @Override
    public String toString() {
        return "GuideInputVO{" +
                "guideUserId=" + guideUserId +
                ", merchantId=" + merchantId +
                ", storeId=" + storeId +
                ", startDt='" + startDt + '\'' +
                ", endDt='" + endDt + '\'' +
                ", currentPage=" + currentPage +
                ", itemPerPage=" + itemPerPage +
                ", shareCode='" + shareCode + '\'' +
                '}';
    }
}
