/*
 * Declares user point calls: one sends a PointMainInputVO and gets an OutputDTO, and the other
 * maps a continueSignNum and a user id to an int.
 */
package com.calvatro.social.business.remote;

import com.calvatro.soa.OutputDTO;
import com.calvatro.social.model.vo.remote.PointMainInputVO;

/**
 * Methods of the UserPointRemoteService beans.
 */
public interface UserPointRemoteService {

    OutputDTO getMatchPointAndAddPoint(PointMainInputVO inputVO);

    int getPoint(int continueSignNum,Long userId);
}
