/*
 * Keeps one rating summary row per product, company and channel current as product comments are
 * counted. updateMpRatingWithTx looks that row up first. If no row exists, it takes a 15-second
 * cache lock keyed on the product id and inserts a row. insertMPRatingWithTx builds that row, and
 * statisticsMPRating computes its statistics from the single new rate. If a row exists, the new
 * rate and keys go to the DAO's updateForMPRating, with updateForMPRatingAsInit as the fallback
 * when no row was changed.
 */
package com.calvatro.social.business.write.manage.impl;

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

    @Resource(name = "snsMerchantProductRatingDAO")
	private SnsMerchantProductRatingDAO snsMerchantProductRatingDAO;
    
    /**
     * Cache proxy, used here only as a short-lived lock that stops two callers from inserting the
     * first summary row for the same product at once.
     */
    @Resource(name = "dataCache")
    private BaseProxy proxy;

	/**
	 * Builds a fresh row, so rate and user count start null and statisticsMPRating takes its
	 * first-rating branch. It returns the id read from the PO after insertSelective, and the
	 * caller treats a null or non-positive id as a failed insert.
	 */
	@Override
	public Long insertMPRatingWithTx(Long userId, Long companyId, String channelCode, MPRatingInputVO inputVO) throws SocialException{

		if (null == userId || null == companyId || null == inputVO) {
			logger.info("SnsMerchantProductRatingWriteManageImpl.insertMPRating:PARAM_ERROR:userId:{},companyId:{},ids:{},inputVO:{}", userId, companyId, inputVO);
			throw OdyExceptionFactory.businessException("020036");
		}

		SnsMerchantProductRatingPO mpRating = new SnsMerchantProductRatingPO();
        mpRating.setMpId(inputVO.getMpid());
        mpRating.setMainMpId(inputVO.getMainMpId());
		mpRating.setCreateUserid(userId);
		mpRating.setCompanyId(companyId);
		// The channel code argument wins over the request context, so the inserted row carries
		// the same channel as the lookup used.
		mpRating.setChannelCode(channelCode != null ? channelCode : DomainContainer.getChannelCode());
		// 统计新的评分
		mpRating = statisticsMPRating(mpRating, inputVO.getRate(), inputVO.getMpid());
		// 增加变动信息
		mpRating.init();
		snsMerchantProductRatingDAO.insertSelective(mpRating);
		return mpRating.getId();
	}

	/**
	 * Unlike the insert path, no statistics are computed in Java here: only the row id, keys, new
	 * rate, time and company go to the DAO, so the update SQL must fold the new rate into the
	 * stored figures.
	 */
	private boolean updateMPRatingWithTx(Long userId, Long companyId, SnsMerchantProductRatingPO po, MPRatingInputVO inputVO) throws SocialException{
		if (null == userId || null == companyId || null == po || null == inputVO) {
			logger.warn("SnsMerchantProductRatingWriteManageImpl.updateMPRating:PARAM_ERROR:userId:{},companyId:{},ids:{},inputVO:{}", userId, companyId, inputVO);
			throw OdyExceptionFactory.businessException("020036");
		}
		// The update is addressed by primary key, so a row without an id cannot be targeted and is
		// rejected with 020036.
		if (po.getId() == null) {
			if(logger.isWarnEnabled()) {
				logger.warn("invalid param SnsMerchantProductRatingPO {}",JSONObject.toJSONString(po));
			}
			throw OdyExceptionFactory.businessException("020036");
		}
		SnsMerchantProductRatingExt mprExt = new SnsMerchantProductRatingExt();
		mprExt.setId(po.getId());
		mprExt.setMpId(po.getMpId());
		mprExt.setMainMpId(po.getMainMpId());
		mprExt.setMerchantId(po.getMerchantId());
		mprExt.setNewRate(inputVO.getRate());
		mprExt.setUpdateTime(new Date());
		mprExt.setCompanyId(companyId);

		int ret =snsMerchantProductRatingDAO.updateForMPRating(mprExt);
		// One or more changed rows counts as success. Zero changed rows falls through to
		// updateForMPRatingAsInit, and the call returns true whatever count that second update
		// gives. A negative count raises 020121.
		if(ret > 0 ){
			return true;
		}else if (ret == 0) {
			  ret = snsMerchantProductRatingDAO.updateForMPRatingAsInit(mprExt);
			  return true;
		}
		throw OdyExceptionFactory.businessException("020121");
	}

	/**
	 * Only comments whose check flag passes ChickFlagEnum.isCountIntComment affect ratings; any
	 * other comment returns false and nothing is written.
	 */
	@Override
	public boolean updateMpRatingWithTx(Long userId,Long companyId, SnsMerchantProductCommentPO merchantProductCommentPo)
			throws SocialException {
		if (CommonUtil.hasNull(userId,companyId, merchantProductCommentPo)) {
			throw OdyExceptionFactory.businessException("020036");
		}
		Integer checkFlag = merchantProductCommentPo.getCheckFlag();
		if (!ChickFlagEnum.isCountIntComment(checkFlag)) {
			return false;
		}
		MPRatingInputVO mmpRatingInputVO=new MPRatingInputVO();
		mmpRatingInputVO.setMpid(merchantProductCommentPo.getMpId());
		mmpRatingInputVO.setMainMpId(merchantProductCommentPo.getMainMpId());
		mmpRatingInputVO.setMerchantId(merchantProductCommentPo.getMerchantId());
		mmpRatingInputVO.setRate(merchantProductCommentPo.getRate());
		SnsMerchantProductRatingPOExample example = new SnsMerchantProductRatingPOExample();
		SnsMerchantProductRatingPOExample.Criteria criteria = example.createCriteria();
		// The lookup matches product, company and the comment's channel, and the same channel is
		// passed to the insert, so the next comment finds the row created here.
		criteria.andMpIdEqualTo(merchantProductCommentPo.getMpId()).andCompanyIdEqualTo(companyId).andChannelCodeEqualTo(merchantProductCommentPo.getChannelCode());
		
		// The key holds only the product id, so inserts for the same product in different
		// companies or channels also contend for this lock.
		String lockKey = "lock_for_snsMerchantProductRatingDAO_" + merchantProductCommentPo.getMpId();
		List<SnsMerchantProductRatingPO> mpRatingList=null;
		mpRatingList = this.snsMerchantProductRatingDAO.selectByExample(example);
		boolean isEmpty = Collections3.isEmpty(mpRatingList);
		boolean lock = false;
		// The lock is tried only when no row was found, and this method does not remove it
		// afterward.
		if (isEmpty) {
			lock = proxy.addBySecond(lockKey, merchantProductCommentPo.getMpId(), 15);
		}
		logger.info("lock {} result {}", lockKey, lock);
		// There are three outcomes. No row with the lock held means an insert. No row without the
		// lock means another caller holds the key for this product, so this call fails with 020122
		// instead of inserting a second row. A found row means an update.
		if (isEmpty && lock) {
			Long ret = insertMPRatingWithTx(userId, companyId, merchantProductCommentPo.getChannelCode(), mmpRatingInputVO);
			logger.info("insert comment count compete for mpId {}, result: {}", merchantProductCommentPo.getMpId(), ret);
			if (ret != null && ret > 0) {
				return true;
			} else {
				logger.error("insert comment count failed", mmpRatingInputVO);
				throw OdyExceptionFactory.businessException("020121");
			}
		} else if (isEmpty){
			logger.warn("get lock {} failed abort", lockKey);
			throw OdyExceptionFactory.businessException("020122");
		} else {
			logger.info("update updateMPRating for mpId {}", merchantProductCommentPo.getMpId());
			// If several rows match the criteria, only the first one returned is updated.
			return updateMPRatingWithTx(userId, companyId, mpRatingList.get(0), mmpRatingInputVO);
		}
	}
	
	

	/**
	 * 根据新评分更新商品评分对象的统计数据
	 * 
	 * @param mpRating
	 * @return 新的商品评分对象
	 */
	private static SnsMerchantProductRatingPO statisticsMPRating(SnsMerchantProductRatingPO mpRating, Integer newRating, Long mpid)
			throws SocialException {

		// All three arguments are required; a null rate would also break the unboxing in the
		// switch below.
		if (null == mpRating || null == newRating || null == mpid) {
			throw OdyExceptionFactory.businessException("020036");
		}

		mpRating.setMpId(mpid);
		mpRating.setVersionNo(1);// 重置评分的版本号
		// 不存在就增加第一条评分（新增分数）
		if (null == mpRating.getRate() && null == mpRating.getRatingUserCount()) {
			mpRating.setRate((double) newRating);
			mpRating.setRatingUserCount(1);
		} else {
			// 更新分数
			mpRating.setRate((mpRating.getRate() * mpRating.getRatingUserCount() + newRating)
					/ (mpRating.getRatingUserCount() + 1));
			mpRating.setRatingUserCount(mpRating.getRatingUserCount() + 1);
		}

		// 更新各等级分数的人数
		switch (newRating) {
		case 1:
			// 更新1分人数
			if (null == mpRating.getRatingOneUserCount()) {
				mpRating.setRatingOneUserCount(1);
			} else {
				mpRating.setRatingOneUserCount(mpRating.getRatingOneUserCount() + 1);
			}
			break;
		case 2:
			// 更新2分人数
			if (null == mpRating.getRatingTwoUserCount()) {
				mpRating.setRatingTwoUserCount(1);
			} else {
				mpRating.setRatingTwoUserCount(mpRating.getRatingTwoUserCount() + 1);
			}
			break;
		case 3:
			// 更新3分人数
			if (null == mpRating.getRatingThreeUserCount()) {
				mpRating.setRatingThreeUserCount(1);
			} else {
				mpRating.setRatingThreeUserCount(mpRating.getRatingThreeUserCount() + 1);
			}
			break;
		case 4:
			// 更新4分人数
			if (null == mpRating.getRatingFourUserCount()) {
				mpRating.setRatingFourUserCount(1);
			} else {
				mpRating.setRatingFourUserCount(mpRating.getRatingFourUserCount() + 1);
			}
			break;
		default:
			// 更新5分人数
			if (null == mpRating.getRatingFiveUserCount()) {
				mpRating.setRatingFiveUserCount(1);
			} else {
				mpRating.setRatingFiveUserCount(mpRating.getRatingFiveUserCount() + 1);
			}
			break;
		}

		// 更新各种分类下的数量
		if (newRating >= 4) {
			// 好评
			if (null == mpRating.getPositiveCount()) {
				mpRating.setPositiveCount(1);
			} else {
				mpRating.setPositiveCount(mpRating.getPositiveCount() + 1);
			}
		} else if (newRating <= 2) {
			// 差评
			if (null == mpRating.getNegativeCount()) {
				mpRating.setNegativeCount(1);
			} else {
				mpRating.setNegativeCount(mpRating.getNegativeCount() + 1);
			}
		} else {
			// 中评
			if (null == mpRating.getModerateCount()) {
				mpRating.setModerateCount(1);
			} else {
				mpRating.setModerateCount(mpRating.getModerateCount() + 1);
			}
		}

		// 更新好评率
		if (null != mpRating.getRatingUserCount()) {
			if (null != mpRating.getPositiveCount()) {
				// The count is multiplied by 100 before the integer division, so 3 positive out of
				// 4 gives 75.
				mpRating.setPositiveRate((short) (mpRating.getPositiveCount() * 100 / mpRating.getRatingUserCount()));
			} else {
				mpRating.setPositiveRate((short) 0);
			}
		}
		return mpRating;
	}
}
