/*
 * Holds ten nullable Boolean flags for the actions shown on a detail page (online service,
 * favorite, cart, buy now, off shelf and similar); unset flags stay null, not false. Flags can be
 * set directly or by field name through invokeSetField, which builds the setter name with
 * attNameHandle and calls it by reflection. A caller can copy flags from name–value pairs this way
 * without a switch over the fields.
 */
package com.calvatro.social.model.dto.frontpage;

import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang.StringUtils;

public class PageDetailOperationDTO {

    @ApiModelProperty(value = "在线客服")
    private Boolean canOnLine;

    @ApiModelProperty(value = "收藏")
    private Boolean canFavorite;

    @ApiModelProperty(value = "购物车")
    private Boolean canCart;

    @ApiModelProperty(value = "加入购物车")
    private Boolean canAddCart;

    @ApiModelProperty(value = "立即购买")
    private Boolean canBuyNow;

    @ApiModelProperty(value = "选择搭配")
    private Boolean canChoices;

    @ApiModelProperty(value = "已下架")
    private Boolean canOffShelf;

    @ApiModelProperty(value = "该区域不可售")
    private Boolean canAreaNotSale;

    @ApiModelProperty(value = "去结算")
    private Boolean canSettle;

    @ApiModelProperty(value = "已售罄")
    private Boolean canSellOut;

    public Boolean getCanOnLine() {
        return canOnLine;
    }

    public void setCanOnLine(Boolean canOnLine) {
        this.canOnLine = canOnLine;
    }

    public Boolean getCanFavorite() {
        return canFavorite;
    }

    public void setCanFavorite(Boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public Boolean getCanCart() {
        return canCart;
    }

    public void setCanCart(Boolean canCart) {
        this.canCart = canCart;
    }

    public Boolean getCanAddCart() {
        return canAddCart;
    }

    public void setCanAddCart(Boolean canAddCart) {
        this.canAddCart = canAddCart;
    }

    public Boolean getCanBuyNow() {
        return canBuyNow;
    }

    public void setCanBuyNow(Boolean canBuyNow) {
        this.canBuyNow = canBuyNow;
    }

    public Boolean getCanChoices() {
        return canChoices;
    }

    public void setCanChoices(Boolean canChoices) {
        this.canChoices = canChoices;
    }

    public Boolean getCanOffShelf() {
        return canOffShelf;
    }

    public void setCanOffShelf(Boolean canOffShelf) {
        this.canOffShelf = canOffShelf;
    }

    public Boolean getCanAreaNotSale() {
        return canAreaNotSale;
    }

    public void setCanAreaNotSale(Boolean canAreaNotSale) {
        this.canAreaNotSale = canAreaNotSale;
    }

    public Boolean getCanSettle() {
        return canSettle;
    }

    public void setCanSettle(Boolean canSettle) {
        this.canSettle = canSettle;
    }

    public Boolean getCanSellOut() {
        return canSellOut;
    }

    public void setCanSellOut(Boolean canSellOut) {
        this.canSellOut = canSellOut;
    }


    /**
     * Returns without effect when the name is blank or the value is null. Otherwise only a setter
     * declared in this class taking one Boolean is found, so an unknown name raises
     * NoSuchMethodException and a non-Boolean value makes invoke throw IllegalArgumentException;
     * both reach the caller. Example: ("canCart", Boolean.TRUE) calls setCanCart(true).
     */
    public void invokeSetField(String fieldStr,Object valueObj) throws Exception {
        if(StringUtils.isBlank(fieldStr) || valueObj == null){
            return;
        }
        PageDetailOperationDTO.class.getDeclaredMethod(attNameHandle("set", fieldStr), Boolean.class).invoke(this, valueObj);
    }

    /**
     * Builds an accessor name from a prefix and a field name: ("set", "canBuyNow") gives
     * "setCanBuyNow" and ("set", "a") gives "setA". When the second character is not lower case
     * the name is appended unchanged, so "xName" gives "setxName". An empty name would fail on
     * charArray[0]; the blank check in invokeSetField keeps that from reaching here.
     */
    private static String attNameHandle(String method, String attName) {
        StringBuffer res = new StringBuffer(method);
        if (attName.length() == 1) {
            res.append(attName.toUpperCase());
        } else {
            char[] charArray = attName.toCharArray();
            if (Character.isLowerCase(charArray[0]) && Character.isLowerCase(charArray[1])) {
                res.append(Character.toUpperCase(charArray[0]));
                res.append(attName.substring(1));
            } else {
                res.append(attName);
            }
        }
        return res.toString();
    }
}
