/*
 * Looks up point rules by optional filters and copies the rows into view objects. findListByVO
 * does the work: it asserts that the input is present and turns each non-null field into an
 * equality condition. When the input is a PointRuleIdsVO, its id list becomes an IN condition.
 * Rows are ordered newest first and each one is copied into a PointRuleVO. findPointRuleByVO and
 * the referenceId overload both call it: the first wraps the whole list in a PointRule, and the
 * second keeps only the newest match.
 */
package com.calvatro.social.business.read.manage.impl;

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

/**
 * @Description SnsPointRuleReadManage的接口实现类
 */
@Service(value = "snsPointRuleReadManage")
public class SnsPointRuleReadManageImpl implements SnsPointRuleReadManage {
    private Logger logger = LoggerFactory.getLogger(SnsPointRuleReadManage.class);
    @Autowired
    private SnsPointRuleDao snsPointRuleDao;


	@Override
	public List<PointRuleVO> findListByVO(PointRuleVO inputVO) throws BusinessException {
    	// For QUERY the check only asserts that the input is not null; Spring's Assert throws
    	// IllegalArgumentException otherwise.
    	checkParameters(inputVO, ManageOperation.QUERY);
        // Writes the current time into the caller's object; no query condition below reads it.
        inputVO.setUpdateTime(new Date());
		SnsPointRulePOExample example = new SnsPointRulePOExample();
		example.setOrderByClause(" create_time desc ");
		// Every condition added below is ANDed and a null field adds none, so an input with all
		// fields null matches every rule.
		SnsPointRulePOExample.Criteria criteria = example.createCriteria();
		if(inputVO!=null){
			if(inputVO.getId()!=null){
				criteria.andIdEqualTo(inputVO.getId());
			}

			// The id list is read only when the runtime object is a PointRuleIdsVO; a null or
			// empty list adds no IN condition.
			if((Object)inputVO instanceof PointRuleIdsVO) {
				PointRuleIdsVO vo = (PointRuleIdsVO)(Object)inputVO;
				if(vo.getIds()!=null && vo.getIds().size()>0) {
				criteria.andIdIn(vo.getIds());
			}
			}


			if(inputVO.getCompanyId()!=null){
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}

			if(inputVO.getReferenceId()!=null){
				criteria.andReferenceIdEqualTo(inputVO.getReferenceId());
			}

			if(inputVO.getMode()!=null){
				criteria.andModeEqualTo(inputVO.getMode());
			}

			if(inputVO.getReferenceType()!=null){
				criteria.andReferenceTypeEqualTo(inputVO.getReferenceType());
			}
		}
		List<SnsPointRulePO> poList = snsPointRuleDao.selectByExample(example);
		List<PointRuleVO> voList = new ArrayList<PointRuleVO>(poList.size());
		if (poList != null) {
			for(SnsPointRulePO po : poList) {
				PointRuleVO vo = new PointRuleVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		return voList;
	}

	@Override
	public PointRule findPointRuleByVO(PointRuleVO inputVO) throws BusinessException {
		// Unlike the plain list query, this path also requires a company id.
		Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
		List<PointRuleVO> list = this.findListByVO(inputVO);
		return new PointRule(list);
	}

	/**
	 * Returns true whenever no assertion fires. Only DELETE, UPDATE and CREATE add checks beyond a
	 * non-null input.
	 */
	private static boolean checkParameters(PointRuleVO inputVO,ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if(type == ManageOperation.DELETE || type==ManageOperation.UPDATE){
			Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
		}
		if(type==ManageOperation.CREATE){
			Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
			Assert.notNull(inputVO.getPoint(), I18nUtils.translate("热度值不能为空"));
			Assert.notNull(inputVO.getReferenceId(), I18nUtils.translate("类型不能为空"));
		}
        return true;
	}

	/**
	 * 根据referenceId 和companyId获取直播间积分规则
	 */
	@Override
	public PointRuleVO findListByVO(Byte referenceId, Long companyId) throws BusinessException {
		PointRuleVO pointRuleVO = new PointRuleVO();
		pointRuleVO.setReferenceId(referenceId);
		pointRuleVO.setCompanyId(companyId);
		// A null companyId leaves the company unfiltered. Rows come newest first, so index 0 is
		// the most recently created rule, and no match gives null.
		List<PointRuleVO> list = this.findListByVO(pointRuleVO);
		if(list!=null && list.size()>0){
			return list.get(0);
		}
		return null;
	}
}
