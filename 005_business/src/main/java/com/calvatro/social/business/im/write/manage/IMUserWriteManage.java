package com.calvatro.social.business.im.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.IMUserVO;

/**
 * @description:用户IM初始化,事务操作
 */
public interface IMUserWriteManage {

    /**
     * 初始化IM账号
     * @param userVo
     * @return
     * @throws BusinessException
     */
    ApiResponse<IMUserVO> initIMUserWithTx(IMUserVO userVo) throws BusinessException;

}
