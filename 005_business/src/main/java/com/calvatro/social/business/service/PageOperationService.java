package com.calvatro.social.business.service;

import com.calvatro.social.model.dto.frontpage.PageDetailOperationDTO;
import com.calvatro.social.model.dto.frontpage.PageOperationDTO;

/**
 * <pre>
 *      描述：前台页面与运营相关查询
 * </pre>
 **/
public interface PageOperationService {


    /**
     * <pre>
     * 功能描述：
     *      获取商品详情
     * </pre>
     *
     * @param request
     */
	PageDetailOperationDTO getProductDetail(PageOperationDTO request) throws Exception;
}
