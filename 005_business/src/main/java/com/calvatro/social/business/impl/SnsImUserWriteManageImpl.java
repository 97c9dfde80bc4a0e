/*
 * Creates and queries IM user records stored through SnsImUserDao. Both public methods first run
 * checkImUserInput, which asserts the fields the operation needs and throws
 * IllegalArgumentException otherwise. Creation copies the IMUserVO into a PO, inserts it and
 * returns the PO's id. Querying turns non-null VO fields into exact-match filters and copies each
 * matching row back into an IMUserVO.
 */
package com.calvatro.social.business.impl;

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

	private Logger logger = LoggerFactory.getLogger(com.calvatro.social.business.write.manage.SnsImUserWriteManage.class);

    @Resource
    private SnsImUserDao snsImUserDao;

	/**
	 * Fails before any insert when userId, username, password or companyId is null, and returns
	 * the id the PO holds after the insert, not one read from inputVO.
	 */
	@Override
	public Long createImUserWithTx(IMUserVO inputVO) throws BusinessException {
		SnsImUserWriteManageImpl.checkImUserInput(inputVO, ManageOperation.CREATE);
		SnsImUserPO inputPo = new SnsImUserPO();
		BeanUtils.copyProperties(inputVO, inputPo);
		snsImUserDao.insert(inputPo);
		return inputPo.getId();
	}
    
	/**
	 * Returns every record matching all non-null fields, newest create_time first, with no paging,
	 * so a VO with all those fields null returns the whole table. The password field is matched by
	 * exact equality like the others.
	 */
	@SuppressWarnings({"unused", "unused", "unused", "unused", "unused", "unused"})
	@Override
	public List<IMUserVO> findListByVO(IMUserVO inputVO) throws BusinessException {
		SnsImUserWriteManageImpl.checkImUserInput(inputVO, ManageOperation.QUERY);
		SnsImUserPOExample example = new SnsImUserPOExample();
        example.setOrderByClause(" create_time desc ");
		SnsImUserPOExample.Criteria criteria = example.createCriteria(); 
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
		List<SnsImUserPO> poList = snsImUserDao.selectByExample(example);
		List<IMUserVO> voList = new ArrayList<>(poList.size());
		if (poList != null) {
			IMUserVO vo = null;
			for (SnsImUserPO po : poList) {
				vo = new IMUserVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		return voList;
	}
	
	/**
	 * Input must be non-null for every operation, UPDATE and DELETE also require an id, and CREATE
	 * requires userId, username, password and companyId but not an id. QUERY checks nothing beyond
	 * non-null input.
	 */
	private static boolean checkImUserInput(IMUserVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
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
