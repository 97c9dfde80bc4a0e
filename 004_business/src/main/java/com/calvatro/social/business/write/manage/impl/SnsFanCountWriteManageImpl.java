/*
 * Creates, queries and updates fan-count rows through the fan-count DAO, converting between
 * FanCountVO and the PO by property copying. Every public method first runs checkParameters with
 * its operation type, and Spring's Assert throws IllegalArgumentException there when a required
 * value is null. Creation stores a count of 1. The query builds an AND-combined example from
 * whichever filter fields are set, and update writes through a selective primary-key update.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsFanCountDAO;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.write.manage.SnsFanCountWriteManage;
import com.calvatro.social.model.example.SnsFanCountPOExample;
import com.calvatro.social.model.po.SnsFanCountPO;
import com.calvatro.social.model.vo.sns.FanCountIdsVO;
import com.calvatro.social.model.vo.sns.FanCountVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("snsFanCountWriteManage")
public class SnsFanCountWriteManageImpl implements SnsFanCountWriteManage {

    private Logger logger = LoggerFactory.getLogger(SnsFanCountWriteManage.class);

    @Autowired
    private SnsFanCountDAO snsFanCountDAO;

    @Override
    public Long createFanCountWithTx(FanCountVO inputVO) throws BusinessException {
        // CREATE requires userId and companyId. createTime is stamped on the caller's VO before
        // copying, so the caller's object is changed as well.
        checkParameters(inputVO, ManageOperation.CREATE);
        
        SnsFanCountPO inputPo = new SnsFanCountPO();
        inputVO.setCreateTime(new Date());
        BeanUtils.copyProperties(inputVO,inputPo);
        // The count is set after copying, so any fanCount in the input is overwritten with 1.
        inputPo.setFanCount(1);
        snsFanCountDAO.insert(inputPo);
        
        return inputPo.getId();
    }

    @Override
    public List<FanCountVO> findListByVO(FanCountVO inputVO) throws BusinessException {
    	checkParameters(inputVO, ManageOperation.QUERY);
    	
    	inputVO.setUpdateTime(new Date());

        SnsFanCountPOExample example = new SnsFanCountPOExample();
        // Results come newest first by create_time. Each non-null field below adds one equality
        // condition, so fields left null do not restrict the result.
        example.setOrderByClause(" create_time desc ");
        SnsFanCountPOExample.Criteria criteria = example.createCriteria();
        if (inputVO != null) {
        	if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
        	// Only the FanCountIdsVO subtype carries an id list, and a null or empty list adds no
        	// IN condition. A single id set alongside the list must also match, so id 5 with ids
        	// [5,7] yields only row 5.
        	if (inputVO instanceof FanCountIdsVO) {
        		FanCountIdsVO vo = (FanCountIdsVO)inputVO;
        		if(vo.getIds()!=null && vo.getIds().size() > 0){
        			criteria.andIdIn(vo.getIds());
        		}
			}
        	
        	if (inputVO.getUserId() != null) {
				criteria.andUserIdEqualTo(inputVO.getUserId());
			}
        	
        	if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
        	
        	if (inputVO.getStatus() != null) {
        		criteria.andStatusEqualTo(inputVO.getStatus());
        	}
		}
        List<SnsFanCountPO> poList = snsFanCountDAO.selectByExample(example);
		List<FanCountVO> voList = new ArrayList<FanCountVO>(poList.size());
		if (poList != null) {
			for (SnsFanCountPO po:poList){
				FanCountVO vo = new FanCountVO();
				BeanUtils.copyProperties(po,vo);
				
				voList.add(vo);
            }
		}
        return voList;
    }


    @Override
    public int updateFanCountWithTx(FanCountVO inputVO) throws BusinessException {
        // UPDATE requires a non-null id. The return value is the count reported by the DAO's
        // selective update.
        checkParameters(inputVO, ManageOperation.UPDATE);
        
        inputVO.setUpdateTime(new Date());
        SnsFanCountPO inputPo = new SnsFanCountPO();
        BeanUtils.copyProperties(inputVO,inputPo);
        return snsFanCountDAO.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * QUERY only checks that the input is non-null. The method returns true whenever it returns,
     * because failures surface as the exception thrown by Assert.
     */
    private static boolean checkParameters(FanCountVO inputVO,ManageOperation type){
    	Assert.notNull(inputVO,I18nUtils.translate("输入参数不能为空"));
    	if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
        	Assert.notNull(inputVO.getId(),"ID"+I18nUtils.translate("不能为空"));
		}
    	
    	if (type == ManageOperation.CREATE) {
    		Assert.notNull(inputVO.getUserId(),I18nUtils.translate("用户")+"ID"+I18nUtils.translate("不能为空"));
        	Assert.notNull(inputVO.getCompanyId(),I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
		}

    	return true;
    }

}
