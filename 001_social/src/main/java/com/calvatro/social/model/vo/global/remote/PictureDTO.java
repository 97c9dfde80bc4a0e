/*
 * Carries product picture data with the ids it belongs to: a merchant product picture id, a
 * merchant product id, a company id and a merchant id, plus one PicturePO and a list of PicturePO.
 * Nothing links the single picturePO to the list, so callers set each on its own.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureDTO implements Serializable {

    private Long merchantProdPictureId;
    private Long merchantProductId;
    private Long companyId;
    private Long merchantId;
    private PicturePO picturePO;
    /**
     * Starts as an empty ArrayList, so getPicturePOs returns a list that can be added to unless
     * setPicturePOs was given null.
     */
    private List<PicturePO> picturePOs = new ArrayList<>();

    public Long getMerchantProdPictureId() {
        return merchantProdPictureId;
    }

    public void setMerchantProdPictureId(Long merchantProdPictureId) {
        this.merchantProdPictureId = merchantProdPictureId;
    }

    public PicturePO getPicturePO() {
        return picturePO;
    }

    public void setPicturePO(PicturePO picturePO) {
        this.picturePO = picturePO;
    }

    public List<PicturePO> getPicturePOs() {
        return picturePOs;
    }

    public void setPicturePOs(List<PicturePO> picturePOs) {
        this.picturePOs = picturePOs;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

}
