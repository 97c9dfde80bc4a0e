/*
 * Returns a page of product records that match a filter VO. findListByVO adds one equality
 * condition for each non-null field of the VO and orders by create_time, newest first. It applies
 * an offset and limit when paging is requested, counts the matches, selects the rows and copies
 * each PO into a VO for the PageResult. A VlProductsIdsVO argument also adds IN filters on id and
 * mpId lists.
 */
package com.calvatro.social.business.impl;

import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsVlProductsDao;
import com.calvatro.social.business.read.manage.SnsVlProductsReadManage;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsVlProductsPOExample;
import com.calvatro.social.model.po.SnsVlProductsPO;
import com.calvatro.social.model.vo.sns.VlProductsIdsVO;
import com.calvatro.social.model.vo.sns.VlProductsInVO;
import com.calvatro.social.model.vo.sns.VlProductsVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("snsVlProductsReadManage")
public class SnsVlProductsReadManageImpl implements
		SnsVlProductsReadManage {

	private Logger logger = LoggerFactory
			.getLogger(SnsVlProductsReadManage.class);

	@Autowired
	private SnsVlProductsDao snsVlProductsDao;

	@Override
	public PageResult<VlProductsVO> findListByVO(VlProductsInVO inputVO)
			throws com.calvatro.exception.BusinessException {
		// The QUERY check only asserts that inputVO is not null. The id check applies only to
		// update and delete.
		checkParams(inputVO, ManageOperation.QUERY);
		PageResult<VlProductsVO> pageResult = new PageResult<VlProductsVO>();

		SnsVlProductsPOExample example = new SnsVlProductsPOExample();
		// This fixed order keeps offset paging consistent from one page to the next.
		example.setOrderByClause(" create_time desc ");
		// Every condition added to this one criteria is combined with AND.
		com.calvatro.social.model.example.SnsVlProductsPOExample.Criteria criteria = example
				.createCriteria();
		if (inputVO != null) {
			if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
			// The list filters apply only to the subtype, and a null or empty list adds no filter
			// instead of matching nothing.
			if (inputVO instanceof VlProductsIdsVO) {
				VlProductsIdsVO vo = (VlProductsIdsVO) inputVO;
				if (vo.getIds() != null && vo.getIds().size() > 0) {
					criteria.andIdIn(vo.getIds());
				}
				// The mpIds list and a single mpId can both be set, and both conditions then apply
				// together.
				if (vo.getMpIds() != null && vo.getMpIds().size() > 0) {
					criteria.andMpIdIn(vo.getMpIds());
				}
			}
			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if (inputVO.getVlId() != null) {
				criteria.andVlIdEqualTo(inputVO.getVlId());
			}
			if (inputVO.getMpId() != null) {
				criteria.andMpIdEqualTo(inputVO.getMpId());
			}
			if (inputVO.getStatus() != null) {
				criteria.andStatusEqualTo(inputVO.getStatus());
			}
			if (inputVO.getAnchorUserId() != null) {
				criteria.andAnchorUserIdEqualTo(inputVO.getAnchorUserId());
			}
		}
		/*
		 * 分页处理
		 */
		if (inputVO.getPageNo().intValue() != 0
				&& inputVO.getPageSize().intValue() != 0) {
			// Offset and limit are set only when page number and page size are both non-zero. If
			// either is zero, every match is returned. Both getters must return non-null values,
			// or the check throws NullPointerException.
			example.setOffset(inputVO.initLimitStart().longValue());
			example.setLimit(inputVO.getPageSize());
		}

		// The long count is converted to an int through its string form, and the result falls back
		// to 0 if parsing fails.
		int i = NumberUtils.toInt(String.valueOf(snsVlProductsDao.countByExample(example)), 0);

		List<SnsVlProductsPO> poList = snsVlProductsDao.selectByExample(example);
		List<VlProductsVO> voList = new ArrayList<VlProductsVO>(poList.size());
		if (poList != null) {
			for (SnsVlProductsPO po : poList) {
				VlProductsVO vo = new VlProductsVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		// The total comes from countByExample, and the list comes from selectByExample on the same
		// example.
		pageResult.setTotal(i);
		pageResult.setListObj(voList);

		return pageResult;
	}

	/**
	 * Assert throws IllegalArgumentException on failure, so this method never returns false.
	 */
	private static boolean checkParams(VlProductsInVO inputVO,
			ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {
		}
		return true;
	}

}
