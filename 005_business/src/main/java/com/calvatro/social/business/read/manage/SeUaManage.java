package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.SeUaVO;

import java.util.List;

/**
 * UA接口
 */
public interface SeUaManage {

    /**
     * 获取UA列表
     * @return
     */
    public List<SeUaVO> getSeUaList();
}
