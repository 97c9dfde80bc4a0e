/*
 * Carries two lists of Long ids that describe how a product relates to medical types and to
 * combined products.
 */
package com.calvatro.social.model.vo.remote;

import java.util.List;

/**
 * @description 产品疾病类型关系表
 */
public class ProductMedicalAndTypeInfoVO {
    private List<Long> medicalTypeList;

    /**
     * Despite its name this is a List<Long>, not a map: the entries have no keys and keep only
     * their order.
     */
    private List<Long> productCombineMap;

    public List<Long> getMedicalTypeList() {
        return medicalTypeList;
    }

    public void setMedicalTypeList(List<Long> medicalTypeList) {
        this.medicalTypeList = medicalTypeList;
    }

    public List<Long> getProductCombineMap() {
        return productCombineMap;
    }

    public void setProductCombineMap(List<Long> productCombineMap) {
        this.productCombineMap = productCombineMap;
    }
}
