/*
 * Publishes a search-cache update notice for a batch of ids, stamped with the current company id
 * from the system context. Incomplete notices are dropped, and send failures are logged rather
 * than passed to the caller.
 */
package com.calvatro.social.business.write.mq;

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
 * 达人-相关数据 MQ生产
 *
 */
public class MpProducerMq {
    private static final Logger logger = LoggerFactory.getLogger(MpProducerMq.class);


    /**
    * 达人 更新生产者，通知search更新缓存
    * @param searchIndexVO
    */
    public static void mpInfoUpdateNotifySearch(SearchIndexVO searchIndexVO){
        try {
            // Returns without sending when the notice is null, has no ids, or has an empty update
            // type.
            if(searchIndexVO == null || CollectionUtils.isEmpty(searchIndexVO.getIds()) || StringUtils.isEmpty(searchIndexVO.getUpdateType())){
                return;
            }
            // Overwrites any company id the caller set with the one from the current context.
            searchIndexVO.setCompanyId(SystemContext.getCompanyId());

            ProduceUtil.sendMq(MqProduceTopicEnum.SEARCH_CACHE_UPDATE_PRO_MQ, searchIndexVO);
        }catch (Exception e){
            // Exceptions stop here, so callers never learn that a send failed.
            OdyExceptionFactory.log(e);
        }
    }
}
