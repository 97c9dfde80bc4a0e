/*
 * Declares promotion calls. One maps a list of GPricePromVO, with a platform and a company id, to
 * another GPricePromVO list. Two take a TrialActivityPO and answer with a PromotionResultDTO or a
 * PromotionLimitOutputDTO, and one takes activity ids and answers with a MktThemeConfigPlainDto;
 * these three declare BusinessException. Its GPricePromVO is the type from model.vo.remote, not
 * the one GuidePriceRemoteService returns.
 */
package com.calvatro.social.business.remote;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.remote.other.dto.MktThemeConfigPlainDto;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionResultDTO;
import com.calvatro.social.model.vo.remote.GPricePromVO;
import java.util.List;

/**
 * Methods of the SocialPromotionRemoteService beans.
 */
public interface SocialPromotionRemoteService {

    List<GPricePromVO> queryListSingelMPPromotion(List<GPricePromVO> priceResult, Integer platform, Long companyId);

    PromotionResultDTO getTrialActivityDetail(TrialActivityPO inputActivityPo) throws BusinessException;

    PromotionLimitOutputDTO queryProductLimit(TrialActivityPO inputActivityPo) throws BusinessException;

    MktThemeConfigPlainDto queryPromotionRules(List<Long> activityIds) throws BusinessException;
}
