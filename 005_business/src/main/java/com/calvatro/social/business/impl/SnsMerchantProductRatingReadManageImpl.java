/*
 * Reads rating data and builds review filter labels for a set of merchant products within one
 * company. getMPRating queries available rating rows, narrowing by the current channel unless the
 * mode is MODE_TYPE_1. getMpLabel calls getMPRating and, when a rating exists, returns six labels
 * in a fixed order. Two of those labels get counts from comment queries.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductRatingDAO;
import com.calvatro.social.business.read.manage.SnsMerchantProductRatingReadManage;
import com.calvatro.social.business.utils.LabelFlagEnum;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.example.SnsMerchantProductRatingPOExample;
import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductCommentExt;
import com.calvatro.social.model.vo.sns.MpLabelVO;
import com.calvatro.user.client.api.DomainContainer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("snsMerchantProductRatingReadManage")
public class SnsMerchantProductRatingReadManageImpl implements SnsMerchantProductRatingReadManage {

    private static Logger logger = LoggerFactory.getLogger(SnsMerchantProductRatingReadManageImpl.class);


    @Resource
    SnsMerchantProductRatingDAO ratingDao;

    @Resource(name = "snsMerchantProductCommentDao")
    SnsMerchantProductCommentDao commentDao;

    @Override
    public SnsMerchantProductRatingPO getMPRating(Long companyId, List<Long> mpIds, Integer modeType) throws BusinessException {
        if (null == companyId || null == mpIds || mpIds.size() == 0) {
            logger.info("SnsMerchantProductRatingReadManageImpl.getMPRating:PARAM_ERROR:companyId:{},mpIds:{}", companyId, mpIds);
            throw OdyExceptionFactory.businessException("020022");
        }
        SnsMerchantProductRatingPOExample example = new SnsMerchantProductRatingPOExample();
        SnsMerchantProductRatingPOExample.Criteria criteria = example.createCriteria();
        criteria.andMpIdIn(mpIds).andCompanyIdEqualTo(companyId).andIsAvailableEqualTo(1);
        // The channel filter applies only when the mode is not MODE_TYPE_1 and the current channel
        // code is non-blank; otherwise ratings from every channel match.
        if (!CommonConstant.MODE_TYPE_1.equals(modeType) && StringUtils.isNotBlank(DomainContainer.getChannelCode())) {
            criteria.andChannelCodeEqualTo(DomainContainer.getChannelCode());
        }
        SnsMerchantProductRatingPO rateByMpId = ratingDao.selectRateByMpIds(example);
        return rateByMpId;
    }

    @Override
    public List<MpLabelVO> getMpLabel(Long companyId, List<Long> mpIds, Integer modeType) throws BusinessException {
        if (null == companyId || null == mpIds || mpIds.size() == 0) {
            logger.info("SnsMerchantProductRatingReadManageImpl.getMPRating:PARAM_ERROR:companyId:{},mpId:{}", companyId, mpIds);
            throw OdyExceptionFactory.businessException("020022");
        }
        List<MpLabelVO> mpLabelVoList = null;
        SnsMerchantProductRatingPO mpRating = getMPRating(companyId, mpIds, modeType);
        if (null != mpRating) {
            mpLabelVoList = new ArrayList<>();
            MpLabelVO mpLabelVO = new MpLabelVO();
            mpLabelVO.setLabelflag(LabelFlagEnum.ALL.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.ALL.getDesc());
            mpLabelVO.updateLabelNum(mpRating.getRatingUserCount());
            mpLabelVoList.add(mpLabelVO);
            mpLabelVO = new MpLabelVO();
            mpLabelVO.setLabelflag(LabelFlagEnum.NEWEST.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.NEWEST.getDesc());
            mpLabelVoList.add(mpLabelVO);
            mpLabelVO = new MpLabelVO();
            mpLabelVO.setLabelflag(LabelFlagEnum.ISADD.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.ISADD.getDesc());
            mpLabelVoList.add(mpLabelVO);
            mpLabelVO = new MpLabelVO();
            mpLabelVO.setLabelflag(LabelFlagEnum.POSITIVERATE.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.POSITIVERATE.getDesc());
            // A null positive rate becomes 0; otherwise the value goes through shortValue, so a
            // rate of 97.6 is shown as 97.
            if (null == mpRating.getPositiveRate()) {
                mpLabelVO.setLabelNum(0);
            } else {
                mpLabelVO.setLabelNum((int) mpRating.getPositiveRate().shortValue());
            }
            mpLabelVoList.add(mpLabelVO);
            SnsMerchantProductCommentExt mpComment = new SnsMerchantProductCommentExt();
            mpComment.setMpIds(mpIds);
            mpComment.setCompanyId(companyId);
            mpComment.setHasPic(1);
            // Unlike getMPRating, the comment counts always filter on the current channel code,
            // whatever the mode.
            mpComment.setChannelCode(DomainContainer.getChannelCode());
            mpComment.setIsAdd(0);
            mpLabelVO = new MpLabelVO();
            // Both counts use the same filter object (with picture, isAdd 0). Nulls count as zero,
            // so results of 3 and 2 give a HASPIC count of 5.
            Number picCount = commentDao.getCountForMPComment(mpComment);
            Number addPicCount = commentDao.getCountAddMPComment(mpComment);
            mpLabelVO.setLabelflag(LabelFlagEnum.HASPIC.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.HASPIC.getDesc());
            mpLabelVO.setLabelNum((null == picCount ? 0 : picCount.intValue()) + (null == addPicCount ? 0 : addPicCount.intValue()));
            mpLabelVoList.add(mpLabelVO);
            mpLabelVO = new MpLabelVO();
            mpLabelVO.setLabelflag(LabelFlagEnum.POSITIVE.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.POSITIVE.getDesc());
            mpLabelVO.updateLabelNum(mpRating.getPositiveCount());
            mpLabelVoList.add(mpLabelVO);
        }
        return mpLabelVoList;
    }
}
