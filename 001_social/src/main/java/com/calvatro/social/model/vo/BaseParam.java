/*
 * Common request parameters: company, province, session and platform. It implements CacheableInput
 * by building a cache key from only the company, province and platformId fields. Requests that
 * differ only in session or in the platfromId field therefore map to the same cache key.
 */
package com.calvatro.social.model.vo;

import com.calvatro.social.cache.CacheableInput;
import com.calvatro.social.cache.GlobalCacheKeyUtils;

public class BaseParam implements CacheableInput {

    /**
     * Platform codes: 0 for Android and 1 for iOS.
     */
    public static final int PLATFORM_ANDROID = 0;
    public static final int PLATFORM_IOS = 1;

    protected long companyId;
    /**
     * 省份id
     */
    protected int provinceId;

    /**
     * sessionId
     */
    protected String sessionId;

    /**
     * platfromId and platformId are separate fields with their own accessors. Only platformId
     * feeds getCacheKey, so setting only platfromId does not change the key.
     */
    protected Integer platfromId;

    protected Integer platformId;


    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getPlatfromId() {
        return platfromId;
    }

    public void setPlatfromId(Integer platfromId) {
        this.platfromId = platfromId;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    @Override
    public String getCacheKey() {
        // Builds the key from companyId, provinceId and platformId through
        // GlobalCacheKeyUtils.appendProperties. sessionId and platfromId are left out. companyId
        // and provinceId are primitives and default to 0 when never set, so an unset company or
        // province still contributes 0 to the key.
        return GlobalCacheKeyUtils.appendProperties(this, "companyId", "provinceId", "platformId").toString();
    }
}
