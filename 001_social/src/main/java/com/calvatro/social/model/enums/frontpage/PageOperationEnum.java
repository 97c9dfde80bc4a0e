/*
 * Links a numeric page type to the name of an operation method and looks an entry up by its page
 * type; the only entry is the product detail page.
 */
package com.calvatro.social.model.enums.frontpage;

import java.util.Objects;

public enum PageOperationEnum {
    /**商品详情*/
    PRODUCT_DETAIL(1,"getProductDetail");

    private Integer pageType;

    private String operationMethod;

    PageOperationEnum(Integer pageType, String operationMethod) {
        this.pageType = pageType;
        this.operationMethod = operationMethod;
    }

    public static PageOperationEnum getEnumByType(Integer pageType){
        for (PageOperationEnum pageOperationEnum : PageOperationEnum.values()) {
            // Objects.equals lets a null page type simply match nothing, so only 1 returns
            // PRODUCT_DETAIL, and null or any other value returns null.
            if(Objects.equals(pageOperationEnum.getPageType() ,pageType)){
                return pageOperationEnum;
            }
        }
        return null;
    }

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public String getOperationMethod() {
        return operationMethod;
    }

    public void setOperationMethod(String operationMethod) {
        this.operationMethod = operationMethod;
    }
}
