// Stand-in for the order platform: orders answered from platform/orders.json; the orders that the code creates are kept in memory.
package ody.soa.oms;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import ody.soa.PlatformReplacement;
import ody.soa.oms.request.CreateOrderCreateOrderRequest;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.request.OrderQueryListItemRequest;
import ody.soa.oms.request.UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest;

/**
 * An order by its code (and user, where one is asked), a user's order items (by item ids, channel, item status, and
 * commentPresent 2: not yet commented), new orders, and the comment status of an order's items.
 */
public class OrderCentre extends PlatformReplacement {

    /** A new order is free of payment and delivery here: its items count as signed for (item status 1060). */
    private static final int SIGNED = 1060;

    /** The orders, shared by the programs: the back office creates trial orders that the front lists for comment. */
    private final JSONArray orders = shared("orders.json", store("orders.json").getJSONArray("orders"));

    public OrderCentre() {
        answer(OrderQueryGetOrderRequest.class, q -> {
            List<JSONObject> found = orders(q.getOrderCode(), q.getUserId());
            return (found.isEmpty() ? new JSONObject() : (JSONObject) found.get(0).clone()).fluentPut("orders", found);
        });
        answer(OrderQueryListItemRequest.class, q -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject o : rows(orders, o -> Objects.equals(q.getUserId(), o.getLong("userId"))
                    && (q.getSysSource() == null || q.getSysSource().equals(o.getString("sysSource"))))) {
                rows(o.getJSONArray("items"), i -> in(q.getSoItemIds(), i, "soItemId") && in(q.getItemStatus(), i, "itemStatus")
                        && (!Objects.equals(q.getCommentPresent(), 2) || i.getIntValue("commentStatus") == 0))
                        .forEach(i -> items.add(((JSONObject) i.clone()).fluentPut("orderCode", o.getString("orderCode"))));
            }
            return page(items, q.getCurrentPage(), q.getItemsPerPage());
        });
        answer(CreateOrderCreateOrderRequest.class, q -> {
            int no = orders.size() + 1;
            JSONArray items = new JSONArray();
            for (Object item : q.getOrderItemList()) {
                items.add(((JSONObject) JSON.toJSON(item)).fluentPut("soItemId", no * 100L + items.size() + 1)
                        .fluentPut("itemStatus", SIGNED).fluentPut("commentStatus", 0));
            }
            JSONObject order = new JSONObject().fluentPut("orderCode", "SO" + q.getUserId() + String.format("%03d", no))
                    .fluentPut("userId", q.getUserId()).fluentPut("sysSource", q.getSysSource()).fluentPut("items", items);
            orders.add(order);
            return order;
        });
        answer(UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest.class, q -> {
            List<Long> ids = q.getOrderItemList() == null ? null
                    : q.getOrderItemList().stream().map(i -> ((JSONObject) JSON.toJSON(i)).getLong("id")).collect(Collectors.toList());
            orders(q.getOrderCode(), q.getUserId()).forEach(o -> rows(o.getJSONArray("items"), i -> in(ids, i, "soItemId"))
                    .forEach(i -> i.put("commentStatus", q.getCommentStatus())));
            return null;
        });
    }

    private List<JSONObject> orders(String orderCode, Long userId) {
        return rows(orders, o -> o.getString("orderCode").equals(orderCode) && (userId == null || userId.equals(o.getLong("userId"))));
    }
}
