/*
 * Reads data dictionary entries for the read side. findListByVO turns a query object into one
 * filtered, newest-first query with optional paging and a matching total. The other lookups build
 * on it or on a primary-key read. findDataDictionaryByName uses the list query to check whether a
 * description is already taken, and treats the record being edited as no conflict.
 */
package com.calvatro.social.business.live.read.manage.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.DataDictionaryReadManage;
import com.calvatro.social.business.mybatis.read.dao.DataDictionaryDAO;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.DataDictionaryPOExample;
import com.calvatro.social.model.live.po.DataDictionaryPO;
import com.calvatro.social.model.live.vo.DictionaryDescVO;
import com.calvatro.social.model.live.vo.DictionaryIdsVO;
import com.calvatro.social.model.live.vo.DictionaryQueryVO;
import com.calvatro.social.model.live.vo.DictionaryVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/*
 * 数据字典维护前端接口实现类
 */
@Service("dataDictionaryReadManage")
public class DataDictionaryReadManageImpl implements DataDictionaryReadManage {

	/**
	 * Logs under the interface's name.
	 */
	private Logger logger = LoggerFactory.getLogger(DataDictionaryReadManage.class);

	@Autowired
	private DataDictionaryDAO dataDictionaryDAO;

	/**
	 * Each non-null field adds an AND condition. Every field here matches exactly; none matches by
	 * substring. An empty query returns all entries.
	 */
	@Override
	public PageResult<DictionaryVO> findListByVO(DictionaryQueryVO inputVO) throws BusinessException{
		checkParameters(inputVO,ManageOperation.QUERY);//检查传入参数
		PageResult<DictionaryVO> pageResult = new PageResult<DictionaryVO>();
		DataDictionaryPOExample example = new DataDictionaryPOExample();//创建字典对象
		example.setOrderByClause(" create_time desc ");//设置order by语句
		DataDictionaryPOExample.Criteria criteria = example.createCriteria();//通过此方法创建查询条件
		if(inputVO != null){
			if(inputVO.getId() != null){
				criteria.andIdEqualTo(inputVO.getId());//设置查询id
			}
			if(inputVO instanceof DictionaryIdsVO){
				DictionaryIdsVO vo = (DictionaryIdsVO)inputVO;
				if(vo.getIds() != null  && vo.getIds().size() > 0){
					criteria.andIdIn(vo.getIds());
				}
			}
			if(inputVO.getCompanyId() != null){
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}

			if(inputVO.getCategoryCode() != null){
				criteria.andCategoryCodeEqualTo(inputVO.getCategoryCode());
			}
			if(inputVO.getDictCode() != null){
				criteria.andDictCodeEqualTo(inputVO.getDictCode());
			}
			if(inputVO.getDictDesc() != null){
				criteria.andDictDescEqualTo(inputVO.getDictDesc());
			}

			// Paging applies only when page number and page size are both non-zero; otherwise
			// every matching row is returned.
			if(inputVO.getPageNo().intValue() != 0 && inputVO.getPageSize().intValue() != 0){//每页大小和页码
				example.setOffset(inputVO.initLimitStart().longValue());
				example.setLimit(inputVO.getPageSize());
			}
		}
		List<DataDictionaryPO> poList =  dataDictionaryDAO.selectByExample(example);
		long total = dataDictionaryDAO.countByExample(example);
		// The long count is turned into an int by parsing its text, so a total above the int
		// range, such as 3000000000, fails to parse and becomes 0.
		int i = NumberUtils.toInt(String.valueOf(total), 0);
		List<DictionaryVO> voList = new ArrayList<DictionaryVO>(poList.size());
		if(poList != null){
			for(DataDictionaryPO po : poList){
				DictionaryVO vo = new DictionaryVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		pageResult.setListObj(voList);
		pageResult.setTotal(i);
		return pageResult;
	}
	
	/**
	 * QUERY checks only that inputVO is not null. DELETE and UPDATE also need an id. Any failure
	 * throws, so the method always returns true.
	 */
	private static boolean checkParameters(DictionaryQueryVO inputVO,ManageOperation type){
		Assert.notNull(inputVO,I18nUtils.translate("输入参数不能为空"));
		if(type == ManageOperation.DELETE || type == ManageOperation.UPDATE){
			Assert.notNull(inputVO.getId(),"ID"+I18nUtils.translate("不能为空"));
		}
		if(type == ManageOperation.CREATE){
			//TODO 在此写新增的选项校验
		}
		return true;
	}

	/**
	 * Reports isExist 0 when the description is free, or when it belongs to the record with
	 * inputVO's id. It reports 1 when another record already uses it.
	 */
	@Override
	public ApiResponse<DictionaryDescVO> findDataDictionaryByName(DictionaryVO inputVO) throws BusinessException {
		DictionaryQueryVO condition = new DictionaryQueryVO();
		// The description and companyId set on the condition narrow the lookup in findListByVO;
		// the creator adds no criterion.
		condition.setDictDesc(inputVO.getDictDesc());
		condition.setCreateUserid(inputVO.getCreateUserid());
		condition.setCompanyId(inputVO.getCompanyId());
		PageResult<DictionaryVO> pageResult = findListByVO(condition);
		DictionaryDescVO outputVO = new DictionaryDescVO();
		// No match means the description is unused, so it is free.
		if(null == pageResult || CollectionUtils.isEmpty(pageResult.getListObj())){
			outputVO.setDictDesc(inputVO.getDictDesc());
			outputVO.setIsExist(0);
			return new ApiResponse<>(ApiResponse.Status.SUCCESS,outputVO);
		}else if(inputVO.getId() != null && inputVO.getId().equals(pageResult.getListObj().get(0).getId())){
			outputVO.setIsExist(0);
			outputVO.setDictDesc(inputVO.getDictDesc());
		}else {
			outputVO.setIsExist(1);
			outputVO.setDictDesc(inputVO.getDictDesc());
		}
		return new ApiResponse<>(ApiResponse.Status.SUCCESS,outputVO);
	}

	/**
	 * A null page or a null list gives SUCCESS with no data rather than an error.
	 */
	@Override
	public ApiResponse<PageResult<DictionaryVO>> findDataDictionaryList(DictionaryQueryVO inputVO) throws BusinessException {
		PageResult<DictionaryVO> pageResult = findListByVO(inputVO);
		if(pageResult == null || pageResult.getListObj() == null){
			logger.info("未找到对应的数据字典列表, inputVO={}",JSON.toJSONString(inputVO));
			return new ApiResponse<>(ApiResponse.Status.SUCCESS);
		}
		return new ApiResponse<>(ApiResponse.Status.SUCCESS,pageResult);
	}

	/**
	 * Returns null when there is no row with this key.
	 */
	@Override
	public DictionaryVO findByID(Long id){
		DataDictionaryPO po = dataDictionaryDAO.selectByPrimaryKey(id);
		if(po != null){
			DictionaryVO vo = new DictionaryVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}else return null;
	}

	/**
	 * A missing entry is logged and returns SUCCESS with no data, so callers must check the body.
	 */
	@Override
	public ApiResponse<DictionaryVO> getDetail(DictionaryVO inputVO) {
		DictionaryVO dictionaryVO = findByID(inputVO.getId());
		if(null == dictionaryVO){
			logger.info("未找到对应的数据字典, inputVO={}",JSON.toJSONString(inputVO));
			return new ApiResponse<>(ApiResponse.Status.SUCCESS);
		}
		return new ApiResponse<>(ApiResponse.Status.SUCCESS,dictionaryVO);
	}

}
