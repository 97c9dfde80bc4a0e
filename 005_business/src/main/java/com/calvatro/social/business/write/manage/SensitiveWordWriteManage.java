/*
 * Declares creating and updating a sensitive word on behalf of a company and user.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.SensitiveWordInputVO;

public interface SensitiveWordWriteManage{
    /**
     * Insert returns a Long, while update returns a boolean; both take the same
     * SensitiveWordInputVO.
     */
    public Long insertSensitiveWordWithTx(Long companyId, Long userId, SensitiveWordInputVO snsSensitiveWordInputVO) throws BusinessException;
    public boolean updateSensitiveWordWithTx(Long companyId, Long userId, SensitiveWordInputVO snsSensitiveWordInputVO) throws BusinessException;
}
