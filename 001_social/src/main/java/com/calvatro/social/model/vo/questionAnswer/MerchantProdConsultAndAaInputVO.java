/*
 * Paging and filter request for listing a product's consultations or questions. Page number and
 * page size start at 1 and 10, and fullReturn starts true. The other flags stay null until set.
 * The accessors store and return values with no validation.
 */
package com.calvatro.social.model.vo.questionAnswer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class MerchantProdConsultAndAaInputVO {


    @ApiModelProperty("从多少页开始，默认1")
    private Integer currentPage=1;

    @ApiModelProperty("每页显示数量，默认10")
    private Integer itemsPerPage=10;

    /**
     * Per its annotation, true returns every entry, and false keeps only entries that have both a
     * question and an answer.
     */
    @ApiModelProperty("咨询、问答列表是否只返回有问有答的数据，默认 true是全部返回，false，只返回有问有答的数据")
    private Boolean fullReturn = true;

    //0 =咨询，1 =问答
    @ApiModelProperty("0 =咨询，1 =问答,默认是咨询")
    private Integer headerType;


    @ApiModelProperty(value = "商品id 前台，商品咨询列表，问大家列表要传", required = true)
    private Long merchantProductId;

    /**
     * Per its annotation, 0 marks the personal-center pages that require login, and other callers
     * leave it null.
     */
    @ApiModelProperty("qaType = 0表示个人中心，强制需要用户登录 ，我的提问 ，我的咨询页面需要传的一个标识符，其他地方不传")
    private Integer qaType;

    public Integer getQaType() {
        return qaType;
    }

    public void setQaType(Integer qaType) {
        this.qaType = qaType;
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

    public Boolean getFullReturn() {
        return fullReturn;
    }

    public void setFullReturn(Boolean fullReturn) {
        this.fullReturn = fullReturn;
    }

    public Integer getHeaderType() {
        return headerType;
    }

    public void setHeaderType(Integer headerType) {
        this.headerType = headerType;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }
}
