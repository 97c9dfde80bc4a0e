// Stand-in for the product service's API: data StockListMulStoreAvailableStockNumByParamDTO, a part of its requests and responses.
package ody.soa.product.request.model;

import java.io.Serializable;

public class StockListMulStoreAvailableStockNumByParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String areaCode;
    private Long itemId;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }
}
