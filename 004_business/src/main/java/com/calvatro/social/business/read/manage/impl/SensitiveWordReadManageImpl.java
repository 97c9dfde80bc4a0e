/*
 * Looks up sensitive words for a company and category, optionally narrowed by a word, and returns
 * them as view objects. The arguments are checked, a PO query template is filled and run through
 * the DAO's selectByword, and each PO found is copied into a VO.
 */
package com.calvatro.social.business.read.manage.impl;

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

    /**
     * userId, companyId and category are all required; a missing one is logged and rejected with
     * business exception code 020022. userId is only checked, never put into the query.
     */
    @Override
    public List<SensitiveWordVO> getSensitiveWordDictByCategory(Long userId, Long companyId, Integer category, String word) throws BusinessException {
        if (null == userId || null == companyId || null == category) {
            logger.warn("SensitiveWordReadManageImpl.getSensitiveWordDictByCategory:PARAM_ERROR:userId:{},companyId:{},category:{}", userId, companyId, category);
            throw OdyExceptionFactory.businessException("020022");
        }

        // category and companyId are already known non-null here, so their guards always pass;
        // only word is optional, and a null word leaves that criterion unset.
        SnsSensitiveWordPO snsSensitiveWord = new SnsSensitiveWordPO();
        if (null != category) {
            snsSensitiveWord.setCategory(category);
        }

        if (null != companyId) {
            snsSensitiveWord.setCompanyId(companyId);
        }

        if (null != word) {
            snsSensitiveWord.setWord(word);
        }
        // An empty DAO result gives an empty list, not null.
        List<SensitiveWordVO> sensitiveWordVoList = new ArrayList<SensitiveWordVO>();
        List<SnsSensitiveWordPO> snsSensitiveWordList = snsSensitiveWordDao.selectByword(snsSensitiveWord);
        if (!snsSensitiveWordList.isEmpty()) {
            for (SnsSensitiveWordPO sWordPo : snsSensitiveWordList) {
                SensitiveWordVO sWordVO = new SensitiveWordVO();
                // Spring's copyProperties copies properties with matching names and compatible
                // types from PO to VO; other VO properties keep their defaults.
                BeanUtils.copyProperties(sWordPo, sWordVO);
                sensitiveWordVoList.add(sWordVO);
            }
        }
        return sensitiveWordVoList;
    }
}
