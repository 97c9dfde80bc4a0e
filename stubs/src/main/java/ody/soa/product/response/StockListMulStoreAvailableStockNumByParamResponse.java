// Stand-in for the product service's API: response StockListMulStoreAvailableStockNumByParamResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockListMulStoreAvailableStockNumByParamResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long itemId;
    private Long productId;
    private BigDecimal virtualAvailableStockNum;
    private Long warehouseId;
    private String warehouseName;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public BigDecimal getVirtualAvailableStockNum() {
        return virtualAvailableStockNum;
    }

    public void setVirtualAvailableStockNum(BigDecimal virtualAvailableStockNum) {
        this.virtualAvailableStockNum = virtualAvailableStockNum;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
