/*
 * Builds the rating figures and filter labels for a set of merchant products. getMPRating checks
 * the company and product ids and limits the rating query to available rows for that company.
 * Unless modeType is MODE_TYPE_1, it also limits the query to the caller's channel, then returns
 * the single row the DAO yields. getMpLabel reuses that row to fill a fixed sequence of labels and
 * queries the comment DAO twice for picture counts. It returns null, not an empty list, when no
 * rating row exists.
 */
package com.calvatro.social.business.read.manage.impl;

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
    SnsMerchantProductRatingDAO snsMerchantProductRatingDAO;
    @Resource(name = "snsMerchantProductCommentDao")
    SnsMerchantProductCommentDao snsMerchantProductCommentDao;

    @Override
    public SnsMerchantProductRatingPO getMPRating(Long companyId, List<Long> mpIds, Integer modeType) throws BusinessException {
        if (null == companyId || null == mpIds || mpIds.size() == 0) {
            logger.info("SnsMerchantProductRatingReadManageImpl.getMPRating:PARAM_ERROR:companyId:{},mpIds:{}", companyId, mpIds);
            throw OdyExceptionFactory.businessException("020022");
        }
        SnsMerchantProductRatingPOExample example = new SnsMerchantProductRatingPOExample();
        SnsMerchantProductRatingPOExample.Criteria criteria = example.createCriteria();
        // Only rows flagged available (1) for this company and for any of the given products are
        // matched.
        criteria.andMpIdIn(mpIds).andCompanyIdEqualTo(companyId).andIsAvailableEqualTo(1);
        // A null modeType never equals MODE_TYPE_1, so the channel filter still applies. It is
        // skipped when no channel code is set, which leaves the query open to every channel.
        if (!CommonConstant.MODE_TYPE_1.equals(modeType) && StringUtils.isNotBlank(DomainContainer.getChannelCode())) {
            criteria.andChannelCodeEqualTo(DomainContainer.getChannelCode());
        }
        // The DAO returns a single PO for the whole id list, however many ids it holds.
        return snsMerchantProductRatingDAO.selectRateByMpIds(example);
    }

    @Override
    public List<MpLabelVO> getMpLabel(Long companyId, List<Long> mpIds, Integer modeType) throws BusinessException {
        // Same guard and error code as getMPRating, checked before any label is built.
        if (null == companyId || null == mpIds || mpIds.size() == 0) {
            logger.info("SnsMerchantProductRatingReadManageImpl.getMPRating:PARAM_ERROR:companyId:{},mpId:{}", companyId, mpIds);
            throw OdyExceptionFactory.businessException("020022");
        }
        // Stays null unless a rating row is found, so callers must handle a null result.
        List<MpLabelVO> mpLabelVoList = null;
        SnsMerchantProductRatingPO mpRating = this.getMPRating(companyId, mpIds, modeType);
        // The six labels are always added in this order: ALL, NEWEST, ISADD, POSITIVERATE, HASPIC,
        // POSITIVE.
        if (null != mpRating) {
            mpLabelVoList = new ArrayList<MpLabelVO>();
            MpLabelVO mpLabelVO = new MpLabelVO();
            mpLabelVO.setLabelflag(LabelFlagEnum.ALL.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.ALL.getDesc());
            mpLabelVO.updateLabelNum(mpRating.getRatingUserCount());
            mpLabelVoList.add(mpLabelVO);
            mpLabelVO = new MpLabelVO();
            // NEWEST and ISADD carry only a flag and a name; no count is set for them.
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
            // A missing rate becomes 0. Otherwise the value is narrowed through shortValue, so a
            // fractional rate such as 97.6 gives 97.
            if (null == mpRating.getPositiveRate()) {
                mpLabelVO.setLabelNum(0);
            } else {
                mpLabelVO.setLabelNum((int) mpRating.getPositiveRate().shortValue());
            }
            mpLabelVoList.add(mpLabelVO);
            // One comment filter serves both count queries: hasPic 1 and isAdd 0. The channel code
            // is used as it is, without the modeType check applied to the rating query.
            SnsMerchantProductCommentExt mpComment = new SnsMerchantProductCommentExt();
            mpComment.setMpIds(mpIds);
            mpComment.setCompanyId(companyId);
            mpComment.setHasPic(1);
            mpComment.setChannelCode(DomainContainer.getChannelCode());
            mpComment.setIsAdd(0);
            mpLabelVO = new MpLabelVO();
            Number picCount = snsMerchantProductCommentDao.getCountForMPComment(mpComment);
            Number addPicCount = snsMerchantProductCommentDao.getCountAddMPComment(mpComment);
            mpLabelVO.setLabelflag(LabelFlagEnum.HASPIC.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.HASPIC.getDesc());
            // A null count is taken as 0 before adding. For example, picCount 3 and addPicCount
            // null give 3, while 3 and 2 give 5.
            mpLabelVO.setLabelNum((null == picCount ? 0 : picCount.intValue()) + (null == addPicCount ? 0 : addPicCount.intValue()));
            mpLabelVoList.add(mpLabelVO);

            mpLabelVO = new MpLabelVO();
            mpLabelVO.setLabelflag(LabelFlagEnum.POSITIVE.getCode());
            mpLabelVO.setLabelName(LabelFlagEnum.POSITIVE.getDesc());
            // POSITIVE, like ALL, takes its count straight from the rating row through
            // updateLabelNum.
            mpLabelVO.updateLabelNum(mpRating.getPositiveCount());
            mpLabelVoList.add(mpLabelVO);
        }
        return mpLabelVoList;
    }
}
