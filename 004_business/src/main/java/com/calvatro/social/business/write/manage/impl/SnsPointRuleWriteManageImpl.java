/*
 * Manages point rules: creating them, querying them by example, updating them by primary key, and
 * fetching one by reference id. Each public path first runs checkParameters, whose Spring Assert
 * calls throw IllegalArgumentException when a required value is null. Data moves between the VO
 * and the PO through BeanUtils.copyProperties in both directions. Create and update stamp
 * updateTime on the VO before copying, so the PO receives it.
 */
package com.calvatro.social.business.write.manage.impl;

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

	private Logger logger = LoggerFactory.getLogger(SnsPointRuleWriteManage.class);

	@Autowired
	private SnsPointRuleDao snsPointRuleDao;

	@Override
	public Long createPointRuleWithTx(PointRuleVO inputVO) throws BusinessException {
		// Creation needs company id, point and reference id.
		checkParameters(inputVO, ManageOperation.CREATE);

		SnsPointRulePO inputPo = new SnsPointRulePO();
		inputVO.setUpdateTime(new Date());
		BeanUtils.copyProperties(inputVO, inputPo);
		snsPointRuleDao.insert(inputPo);
		// The id is read from the PO after the insert.
		return inputPo.getId();
	}

	@Override
	public List<PointRuleVO> findListByVO(PointRuleVO inputVO) throws BusinessException {
		checkParameters(inputVO, ManageOperation.QUERY);

		inputVO.setUpdateTime(new Date());
		SnsPointRulePOExample example = new SnsPointRulePOExample();
		example.setOrderByClause(" create_time desc ");
		SnsPointRulePOExample.Criteria criteria = example.createCriteria();
		if (inputVO != null) {
			if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
			// ID列表
			if (inputVO instanceof PointRuleIdsVO) {
				PointRuleIdsVO vo = (PointRuleIdsVO) inputVO;
				if (vo.getIds() != null && vo.getIds().size() > 0) {
					criteria.andIdIn(vo.getIds());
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
		// Each returned PO is copied into a new VO; an empty result yields an empty list.
		List<SnsPointRulePO> poList = snsPointRuleDao.selectByExample(example);
		List<PointRuleVO> voList = new ArrayList<PointRuleVO>(poList.size());
		if (poList != null) {
			for (SnsPointRulePO po : poList) {
				PointRuleVO vo = new PointRuleVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		return voList;
	}

	@Override
	public int updatePointRuleWithTx(PointRuleVO inputVO) throws BusinessException {
		// An update needs an id and writes through updateByPrimaryKeySelective, returning the
		// count of changed rows.
		checkParameters(inputVO, ManageOperation.UPDATE);

		inputVO.setUpdateTime(new Date());
		SnsPointRulePO inputPo = new SnsPointRulePO();
		BeanUtils.copyProperties(inputVO, inputPo);
		return snsPointRuleDao.updateByPrimaryKeySelective(inputPo);
	}

	/**
	 * QUERY checks only that the input is non-null. UPDATE and DELETE also need an id, and CREATE
	 * needs company id, point and reference id. Messages are passed through I18nUtils.translate.
	 * The method returns true whenever it does not throw.
	 */
	private static boolean checkParameters(PointRuleVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {
			Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
			Assert.notNull(inputVO.getPoint(), I18nUtils.translate("热度值不能为空"));
			Assert.notNull(inputVO.getReferenceId(), I18nUtils.translate("类型不能为空"));
		}
		return true;
	}

	@Override
	public PointRuleVO findListByVO(Byte referenceId) throws BusinessException {
		PointRuleVO pointRuleVO = new PointRuleVO();
		pointRuleVO.setReferenceId(referenceId);
		List<PointRuleVO> list = findListByVO(pointRuleVO);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
