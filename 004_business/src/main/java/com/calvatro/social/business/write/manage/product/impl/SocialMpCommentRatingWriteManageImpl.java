/*
 * Maintains per-product rating aggregates for one company from a batch of comment ratings.
 * insertOrUpdateMpcRating asks the read manage which products already have an aggregate row and
 * routes each input to updateMpcRatingWithTx or insertMpcRatingWithTx. The insert path folds every
 * rating for the same product into one in-memory record with statisticsMPRating, which keeps the
 * average, star buckets, positive/moderate/negative counts and positive percentage, then
 * batch-inserts. The update path passes only product id, new rate and time to the DAO, so
 * recomputation for existing rows happens there. Both write methods log and swallow exceptions and
 * then return 0.
 */
package com.calvatro.social.business.write.manage.product.impl;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.numeric.LongUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.write.dao.product.SocialMpCommentRatingWriteDao;
import com.calvatro.social.business.read.manage.product.SocialMpCommentRatingReadManage;
import com.calvatro.social.business.write.manage.product.SocialMpCommentRatingWriteManage;
import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductRatingExt;
import com.calvatro.social.model.vo.input.product.SocialMpCommentInfoInputVO;
import com.calvatro.social.utils.Collections3;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialMpCommentRatingWriteManage")
public class SocialMpCommentRatingWriteManageImpl implements SocialMpCommentRatingWriteManage{

	private static Logger logger = LoggerFactory.getLogger(SocialMpCommentRatingWriteManageImpl.class);

	@Autowired
	private SocialMpCommentRatingReadManage socialMpCommentRatingReadManage;
	
	@Autowired
	private SocialMpCommentRatingWriteDao socialMpCommentRatingWriteDao;

	@Override
	public Integer insertOrUpdateMpcRating(Long companyId, List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList) {
		Integer rowsNum = new Integer(0);
		// A blank company id or an empty input list returns 0 without touching the database.
		if (LongUtil.isBlank(companyId) || Collections3.isEmpty(mpCommentInfoInputVoList)) {
			return rowsNum;
		}

		// Duplicate product ids are kept; they only serve to fetch the existing aggregates in a
		// single call.
		List<Long> mpIdList = new ArrayList<Long>();
		for (SocialMpCommentInfoInputVO inputVO: mpCommentInfoInputVoList) {
			mpIdList.add(inputVO.getMpId());
		}
		Map<Long, SnsMerchantProductRatingPO> mpcRatingMap = socialMpCommentRatingReadManage.getMpCommentRatingMapByMpIdList(companyId, mpIdList);
		if (Collections3.isEmpty(mpcRatingMap)) {
			// With no existing aggregates, the whole list goes to the insert path and its row
			// count is returned.
			rowsNum = this.insertMpcRatingWithTx(companyId, mpCommentInfoInputVoList);
		} else {
			List<SocialMpCommentInfoInputVO> insertMpcRatingList = new ArrayList<SocialMpCommentInfoInputVO>();
			List<SocialMpCommentInfoInputVO> updateMpcRatingList = new ArrayList<SocialMpCommentInfoInputVO>();
			for (SocialMpCommentInfoInputVO inputVO : mpCommentInfoInputVoList) {
				// Each input is routed on its own, so several ratings for an existing product all
				// go to the update list.
				if(mpcRatingMap.containsKey(inputVO.getMpId())){
					updateMpcRatingList.add(inputVO);
				}else{
					insertMpcRatingList.add(inputVO);
				}
			}
			if (Collections3.isNotEmpty(updateMpcRatingList)) {
				// Updates run before inserts; each call handles its own exceptions, so a failed
				// update does not stop the inserts.
				this.updateMpcRatingWithTx(companyId, updateMpcRatingList);
			}
			if (Collections3.isNotEmpty(insertMpcRatingList)) {
				this.insertMpcRatingWithTx(companyId, insertMpcRatingList);
			}
		}
		return rowsNum;
	}
	
	@Override
	public Integer insertMpcRatingWithTx(Long companyId, List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList) {
		Integer rowsNum = new Integer(0);
		if (LongUtil.isBlank(companyId) || Collections3.isEmpty(mpCommentInfoInputVoList)) {
			return rowsNum;
		}
		List<SnsMerchantProductRatingPO> mpCommentRating = new ArrayList<SnsMerchantProductRatingPO>();
		// Keeps one record per product within this call, so several inputs for the same product
		// produce one inserted row.
		Map<Long, SnsMerchantProductRatingPO> mpRatingByMpId = new HashMap<Long, SnsMerchantProductRatingPO>();
		try {
			for (SocialMpCommentInfoInputVO inputVO : mpCommentInfoInputVoList) {
				SnsMerchantProductRatingPO mpRating = mpRatingByMpId.get(inputVO.getMpId());
				if (null != mpRating) {
					// The record is already in the insert list, so folding the extra rating into
					// it in place also changes what gets inserted.
					statisticsMPRating(mpRating, inputVO.getRate(), inputVO.getMpId());
					continue;
				}
				mpRating = new SnsMerchantProductRatingPO();
				// Each new aggregate row gets its own UUID from SEQUtil.
				mpRating.setId(SEQUtil.getUUID());
				mpRating.setMpId(inputVO.getMpId());
				mpRating.setCreateUserid(inputVO.getCreateUserid());
				mpRating.setCompanyId(companyId);
				mpRating = this.statisticsMPRating(mpRating, inputVO.getRate(), inputVO.getMpId());
				mpRating.init();
				mpCommentRating.add(mpRating);
				mpRatingByMpId.put(inputVO.getMpId(), mpRating);
			}
			rowsNum = socialMpCommentRatingWriteDao.insertMpCommentRating(companyId, mpCommentRating);
		} catch (Exception e) {
	        OdyExceptionFactory.log(e);
	        logger.error("SocialMpCommentRatingWriteManageImpl.insertMpcRatingWithTx:RUNNING_ERROR:", e);
	    }
		return rowsNum;
	}

