/*
 * Declares a lookup of sensitive-word dictionary entries for one company, filtered by category, an
 * integer ioType and a language. The lookup may fail with a BusinessException.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.SensitiveWordVO;

import java.util.List;

public interface SensitiveWordReadManage {

    /**
     * 获取敏感词
     *
     * @param companyId
     * @param categoryId
     * @param ioType
     * @return
     */
    public List<SensitiveWordVO> getSensitiveWordDictByCategory(Long companyId, Long categoryId, Integer ioType, String language) throws BusinessException;

}
