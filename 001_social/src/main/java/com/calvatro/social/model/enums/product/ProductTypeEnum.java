/*
 * Gives each product type its integer code. The gift types and the pick-up types each come as an
 * electronic and physical pair.
 */
package com.calvatro.social.model.enums.product;

public enum ProductTypeEnum {

    // 普通商品
    COMMON(1),

    // 积分商品
    POINT(21),

    // 33为电子类,34为实物类
    ELECTRONIC_GIFT(33),

    PHYSICAL_GIFT(34),

    // 35为电子类,36为实物类
    ELECTRONIC_PICK_UP(35),

    PHYSICAL_PICK_UP(36);

    private Integer productType;

    ProductTypeEnum(Integer productType) {
        this.productType = productType;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }
}
