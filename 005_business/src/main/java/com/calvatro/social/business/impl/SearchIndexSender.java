/*
 * Publishes search-index update messages to the SEARCH_CACHE_UPDATE_PRO_MQ topic through
 * ProduceUtil, after setting the company id from SystemContext on the VO.
 */
package com.calvatro.social.business.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.ProduceUtil;
import com.calvatro.social.model.enums.MqProduceTopicEnum;
import com.calvatro.social.model.vo.search.SearchIndexVO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 社交搜索索引消息生产
 */
public class SearchIndexSender{
    private static final Logger logger = LoggerFactory.getLogger(SearchIndexSender.class);

    /**
     * 发送商品索引生产MQ
     */
    public static void sendUpdate(SearchIndexVO searchIndexVO){
        try{
            // A message is sent only when the VO has at least one id and a non-empty update type.
            // Otherwise the call does nothing.
            if(searchIndexVO!=null && CollectionUtils.isNotEmpty(searchIndexVO.getIds()) && StringUtils.isNotEmpty(searchIndexVO.getUpdateType())){
                searchIndexVO.setCompanyId(SystemContext.getCompanyId());
                //发送生产MQ
                ProduceUtil.sendMq(MqProduceTopicEnum.SEARCH_CACHE_UPDATE_PRO_MQ, searchIndexVO);
            }

        } catch (Exception e) {
            // Any exception, including one from the send, is logged and swallowed, so callers
            // never see a failure.
            OdyExceptionFactory.log(e);
        }
    }
}
