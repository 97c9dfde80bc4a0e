/*
 * Keeps one aggregate rating row per product, company and channel, holding the average score,
 * per-score counts, positive, moderate and negative counts, and a positive percentage.
 * updateMpRatingWithTx is the entry used by the comment audit: it ignores comments whose check
 * flag does not count, then either inserts a new row or updates the existing one. The insert goes
 * through insertMPRatingWithTx and applyRating and is guarded by a 15-second cache lock on the
 * product id; only the caller that gets the lock inserts, and the others fail. The update passes
 * the new score to the DAO's updateForMPRating, with updateForMPRatingAsInit as the fallback when
 * no row changed.
 */
package com.calvatro.social.business.pg;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductRatingDAO;
import com.calvatro.social.business.utils.ChickFlagEnum;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.write.manage.SnsMerchantProductRatingWriteManage;
import com.calvatro.social.model.example.SnsMerchantProductRatingPOExample;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductRatingExt;
import com.calvatro.social.model.vo.sns.MPRatingInputVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("snsMerchantProductRatingWriteManage")
public class SnsMerchantProductRatingWriteManageImpl implements SnsMerchantProductRatingWriteManage {

	private static Logger logger = LoggerFactory.getLogger(SnsMerchantProductRatingWriteManageImpl.class);
	
	@Resource(name="snsMerchantProductRatingDAO")
	private SnsMerchantProductRatingDAO ratingDao;
	
	/**
	 * Used here only as a lock store for first-time rating inserts.
	 */
	@Resource(name="dataCache")
	private BaseProxy dataCache;	
	
	@Override
	public Long insertMPRatingWithTx(Long userid, Long companyId, MPRatingInputVO inputVO) throws SocialException {
		// Public entry with no channel, so the new row takes its channel from the request's
		// DomainContainer.
		return insertMPRatingWithTx(userid, companyId, null, inputVO);
	}

	private Long insertMPRatingWithTx(Long userid, Long companyId, String channelCode, MPRatingInputVO inputVO) throws SocialException {
		Long id;

		// Rejects a null user, company or input with 020036; the input's mpid and rate are checked
		// later by applyRating, which uses the same code.
		if(null == userid || null == companyId || null == inputVO){
			logger.info("SnsMerchantProductRatingWriteManageImpl.insertMPRating:PARAM_ERROR:userId:{},companyId:{},ids:{},inputVO:{}", userid, companyId, inputVO);
			throw OdyExceptionFactory.businessException("020036", new Object[0]);
		}
		
		SnsMerchantProductRatingPO mpRating = new SnsMerchantProductRatingPO();
		mpRating.setMpId(inputVO.getMpid());
		mpRating.setMainMpId(inputVO.getMainMpId());
		mpRating.setCreateUserid(userid);
		mpRating.setCompanyId(companyId);
		// The channel given (the comment's, which updateMpRatingWithTx looks up by) wins over the
		// request's domain context.
		mpRating.setChannelCode(channelCode != null ? channelCode : DomainContainer.getChannelCode());
		
		// applyRating works on this newly built object; while its rate and user count are still
		// null it takes the first-rating branch, so the average equals the score and the count is
		// 1.
		mpRating = applyRating(mpRating,inputVO.getRate(),inputVO.getMpid());
		// init() runs after the counters are set and before the insert. The id is read back from
		// the object after insertSelective and may be null, which updateMpRatingWithTx treats as a
		// failed insert.
		mpRating.init();
		ratingDao.insertSelective(mpRating);
		
		id = mpRating.getId();
		return id;
	}
	
