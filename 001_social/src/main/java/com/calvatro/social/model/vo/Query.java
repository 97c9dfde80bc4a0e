/*
 * Serializable query option with a single primitive flag, false by default; the accessors
 * isNotRequiredPrice and setNotRequiredPrice give it the bean property name notRequiredPrice.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class Query implements Serializable {
    //true表示不必判断价格
    private boolean isNotRequiredPrice;

    public boolean isNotRequiredPrice() {
        return isNotRequiredPrice;
    }

    public void setNotRequiredPrice(boolean notRequiredPrice) {
        isNotRequiredPrice = notRequiredPrice;
    }
}
