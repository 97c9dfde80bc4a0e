// Stand-in for the order service's API: response OrderQueryGetOrderResponse (the service is not part of this project).
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.List;

import ody.soa.util.DeepCopier;

public class OrderQueryGetOrderResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderCode;
    private Integer orderSource;
    private List<Order> orders;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }

    /** A sub-order: its merchant and items. */
    public static class Order implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long merchantId;
        private List<OrderQueryListItemResponse> items;

        public Long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public List<OrderQueryListItemResponse> getItems() {
            return items;
        }

        public void setItems(List<OrderQueryListItemResponse> items) {
            this.items = items;
        }
    }
}
