/*
 * Declares sign-in reads for a user within a company: the sign summary, the list of signed days
 * for the given input, and a check for one date. Only the day list declares BusinessException.
 */
package com.calvatro.social.business.read.manage.community;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.input.SocialPointInputVo;
import com.calvatro.social.model.vo.output.community.SignVo;
import java.util.Date;
import java.util.List;

/**
 * Methods of the SocialSignReadManage beans.
 */
public interface SocialSignReadManage {

    SignVo getUserSign(Long userId, Long companyId);

    List<Date> signDayList(Long userId, Long companyId,SocialPointInputVo input) throws BusinessException;

    Integer isSigned(Long userId, Long companyId, Date date);
}
