/*
 * Derives the product type from the PRODUCT_TYPE entry in the system context map and falls back to
 * MALL when that entry is missing or blank. isO2O returns true only when the resolved type's
 * numeric code equals 1.
 */
package com.calvatro.social.business.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.model.enums.OscProductTypeEnum;

import org.apache.commons.lang.StringUtils;

/**
 * 根据上下文获取产品类型
 */
public class ProductTypeUtils {
    public static OscProductTypeEnum getProductTypeEnum() {
        String productType = (String) SystemContext.getContextMap().get("PRODUCT_TYPE");
        if (StringUtils.isNotBlank(productType)) {
            return OscProductTypeEnum.convertFromString(productType);
        } else {
            return OscProductTypeEnum.MALL;
        }
    }

    public static boolean isO2O() {
        OscProductTypeEnum productTypeEnum = getProductTypeEnum();
        Integer productType = productTypeEnum.getProductType();
        if (productType != null && productType.equals(1)) {
            return true;
        }
        return false;
    }
}
