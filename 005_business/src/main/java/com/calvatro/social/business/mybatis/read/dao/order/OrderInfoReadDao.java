/*
 * MyBatis read mapper for orders and their items. Order queries take a single OrderInfoInputPO
 * filter, and item queries are scoped by company and order code.
 */
package com.calvatro.social.business.mybatis.read.dao.order;

import com.calvatro.social.model.po.order.OrderInfoInputPO;
import com.calvatro.social.model.po.order.OrderInfoPO;
import com.calvatro.social.model.po.order.OrderItemPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("orderInfoReadDao")
public interface OrderInfoReadDao {
    /**
     * Takes the same OrderInfoInputPO as getOrderInfoList, so a caller can get a total and a page
     * from one filter object.
     */
    Integer getOrderInfoCount(OrderInfoInputPO inputPO);
    List<OrderInfoPO> getOrderInfoList(OrderInfoInputPO inputPO);

    List<OrderItemPO> getOrderItemList(@Param("companyId") Long companyId, @Param("orderCode") String orderCode);
    List<OrderItemPO> getOrderItemListByThird(OrderItemPO orderItemPO);
}
