/*
 * Holds the query for one merchant product and also serves as a cache input. The product id may
 * arrive as mpId or under any of three alias names, and getMpId folds them into mpId. isEmpty
 * tells whether enough was given to find a product, and getCacheKey builds the key from the id,
 * product code and merchant id.
 */
package com.calvatro.social.model.vo;

import com.calvatro.social.cache.CacheableInput;
import com.calvatro.social.cache.GlobalCacheKeyUtils;

import java.io.Serializable;

/**
 * <p>商家商品查询vo</p>
 */

public class MerchantProductInputVO extends BaseParam implements CacheableInput,Serializable {
    private static final long serialVersionUID = -3522230723823011788L;

    private Long userId;

    private Long mpId;

    private String productCode;

    private Long merchantId;

    //mpId的别名参数，mpId为空时使用
    private Long mpsIds;

    //mpId的别名参数，mpId为空时使用
    private Long mpIds;


    //mpId的别名参数，mpId为空时使用
    private Long mpsId;



    //区域编码
    private Integer areaCode;

    /**
     * Resolves the id lazily: when mpId is null it copies the first non-null alias, in the order
     * mpsIds, mpIds, mpsId, into mpId, so later calls return the stored value and later alias
     * setters no longer change it. Example: mpsIds null, mpIds 5, mpsId 7 returns 5.
     */
    public Long getMpId() {
        if(mpId==null){
            if(mpsIds!=null){
                mpId = mpsIds;
            }else if(mpIds!=null){
                mpId = mpIds;
            }else if(mpsId!=null){
                mpId = mpsId;
            }
        }
        return mpId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpsIds() {
        return mpsIds;
    }

    public void setMpsIds(Long mpsIds) {
        this.mpsIds = mpsIds;
    }

    public Long getMpIds() {
        return mpIds;
    }

    public void setMpIds(Long mpIds) {
        this.mpIds = mpIds;
    }

    public Long getMpsId() {
        return mpsId;
    }

    public void setMpsId(Long mpsId) {
        this.mpsId = mpsId;
    }

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Calls getMpId, so it also resolves the aliases. Empty means no id and not both productCode
     * and merchantId, so a productCode of "A" with no merchant counts as empty.
     */
    public boolean isEmpty() {
        return getMpId() == null && (productCode == null || merchantId == null);
    }


    /**
     * Only mpId, productCode and merchantId are named here, so userId and areaCode are not passed
     * in.
     */
    @Override
    public String getCacheKey() {
        return new StringBuilder()
                .append(GlobalCacheKeyUtils.appendProperties(this, "mpId", "productCode", "merchantId").toString())  //对象导出参数字符串值
                .toString();
    }
}
