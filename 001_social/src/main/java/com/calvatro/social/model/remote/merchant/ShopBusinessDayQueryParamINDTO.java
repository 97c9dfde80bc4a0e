/*
 * Query parameters that add a merchant id and a weekday to BaseQueryDTO; both are boxed, so null
 * means the value was not given, and no range check on the weekday happens here.
 */
package com.calvatro.social.model.remote.merchant;

import com.calvatro.social.model.remote.osc.BaseQueryDTO;

public class ShopBusinessDayQueryParamINDTO extends BaseQueryDTO{

    private static final long serialVersionUID = 7311505275453498372L;
    
    private Long merchantId;
    
    private Integer weekday;
    
    public Long getMerchantId() {
        return merchantId;
    }
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
    
    public Integer getWeekday() {
        return weekday;
    }
    public void setWeekday(Integer weekday) {
        this.weekday = weekday;
    }

}
