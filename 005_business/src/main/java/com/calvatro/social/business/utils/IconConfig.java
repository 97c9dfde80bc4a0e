/*
 * Returns product label icon settings, each read on every call from the frontier-guide namespace
 * of PageInfoManager by a fixed icon.product key.
 */
package com.calvatro.social.business.utils;

import com.calvatro.project.support.config.page.PageInfoManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IconConfig {


    @Autowired
    private PageInfoManager pageInfoManager;

    /**
     * 精选
     */
    public String getIconProductSaleSelection() {
        return getFrontierGuideConfig("icon.product.saleSelection");
    }

    /**
     * 海淘
     */
    public String getIconProductSaleOversea() {
        return getFrontierGuideConfig("icon.product.saleOversea");
    }

    /**
     * 自营
     */
    public String getIconProductSelfSale() {
        return getFrontierGuideConfig("icon.product.selfSale");
    }

    /**
     * 生鲜
     */
    public String getIconProductFresh() {
        return getFrontierGuideConfig("icon.product.fresh");
    }



    /**
     * Same lookup as the helper in GuideConfig; results are not cached here.
     */
    private String getFrontierGuideConfig(String configKey) {
        return pageInfoManager.getStringByKey("frontier-guide", configKey);
    }


}
