/*
 * Answers a per-company IDFA check by reading the matching records through the read DAO and
 * folding their statuses into one status string from PandaPlayStatusEnum. A true status wins over
 * a false one, and an empty result gives false. Missing arguments return the initial null-check
 * status.
 */
package com.calvatro.social.business.read.manage.app.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.app.PandaPlayReadDao;
import com.calvatro.social.business.read.manage.app.PandaPlayReadManage;
import com.calvatro.social.model.enums.PandaPlayStatusEnum;
import com.calvatro.social.model.po.app.SocialAppidfaPO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pandaPlayReadManage")
public class PandaPlayReadManageImpl implements PandaPlayReadManage {
    private Logger logger = LoggerFactory.getLogger(PandaPlayReadManageImpl.class);
    @Autowired
    private PandaPlayReadDao pandaPlayReadDao;

    @Override
    public String check(String idfa, Long companyId) {
        /**
         * 初始化state
         */
        String state = PandaPlayStatusEnum.CHECK_STATUS_NULL.getStatus();
        // Either argument missing skips the query, so the initial null-check status is returned
        // unchanged.
        if(null==idfa||null==companyId){
            return state;
        }
        try {
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa,companyId);
            // A null or empty list counts as having no records and gives the false status, not the
            // initial one.
            if(null != socialAppidfaPoList && socialAppidfaPoList.size() > 0){//存在SocialAppidfaPO集合
                // Example: statuses false then true give true; a list whose statuses match neither
                // value keeps the initial status.
                for(SocialAppidfaPO socialAppidfaPO:socialAppidfaPoList){
                    //1、有一个状态为CHECK_STATUS_FALSE的，标记为CHECK_STATUS_FALSE
                    if(socialAppidfaPO.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus())){
                        state = PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus();
                    }
                    //2、有一个状态为CHECK_STATUS_TRUE的，标记为CHECK_STATUS_TRUE
                    if(socialAppidfaPO.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus())){
                        state = PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus();
                        // Stopping at the first true keeps any later false from overwriting it.
                        break;
                    }
                }
            }else{//没有记录的标记为CHECK_STATUS_FALSE
                state = PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus();
            }
        }catch (Exception e){
            // On failure the method returns whatever state had been reached when the exception was
            // raised.
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayReadManageImpl.check:SQL异常", e);
        }
        return state;
    }

}
