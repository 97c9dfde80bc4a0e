/*
 * Builds a comment summary for each merchant product id in a list: the total comment count and a
 * whole-number percentage of good comments. It runs two grouped count queries through the DAO, one
 * over all ratings and one limited to the good rating flag, then merges them by product id into a
 * map with one entry per input id.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.read.manage.GuideCommentReadManage;
import com.calvatro.social.model.SnsMerchantProductComment;
import com.calvatro.social.model.vo.global.ProductCommentVO;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 评论读取管理
 */
@Service("guideCommentReadManage")
public class GuideCommentReadManageImpl implements GuideCommentReadManage {

	
	private Logger log = LoggerFactory.getLogger(GuideCommentReadManageImpl.class);
	
	@Autowired
	private SnsMerchantProductCommentDao snsMerchantProductCommentDao;

	
	@Override
	public Map<Long, ProductCommentVO> queryMapProductCommentSum(List<Long> mpidList, Long companyId) {
		Map<Long, ProductCommentVO> result = new HashMap<Long, ProductCommentVO>();
		// Null or empty input returns an empty map without querying.
		if(mpidList == null || mpidList.size() == 0){
			return result;
		}
		try {
			Map<Long, SnsMerchantProductComment> allResult = snsMerchantProductCommentDao.queryMapSnsMerchantProductCommentNum(mpidList, companyId, null);
			Map<Long, SnsMerchantProductComment> goodResult = snsMerchantProductCommentDao.queryMapSnsMerchantProductCommentNum(mpidList, companyId, SnsMerchantProductComment.RATE_FLAG_GOOD);
			// Every id in the list gets an entry, and repeated ids collapse into one key.
			for( Long mpid : mpidList){
				SnsMerchantProductComment all = allResult.get(mpid);
				// Products with no row or a zero count fall through to the zero entry below, which
				// also keeps a zero divisor out of the division.
				if(all != null && all.getCommentNum() != null && all.getCommentNum() != 0){//包含评论数据
					ProductCommentVO one = new ProductCommentVO();
					one.setMpid(mpid);
					one.setCommentNum(all.getCommentNum());
					//计算好评率：
					SnsMerchantProductComment good = goodResult.get(mpid);
					// Another example: 2 good out of 3 gives 0.666..., which is 66.67 after
					// scaling and rounds to 67. A missing good row gives a rate of 0.
					if(good != null && good.getCommentNum() != null){
						// The ratio good/all is scaled by 100 and rounded to a whole percentage.
						// Example: 3 good out of 4 gives 0.75, which becomes 75.
						one.setGoodRate(Math.round(BigDecimal.valueOf(good.getCommentNum().intValue())
								.divide(BigDecimal.valueOf(all.getCommentNum().intValue()), MathContext.DECIMAL64)
								.multiply(BigDecimal.valueOf(100)).floatValue()));
					}else{
						one.setGoodRate(0);
					}
					result.put(one.getMpid(), one);
					continue;
				}
				//无论是好评还是差评、中评，都没有评论
				ProductCommentVO one = new ProductCommentVO();
				one.setMpid(mpid);
				one.setCommentNum(0);
				one.setGoodRate(0);
				result.put(one.getMpid(), one);
			}
		} catch (Exception e) {
			// Any failure, including a null map from the DAO, is logged and the entries built so
			// far are returned.
			OdyExceptionFactory.log(e);
			log.error("异常",e);
		}
		return result;
	}
	
	
	
}
