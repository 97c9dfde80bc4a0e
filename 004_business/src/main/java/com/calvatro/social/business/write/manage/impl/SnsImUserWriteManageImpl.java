/*
 * Creates and queries IM user rows holding a user id, Easemob username and password, nickname and
 * company id. createImUserWithTx validates the CREATE fields and copies the VO straight into a PO
 * for insertion. findListByVO turns every non-null field of the input into an equality filter,
 * ordered newest first by create_time.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsImUserDao;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.write.manage.SnsImUserWriteManage;
import com.calvatro.social.model.example.SnsImUserPOExample;
import com.calvatro.social.model.po.SnsImUserPO;
import com.calvatro.social.model.vo.IMUserVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("snsImUserWriteManage")
public class SnsImUserWriteManageImpl implements SnsImUserWriteManage {

    private Logger logger = LoggerFactory.getLogger(SnsImUserWriteManage.class);

    @Resource
    private SnsImUserDao snsImUserDao;

    @Override
    public Long createImUserWithTx(IMUserVO inputVO) throws BusinessException {
        // CREATE requires userId, easemobUsername, easemobPassword and companyId, while nickname
        // may be null. The returned id is read from the PO after the insert.
        checkParameters(inputVO, ManageOperation.CREATE);
        
        SnsImUserPO inputPo = new SnsImUserPO();
        BeanUtils.copyProperties(inputVO,inputPo);
        snsImUserDao.insert(inputPo);
        
        return inputPo.getId();
    }

    @Override
    public List<IMUserVO> findListByVO(IMUserVO inputVO) throws BusinessException {
    	checkParameters(inputVO, ManageOperation.QUERY);

        SnsImUserPOExample example = new SnsImUserPOExample();
        example.setOrderByClause(" create_time desc ");
        SnsImUserPOExample.Criteria criteria = example.createCriteria();
        // Filters are ANDed, so a lookup by userId and nickname returns only rows matching both.
        // The password field is matched by exact string equality, like the other fields.
        if (inputVO != null) {
        	if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
        	        	
        	if (inputVO.getUserId() != null) {
				criteria.andUserIdEqualTo(inputVO.getUserId());
			}
        	
        	if (inputVO.getEasemobUsername() != null) {
				criteria.andEasemobUsernameEqualTo(inputVO.getEasemobUsername());
			}
        	
        	if (inputVO.getEasemobPassword() != null) {
				criteria.andEasemobPasswordEqualTo(inputVO.getEasemobPassword());
			}
        	
        	if (inputVO.getNickname() != null) {
				criteria.andNicknameEqualTo(inputVO.getNickname());
			}
        	
        	if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
		}
        // Each PO is copied into a fresh IMUserVO, so the returned list keeps the DAO's
        // create_time order.
        List<SnsImUserPO> poList = snsImUserDao.selectByExample(example);
		List<IMUserVO> voList = new ArrayList<>(poList.size());
		if (poList != null) {
			for (SnsImUserPO po:poList){
				IMUserVO vo = new IMUserVO();
				BeanUtils.copyProperties(po,vo);
				
				voList.add(vo);
            }
		}
        return voList;
    }

    /**
     * Only CREATE checks the Easemob fields. QUERY passes any non-null input, and DELETE or UPDATE
     * would require an id.
     */
    private static boolean checkParameters(IMUserVO inputVO,ManageOperation type){
    	Assert.notNull(inputVO,I18nUtils.translate("输入参数不能为空"));
    	if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
    		Assert.notNull(inputVO.getId(),"ID"+I18nUtils.translate("不能为空"));
    	}

    	if (type == ManageOperation.CREATE) {
    		Assert.notNull(inputVO.getUserId(),I18nUtils.translate("用户")+"ID"+I18nUtils.translate("不能为空"));
    		Assert.notNull(inputVO.getEasemobUsername(),I18nUtils.translate("用户名不能为空"));
    		Assert.notNull(inputVO.getEasemobPassword(),I18nUtils.translate("用户密码不能为空"));
            Assert.notNull(inputVO.getCompanyId(),I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
        }

    	return true;
    }

}
