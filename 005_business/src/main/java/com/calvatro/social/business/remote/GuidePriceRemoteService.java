package com.calvatro.social.business.remote;

import java.util.List;

import com.calvatro.social.model.vo.promotion.GPricePromVO;

/**
 * Price service calls of the shopping guide: the prices of merchant products.
 */
public interface GuidePriceRemoteService {

    /**
     * The shown implementation may answer fewer entries than ids and never null.
     */
    List<GPricePromVO> queryPricePromByMpid(List<Long> mpIds, Long companyId);
}
