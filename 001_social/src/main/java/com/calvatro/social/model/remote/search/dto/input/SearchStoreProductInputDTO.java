/*
 * Gathers input values in one serializable object: an Integer type and a String business type, a
 * class level and cid, a descs string, an area code, a pharmacy id, and page and size. Every field
 * is optional and unchecked, so a caller decides which to set.
 */
package com.calvatro.social.model.remote.search.dto.input;

import java.io.Serializable;

public class SearchStoreProductInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;
    private String businessType;
    private Integer classLevel;
    private Long cid;
    private String descs;
    /**
     * areaCode is a Long here but an Integer in MerchantProductPromotionDTO, so values do not
     * transfer without conversion.
     */
    private Long areaCode;
    /**
     * page and size have no defaults or bounds; null, zero and negative values are passed through
     * unchanged.
     */
    private Integer page;
    private Integer size;
    private Long pharmacyId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Integer getClassLevel() {
        return classLevel;
    }

    public void setClassLevel(Integer classLevel) {
        this.classLevel = classLevel;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Long getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(Long pharmacyId) {
        this.pharmacyId = pharmacyId;
    }
}
