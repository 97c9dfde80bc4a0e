/*
 * Paging request for the detail of one question. It names the product and the item by id, and
 * carries a page number and page size that default to 1 and 10 and are returned as stored.
 */
package com.calvatro.social.model.vo.questionAnswer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class QaDetailConsultInputVO {

    /**
     * These defaults hold only if the client omits the fields. Both are plain Integers with no
     * range check, so 0 or negative values pass through unchanged.
     */
    @ApiModelProperty("从多少页开始，默认1")
    private Integer currentPage=1;

    @ApiModelProperty("每页显示数量，默认10")
    private Integer itemsPerPage=10;

    @ApiModelProperty(value = "商品id 前台，商品咨询列表，问大家列表要传", required = true)
    private Long merchantProductId;

    /**
     * Together with merchantProductId, this selects the item whose detail is listed. The required
     * flag is documentation only.
     */
    @ApiModelProperty(value = "item表id", required = true)
    private Long consultItemId;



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

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Long getConsultItemId() {
        return consultItemId;
    }

    public void setConsultItemId(Long consultItemId) {
        this.consultItemId = consultItemId;
    }
}