	@Override
	public Integer updateMpcRatingWithTx(Long companyId, List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList) {
		Integer rowsNum = new Integer(0);
		if (LongUtil.isBlank(companyId) || Collections3.isEmpty(mpCommentInfoInputVoList)) {
			return rowsNum;
		}
		// No statistics are computed here; each entry carries only the new rate, leaving the merge
		// into the stored aggregate to the DAO.
		List<SnsMerchantProductRatingExt> mpCommentRating = new ArrayList<SnsMerchantProductRatingExt>();
		for (SocialMpCommentInfoInputVO inputVO : mpCommentInfoInputVoList) {
			SnsMerchantProductRatingExt mprExt = new SnsMerchantProductRatingExt();
			mprExt.setMpId(inputVO.getMpId());
			mprExt.setNewRate(inputVO.getRate());
			mprExt.setUpdateTime(new Date());
			mpCommentRating.add(mprExt);
		}
		try {
			rowsNum = socialMpCommentRatingWriteDao.updateMpCommentRating(companyId, mpCommentRating);
		} catch (Exception e) {
	        OdyExceptionFactory.log(e);
	        logger.error("SocialMpCommentRatingWriteManageImpl.updateMpcRatingWithTx:RUNNING_ERROR:", e);
	    }
		return rowsNum;
	}
	
	/**
	 * Folds one rating into the record and returns the same instance; a null record, rating or
	 * product id returns it unchanged.
	 */
	private static SnsMerchantProductRatingPO statisticsMPRating(SnsMerchantProductRatingPO mpRating, Integer newRating, Long mpId){
        if (null == mpRating || null == newRating || null == mpId) {
        	return mpRating;
        }
        mpRating.setMpId(mpId);
        // The version number is set to 1 on every call, including each fold on the insert path.
        mpRating.setVersionNo(1);
        // Only a record with neither rate nor user count set is seeded from the single new rating;
        // the insert path's later comments on the same product take the running average below.
        if (null == mpRating.getRate() && null == mpRating.getRatingUserCount()) {
            mpRating.setRate((double) newRating);
            mpRating.setRatingUserCount(1);
        } else {
            // Running average over all raters, e.g. rate 4.0 from 2 users plus a new 1 gives
            // (4.0*2+1)/3 = 3.0 with 3 users.
            mpRating.setRate((double) (mpRating.getRate() * mpRating.getRatingUserCount() + newRating) / (mpRating.getRatingUserCount() + 1));
            mpRating.setRatingUserCount(mpRating.getRatingUserCount() + 1);
        }
        // Ratings 1 to 4 have their own buckets; any other value, such as 0, 6 or a negative
        // number, is counted in the five bucket.
        switch (newRating) {
            case 1:
                if (null == mpRating.getRatingOneUserCount()) {
                    mpRating.setRatingOneUserCount(1);
                } else {
                    mpRating.setRatingOneUserCount(mpRating.getRatingOneUserCount() + 1);
                }
                break;
            case 2:
                if (null == mpRating.getRatingTwoUserCount()) {
                    mpRating.setRatingTwoUserCount(1);
                } else {
                    mpRating.setRatingTwoUserCount(mpRating.getRatingTwoUserCount() + 1);
                }
                break;
            case 3:
                if (null == mpRating.getRatingThreeUserCount()) {
                    mpRating.setRatingThreeUserCount(1);
                } else {
                    mpRating.setRatingThreeUserCount(mpRating.getRatingThreeUserCount() + 1);
                }
                break;
            case 4:
                if (null == mpRating.getRatingFourUserCount()) {
                    mpRating.setRatingFourUserCount(1);
                } else {
                    mpRating.setRatingFourUserCount(mpRating.getRatingFourUserCount() + 1);
                }
                break;
            default:
                if (null == mpRating.getRatingFiveUserCount()) {
                    mpRating.setRatingFiveUserCount(1);
                } else {
                    mpRating.setRatingFiveUserCount(mpRating.getRatingFiveUserCount() + 1);
                }
                break;
        }
        // The sentiment ranges are separate from the star buckets: 4 and above is positive, 2 and
        // below negative, 3 moderate.
        if (newRating >= 4) {
            if (null == mpRating.getPositiveCount()) {
                mpRating.setPositiveCount(1);
            } else {
            	mpRating.setPositiveCount(mpRating.getPositiveCount() + 1);
            }
        } else if (newRating <= 2) {
            if (null == mpRating.getNegativeCount()) {
            	mpRating.setNegativeCount(1);
            } else {
            	mpRating.setNegativeCount(mpRating.getNegativeCount() + 1);
            }
        } else {
            if (null == mpRating.getModerateCount()) {
            	mpRating.setModerateCount(1);
            } else {
            	mpRating.setModerateCount(mpRating.getModerateCount() + 1);
            }
        }
        // The positive rate is an integer percentage truncated by integer division, e.g. 2
        // positive out of 3 users gives 200/3 = 66.
        if (null != mpRating.getRatingUserCount()){
        	if (null != mpRating.getPositiveCount()) {
                mpRating.setPositiveRate((short) (mpRating.getPositiveCount() * 100 / mpRating.getRatingUserCount()));
            } else {
            	mpRating.setPositiveRate((short) 0);
            }
        }
        return mpRating;
    }
}
