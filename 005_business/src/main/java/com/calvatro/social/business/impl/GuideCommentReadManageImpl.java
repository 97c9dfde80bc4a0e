/*
 * Summarises product comments for a list of product ids. One DAO query counts comments per id, a
 * second counts only good-rated ones, and each id gets a view with its total and a whole-number
 * good percentage. Ids without comments get zeros. Any failure is logged, and whatever was built
 * up to that point is returned.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.read.manage.GuideCommentReadManage;
import com.calvatro.social.model.SnsMerchantProductComment;
import com.calvatro.social.model.vo.global.ProductCommentVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("guideCommentReadManage")
public class GuideCommentReadManageImpl implements GuideCommentReadManage {
    private Logger log = LoggerFactory.getLogger(GuideCommentReadManageImpl.class);

    @Autowired
    private SnsMerchantProductCommentDao commentDao;

    @Override
    public Map<Long, ProductCommentVO> queryMapProductCommentSum(List<Long> mpidList, Long companyId) {
        Map<Long, ProductCommentVO> result = new HashMap<>();
        // A null or empty list returns an empty map without calling the DAO.
        if(mpidList==null||mpidList.size()==0)return result;
        try {
            // The same query runs twice, once with a null rate filter and once with the good flag;
            // both maps are keyed by product id.
            Map<Long,SnsMerchantProductComment> allResult = commentDao.queryMapSnsMerchantProductCommentNum(mpidList,companyId,null);
            Map<Long,SnsMerchantProductComment> goodResult = commentDao.queryMapSnsMerchantProductCommentNum(mpidList,companyId, SnsMerchantProductComment.RATE_FLAG_GOOD);
            for(Long mpid:mpidList){
                SnsMerchantProductComment all = allResult.get(mpid);
                // A product missing from the totals, or with a null or zero total, gets a zero
                // count and a zero rate. This also keeps the division below from ever dividing by
                // zero.
                if(all==null||all.getCommentNum()==null||all.getCommentNum()==0){
                    ProductCommentVO one = new ProductCommentVO();
                    one.setMpid(mpid);
                    one.setCommentNum(0);
                    one.setGoodRate(0);
                    result.put(one.getMpid(),one);
                    continue;
                }
                ProductCommentVO one = new ProductCommentVO();
                one.setMpid(mpid);
                one.setCommentNum(all.getCommentNum());
                SnsMerchantProductComment good = goodResult.get(mpid);
                // A missing good entry, or a null good count, gives a rate of 0 while the real
                // total is kept.
                if(good==null||good.getCommentNum()==null){
                    one.setGoodRate(0);
                }else{
                    // The rate is rounded to two decimals, then scaled to a percentage;
                    // for example 7 of 10 gives 0.70, which becomes 70.
                    one.setGoodRate(Math.round(BigDecimal.valueOf(good.getCommentNum()).divide(BigDecimal.valueOf(all.getCommentNum()), 2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).floatValue()));
                }
                result.put(one.getMpid(),one);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("异常",e);
        }
        return result;
    }

}
