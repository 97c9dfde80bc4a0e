/*
 * Looks up sensitive words for a company and category, optionally narrowed by a word, and copies
 * each returned entity into a SensitiveWordVO. userId is required, but this method uses it only in
 * the check and the log.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsSensitiveWordDao;
import com.calvatro.social.business.read.manage.SensitiveWordReadManage;
import com.calvatro.social.model.po.SnsSensitiveWordPO;
import com.calvatro.social.model.vo.sns.SensitiveWordVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("sensitiveWordReadManage")
public class SensitiveWordReadManageImpl implements SensitiveWordReadManage {
    private static Logger logger = LoggerFactory.getLogger(SensitiveWordReadManageImpl.class);
    @Resource(name = "snsSensitiveWordDao")
    SnsSensitiveWordDao snsSensitiveWordDao;
    @Override
    public List<SensitiveWordVO> getSensitiveWordDictByCategory(Long userId,Long companyId,Integer category,String word) throws BusinessException {
        // Any missing userId, companyId or category raises a business exception, so the null
        // checks below for companyId and category always pass.
        if(null == userId || null == companyId || null == category){
            logger.warn("SensitiveWordReadManageImpl.getSensitiveWordDictByCategory:PARAM_ERROR:userId:{},companyId:{},category:{}",userId,companyId,category);
            throw OdyExceptionFactory.businessException("", new Object[0]);
        }
            SnsSensitiveWordPO snsSensitiveWord = new SnsSensitiveWordPO();
            if(null != category)
            snsSensitiveWord.setCategory(category);            
            if(null != companyId)
            snsSensitiveWord.setCompanyId(companyId);
            // word is optional; when it is null, the entity's word field stays unset for the DAO
            // query.
            if(null != word)
            snsSensitiveWord.setWord(word);
            List<SnsSensitiveWordPO> snsSensitiveWordList = snsSensitiveWordDao.selectByword(snsSensitiveWord);
            List<SensitiveWordVO> sensitiveWordVoList = new ArrayList<SensitiveWordVO>();
            // An empty DAO result yields an empty list, not null.
            if(!snsSensitiveWordList.isEmpty()){
               for(SnsSensitiveWordPO sWordPo : snsSensitiveWordList){
                   SensitiveWordVO sWordVO= new SensitiveWordVO();
                   BeanUtils.copyProperties(sWordPo, sWordVO);
                   sensitiveWordVoList.add(sWordVO);
               }
            }
        return sensitiveWordVoList;
    }    
}
