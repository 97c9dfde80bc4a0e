/*
 * Creates, queries and updates point rules stored through SnsPointRuleDao. Each public path starts
 * with checkPointRuleInput, then stamps updateTime with the current time on the caller's
 * PointRuleVO before copying or querying. Queries turn non-null fields and an optional id list
 * into filters ordered by create_time descending, and the Byte overload picks the first rule for a
 * reference id from that list. Updates write only the PO's non-null columns by primary key.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsPointRuleDao;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.write.manage.SnsPointRuleWriteManage;
import com.calvatro.social.model.example.SnsPointRulePOExample;
import com.calvatro.social.model.po.SnsPointRulePO;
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

@Service("snsPointRuleWriteManage")
public class SnsPointRuleWriteManageImpl implements SnsPointRuleWriteManage {

	private Logger logger = LoggerFactory.getLogger(com.calvatro.social.business.write.manage.SnsPointRuleWriteManage.class);

	@Autowired
	private SnsPointRuleDao snsPointRuleDao;

	@Override
	public Long createPointRuleWithTx(PointRuleVO inputVO) throws BusinessException {
		// Requires companyId, point and referenceId. updateTime is set on inputVO before the copy
		// so the inserted row carries it, and the caller's object keeps the new value; the result
		// is the id the PO holds after the insert.
		SnsPointRuleWriteManageImpl.checkPointRuleInput(inputVO, ManageOperation.CREATE);
		SnsPointRulePO inputPo = new SnsPointRulePO();
		inputVO.setUpdateTime(new Date());
		BeanUtils.copyProperties(inputVO, inputPo);
		snsPointRuleDao.insert(inputPo);
		return inputPo.getId();
	}

	@SuppressWarnings({"unchecked", "rawtypes", "unused", "unused", "unused"})
	@Override
	public List<PointRuleVO> findListByVO(PointRuleVO inputVO) throws BusinessException {
		SnsPointRuleWriteManageImpl.checkPointRuleInput(inputVO, ManageOperation.QUERY);
		inputVO.setUpdateTime(new Date());
		SnsPointRulePOExample example = new SnsPointRulePOExample();
        example.setOrderByClause(" create_time desc ");
		SnsPointRulePOExample.Criteria criteria = example.createCriteria();
		if (inputVO != null) {
			if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
			
			// A PointRuleIdsVO adds an IN filter only for a non-empty ids list; with an empty list
			// the other filters alone decide, so ids [] does not mean no rows.
			if(inputVO instanceof PointRuleIdsVO) {
				PointRuleIdsVO idsvo = (PointRuleIdsVO) inputVO;
				if(idsvo.getIds() != null && idsvo.getIds().size() > 0) {
					criteria.andIdIn(idsvo.getIds());
				}
			}
			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if (inputVO.getReferenceId() != null) {
				criteria.andReferenceIdEqualTo(inputVO.getReferenceId());
			}
			if (inputVO.getMode() != null) {
				criteria.andModeEqualTo(inputVO.getMode());
			}
		}
		List<SnsPointRulePO> poList = snsPointRuleDao.selectByExample(example);
		List<PointRuleVO> voList = new ArrayList<>(poList.size());
		if (poList != null) {
			PointRuleVO vo = null;
			for (SnsPointRulePO po : poList) {
				vo = new PointRuleVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		return voList;
	}

	@Override
	public int updatePointRuleWithTx(PointRuleVO inputVO) throws BusinessException {
		// Requires an id. updateByPrimaryKeySelective writes only the non-null PO columns, so
		// fields left null in inputVO keep their stored values, and the returned count is the rows
		// changed, 0 when no row has that id.
		SnsPointRuleWriteManageImpl.checkPointRuleInput(inputVO, ManageOperation.UPDATE);
		inputVO.setUpdateTime(new Date());
		SnsPointRulePO inputPo = new SnsPointRulePO();
		BeanUtils.copyProperties(inputVO, inputPo);
		return snsPointRuleDao.updateByPrimaryKeySelective(inputPo);
	}

	private static boolean checkPointRuleInput(PointRuleVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {
			Assert.notNull(inputVO.getCompanyId(),I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
			Assert.notNull(inputVO.getPoint(),I18nUtils.translate("热度值不能为空"));
			Assert.notNull(inputVO.getReferenceId(),I18nUtils.translate("类型不能为空"));
		}
		return true;

	}

	/**
	 * Finds rules whose referenceId matches, with no company or mode filter, and returns the
	 * newest by create_time, or null when none exist; e.g. two rules for reference 3 yield the one
	 * created later.
	 */
	@Override
	public PointRuleVO findListByVO(Byte referenceId) throws BusinessException {
		PointRuleVO pointRuleVO = new PointRuleVO();
		pointRuleVO.setReferenceId(referenceId);
		List<PointRuleVO> list = findListByVO(pointRuleVO);
		if (list != null && list.size()>0) {
			return list.get(0);
		}
		return null;
	}
}
