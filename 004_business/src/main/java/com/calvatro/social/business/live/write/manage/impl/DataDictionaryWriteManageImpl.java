/*
 * Writes data dictionary entries by creating, updating and soft-deleting DataDictionaryPO rows,
 * with the ...ByVO methods converting input VOs and wrapping the plain write methods. A create
 * through createDictionaryByVOWithTx is checked for duplicates twice. The first check counts
 * matching rows in the database. The second, run under a static lock, compares the entry with the
 * description and company of the last entry created through this instance. Any exception inside
 * that locked section becomes an ERROR response instead of being thrown.
 */
package com.calvatro.social.business.live.write.manage.impl;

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

@Service("dataDictionaryWriteManage")
public class DataDictionaryWriteManageImpl implements DataDictionaryWriteManage {

    private Logger logger= LoggerFactory.getLogger(DataDictionaryWriteManage.class);
    @Autowired
    private DataDictionaryDAO dataDictionaryDAO;

    private static ReentrantLock lock =  new ReentrantLock();

    /**
     * Description of the last entry created through createDictionaryByVOWithTx. It is null until
     * the first success and is read and written only while the lock is held.
     */
    private    String  DictionaryName=null;

    /**
     * Company id of that same last entry. It is compared with Objects.equals, so a null company
     * matches a null one.
     */
    private    Object  DictionaryCompanyId=null;

    /**
     * Returns the stored entry as a new VO, or null when no row has the id. A null id fails the
     * Assert.
     */
    private DictionaryVO findById(Long id) throws BusinessException{
        Assert.notNull(id, "ID" + I18nUtils.translate("不能为空"));
        DataDictionaryPO po = dataDictionaryDAO.selectByPrimaryKey(id);
        if(po != null){
            DictionaryVO vo = new DictionaryVO();
            BeanUtils.copyProperties(po, vo);
            return vo;
        }
        return null;
    }


    /**
     * Validates companyId, stamps createTime on the caller's VO and returns the id the insert
     * leaves on the PO.
     */
    @Override
    public Long createDictionaryWithTx(DictionaryVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.CREATE);
        inputVO.setCreateTime(new Date());
        DataDictionaryPO inputPo = new DataDictionaryPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        dataDictionaryDAO.insert(inputPo);

        return inputPo.getId();
    }


    @Override
    public int updateDictionaryWithTx(DictionaryVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());
        DataDictionaryPO inputPo = new DataDictionaryPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        return dataDictionaryDAO.updateByPrimaryKeySelective(inputPo);
    }


    /**
     * Only the id is validated. The stored row is loaded by that id and written back with
     * isDeleted = 1, the current update time and the input's updateUserid.
     */
    @Override
    public int deleteDictionaryWithTx(DictionaryVO inputVO) throws BusinessException {
        DictionaryVO dictionaryVo = new DictionaryVO();
        dictionaryVo.setId(inputVO.getId());
        checkParameters(dictionaryVo, ManageOperation.DELETE);
        DataDictionaryPO inputPo = dataDictionaryDAO.selectByPrimaryKey(inputVO.getId());
        inputPo.setIsDeleted(1);
        inputPo.setUpdateTime(new Date());
        inputPo.setUpdateUserid(inputVO.getUpdateUserid());

        return dataDictionaryDAO.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * Every operation needs a non-null VO, CREATE needs companyId, and UPDATE and DELETE need id.
     * A failure throws IllegalArgumentException, so the method returns true whenever it returns.
     */
    private static boolean checkParameters(DictionaryVO inputVO, ManageOperation type) {

        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        }
        return true;
    }

    @Override
    public ApiResponse<DictionaryVO> createDictionaryByVOWithTx(DictionaryInputVO inputVO) throws BusinessException {

        //检验是否有相同的名称
      int  count=   checkIsExist(inputVO,null);
      // checkIsExist counts rows that equal every non-null field of the input. For example,
      // description "Color", company 5 and creator 9 count only rows matching all three.
      if(count>0){
           //重复
        return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("分类名称重复")+I18nUtils.translate("请重新创建"));
      }

        // The lock is static, so creates are serialized across every instance of this class. The
        // count check above runs before the lock is taken.
        lock.lock();
        try {
            // A second duplicate check: the name and company are compared with the last ones created
            // through this instance, held in DictionaryName and DictionaryCompanyId.
            if(inputVO.getDictDesc().equals(DictionaryName) && Objects.equals(inputVO.getCompanyId(), DictionaryCompanyId)){
                return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("分类名称重复")+I18nUtils.translate("请重新创建"));
            }



            DictionaryVO vo = new DictionaryVO();
            BeanUtils.copyProperties(inputVO, vo);

            Long id = createDictionaryWithTx(vo);
            // The cached name and company are set only after the insert succeeds, so a create that
            // throws does not block a retry with the same name.
            DictionaryName=vo.getDictDesc();
            DictionaryCompanyId=vo.getCompanyId();
            vo.setId(id);
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("创建数据字典异常"));
        }finally {
            // Runs on every path, including the early duplicate return, so the lock is released
            // each time.
            lock.unlock();
        }

    }


     /**
      * Overlays the input onto the stored entry, updates it and returns the merged VO.
      */
     @Override
    public ApiResponse<DictionaryVO> updateDictionaryByVOWithTx(DictionaryInputVO inputVO) throws BusinessException {
        DictionaryVO vo =findById(inputVO.getId());
        BeanUtils.copyProperties(inputVO, vo);

        updateDictionaryWithTx(vo);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
    }

    /**
     * Counts dictionary entries matching the non-null fields of the input.
     */
    private  int checkIsExist (DictionaryInputVO inputVO, Long excludeId) throws BusinessException{
        DataDictionaryPOExample example =   new  DataDictionaryPOExample();
        DataDictionaryPOExample.Criteria criteria = example.createCriteria();
        if (inputVO != null) {
            if (inputVO.getDictDesc() != null) {
                criteria.andDictDescEqualTo(inputVO.getDictDesc());
            }
            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }

            if (inputVO.getCreateUserid() != null) {
                criteria.andCreateUseridEqualTo(inputVO.getCreateUserid());
            }
            if (inputVO.getId()!= null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
        }
        long l = dataDictionaryDAO.countByExample(example);
        // The long count is converted through a String to int with a default of 0. A count that
        // does not fit in an int, such as 3000000000, therefore yields 0.
        int i = NumberUtils.toInt(String.valueOf(l), 0);

        return i;

    }



    /**
     * Soft-deletes through deleteDictionaryWithTx and returns the caller's VO with SUCCESS,
     * without the row count.
     */
    @Override
    public ApiResponse<DictionaryVO>  deleteDictionary(DictionaryVO inputVO) throws BusinessException{
        deleteDictionaryWithTx(inputVO);

        return  new ApiResponse<>(ApiResponse.Status.SUCCESS, inputVO);
    }





}
