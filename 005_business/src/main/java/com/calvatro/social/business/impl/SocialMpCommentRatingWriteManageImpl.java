/*
 * Maintains per-product comment rating statistics for a company. A batch of incoming comments is
 * split by whether each product already has a rating row: products without one are inserted as
 * freshly aggregated rows, and existing ones are sent to the DAO as one update record per comment.
 * Existing rows are found through the read manager. The insert path folds every comment for the
 * same product into one PO with the private accumulator applyRating, which keeps the running
 * average, the star-bucket counts, the sentiment counts and the positive percentage.
 */
package com.calvatro.social.business.impl;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialMpCommentRatingWriteManage")
public class SocialMpCommentRatingWriteManageImpl implements SocialMpCommentRatingWriteManage{
    
	private static Logger logger = LoggerFactory.getLogger(SocialMpCommentRatingWriteManageImpl.class);
	
	/**
	 * Supplies the existing rating rows keyed by product id, which decide between the insert and
	 * update paths.
	 */
	@Autowired
	private SocialMpCommentRatingReadManage readManage;
	
    @Autowired
	private SocialMpCommentRatingWriteDao writeDao;
	
	/**
	 * Returns 0 without touching storage when the company id is blank or the list is empty; when
	 * no product in the batch has a rating yet, the result is the insert count.
	 */
	@Override
	public Integer insertOrUpdateMpcRating(Long companyId, List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList) {
		Integer rt = new Integer(0);
		if(LongUtil.isBlank(companyId) || Collections3.isEmpty(mpCommentInfoInputVoList)){
			return rt;
		}
		// Ids are collected in input order with duplicates kept, so a product commented on twice
		// is looked up once per occurrence.
		List<Long> mpIdList = new ArrayList<Long>();
		for(SocialMpCommentInfoInputVO inputVO : mpCommentInfoInputVoList){
			mpIdList.add(inputVO.getMpId());
		}
		//查询商品评分情况
		Map<Long, SnsMerchantProductRatingPO> mpcRatingMap = readManage.getMpCommentRatingMapByMpIdList(companyId, mpIdList);
		//根据商品评分情况将评论新增或者更新评分
		if(Collections3.isEmpty(mpcRatingMap)){
			rt = this.insertMpcRatingWithTx(companyId, mpCommentInfoInputVoList);
		}else{
			List<SocialMpCommentInfoInputVO> insertMpcRatingList = new ArrayList<SocialMpCommentInfoInputVO>();
			List<SocialMpCommentInfoInputVO> updateMpcRatingList = new ArrayList<SocialMpCommentInfoInputVO>();
			for(SocialMpCommentInfoInputVO inputVO : mpCommentInfoInputVoList){
				// Membership depends only on the product id, so all comments for one product land
				// in the same list.
				if(mpcRatingMap.containsKey(inputVO.getMpId())){
					updateMpcRatingList.add(inputVO);
				}else{
					insertMpcRatingList.add(inputVO);
				}
			}
			if(Collections3.isNotEmpty(updateMpcRatingList)){
				// Updates run before inserts; each helper repeats the blank and empty guards.
				this.updateMpcRatingWithTx(companyId, updateMpcRatingList);
			}
			if(Collections3.isNotEmpty(insertMpcRatingList)){
				this.insertMpcRatingWithTx(companyId, insertMpcRatingList);
			}
		}
		return rt;
	}
	
