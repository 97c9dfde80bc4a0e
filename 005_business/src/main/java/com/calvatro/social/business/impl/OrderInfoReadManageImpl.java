/*
 * Returns one page of orders for a company, with each order's line items attached. It first counts
 * the orders that match, which sets the page total and lets an empty result return before the list
 * query runs. It then fetches the requested page and maps each order record to a VO. Each order
 * with a code costs one more query for its items.
 */
package com.calvatro.social.business.impl;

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
public class OrderInfoReadManageImpl implements OrderOrderInfoReadManage {

    private Logger logger = LoggerFactory.getLogger(OrderInfoReadManageImpl.class);

    @Autowired
    private OrderInfoReadDao orderInfoReadDao;


    @Override
    public SocialPageOutputVo<OrderInfoVO> getOrderInfoList(Long companyId, OrderInfoInputVO inputVO) {

        SocialPageOutputVo<OrderInfoVO> pageOutputVo = new SocialPageOutputVo<>();

        // The message reads "cps get order info".
        logger.info("cps获取订单信息：companyId:{},inputVO:{}",companyId,inputVO);

        // With a missing argument the caller gets an empty page object with no total and no list,
        // not an exception.
        if(null == inputVO || null == companyId){
            logger.error("OrderOrderInfoReadManageImpl.getOrderInfoList:必要参数不可为空");
            return pageOutputVo;
        }

        OrderInfoInputPO inputPo = new OrderInfoInputPO();

        inputPo.setCompanyId(companyId);
        inputPo.setStartTime(inputVO.getStartTime());
        inputPo.setEndTime(inputVO.getEndTime());
        inputPo.setStatusList(inputVO.getStatusList());
        inputPo.setOrderCodeList(inputVO.getOrderCodeList());
        // The input's guidList fills the PO's cpsUidList, so guids filter on the CPS uid.
        inputPo.setCpsUidList(inputVO.getGuidList());

        Integer count = orderInfoReadDao.getOrderInfoCount(inputPo);
        // A count of 0 is stored as 0 before the early return. A null count leaves the total
        // unset.
        if(null != count){ pageOutputVo.setTotalCount(count.intValue()); }

        if(null == count || count <= 0){
            return pageOutputVo;
        }

        // The offset comes from the page number and page size. The limit is the raw page size, so
        // these two fields only take effect on the list query, after the count.
        inputPo.setStartNum(SocialPageInputVo.getStartItem(inputVO.getPageNum(),inputVO.getPageSize()));
        inputPo.setLimitNum(inputVO.getPageSize());

        List<OrderInfoPO> orderInfoPoList = orderInfoReadDao.getOrderInfoList(inputPo);

        List<OrderInfoVO> orderInfoVoList = new ArrayList<>();

        // Copies the order fields one by one. A field added to OrderInfoPO will not reach the VO
        // unless it is also set here.
        for(OrderInfoPO po : orderInfoPoList){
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

            // An order with a null or empty code skips the item lookup, because items are looked
            // up by company and order code.
            if(null != vo.getOrderCode() && vo.getOrderCode().length() > 0){
                List<OrderItemPO> orderItemList = orderInfoReadDao.getOrderItemList(companyId,vo.getOrderCode());
                // When there are no items, goodsInfoVOList keeps its default instead of being set
                // to an empty list.
                if(null != orderItemList && orderItemList.size() > 0){
                    List<GoodsInfoVO> goodsInfoVoList = new ArrayList<>();
                    for(OrderItemPO orderItemPo : orderItemList){
                        GoodsInfoVO goodsInfoVO = new GoodsInfoVO();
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

        // Orders appear in the order the DAO returns them.
        pageOutputVo.setPageList(orderInfoVoList);

        return pageOutputVo;
    }

}
