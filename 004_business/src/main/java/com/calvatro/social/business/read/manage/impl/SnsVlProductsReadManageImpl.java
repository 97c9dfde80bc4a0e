/*
 * Pages through SnsVlProducts rows by optional filters. findListByVO asserts that the input exists
 * and adds an AND condition for each non-null field. When the input is a VlProductsIdsVO, its id
 * and mpId lists become IN conditions. It then counts and selects with the same example, newest
 * first, and returns the copied rows with the total in a PageResult.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.exception.BusinessException;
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

/**
 * @Description SnsVlProductsReadManage的接口实现类
 */
@Service(value = "snsVlProductsReadManage")
public class SnsVlProductsReadManageImpl implements SnsVlProductsReadManage {
    private Logger logger = LoggerFactory.getLogger(SnsVlProductsReadManage.class);
    @Autowired
    private SnsVlProductsDao snsVlProductsDao;


	@Override
	public PageResult<VlProductsVO> findListByVO(VlProductsInVO inputVO) throws BusinessException {
    	checkParameters(inputVO, ManageOperation.QUERY);
    	PageResult<VlProductsVO> pageResult = new PageResult<>();
		SnsVlProductsPOExample example = new SnsVlProductsPOExample();
		example.setOrderByClause(" create_time desc "); 
		SnsVlProductsPOExample.Criteria criteria = example.createCriteria();
		if(inputVO!=null){
			if(inputVO.getId()!=null){
				criteria.andIdEqualTo(inputVO.getId());
			}

			// ids and mpIds are used only when they are non-empty. mpIds can combine with a single
			// mpId below, and both conditions then apply together.
			if(inputVO instanceof VlProductsIdsVO) {
				VlProductsIdsVO vo = (VlProductsIdsVO)inputVO;
				if(vo.getIds()!=null && vo.getIds().size()>0) {
				criteria.andIdIn(vo.getIds());
			}
				if(vo.getMpIds()!=null && vo.getMpIds().size()>0) {
				criteria.andMpIdIn(vo.getMpIds());
			}
			}

			if(inputVO.getCompanyId()!=null){
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}

			if(inputVO.getVlId()!=null){
				criteria.andVlIdEqualTo(inputVO.getVlId());
			}

			if(inputVO.getMpId()!=null){
				criteria.andMpIdEqualTo(inputVO.getMpId());
			}

			if(inputVO.getStatus()!=null){
				criteria.andStatusEqualTo(inputVO.getStatus());
			}

			if(inputVO.getAnchorUserId()!=null){
				criteria.andAnchorUserIdEqualTo(inputVO.getAnchorUserId());
			}
		}
		// Paging applies only when both page number and page size are non-zero; otherwise every
		// matching row is returned. The offset comes from initLimitStart and the limit from
		// pageSize.
		if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
			example.setOffset((long) inputVO.initLimitStart());
			example.setLimit(inputVO.getPageSize());
		}
		long total = snsVlProductsDao.countByExample(example);
		// The long total is converted through its decimal string, so a value beyond the int range
		// fails to parse and yields 0; for example, 3000000000 becomes 0.
		int i = NumberUtils.toInt(String.valueOf(total), 0);
		List<SnsVlProductsPO> poList = snsVlProductsDao.selectByExample(example);
		List<VlProductsVO> voList = new ArrayList<VlProductsVO>(poList.size());
		if (poList != null) {
			for(SnsVlProductsPO po : poList) {
				VlProductsVO vo = new VlProductsVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		pageResult.setTotal(i);
		pageResult.setListObj(voList);
		return pageResult;
	}

	/**
	 * QUERY requires only a non-null input, while DELETE and UPDATE also require an id. The method
	 * returns true whenever no assertion fires.
	 */
	private static boolean checkParameters(VlProductsInVO inputVO,ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if(type == ManageOperation.DELETE || type==ManageOperation.UPDATE){
			Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
		}
		if(type==ManageOperation.CREATE){
		}
        return true;
	}
}