	@Override
	public Integer insertMpcRatingWithTx(Long companyId, List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList) {
		Integer rt = new Integer(0);
		if(LongUtil.isBlank(companyId) || Collections3.isEmpty(mpCommentInfoInputVoList)){
			return rt;
		}
		List<SnsMerchantProductRatingPO> mpCommentRating = new ArrayList<>();
		// Keyed by product id so a repeat comment finds the PO already placed in mpCommentRating,
		// which keeps one row per product.
		Map<Long, SnsMerchantProductRatingPO> mpRatingMap = new LinkedHashMap<>();
		try {
			for(SocialMpCommentInfoInputVO inputVO : mpCommentInfoInputVoList){
				SnsMerchantProductRatingPO mpRating = mpRatingMap.get(inputVO.getMpId());
				if(null != mpRating){
					// Folds the extra comment into the stored PO, e.g. rates 5 then 3 for one
					// product give rate 4.0 and a rating user count of 2.
					applyRating(mpRating, inputVO.getRate(), inputVO.getMpId());
					continue;
				}
				mpRating = new SnsMerchantProductRatingPO();
				mpRating.setId(SEQUtil.getUUID());
				mpRating.setMpId(inputVO.getMpId());
				mpRating.setCreateUserid(inputVO.getCreateUserid());
				mpRating.setCompanyId(companyId);
				mpRating = applyRating(mpRating, inputVO.getRate(), inputVO.getMpId());
				// init() runs after the first applyRating for a product; later comments on the same
				// product are added to the same PO.
				mpRating.init();
				mpCommentRating.add(mpRating);
				mpRatingMap.put(inputVO.getMpId(), mpRating);
			}
			rt = writeDao.insertMpCommentRating(companyId, mpCommentRating);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("SocialMpCommentRatingWriteManageImpl.insertMpcRatingWithTx:RUNNING_ERROR:",e);
			// Unchecked exceptions are rethrown as they are and checked ones are wrapped, so the
			// caller sees every failure after it is logged.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
		return rt;
	}
	
	@Override
	public Integer updateMpcRatingWithTx(Long companyId, List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList) {
		Integer rt = new Integer(0);
		if(LongUtil.isBlank(companyId) || Collections3.isEmpty(mpCommentInfoInputVoList)){
			return rt;
		}
		List<SnsMerchantProductRatingExt> mpCommentRating = new ArrayList<>();
		for(SocialMpCommentInfoInputVO inputVO : mpCommentInfoInputVoList){
			SnsMerchantProductRatingExt mprExt = new SnsMerchantProductRatingExt();
			mprExt.setMpId(inputVO.getMpId());
			mprExt.setNewRate(inputVO.getRate());
			mprExt.setUpdateTime(new Date());
			mpCommentRating.add(mprExt);
		}
		try {
			rt = writeDao.updateMpCommentRating(companyId, mpCommentRating);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("SocialMpCommentRatingWriteManageImpl.updateMpcRatingWithTx:RUNNING_ERROR:",e);
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
		return rt;
	}
	
	//将一次新评分累加到商品评分统计中
	private static SnsMerchantProductRatingPO applyRating(SnsMerchantProductRatingPO mpRating, Integer newRating, Long mpId){
		// A null rate or product id leaves the PO untouched, so that comment adds nothing to any
		// count.
		if(null == mpRating || null == newRating || null == mpId){
			return mpRating;
		}
		
		mpRating.setMpId(mpId);
		// The version number is reset to 1 on every call, not incremented.
		mpRating.setVersionNo(1);
		
		// Running average: rate 4.0 over 2 users plus a new 1 gives (4.0*2+1)/3 = 3.0 and a count
		// of 3.
		if(null != mpRating.getRate() || null != mpRating.getRatingUserCount()){
			mpRating.setRate(( mpRating.getRate() * mpRating.getRatingUserCount() + newRating )/( mpRating.getRatingUserCount() + 1 ));
			mpRating.setRatingUserCount(mpRating.getRatingUserCount() + 1);
		}else {
			mpRating.setRate((double)newRating);
			mpRating.setRatingUserCount(1);
		}
		
		// Ratings 1 to 4 go to their own buckets; any other value, including out-of-range ones, is
		// counted in the five-star bucket.
		switch(newRating.intValue()){
			case 1: if(null == mpRating.getRatingOneUserCount())
						mpRating.setRatingOneUserCount(1);
					else
						mpRating.setRatingOneUserCount(mpRating.getRatingOneUserCount() + 1);
					break;
			case 2: if(null == mpRating.getRatingTwoUserCount())
						mpRating.setRatingTwoUserCount(1);
					else
						mpRating.setRatingTwoUserCount(mpRating.getRatingTwoUserCount() + 1);
					break;
			case 3: if(null == mpRating.getRatingThreeUserCount())
						mpRating.setRatingThreeUserCount(1);
					else
						mpRating.setRatingThreeUserCount(mpRating.getRatingThreeUserCount() + 1);
					break;
			case 4: if(null == mpRating.getRatingFourUserCount())
						mpRating.setRatingFourUserCount(1);
					else
						mpRating.setRatingFourUserCount(mpRating.getRatingFourUserCount() + 1);
					break;
			default: if(null == mpRating.getRatingFiveUserCount())
						mpRating.setRatingFiveUserCount(1);
					else
						mpRating.setRatingFiveUserCount(mpRating.getRatingFiveUserCount() + 1);
					break;
		}
		
		//计算正负向评论个数
		if(newRating >= 4){
			if(null == mpRating.getPositiveCount()){
				mpRating.setPositiveCount(1);
			}else{
				mpRating.setPositiveCount(mpRating.getPositiveCount() + 1);
			}
		}
		else if(newRating <= 2){
			if(null == mpRating.getNegativeCount()){
				mpRating.setNegativeCount(1);
			}else{
				mpRating.setNegativeCount(mpRating.getNegativeCount() + 1);
			}
		}else{
			if(null == mpRating.getModerateCount()){
				mpRating.setModerateCount(1);
			}else{
				mpRating.setModerateCount(mpRating.getModerateCount() + 1);
			}
		}
		
		// Positive rate is a truncated integer percentage, e.g. 2 positive out of 3 users gives
		// 200/3 = 66; with no positive comment yet it is set to 0.
		if(null != mpRating.getRatingUserCount()){
			if(null != mpRating.getPositiveCount()){
				mpRating.setPositiveRate((short) (mpRating.getPositiveCount().intValue() * 100 / mpRating.getRatingUserCount().intValue()));
			}else{
				mpRating.setPositiveRate((short)0);
			}
		}
		
		return mpRating;
	}
}
