/*
 * Carries one node of a combined-product price request: a sub-product id, its group id, a quantity
 * and a list of ingredients. It also holds a list of further nodes of the same type, so one
 * request can nest sub-products to any depth. It has no logic, and every field stays null until
 * its setter is called.
 */
package com.calvatro.social.model.vo.input.product;

import com.calvatro.social.model.vo.output.product.IngredientVO;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class CombineProductPriceInVO implements Serializable {
    @ApiModelProperty(value = "商品子品ID")
    private Long mpId;
    @ApiModelProperty(value = "子品组ID")
    private Long groupId;
    @ApiModelProperty(value = "子品列表")
    private List<CombineProductPriceInVO> childMp;
    @ApiModelProperty(value = "子品列表")
    private List<IngredientVO> ingredients;
    @ApiModelProperty(value = "套餐子品数量")
    private Integer mpNum;

    public Integer getMpNum() {
        return mpNum;
    }

    public void setMpNum(Integer mpNum) {
        this.mpNum = mpNum;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public List<CombineProductPriceInVO> getChildMp() {
        return childMp;
    }

    public void setChildMp(List<CombineProductPriceInVO> childMp) {
        this.childMp = childMp;
    }

    public List<IngredientVO> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientVO> ingredients) {
        this.ingredients = ingredients;
    }
}
