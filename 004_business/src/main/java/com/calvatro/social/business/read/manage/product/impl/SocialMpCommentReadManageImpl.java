/*
 * Turns batches of external identifiers into lookup maps: order items matched by third-party
 * product code and external order code, and product comments matched by third-party comment id.
 * Each method skips the query and returns an empty map when its list input is empty, otherwise
 * calls one DAO once and keys the rows for direct lookup.
 */
package com.calvatro.social.business.read.manage.product.impl;

import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.mybatis.read.dao.order.OrderInfoReadDao;
import com.calvatro.social.business.read.manage.product.SocialMpCommentReadManage;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.order.OrderItemPO;
import com.calvatro.social.model.po.product.ext.SnsMerchantProductCommentPOExt;
import com.calvatro.social.model.vo.order.GoodsInfoVO;
import com.calvatro.social.utils.Collections3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialMpCommentReadManage")
public class SocialMpCommentReadManageImpl implements SocialMpCommentReadManage {

    private static Logger logger = LoggerFactory.getLogger(SocialMpCommentReadManageImpl.class);

    @Autowired
    private OrderInfoReadDao orderInfoReadDao;

    @Autowired
    private SnsMerchantProductCommentDao snsMerchantProductCommentDao;

    /**
     * Both code lists must be non-empty, while companyId is passed on without a null check. Keys
     * come from GoodsInfoVO.getSoItemInfoMapKey, so items yielding the same key overwrite each
     * other and the last wins.
     */
    @Override
    public Map<String, GoodsInfoVO> getSoItemInfoMap(Long companyId, List<String> thirdMerchantProductCodeList,
                                                     List<String> outOrderCodeList) {
        Map<String, GoodsInfoVO> soItemInfoMap = new HashMap<String, GoodsInfoVO>();
        if (Collections3.isEmpty(thirdMerchantProductCodeList) || Collections3.isEmpty(outOrderCodeList)) {
            return soItemInfoMap;
        }
        OrderItemPO inputPo = new OrderItemPO();
        inputPo.setCompanyId(companyId);
        inputPo.setThirdMerchantProductCodeList(thirdMerchantProductCodeList);
        inputPo.setOutOrderCodeList(outOrderCodeList);
        // A single query filters by company and both code lists at once, all carried as fields of
        // an OrderItemPO used as input.
        List<OrderItemPO> orderItemPoList = this.orderInfoReadDao.getOrderItemListByThird(inputPo);
        if (Collections3.isEmpty(orderItemPoList)) {
            return soItemInfoMap;
        }
        GoodsInfoVO goodsInfoVO = null;
        for (OrderItemPO orderItemPo : orderItemPoList) {
            goodsInfoVO = new GoodsInfoVO();
            // Only the identifiers and the product name are copied; amounts, quantities and prices
            // stay unset on these entries.
            goodsInfoVO.setSoItemId(orderItemPo.getId());
            goodsInfoVO.setProductCname(orderItemPo.getProductCname());
            goodsInfoVO.setMpId(orderItemPo.getMpId());
            goodsInfoVO.setOrderCode(orderItemPo.getOrderCode());
            goodsInfoVO.setOrderId(orderItemPo.getOrderId());
            goodsInfoVO.setOutOrderCode(orderItemPo.getOutOrderCode());
            goodsInfoVO.setThirdMerchantProductCode(orderItemPo.getThirdMerchantProductCode());
            soItemInfoMap.put(GoodsInfoVO.getSoItemInfoMapKey(goodsInfoVO), goodsInfoVO);
        }
        return soItemInfoMap;
    }

    /**
     * An id with no stored comment has no entry and a repeated id keeps the last row; no exception
     * is caught, so DAO failures reach the caller.
     */
    @Override
    public Map<String, SnsMerchantProductCommentPO> getMpCommentMap(Long companyId, List<String> thirdCommentIdList) {
        Map<String, SnsMerchantProductCommentPO> merchantProductCommentPoMap = new HashMap<String, SnsMerchantProductCommentPO>();
        if (Collections3.isEmpty(thirdCommentIdList)) {
            return merchantProductCommentPoMap;
        }
        List<SnsMerchantProductCommentPOExt> mpCommentList = this.snsMerchantProductCommentDao
                .getMPCommentPOListByThirdCommentIds(companyId, thirdCommentIdList);
        if (Collections3.isEmpty(mpCommentList)) {
            return merchantProductCommentPoMap;
        }
        for (SnsMerchantProductCommentPOExt poExt : mpCommentList) {
            // Each extended row is stored as its base comment type, which the map's value type
            // requires.
            merchantProductCommentPoMap.put(poExt.getThirdCommentId(), poExt);
        }
        return merchantProductCommentPoMap;
    }

}
