/*
 * Writes data dictionary entries. `createDictionaryByVOWithTx` first counts matching entries
 * without the lock. Under a static lock it then rejects a repeat of the last description and
 * company this instance created, copies the input to a `DictionaryVO` and inserts it through
 * `createDictionaryWithTx`. Updates load the stored entry, overlay the input and update by primary
 * key. Deletes mark the stored row as deleted and record the deleting user. `validateDictionary`
 * gates each write by operation type.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.write.manage.DataDictionaryWriteManage;
import com.calvatro.social.business.mybatis.read.dao.DataDictionaryDAO;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.DataDictionaryPOExample;
import com.calvatro.social.model.live.po.DataDictionaryPO;
import com.calvatro.social.model.live.vo.DictionaryInputVO;
import com.calvatro.social.model.live.vo.DictionaryVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 数据字典的数据库新增、修改、删除
 */
@Service("dataDictionaryWriteManage")
public class DataDictionaryWriteManageImpl implements DataDictionaryWriteManage {
    private Logger logger = LoggerFactory.getLogger(DataDictionaryWriteManage.class);

    @Autowired
    private DataDictionaryDAO dictionaryDAO;

    /**
     * Static, so every instance shares one lock, while the last-created fields below belong to
     * each instance.
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Description of the last entry this instance created, null until the first successful create.
     */
    private String lastDictDesc = null;

    /**
     * Company of the last description this instance created.
     */
    private Long lastCompanyId = null;

    /**
     * Returns null when no row has the id.
     */
    private DictionaryVO findDictionaryById(Long id) throws BusinessException {
        Assert.notNull(id, "ID" + I18nUtils.translate("不能为空"));
        DataDictionaryPO po = dictionaryDAO.selectByPrimaryKey(id);
        if(po != null) {
            DictionaryVO vo = new DictionaryVO();
            BeanUtils.copyProperties(po, vo);
            return vo;
        }

        return null;
    }

    @Override
    public Long createDictionaryWithTx(DictionaryVO inputVO) throws BusinessException {
        // CREATE only requires a company id.
        validateDictionary(inputVO, ManageOperation.CREATE);
        // Only the creation time is stamped here; the update time stays as the caller set it.
        inputVO.setCreateTime(new Date());
        DataDictionaryPO inputPo = new DataDictionaryPO();
        BeanUtils.copyProperties(inputVO, inputPo);

        dictionaryDAO.insert(inputPo);

        return inputPo.getId();
    }

    @Override
    public int updateDictionaryWithTx(DictionaryVO inputVO) throws BusinessException {
        validateDictionary(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());
        DataDictionaryPO inputPo = new DataDictionaryPO();
        BeanUtils.copyProperties(inputVO, inputPo);

        // Returns the DAO's row count.
        return dictionaryDAO.updateByPrimaryKeySelective(inputPo);
    }


    @Override
    public int deleteDictionaryWithTx(DictionaryVO inputVO) throws BusinessException {
        // Validates a copy holding only the id, so no other input field takes part in the DELETE
        // check.
        DictionaryVO dictionaryVo = new DictionaryVO();
        dictionaryVo.setId(inputVO.getId());
        validateDictionary(dictionaryVo, ManageOperation.DELETE);
        DataDictionaryPO inputPo = dictionaryDAO.selectByPrimaryKey(inputVO.getId());
        // The row is kept and the deleted flag set to 1, then the update time and user are written
        // through the same update call.
        inputPo.setIsDeleted(1);
        inputPo.setUpdateTime(new Date());
        inputPo.setUpdateUserid(inputVO.getUpdateUserid());
        return dictionaryDAO.updateByPrimaryKeySelective(inputPo);
    }



    /**
     * Always returns true; a missing required field raises IllegalArgumentException from Assert
     * instead.
     */
    private static boolean validateDictionary(DictionaryVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if(type == ManageOperation.DELETE ||
                type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if(type == ManageOperation.CREATE) {
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        }

        return true;
    }

    @Override
    public ApiResponse<DictionaryVO> createDictionaryByVOWithTx(DictionaryInputVO inputVO) throws BusinessException {
        // Runs before the lock is taken. When the input carries an id, the count is limited to
        // that one row.
        int count = countDuplicateDictionaries(inputVO, null);

        if(count > 0) {
            return new ApiResponse<DictionaryVO>(ApiResponse.Status.ERROR, I18nUtils.translate("分类名称重复") +
                    I18nUtils.translate("请重新创建"));
        }

        // Shared static lock serializes the insert and the check against the last description;
        // the count above runs unlocked.
        lock.lock();
        try {
            // Only a repeat of the last description within the same company is rejected here.
            if(inputVO.getDictDesc() != null && inputVO.getDictDesc().equals(lastDictDesc)
                    && Objects.equals(inputVO.getCompanyId(), lastCompanyId)) {
                return new ApiResponse<DictionaryVO>(ApiResponse.Status.ERROR, I18nUtils.translate("分类名称重复") + I18nUtils.translate("请重新创建"));
            }
            DictionaryVO vo = new DictionaryVO();
            BeanUtils.copyProperties(inputVO, vo);

            Long id = createDictionaryWithTx(vo);
            // Remembered only after the insert returns, so a failed create leaves the previous
            // description in place.
            lastDictDesc = vo.getDictDesc();
            lastCompanyId = vo.getCompanyId();
            vo.setId(id);
            return new ApiResponse<DictionaryVO>(ApiResponse.Status.SUCCESS, vo);
        }  catch (Exception e) {
            // Exceptions in the locked section, including failed asserts, are logged and turned
            // into an ERROR response.
            OdyExceptionFactory.log(e);
            return new ApiResponse<DictionaryVO>(ApiResponse.Status.ERROR, I18nUtils.translate("创建数据字典异常"));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ApiResponse<DictionaryVO> updateDictionaryByVOWithTx(DictionaryInputVO inputVO) throws BusinessException {

        // There is no duplicate check on update. The stored entry is overlaid with the input and
        // updated, and the response carries the merged VO whatever the row count.
        DictionaryVO vo = findDictionaryById(inputVO.getId());
        BeanUtils.copyProperties(inputVO, vo);
        updateDictionaryWithTx(vo);
        return new ApiResponse<DictionaryVO>(ApiResponse.Status.SUCCESS, vo);
    }

    /**
     * Each non-null field adds an equality condition. A non-null id restricts the count to that id
     * rather than excluding it, so for an input with id 7 the result is at most 1.
     */
    private int countDuplicateDictionaries(DictionaryInputVO inputVO, Long excludeId) throws BusinessException {

        DataDictionaryPOExample example = new DataDictionaryPOExample();
        DataDictionaryPOExample.Criteria criteria = example.createCriteria();

        if(inputVO != null) {
            if(inputVO.getDictDesc() != null) {
                criteria.andDictDescEqualTo(inputVO.getDictDesc());
            }
            if(inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getCreateUserid() != null) {
                criteria.andCreateUseridEqualTo(inputVO.getCreateUserid());
            }
            if(inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
        }

        long count = dictionaryDAO.countByExample(example);
        // Counts beyond int range become 0 through the string parse.
        int result = NumberUtils.toInt(String.valueOf(count), 0);
        return result;
    }

    @Override
    public ApiResponse<DictionaryVO> deleteDictionary(DictionaryVO inputVO) throws BusinessException {
        // Returns the input as given, with SUCCESS, regardless of the update count.
        deleteDictionaryWithTx(inputVO);

        return new ApiResponse<DictionaryVO>(ApiResponse.Status.SUCCESS, inputVO);
    }
}
