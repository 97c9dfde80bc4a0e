/*
 * Looks up an IDFA for a company and reduces the matching rows from the dao to one status string
 * from PandaPlayStatusEnum. The result is the NULL, FALSE or TRUE status.
 */
package com.calvatro.social.business.impl;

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
        // The NULL status is returned for a missing argument, and it stays if no row sets another
        // status before the loop ends or a failure occurs.
        String returnStatus= PandaPlayStatusEnum.CHECK_STATUS_NULL.getStatus();
        if(null==idfa || null==companyId ){
            return returnStatus;
        }
        try {
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa, companyId);
            // 判断是否有值
            if(null!=socialAppidfaPoList && socialAppidfaPoList.size()>0){
                for(SocialAppidfaPO socialAppidfaPo : socialAppidfaPoList){
                    if(socialAppidfaPo.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus())){
                        returnStatus= PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus();
                    }
                    if(socialAppidfaPo.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus())){
                        returnStatus= PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus();
                        break;
                    }
                }
            }else{
                returnStatus= PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus();
            }
        } catch (Exception e) {
            // A failure, including a row with a null status, returns whatever status was set
            // before it, for example FALSE if an earlier row was FALSE.
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayReadManageImpl.check:SQL异常",e);
            return  returnStatus;
        }
        return  returnStatus;
    }
}
