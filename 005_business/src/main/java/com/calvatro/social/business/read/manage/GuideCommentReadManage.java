package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.global.ProductCommentVO;

import java.util.List;
import java.util.Map;

/**
 * 货品评论获取管理类
 *
 */
public interface GuideCommentReadManage {

    /**
     * 货品评论获取
     *
     * @param mpIds
     * @param companyId
     * @return
     */
    public Map<Long, ProductCommentVO> queryMapProductCommentSum(List<Long> mpIds, Long companyId);
}
