/*
 * Wraps order-service calls made through SoaSdk: listing a user's commentable order items,
 * fetching items or whole orders, updating comment status, and summing item counts. Each method
 * builds a request, invokes it and copies the response into local DTOs. Most SDK failures are
 * rethrown as business exceptions with a per-method error code. The order-code overload of
 * getSoDetailsBysoId builds a request and delegates to the request-based one. The item-count
 * method instead logs failures and returns null.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.dto.order.OrderDetailDTO;
import com.calvatro.social.model.dto.order.OrderDetailSoItemDTO;
import com.calvatro.social.model.remote.order.OrderCommentInputDTO;
import com.calvatro.social.model.remote.order.OrderItem;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.user.client.api.DomainContainer;

import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.SoaSdkRequest;
import ody.soa.oms.request.OrderQueryCountOrderRequest;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.request.OrderQueryListItemRequest;
import ody.soa.oms.request.UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest;
import ody.soa.oms.response.OrderQueryCountOrderResponse;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("orderRemoteService")
public class OrderRemoteService {

    private Logger logger = LoggerFactory.getLogger(OrderRemoteService.class);

    /**
     * 获取可评论商品列表
     *
     * @return
     */
    public PageResponse<OrderDetailSoItemDTO> queryOrderCommentProductList(Long userId, Integer currentPage, Integer itemsPerPage, Integer status) {

        OrderQueryListItemRequest order = new OrderQueryListItemRequest();
        order.setCurrentPage(currentPage);
        order.setItemsPerPage(itemsPerPage);
        order.setUserId(userId);
        // The status argument filters on whether a comment exists. Only items in signed or
        // completed status are listed, for the channel code read from DomainContainer.
        order.setCommentPresent(status);
        order.setItemStatus(Lists.newArrayList(SocialConstants.ORDER_STATUS_SIGNED, SocialConstants.ORDER_STATUS_COMPLETED));
        order.setSysSource(DomainContainer.getChannelCode());

        try {
            PageResponse<?> pageData = SoaSdk.invoke(order);
            // The page copy keeps paging data and converts each entry to OrderDetailSoItemDTO.
            return pageData.copy(OrderDetailSoItemDTO.class);
        } catch (SoaSdkException e) {
            logger.error("批量查询评论列表信息异常, ", JSON.toJSONString(order), e);
            throw OdyExceptionFactory.businessException(e, "020055");
        }

    }

    /**
     * 批量查询商品订单信息
     *
     * @param userId
     * @param soItemIds
     * @return
     */
    public List<OrderDetailSoItemDTO> querySoItemByParams(Long userId, List<Long> soItemIds) {
        // A null or empty id list returns null without any remote call, so callers must check for
        // null, not only for an empty list.
        if (Collections3.isEmpty(soItemIds)) {
            return null;
        }
        OrderQueryListItemRequest orderItemQueryDTO = new OrderQueryListItemRequest();
        orderItemQueryDTO.setSoItemIds(soItemIds);
        orderItemQueryDTO.setUserId(userId);
        try {
            // No paging fields are set on this request; only the list from the returned page is
            // copied.
            PageResponse<?> resultView = SoaSdk.invoke(orderItemQueryDTO);

            return DeepCopier.copy(resultView.getList(), OrderDetailSoItemDTO.class);
        } catch (SoaSdkException e) {
            logger.error("批量获取订单商品信息异, ", JSON.toJSONString(orderItemQueryDTO), e);
            throw OdyExceptionFactory.businessException(e, "020056");
        }
    }


    /**
     * 通过订单id查找订单详情
     *
     * @param inputDTO
     * @return
     */
    public OrderDetailDTO getSoDetailsBysoId(OrderQueryGetOrderRequest inputDTO) {
        // Rejects a null request before any remote call, with a message translated through
        // I18nUtils.
        GlobalAssert.notNull(inputDTO, I18nUtils.translate("获取订单详情参数不能为空"));

        try {
            OrderQueryGetOrderResponse resultView = SoaSdk.invoke(inputDTO);

            return resultView.copyTo(OrderDetailDTO.class);
        } catch (SoaSdkException e) {
            logger.error("获取订单详情服务异常, ", JSON.toJSONString(inputDTO), e);
            throw OdyExceptionFactory.businessException(e, "020057");
        }
    }

    /**
     * Builds a request from order code and user id, tags it with the "psf" flag and delegates to
     * the request-based overload, so failures carry code 020057.
     */
    public OrderDetailDTO getSoDetailsBysoId(String orderCode, Long userId, Long companyId) {
        OrderQueryGetOrderRequest order = new OrderQueryGetOrderRequest();
        order.setOrderCode(orderCode);
        order.setUserId(userId);
        order.setFlag("psf");//增加标记
        OrderDetailDTO orderDetailOutputDTO = getSoDetailsBysoId(order);
        return orderDetailOutputDTO;
    }

    /**
     * 更改订单评论状态
     */
    public void updateCommentStatusByOrderCodeAndUserId(String orderCode, Long userId, Long companyId, List<OrderItem> orderItemList, Integer commentStatus) {
        // 显式设置传入的companyId
        SystemContext.setCompanyId(companyId);
        // The SystemContext.setCompanyId call above changes the ambient company before the remote
        // call, and this method does not restore the previous value afterwards.
        OrderCommentInputDTO orderCommentInputDTO = new OrderCommentInputDTO();
        orderCommentInputDTO.setUserId(userId);
        orderCommentInputDTO.setOrderCode(orderCode);
        orderCommentInputDTO.setOrderItemList(orderItemList);
        orderCommentInputDTO.setCommentStatus(commentStatus);

        try {
            // The local input DTO is copied into the SDK request type, and the cast through Object
            // lets the result be passed where a SoaSdkRequest is expected.
            SoaSdk.invoke((SoaSdkRequest) (Object) new UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest().copyFrom(orderCommentInputDTO));

            LogUtils.getLogger(this.getClass()).info("更新订单评论成功");
        } catch (SoaSdkException e) {
            LogUtils.getLogger(this.getClass()).error("更新订单评论失败：" + e.getMessage());

            // The failure is logged with its message only and then rethrown with code 020058.
            throw OdyExceptionFactory.businessException(e, "020058");
        }
    }

    /**
     * 根据订单code查询订单信息
     * @param orderCode
     * @return
     */
    public OrderDetailDTO queryOrderByOrderCode(String orderCode) {
        OrderQueryGetOrderRequest orderQueryDTO = new OrderQueryGetOrderRequest();
        orderQueryDTO.setOrderCode(orderCode);
        try {
            OrderQueryGetOrderResponse resultView = SoaSdk.invoke(orderQueryDTO);

            return resultView.copyTo(OrderDetailDTO.class);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020059");
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020022");
        }
    }

    public Integer countSoItemNumBySourceCode(String sourceCode,List<Long> mpIds) {
        OrderQueryCountOrderRequest orderCountQueryDTO = new OrderQueryCountOrderRequest();
        orderCountQueryDTO.setSourceCode(sourceCode);
        orderCountQueryDTO.setMpIds(mpIds);
        orderCountQueryDTO.setAggregation(3);
        try {
            OrderQueryCountOrderResponse orderQueryCountOrderResponse = SoaSdk.invoke(orderCountQueryDTO);
            // A null sum is reported as 0, so a zero result alone does not show whether the
            // service returned a value.
            return orderQueryCountOrderResponse.getSumItemNum() != null ? orderQueryCountOrderResponse.getSumItemNum().intValue() : 0;
        } catch (SoaSdkException e) {
            // The failure is only logged, and the method then returns null. Callers therefore get
            // null for an error but 0 for a null sum.
            OdyExceptionFactory.log(e);
        }
        return null;
    }
}
