/*
 * Loads every SEO interceptor rule row and returns it as a list of view objects.
 * getInterceptorRuleList queries the DAO with an example that has no criteria, then hands the
 * result to a private converter. The converter copies each persistence object into a new view
 * object by property name.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.social.business.mybatis.read.dao.SeoInterceptorRuleDAO;
import com.calvatro.social.business.read.manage.InterceptorRuleManage;
import com.calvatro.social.model.example.SeoInterceptorRulePOExample;
import com.calvatro.social.model.po.SeoInterceptorRulePO;
import com.calvatro.social.model.vo.InterceptorRuleVO;
import com.calvatro.social.utils.BeanMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interceptorRuleManage")
public class InterceptorRuleManageImpl implements InterceptorRuleManage {
    private Logger logger = LoggerFactory.getLogger(InterceptorRuleManage.class);

    @Autowired
    private SeoInterceptorRuleDAO interceptorRuleDAO;

    @Override
    public List<InterceptorRuleVO> getInterceptorRuleList() {
        // The example has no criteria added, so selectByExample matches every row in the table and
        // applies no filtering or ordering.
        SeoInterceptorRulePOExample example = new SeoInterceptorRulePOExample();

        List<SeoInterceptorRulePO> poList = null;
        poList = interceptorRuleDAO.selectByExample(example);

        return convertListFromPo2VO(poList);
    }


    //------------------------------------------- po-vo 数据转换 -------------------------------------------
    /**
     * 把List&lt;PO&gt;转换为List&lt;VO&gt;
     *
     * @param poList
     * @return
     */
    private List<InterceptorRuleVO> convertListFromPo2VO(List<SeoInterceptorRulePO> poList) {
        // A null DAO result returns null rather than an empty list, so callers must null-check
        // before iterating.
        if (poList == null) {
            return null;
        }

        // The list is presized to the row count, since exactly one view object is added per row.
        List<InterceptorRuleVO> voList = new ArrayList<InterceptorRuleVO>(poList.size());
        for (SeoInterceptorRulePO rulePo : poList) {
            InterceptorRuleVO ruleVO = new InterceptorRuleVO();
            // BeanMapper copies properties from the row into the new object. Fields that exist
            // only on the view object stay at their defaults.
            BeanMapper.copy(rulePo, ruleVO);
            voList.add(ruleVO);
        }

        return voList;
    }

    //------------------------------------------- 协助方法 -------------------------------------------

    public SeoInterceptorRuleDAO getInterceptorRuleDAO() {
        return interceptorRuleDAO;
    }

    /**
     * Lets the autowired DAO be replaced after construction. getInterceptorRuleList uses whichever
     * instance was set last.
     */
    public void setInterceptorRuleDAO(SeoInterceptorRuleDAO interceptorRuleDAO) {
        this.interceptorRuleDAO = interceptorRuleDAO;
    }
}
