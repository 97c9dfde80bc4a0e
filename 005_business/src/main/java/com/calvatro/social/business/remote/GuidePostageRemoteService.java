/*
 * Declares one batch postage lookup that maps each merchant id of a list to a list of GPostageVO.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.vo.order.GPostageVO;
import java.util.List;
import java.util.Map;

/**
 * Methods of the GuidePostageRemoteService beans.
 */
public interface GuidePostageRemoteService {

    Map<Long, List<GPostageVO>> queryMapOnePostageByMids(List<Long> merchantIdList);
}
