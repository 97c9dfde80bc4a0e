/*
 * Declares one sign operation for a company and user that returns a FlowDetailVO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.social.model.vo.remote.FlowDetailVO;

public interface SocialSignWriteManage {

    public FlowDetailVO doSign(Long companyId, Long userId) throws Exception;
}
