/*
 * Holds payment constants, where the nested enum maps a numeric payment-method id to its display
 * name and offers a static lookup that scans every value.
 */
package com.calvatro.social.model.constants;

/**
 * 支付常量
 */
public class PayConstant {

    /**
     * 支付方式：1 在线支付，2 货到付款
     */
    public enum PayMethod {
        ONLINE_PAY(1L, "在线支付"),
        CASH_ON_DELIVERY(2L, "货到付款");

        private final Long id;
        private final String name;

        PayMethod(Long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * 按支付方式 id 取名称；未知 id 返回 null
         */
        public static String getPayMethodNameById(Long id) {
            // A null id returns null at once and skips the scan.
            if (id == null) {
                return null;
            }
            for (PayMethod m : values()) {
                // Uses equals rather than == because ids are boxed Long objects; e.g. id 2L
                // matches CASH_ON_DELIVERY, and an id such as 3L matches nothing and falls through
                // to null.
                if (m.id.equals(id)) {
                    return m.getName();
                }
            }
            return null;
        }
    }
}
