/*
 * Wraps order-service SOA calls used by comment features: listing commentable order items,
 * fetching items or whole orders, updating comment status and summing sold quantities for
 * products. Each method builds a request, invokes it through SoaSdk and copies the response into
 * local DTOs. Most methods rethrow failures as business exceptions with their own codes, but
 * countSoItemNumBySourceCode only logs the failure and returns null.
 * updateCommentStatusByOrderCodeAndUserId writes the company id into SystemContext before its
 * call.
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
public class OrderRemoteService{

    private Logger logger  = LoggerFactory.getLogger(OrderRemoteService.class);

    /**
     * 查询可评论商品列表（商品评论列表）
     * @param userId
     * @param currentPage
     * @param itemsPerPage
     * @return
     */
    public PageResponse<OrderDetailSoItemDTO> queryOrderCommentProductList(Long userId, Integer currentPage, Integer itemsPerPage, Integer status){
    	OrderQueryListItemRequest order = new OrderQueryListItemRequest();
    	order.setCurrentPage(currentPage);
    	order.setItemsPerPage(itemsPerPage);
    	order.setUserId(userId);
    	order.setCommentPresent(status);
    	// Only items in the signed or completed status are listed, so items in any other status
    	// never appear as commentable.
    	order.setItemStatus(Lists.newArrayList(SocialConstants.ORDER_STATUS_SIGNED,SocialConstants.ORDER_STATUS_COMPLETED));
    	// The system-source filter comes from the current domain's channel code, so results depend
    	// on the caller's context.
    	order.setSysSource(DomainContainer.getChannelCode());
        try {
        	PageResponse response = (PageResponse)SoaSdk.invoke(order);
            // Returns a PageResponse of local DTOs, unlike the list-only copies elsewhere in this
            // class.
            return response.copy(OrderDetailSoItemDTO.class);
        }catch (SoaSdkException e) {
        	logger.error("批量查询评论列表信息异常, ", JSON.toJSONString(order), e);
        	throw OdyExceptionFactory.businessException(e, "020055");
        }
    }

    /**
     * 根据条件获取订单商品信息
     * @param userId
     * @param soItemIds
     * @return
     */
    public List<OrderDetailSoItemDTO> querySoItemByParams(Long userId, List<Long> soItemIds) {
        // A null or empty id list returns null, not an empty list, without calling the service.
        if (Collections3.isEmpty(soItemIds)){
            return null;
        }
        OrderQueryListItemRequest orderItemQueryDTO = new OrderQueryListItemRequest();
        orderItemQueryDTO.setSoItemIds(soItemIds);
        orderItemQueryDTO.setUserId(userId);
        try {
        	   PageResponse response = (PageResponse)SoaSdk.invoke(orderItemQueryDTO);
            // Only the page list is copied, and the paging totals are dropped.
            return DeepCopier.copy(response.getList(),OrderDetailSoItemDTO.class);
        } catch (SoaSdkException e) {
            logger.error("批量获取订单商品信息异, ", JSON.toJSONString(orderItemQueryDTO), e);
            throw OdyExceptionFactory.businessException(e, "020056");
        }
    }

    /**
     * 获取订单详情
     * @param inputDTO
     * @return
     */
    public OrderDetailDTO getSoDetailsBysoId(OrderQueryGetOrderRequest inputDTO) {
        // A null request fails at once through GlobalAssert with a translated message, before any
        // remote call.
        GlobalAssert.notNull(inputDTO, I18nUtils.translate("获取订单详情参数不能为空"));
        try {
        	
            OrderQueryGetOrderResponse orderQueryGetOrderResponse = (OrderQueryGetOrderResponse)SoaSdk.invoke(inputDTO);
           
            return orderQueryGetOrderResponse.copyTo(OrderDetailDTO.class);
        } catch (SoaSdkException e) {
            logger.error("获取订单详情服务异常, ", JSON.toJSONString(inputDTO), e);
            throw OdyExceptionFactory.businessException(e, "020057");
        }
    }

    /**
     * Builds the request from the order code and user id, sets a fixed flag, and delegates to the
     * request-based overload, so it shares that overload's null check and error code.
     */
    public OrderDetailDTO getSoDetailsBysoId(String orderCode, Long userId, Long companyId){
    	OrderQueryGetOrderRequest order = new OrderQueryGetOrderRequest();
    	order.setOrderCode(orderCode);
    	order.setUserId(userId);
    	order.setFlag("psf");
    	return this.getSoDetailsBysoId(order);
    }

    /**
	 * 更新订单信息
	 *
	 * @param orderCode
	 * @param userId
	 */
	public void updateCommentStatusByOrderCodeAndUserId(String orderCode, Long userId, Long companyId,List<OrderItem> orderItemList,Integer commentStatus) {
		// The company id is placed in SystemContext before invoke so the call below sees it.
		SystemContext.setCompanyId(companyId);
		OrderCommentInputDTO orderCommentInputDTO = new OrderCommentInputDTO();
        orderCommentInputDTO.setUserId(userId);
        orderCommentInputDTO.setOrderCode(orderCode);
        orderCommentInputDTO.setOrderItemList(orderItemList);
		orderCommentInputDTO.setCommentStatus(commentStatus);
        try {
        	// copyFrom fills a new SDK request from the local DTO, and the result is cast to
        	// SoaSdkRequest for invoke. The response is not read, so success is known only by the
        	// absence of an exception.
        	SoaSdk.invoke((SoaSdkRequest) (Object) new UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest().copyFrom(orderCommentInputDTO));
            LogUtils.getLogger(this.getClass()).info("更新订单评论成功");
        } catch (SoaSdkException e) {
        	// Only the message text is logged here; the full exception is carried by the business
        	// exception thrown next.
        	LogUtils.getLogger(this.getClass()).error("更新订单评论失败："+e.getMessage());
            throw OdyExceptionFactory.businessException(e, "020058");
        }
    }

	/**
	 * Looks up an order by its code alone, with no user id on the request. Service-reported
	 * response errors map to a different code than other SDK failures.
	 */
	public OrderDetailDTO queryOrderByOrderCode(String orderCode){
		OrderQueryGetOrderRequest orderQueryDTO = new OrderQueryGetOrderRequest();
		orderQueryDTO.setOrderCode(orderCode);
		try{
			OrderQueryGetOrderResponse orderQueryResponseDTO = (OrderQueryGetOrderResponse)SoaSdk.invoke(orderQueryDTO);
			return orderQueryResponseDTO.copyTo(OrderDetailDTO.class);
		}catch (SoaSdkException.SoaSdkResponseException e) {
			// This subtype clause must come before the general SoaSdkException clause.
			throw OdyExceptionFactory.businessException(e, "020059");
		} catch (SoaSdkException e) {
			throw OdyExceptionFactory.businessException(e, "020022");
		}
	}

    /**
     * 根据渠道编码查询销量
     * @param sourceCode
     * @param mpIds
     * @return
     */
	public Integer countSoItemNumBySourceCode(String sourceCode,List<Long> mpIds) {
		OrderQueryCountOrderRequest orderCountQueryDTO = new OrderQueryCountOrderRequest();
        orderCountQueryDTO.setSourceCode(sourceCode);
        orderCountQueryDTO.setMpIds(mpIds);
        orderCountQueryDTO.setAggregation(3);
        try {
        	OrderQueryCountOrderResponse response = (OrderQueryCountOrderResponse)SoaSdk.invoke(orderCountQueryDTO);
        	// A null sum becomes 0, so 0 means no items were counted, while a null return means
        	// the call failed. For example, a sum of 12 returns 12.
        	int size = response.getSumItemNum() != null ? response.getSumItemNum().intValue() : 0;
        	return size;
		} catch (SoaSdkException e) {
			// The failure is only logged; the method then returns null instead of throwing, so
			// callers must handle null.
			OdyExceptionFactory.log(e);
		}
		return null;
	}
}
