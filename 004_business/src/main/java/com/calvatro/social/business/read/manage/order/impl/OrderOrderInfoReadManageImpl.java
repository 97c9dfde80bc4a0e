/*
 * Builds one page of a company's orders: the request filters are copied into a persistence input,
 * the DAO first counts the matches, and only a positive count leads to fetching the page of order
 * rows. Each order row is copied field by field into a view object, and orders with a code get
 * their item rows from a second DAO call, attached as goods entries.
 */
package com.calvatro.social.business.read.manage.order.impl;

import com.calvatro.social.business.mybatis.read.dao.order.OrderInfoReadDao;
import com.calvatro.social.business.read.manage.order.OrderOrderInfoReadManage;
import com.calvatro.social.model.po.order.OrderInfoInputPO;
import com.calvatro.social.model.po.order.OrderInfoPO;
import com.calvatro.social.model.po.order.OrderItemPO;
import com.calvatro.social.model.vo.input.SocialPageInputVo;
import com.calvatro.social.model.vo.order.GoodsInfoVO;
import com.calvatro.social.model.vo.order.OrderInfoInputVO;
import com.calvatro.social.model.vo.order.OrderInfoVO;
import com.calvatro.social.model.vo.output.SocialPageOutputVo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orderOrderInfoReadManage")
public class OrderOrderInfoReadManageImpl implements OrderOrderInfoReadManage {
	
	private Logger logger = LoggerFactory.getLogger(OrderOrderInfoReadManageImpl.class);
	
	@Autowired
	private OrderInfoReadDao orderInfoReadDao;

	/**
	 * The returned page is never null: it is empty on missing arguments, holds only the count when
	 * the count is null or zero, and otherwise holds the count plus that page's mapped orders.
	 */
	@Override
	public SocialPageOutputVo<OrderInfoVO> getOrderInfoList(Long companyId, OrderInfoInputVO inputVO) {
		//返回对象
		SocialPageOutputVo<OrderInfoVO> pageOutputVo = new SocialPageOutputVo<OrderInfoVO>();
		
		logger.info("cps获取订单信息：companyId:{},inputVO:{}",companyId,inputVO);
		// companyId scopes every DAO query and inputVO supplies both the filters and the paging,
		// so without either the method returns at once, with total count and page list unset, and
		// does not throw.
		if(null==inputVO||null==companyId){
			logger.error("OrderOrderInfoReadManageImpl.getOrderInfoList:必要参数不可为空");
			return pageOutputVo;
		}
		
		OrderInfoInputPO inputPo = new OrderInfoInputPO();
		inputPo.setCompanyId(companyId);
		inputPo.setStartTime(inputVO.getStartTime());
		inputPo.setEndTime(inputVO.getEndTime());
		//订单状态
		inputPo.setStatusList(inputVO.getStatusList());
		inputPo.setOrderCodeList(inputVO.getOrderCodeList());
		//cps guid 参数
		inputPo.setCpsUidList(inputVO.getGuidList());
		// The count runs before start and limit are set, so it counts every match across all
		// pages, not just one page.
		Integer count = this.orderInfoReadDao.getOrderInfoCount(inputPo);
		pageOutputVo.setTotalCount(count);
		// A null or zero count skips the list query, leaving the page list unset rather than
		// empty.
		if(null!=count&&count>0){
			// Offset and limit are set only after counting, so the list query returns just the
			// rows of pageNum.
			inputPo.setStartNum(SocialPageInputVo.getStartItem(inputVO.getPageNum(), inputVO.getPageSize()));
			inputPo.setLimitNum(inputVO.getPageSize());
			List<OrderInfoPO> orderInfoPoList = this.orderInfoReadDao.getOrderInfoList(inputPo);
			List<OrderInfoVO> orderInfoVoList = new ArrayList<OrderInfoVO>();
			for(OrderInfoPO po:orderInfoPoList){
				OrderInfoVO vo = new OrderInfoVO();
				vo.setOrderCode(po.getOrderCode());
				vo.setUserId(po.getUserId());
				vo.setOrderStatus(po.getOrderStatus());
				vo.setOrderAmount(po.getOrderAmount());
				vo.setProductAmount(po.getProductAmount());
				vo.setTaxAmount(po.getTaxAmount());
				vo.setOrderDeliveryFee(po.getOrderDeliveryFee());
				vo.setOrderPaymentType(po.getOrderPaymentType());
				vo.setOrderPaymentStatus(po.getOrderPaymentStatus());
				vo.setOrderPaidByAccount(po.getOrderPaidByAccount());
				vo.setOrderPaidByCoupon(po.getOrderPaidByCoupon());
				vo.setOrderPaidByCard(po.getOrderPaidByCard());
				vo.setOrderPaidByRebate(po.getOrderPaidByRebate());
				vo.setOrderUsedPoints(po.getOrderUsedPoints());
				vo.setOrderPromotionDiscount(po.getOrderPromotionDiscount());
				vo.setPointsUsedMoney(po.getPointsUsedMoney());
				vo.setOrderGivePoints(po.getOrderGivePoints());
				vo.setOrderDeliveryFeeAccounting(po.getOrderDeliveryFeeAccounting());
				vo.setOrderChannel(po.getOrderChannel());
				vo.setCpsUid(po.getCpsUid());
				vo.setCreateTime(po.getCreateTime());
				//商品信息
				if(null!=vo.getOrderCode()&&vo.getOrderCode().length()>0){
					List<OrderItemPO> orderItemList = this.orderInfoReadDao.getOrderItemList(companyId, vo.getOrderCode());
					// An order without items keeps its goods list unset instead of empty.
					if(null!=orderItemList&&orderItemList.size()>0){
						GoodsInfoVO goodsInfoVO = null;
						List<GoodsInfoVO> goodsInfoVoList = new ArrayList<GoodsInfoVO>();
						for(OrderItemPO orderItemPo:orderItemList){
							goodsInfoVO = new GoodsInfoVO();
							goodsInfoVO.setCategoryId(orderItemPo.getCategoryId());
							goodsInfoVO.setProductCname(orderItemPo.getProductCname());
							goodsInfoVO.setProductItemNum(orderItemPo.getProductItemNum());
							goodsInfoVO.setMpId(orderItemPo.getMpId());
							goodsInfoVO.setProductItemAmount(orderItemPo.getProductItemAmount());
							goodsInfoVO.setProductPriceFinal(orderItemPo.getProductPriceFinal());
							goodsInfoVO.setCreateTime(orderItemPo.getCreateTime());
							goodsInfoVoList.add(goodsInfoVO);
						}
						vo.setGoodsInfoVOList(goodsInfoVoList);
					}
				}
				orderInfoVoList.add(vo);
			}
			pageOutputVo.setPageList(orderInfoVoList);
		}
		return pageOutputVo;
	}
	
}
