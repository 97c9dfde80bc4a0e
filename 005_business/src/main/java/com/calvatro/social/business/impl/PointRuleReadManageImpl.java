/*
 * Reads point rules from the database and returns them as PointRuleVO copies, newest first. The
 * query method builds optional equality filters from the non-null fields of the given VO. The
 * other two methods wrap it: one bundles the list into a PointRule, the other returns only the
 * newest rule for a reference id and company.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsPointRuleDao;
import com.calvatro.social.business.read.manage.SnsPointRuleReadManage;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsPointRulePOExample;
import com.calvatro.social.model.po.SnsPointRulePO;
import com.calvatro.social.model.vo.sns.PointRule;
import com.calvatro.social.model.vo.sns.PointRuleIdsVO;
import com.calvatro.social.model.vo.sns.PointRuleVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("snsPointRuleReadManage")
public class PointRuleReadManageImpl implements SnsPointRuleReadManage {

    private Logger logger = LoggerFactory.getLogger(SnsPointRuleReadManage.class);


    @Autowired
    private SnsPointRuleDao snsPointRuleDao;



    @Override
    public List<PointRuleVO> findListByVO(PointRuleVO vO) throws BusinessException {
        // For QUERY only the not-null check applies; the id, company and point checks belong to
        // other operations.
        validateOperation(vO, ManageOperation.QUERY);
        // This writes the current time into the caller's object; the time plays no part in the
        // filter.
        vO.setUpdateTime(new Date());
        SnsPointRulePOExample example = new SnsPointRulePOExample();
        // Newest first, which findListByVO(Byte, Long) relies on to pick the latest rule.
        example.setOrderByClause(" create_time desc ");
        SnsPointRulePOExample.Criteria criteria = example.createCriteria();
        // Each non-null field adds one AND condition; with every field null the query returns all
        // rules.
        if(vO!=null){
            if(vO.getId()!=null){
                criteria.andIdEqualTo(vO.getId());
            }
            // A PointRuleIdsVO also restricts results to its id list. A null or empty list adds no
            // condition, and a single id set alongside the list gives both conditions.
            if(vO instanceof PointRuleIdsVO){
                PointRuleIdsVO ruleIdVO = (PointRuleIdsVO)vO;
                if(ruleIdVO.getIds()!=null &&ruleIdVO.getIds().size()>0){
                    criteria.andIdIn(ruleIdVO.getIds());
                }
            }
            if(vO.getCompanyId()!=null){
                criteria.andCompanyIdEqualTo(vO.getCompanyId());
            }
            if(vO.getReferenceId()!=null){
                criteria.andReferenceIdEqualTo(vO.getReferenceId());
            }
            if(vO.getMode()!=null){
                criteria.andModeEqualTo(vO.getMode());
            }
            if(vO.getReferenceType()!=null){
                criteria.andReferenceTypeEqualTo(vO.getReferenceType());
            }
        }
        List<SnsPointRulePO> pos = snsPointRuleDao.selectByExample(example);
        List<PointRuleVO> outList = new ArrayList<>(pos.size());
        if(pos!=null) {
            //循环
            for (SnsPointRulePO po : pos) {
                //复制属性
                PointRuleVO outVO = new PointRuleVO();
                // Properties are copied by matching names from the PO into a fresh VO.
                BeanUtils.copyProperties(po,outVO);
                outList.add(outVO);
            }
        }
        return outList;
    }

    @Override
    public PointRule findPointRuleByVO(PointRuleVO vO)  throws BusinessException {
        // Unlike findListByVO, this path requires a company id, so the bundled rules never span
        // companies.
        Assert.notNull(vO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(vO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
        List<PointRuleVO> list = findListByVO(vO);
        return new PointRule(list);
    }

    /**
     * A failed rule throws IllegalArgumentException from Spring's Assert; when the method returns,
     * the value is always true.
     */
    private static boolean validateOperation(PointRuleVO vO, ManageOperation type){
        Assert.notNull(vO, I18nUtils.translate("输入参数不能为空"));
        if(type==ManageOperation.DELETE || type == ManageOperation.UPDATE){
            Assert.notNull(vO.getId(), "ID"+I18nUtils.translate("不能为空"));
        }
        if(type==ManageOperation.CREATE){
            Assert.notNull(vO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
            Assert.notNull(vO.getPoint(), I18nUtils.translate("热度值不能为空"));
            Assert.notNull(vO.getReferenceId(),I18nUtils.translate("类型不能为空"));
        }
        return true;
    }

    @Override
    public PointRuleVO findListByVO(Byte referenceId, Long companyId) throws BusinessException {
        PointRuleVO vo = new PointRuleVO();
        vo.setReferenceId(referenceId);
        vo.setCompanyId(companyId);
        List<PointRuleVO> list = findListByVO(vo);
        // Returns the first, that is newest, match or null when none; two rules for the same
        // reference and company yield the later-created one.
        if(list!=null&&list.size()>0){
            return list.get(0);
        }
        return null;
    }
}
