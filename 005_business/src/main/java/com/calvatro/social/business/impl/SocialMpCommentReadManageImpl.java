/*
 * Looks up order items and already-synced merchant product comments for a company and indexes them
 * in maps that callers use to match third-party data. getSoItemInfoMap turns each matching order
 * item into a GoodsInfoVO keyed by GoodsInfoVO.getSoItemInfoMapKey. getMpCommentMap keys existing
 * comment rows by their third-party comment id. The two methods read only through their DAOs,
 * share no state, and return an empty map, never null, when there is nothing to match.
 */
package com.calvatro.social.business.impl;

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

    @Override
    public Map<String, GoodsInfoVO> getSoItemInfoMap(Long companyId, List<String> thirdMerchantProductCodeList, List<String> outOrderCodeList) {
        Map<String, GoodsInfoVO> soItemInfoMap = new HashMap<>();

        if (!Collections3.isEmpty(thirdMerchantProductCodeList) && !Collections3.isEmpty(outOrderCodeList)) {

            OrderItemPO inputPo = new OrderItemPO();

            inputPo.setCompanyId(companyId);
            inputPo.setThirdMerchantProductCodeList(thirdMerchantProductCodeList);
            inputPo.setOutOrderCodeList(outOrderCodeList);

            // 查询出有效的订单商品
            List<OrderItemPO> orderItemPoList = orderInfoReadDao.getOrderItemListByThird(inputPo);
            // 没有有效订单商品数据就不再处理 直接返回空Map
            if (Collections3.isEmpty(orderItemPoList)) {
                return soItemInfoMap;
            }

            // Each order item is copied field by field into a new GoodsInfoVO. Only the id, name,
            // product, order and third-party code fields are carried over.
            for (OrderItemPO orderItemPo : orderItemPoList) {
                GoodsInfoVO goodsInfoVO = new GoodsInfoVO();

                goodsInfoVO.setSoItemId(orderItemPo.getId());
                goodsInfoVO.setProductCname(orderItemPo.getProductCname());
                goodsInfoVO.setMpId(orderItemPo.getMpId());
                goodsInfoVO.setOrderCode(orderItemPo.getOrderCode());
                goodsInfoVO.setOrderId(orderItemPo.getOrderId());
                goodsInfoVO.setOutOrderCode(orderItemPo.getOutOrderCode());
                goodsInfoVO.setThirdMerchantProductCode(orderItemPo.getThirdMerchantProductCode());

                // When two order items produce the same key, put keeps the later one. The map
                // therefore holds at most one item per key.
                soItemInfoMap.put(GoodsInfoVO.getSoItemInfoMapKey(goodsInfoVO), goodsInfoVO);
            }
        }

        return soItemInfoMap;
    }

    @Override
    public Map<String, SnsMerchantProductCommentPO> getMpCommentMap(Long companyId, List<String> thirdCommentIdList) {
        Map<String, SnsMerchantProductCommentPO> merchantProductCommentPoMap = new HashMap<>();

        if(Collections3.isEmpty(thirdCommentIdList)){
            return merchantProductCommentPoMap;
        }

        // 根据第三方标识查询评论表是否已经同步该评论
        List<SnsMerchantProductCommentPOExt> mpCommentList = snsMerchantProductCommentDao.getMPCommentPOListByThirdCommentIds(companyId, thirdCommentIdList);
        if (Collections3.isEmpty(mpCommentList)) {
            return merchantProductCommentPoMap;
        }

        for (SnsMerchantProductCommentPOExt poExt : mpCommentList) {
            // A repeated third-party id overwrites the earlier row. A caller that finds a key
            // knows the comment is already synced, but it sees only the last matching row.
            merchantProductCommentPoMap.put(poExt.getThirdCommentId(), poExt);
        }

        return merchantProductCommentPoMap;
    }
}
