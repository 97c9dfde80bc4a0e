/*
 * Declares one paged read of order info for a company, with filters from the input VO and the page
 * wrapped in SocialPageOutputVo.
 */
package com.calvatro.social.business.read.manage.order;

import com.calvatro.social.model.vo.order.OrderInfoInputVO;
import com.calvatro.social.model.vo.order.OrderInfoVO;
import com.calvatro.social.model.vo.output.SocialPageOutputVo;

/**
 * Methods of the OrderOrderInfoReadManage beans.
 */
public interface OrderOrderInfoReadManage {

    SocialPageOutputVo<OrderInfoVO> getOrderInfoList(Long companyId, OrderInfoInputVO inputVO);
}
