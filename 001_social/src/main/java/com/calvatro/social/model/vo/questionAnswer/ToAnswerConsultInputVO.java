/*
 * Carries the paging and filter inputs for a front-end request that lists consultation or Q&A
 * items linked to the current user, with Swagger annotations describing each field for API docs.
 * The paging fields start with defaults, so a request that leaves them out still reads page 1 with
 * 10 items.
 */
package com.calvatro.social.model.vo.questionAnswer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述： 前台用户获取 分享或者晒单评价 与该用户有关的咨询回答对象
 */
@ApiModel
public class ToAnswerConsultInputVO {

    @ApiModelProperty("从多少页开始，默认1")
    private Integer currentPage = 1;

    @ApiModelProperty("每页显示数量，默认10")
    private Integer itemsPerPage = 10;

    /**
     * No initializer here, so this stays null when the caller omits it; falling back to
     * consultation (0) is up to the code that reads it.
     */
    @ApiModelProperty("0 =咨询，1 =问答,默认是咨询")
    private Integer headerType;

    /**
     * 0 selects the list still waiting for the invited user's answer, 1 the list already answered;
     * like headerType it starts as null, not 0.
     */
    @ApiModelProperty("前台传过来一个标识，邀请当前用户回答的 默认 0 待回答列表 、 1 已经回答的列表")
    private Integer userIsAnsweredFlag;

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

    public Integer getHeaderType() {
        return headerType;
    }

    public void setHeaderType(Integer headerType) {
        this.headerType = headerType;
    }

    public Integer getUserIsAnsweredFlag() {
        return userIsAnsweredFlag;
    }

    public void setUserIsAnsweredFlag(Integer userIsAnsweredFlag) {
        this.userIsAnsweredFlag = userIsAnsweredFlag;
    }
}
