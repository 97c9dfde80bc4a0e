/*
 * Reads the product type string from the current system context and maps it to an enum, falling
 * back to MALL when the string is absent or blank; isO2O is true only when that enum's numeric
 * product type is 1.
 */
package com.calvatro.social.business.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.model.enums.OscProductTypeEnum;

import org.apache.commons.lang.StringUtils;

public class ProductTypeUtils {
    public static OscProductTypeEnum getProductTypeEnum() {
        String productType = (String) SystemContext.getContextMap().get("PRODUCT_TYPE");
        if(StringUtils.isNotBlank(productType)) {
            return OscProductTypeEnum.convertFromString(productType);
        }
        return OscProductTypeEnum.MALL;
    }

    public static boolean isO2O(){
        Integer productType = getProductTypeEnum().getProductType();
        if(productType != null && productType.equals(1)){
            return true;
        }
        return false;
    }
}