	private boolean updateMPRating(Long userId, Long companyId, SnsMerchantProductRatingPO po, MPRatingInputVO inputVO)
			throws SocialException {
		int ret = 0;
		if(null == userId || null == companyId || null == po || null == inputVO){
			logger.warn("SnsMerchantProductRatingWriteManageImpl.updateMPRating:PARAM_ERROR:userId:{},companyId:{},ids:{},inputVO:{}", 
					userId, companyId, inputVO);
			throw OdyExceptionFactory.businessException("020036", new Object[0]);
		}
		
		// The stored row's id is required, since the DAO update below is keyed by it.
		if(po.getId() == null){
			if(logger.isWarnEnabled()){
				logger.warn("invalid param SnsMerchantProductRatingPO {}", JSONObject.toJSONString(po));
			}
			throw OdyExceptionFactory.businessException("020036", new Object[0]);
		}
			
		SnsMerchantProductRatingExt mprExt = new SnsMerchantProductRatingExt();
		mprExt.setId(po.getId());
		mprExt.setMpId(po.getMpId());
		mprExt.setMainMpId(po.getMainMpId());
		mprExt.setMerchantId(po.getMerchantId());
		// Only the new score is passed; how the stored average and counters change is left to the
		// DAO statement.
		mprExt.setNewRate(inputVO.getRate());
		mprExt.setUpdateTime(new Date());
		mprExt.setCompanyId(companyId);
		ret = ratingDao.updateForMPRating(mprExt);
		if(ret > 0){
			return true;
		}
		
		// When no row was changed, updateForMPRatingAsInit is tried and true is returned
		// regardless of its result; only a negative count reaches the 020121 error.
		if(ret == 0){
			ret = ratingDao.updateForMPRatingAsInit(mprExt);
			return true;
		}
		throw OdyExceptionFactory.businessException("020121", new Object[0]);
		
	}
	
	
	@Override
	public boolean updateMpRatingWithTx(Long userId, Long companyId, SnsMerchantProductCommentPO merchantProductCommentPo)
			throws SocialException {
		// All three arguments must be non-null, otherwise the else branch at the end throws
		// 020036.
		if(!CommonUtil.hasNull(userId, companyId, merchantProductCommentPo)){
			MPRatingInputVO mmpRatingInputVO = new MPRatingInputVO();
			mmpRatingInputVO.setMpid(merchantProductCommentPo.getMpId());
			mmpRatingInputVO.setMainMpId(merchantProductCommentPo.getMainMpId());
			mmpRatingInputVO.setMerchantId(merchantProductCommentPo.getMerchantId());
			
			Integer checkFlag = merchantProductCommentPo.getCheckFlag();
			
			// Comments whose check flag ChickFlagEnum.isCountIntComment rejects leave the rating
			// untouched, and the method returns false.
			if(!ChickFlagEnum.isCountIntComment(checkFlag)){
				return false;
			}

			mmpRatingInputVO.setRate(merchantProductCommentPo.getRate());
			SnsMerchantProductRatingPOExample ratingExample = new SnsMerchantProductRatingPOExample();
			SnsMerchantProductRatingPOExample.Criteria criteria = ratingExample.createCriteria();
			// The lookup uses the comment's channel, and the insert below is given the same
			// channel, so a later lookup for this product finds the inserted row.
			criteria.andMpIdEqualTo(merchantProductCommentPo.getMpId()).andCompanyIdEqualTo(companyId).andChannelCodeEqualTo(merchantProductCommentPo.getChannelCode());
			// The key holds only the product id, so first inserts for the same product in
			// different companies or channels contend for one lock.
			String lockKey = "lock_for_snsMerchantProductRatingDAO_"+ merchantProductCommentPo.getMpId();
			List<SnsMerchantProductRatingPO> mpRatingList = null;
			
			// 评分记录不存在时获取cache锁
			boolean lock = false;
			boolean isEmpty = Collections3.isEmpty((mpRatingList = ratingDao.selectByExample(ratingExample)));
			if (isEmpty) {
				// The lock is requested only when no row exists, with a 15-second lifetime; its
				// boolean result decides which caller inserts.
				lock = dataCache.addBySecond(lockKey, merchantProductCommentPo.getMpId(), 15);
			}
			logger.info("lock {} result {}", lockKey, lock);

			if (isEmpty && lock) {							
				Long ret = insertMPRatingWithTx(userId, companyId, merchantProductCommentPo.getChannelCode(), mmpRatingInputVO);
				logger.info("insert comment count compete for mpId {}, result: {}", merchantProductCommentPo.getMpId(), ret);

				if (ret != null && ret > 0) {

					return true;
				} else {
					logger.error("insert comment count failed",mmpRatingInputVO);
					throw OdyExceptionFactory.businessException("020121", new Object[0]);
				}
			} else if(isEmpty){
				logger.warn("get lock {} failed abort", lockKey);
				throw OdyExceptionFactory.businessException("020122", new Object[0]);
			} else {
				logger.info("update updateMPRating for mpId {}", merchantProductCommentPo.getMpId());
				// When several rows match, only the first one is updated.
				return updateMPRating(userId, companyId, mpRatingList.get(0), mmpRatingInputVO);
			}
			
		}else{
			throw OdyExceptionFactory.businessException("020036", new Object[0]);
		}
	}



	/**
	 * 更新评分来用来计算
	 * 
	 * @param mpRating
	 * @param newRating
	 */
	private static SnsMerchantProductRatingPO applyRating(SnsMerchantProductRatingPO mpRating, Integer newRating,
			Long mpid) throws SocialException {
		// All three inputs are required; a score outside 1 to 5 is not rejected here.
		if (null == mpRating || null == newRating || null == mpid) {
			throw OdyExceptionFactory.businessException("020036", new Object[0]);
		}

		mpRating.setMpId(mpid);
		mpRating.setVersionNo(1); // 设置预留字段的值
		// 求平均分
		if (null == mpRating.getRate() && null == mpRating.getRatingUserCount()) {
			// First rating: the score itself becomes the average.
			mpRating.setRate(((double) newRating));
			mpRating.setRatingUserCount(1);
		} else {
			// Running average: for example, 4.0 over 3 users plus a new score of 1 gives (12 + 1)
			// / 4 = 3.25, and the user count becomes 4.
			mpRating.setRate(
					(mpRating.getRate() * mpRating.getRatingUserCount() + (double) newRating)
							/ (mpRating.getRatingUserCount() + 1));
			mpRating.setRatingUserCount(mpRating.getRatingUserCount() + 1);
			
		}

		// 每个评分分数留用于计算占比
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
		// Any score other than 1 to 4, including 0, negatives and values above 5, lands in the
		// five-star count.
		default:
			if (null == mpRating.getRatingFiveUserCount()) {
				mpRating.setRatingFiveUserCount(1);
			} else {
				mpRating.setRatingFiveUserCount(mpRating.getRatingFiveUserCount() + 1);
			}
		}

		// 积极，中性，负面
		if (newRating >= 4) {
			// Scores of 4 and up are positive, 2 and below negative, and exactly 3 moderate; a 0
			// or negative score therefore counts as negative here while also adding to the
			// five-star count.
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

		// 求正面评论百分比
		if (null != mpRating.getRatingUserCount()) {
			// Integer division truncates, so 2 positive out of 3 gives 66, not 67.
			if (null != mpRating.getPositiveCount()) {
				// The count is multiplied by 100 before the integer division. Example: 3 positive
				// out of 4 gives 300 / 4 = 75.
				mpRating.setPositiveRate(
						(short) (mpRating.getPositiveCount() * 100 / mpRating.getRatingUserCount()));
			} else {
				// There are rated users but no positive count yet, so the percentage is 0.
				mpRating.setPositiveRate((short) 0);
			}
		}
		// Returns the same object it was given, now updated in place.
		return mpRating;
	}
	
}
