/*
 * Serves read-only queries over data dictionary entries. findListByVO turns a query object into a
 * MyBatis example with equality filters, newest-first ordering and optional paging, runs a select
 * and a count, and copies each row into a view object. The other lookups wrap it, or a primary-key
 * read, in ApiResponse results. findDataDictionaryByName uses the list query to report whether a
 * description is already held by a record other than the caller's own.
 */
package com.calvatro.social.business.impl;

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

@Service("dataDictionaryReadManage")
public class DataDictionaryReadManageImpl implements DataDictionaryReadManage {

    /**
     * Log entries are categorised under the interface name rather than this class.
     */
    private Logger logger = LoggerFactory.getLogger(DataDictionaryReadManage.class);
    @Autowired
    private DataDictionaryDAO dictionaryDao;

    @Override
    public PageResult<DictionaryVO> findListByVO(DictionaryQueryVO inputVO) throws BusinessException {
        // Spring's Assert throws IllegalArgumentException when inputVO is null; for a QUERY no
        // other field is checked.
        validateInput(inputVO, ManageOperation.QUERY);
        PageResult<DictionaryVO> pageResult = new PageResult<DictionaryVO>();

        DataDictionaryPOExample example = new DataDictionaryPOExample();
        // Newest entries come first; the clause text goes into the ORDER BY of the generated SQL.
        example.setOrderByClause(" create_time desc ");
        DataDictionaryPOExample.Criteria criteria = example.createCriteria();

        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            // For a DictionaryIdsVO, a non-empty id list adds an IN filter alongside any single-id
            // filter, so a row must match both.
            if (inputVO instanceof DictionaryIdsVO) {
                DictionaryIdsVO vo = (DictionaryIdsVO) inputVO;
                if (vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }
            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if (inputVO.getCategoryCode() != null) {
                criteria.andCategoryCodeEqualTo(inputVO.getCategoryCode());
            }
            if (inputVO.getDictCode() != null) {
                criteria.andDictCodeEqualTo(inputVO.getDictCode());
            }
            if (inputVO.getDictDesc() != null) {
                criteria.andDictDescEqualTo(inputVO.getDictDesc());
            }
            // Paging applies only when both page number and page size are non-zero; otherwise
            // every matching row is returned. The offset comes from initLimitStart.
            if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
                example.setOffset(inputVO.initLimitStart().longValue());
                example.setLimit(inputVO.getPageSize());
            }
        }

        List<DataDictionaryPO> poList = dictionaryDao.selectByExample(example);
        // The count uses the same example object, and its result goes through String.valueOf and
        // NumberUtils.toInt, so a value that does not parse as an int yields 0.
        int i = NumberUtils.toInt(String.valueOf(dictionaryDao.countByExample(example)), 0);

        List<DictionaryVO> voList = new ArrayList(poList.size());
        if (poList != null) {
            for (DataDictionaryPO po : poList) {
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
     * Returns true or throws. A DELETE or UPDATE also requires an id, and the CREATE branch adds
     * no check.
     */
    private static boolean validateInput(DictionaryQueryVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO,I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {

        }
        return true;
    }

    @Override
    public ApiResponse<DictionaryDescVO> findDataDictionaryByName(DictionaryVO inputVO) throws BusinessException {

        // Company id and dictDesc filter the query; createUserid is set on the condition but
        // findListByVO adds no criterion for it.
        DictionaryQueryVO condition = new DictionaryQueryVO();
        condition.setDictDesc(inputVO.getDictDesc());
        condition.setCreateUserid(inputVO.getCreateUserid());
        condition.setCompanyId(inputVO.getCompanyId());
        PageResult<DictionaryVO> pageResult = findListByVO(condition);
        DictionaryDescVO outputVO = new DictionaryDescVO();
        // No matching row means the description is free, so isExist is 0.
        if (pageResult == null || CollectionUtils.isEmpty(pageResult.getListObj())) {
            outputVO.setDictDesc(inputVO.getDictDesc());
            outputVO.setIsExist(0);
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, outputVO);
        }

        // Only the first row is compared. If it carries the caller's own id, the description
        // counts as free. Any other first row, or a caller without an id, marks it as taken.
        if ((inputVO.getId() != null) && inputVO.getId().equals(pageResult.getListObj().get(0).getId())) {
            outputVO.setIsExist(0);
        } else {
            outputVO.setIsExist(1);
        }
        outputVO.setDictDesc(inputVO.getDictDesc());

        return new ApiResponse<>(ApiResponse.Status.SUCCESS, outputVO);
    }


    @Override
    public ApiResponse<PageResult<DictionaryVO>> findDataDictionaryList(DictionaryQueryVO inputVO) throws BusinessException {
        PageResult<DictionaryVO> pageResult = findListByVO(inputVO);
        // A missing list yields a success response with no data rather than an error.
        if (pageResult == null || pageResult.getListObj() == null) {
            logger.info("未找到对应的数据字典列表, inputVO={}", JSON.toJSONString(inputVO));
            return new ApiResponse<>(ApiResponse.Status.SUCCESS);
        }
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, pageResult);
    }

    @Override
    public DictionaryVO findByID(Long id) {
        // Returns null when no row has this id, otherwise a new view with the row's properties
        // copied in.
        DataDictionaryPO po = dictionaryDao.selectByPrimaryKey(id);
        DictionaryVO vo = null;
        if (po != null) {
            vo = new DictionaryVO();
            BeanUtils.copyProperties(po, vo);
        }
        return vo;
    }

    @Override
    public ApiResponse<DictionaryVO> getDetail(DictionaryVO inputVO) {
        // A null inputVO throws NullPointerException here, while an unknown id gives a success
        // response without data.
        DictionaryVO dictionaryVO = findByID(inputVO.getId());
        if (dictionaryVO == null) {
            logger.info("未找到对应的数据字典, inputVO={}", JSON.toJSONString(inputVO));
            return new ApiResponse<>(ApiResponse.Status.SUCCESS);
        }
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, dictionaryVO);
    }
}
