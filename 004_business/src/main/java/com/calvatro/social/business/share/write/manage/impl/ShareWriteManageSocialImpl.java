/*
 * Creates share codes, or returns one that already exists. Both createShareCodeWithTx variants
 * first look for a matching record and reuse its code. If none is found, they insert a new record
 * whose code is a random UUID with the dashes removed, marked available, not deleted and at
 * version 0. Any exception during the lookup or insert is logged and rethrown as business error
 * 020098. The deprecated variant matches on user and company with the distributor ref type, while
 * the newer one matches on bizType, user, distributor, bizValue and the company from
 * SystemContext.
 */
package com.calvatro.social.business.share.write.manage.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.ShareCodeDAO;
import com.calvatro.social.business.share.exception.ShareException;
import com.calvatro.social.business.share.write.manage.ShareWriteManageSocial;
import com.calvatro.social.model.example.ShareCodePOExample;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.share.enums.ShareRefEnum;
import com.calvatro.social.model.share.po.ShareCodePO;
import com.calvatro.social.model.share.vo.ShareCodeVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 社交分销 写逻辑
 *
 */
@Service("shareWriteManageSocial")
public class ShareWriteManageSocialImpl implements ShareWriteManageSocial {

	private static final Logger logger = LoggerFactory.getLogger(ShareWriteManageSocialImpl.class);

	@Autowired
	private ShareCodeDAO shareCodeDAO;
	@Resource(name = "dataCache")
	protected BaseProxy cache;

	/**
	 * 创建分享码
	 * @throws ShareException 
	 */
    @Deprecated
	@Override
	public ShareCodeVO createShareCodeWithTx(Long userId, Long companyId) throws ShareException {
		try {
			// 新增分享码
			ShareCodeVO shareCodeVO = new ShareCodeVO();
			shareCodeVO.setUserId(userId);
			//先检查
			ShareCodePOExample shareCodePoExample = new ShareCodePOExample();
			ShareCodePOExample.Criteria criteria = shareCodePoExample.createCriteria();
			// Only distributor-type codes of this user and company are considered, and because
			// they are sorted newest first, the latest existing code is reused.
			criteria.andRefTypeEqualTo(ShareRefEnum.SHARE_REF_DIST.getRefType()); //只查分销商类型的分享码
			criteria.andUserIdEqualTo(userId).andCompanyIdEqualTo(companyId);
			shareCodePoExample.setOrderByClause(" create_time DESC");
			List<ShareCodePO> shareCodeList  = shareCodeDAO.selectByExample(shareCodePoExample);
			if(Collections3.isNotEmpty(shareCodeList)){
				//如果有分享码直接返回分享码
				ShareCodePO shareCode = shareCodeList.get(0);
				shareCodeVO.setShareCode(shareCode.getShareCode());
			}else {
				//如果没有则生成分享码
				// 生成分享码
				UUID uuid = UUID.randomUUID();
				ShareCodePO shareCodePo = new ShareCodePO();
				// UUID.toString gives 36 characters including four dashes, so removing them leaves
				// a 32-character hex code.
				shareCodePo.setShareCode(uuid.toString().replaceAll("-", ""));
				shareCodePo.setCompanyId(companyId);
				shareCodePo.setIsAvailable(1);				
				shareCodePo.setIsDeleted(0);
				shareCodePo.setVersionNo(0);
				shareCodePo.setRefType(ShareRefEnum.SHARE_REF_DIST.getRefType());
				// New codes from this variant always get bizType 0 and no bizValue.
				shareCodePo.setBizType(0);
				shareCodePo.setUserId(userId);
				shareCodePo.setCreateUserid(userId);
				shareCodeDAO.insert(shareCodePo);
				// The id is read after the insert, so the DAO must fill in the generated key. A
				// null id fails on unboxing and is turned into 020098 by the catch, and an id of
				// zero or less returns a result with only userId set.
				if (shareCodePo.getId() > 0) {
					shareCodeVO.setShareCode(shareCodePo.getShareCode());
					shareCodeVO.setDistributorId(shareCodePo.getDistributorId());
					shareCodeVO.setUserId(shareCodePo.getUserId());
					shareCodeVO.setRefId(shareCodePo.getBizValue());
					shareCodeVO.setRefType(shareCodePo.getRefType());
				}
			}
			return shareCodeVO;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e, "020098");
		}
	}
	
	
	/**
	 * 创建分享码
	 * @throws ShareException 
	 */
	@Override
	public ShareCodeOutputDTO createShareCodeWithTx(ShareCodeInfoInputDTO inputDTO) throws ShareException {
		// The whole input is checked first and then userId; both messages go through
		// I18nUtils.translate.
		GlobalAssert.allNotNull(I18nUtils.translate("缺少必要参数"), inputDTO);

		GlobalAssert.allNotNull(I18nUtils.translate("用户")+"id"+I18nUtils.translate("不能为空"), inputDTO.getUserId());

		// 新增分享码

		//先检查
		ShareCodePO shareCodePo = new ShareCodePO();
		// A missing bizType falls back to the bizType of ShareEnum's default entry.
		shareCodePo.setBizType(inputDTO.getBizType() == null ? ShareEnum.getDefaultShareEnum().getBizType() : inputDTO.getBizType().getBizType());
		shareCodePo.setUserId(inputDTO.getUserId());
		shareCodePo.setDistributorId(inputDTO.getDistributorId());
		shareCodePo.setBizValue(inputDTO.getBizValue());
		// The company is taken from SystemContext for the current call, not from the input DTO.
		shareCodePo.setCompanyId(SystemContext.getCompanyId());
		try {
			ShareCodeOutputDTO shareCodeOutputDTO = null;
			// The same PO serves as the filter for getShareCode and, when nothing matches, as the
			// row to insert, so a new row keeps the searched bizType, user, distributor, bizValue
			// and company.
			List<ShareCodePO> shareCodePoList  = shareCodeDAO.getShareCode(shareCodePo);
			if(null != shareCodePoList && shareCodePoList.size()>0){
				//如果有分享码直接返回分享码
				shareCodeOutputDTO = new ShareCodeOutputDTO();
				// For an existing match refId is left unset, while the new-record branch sets it
				// to bizValue.
				shareCodeOutputDTO.setShareCode(shareCodePoList.get(0).getShareCode());
				shareCodeOutputDTO.setUserId(shareCodePoList.get(0).getUserId());
				shareCodeOutputDTO.setDistributorId(shareCodePoList.get(0).getDistributorId());
				shareCodeOutputDTO.setBizValue(shareCodePoList.get(0).getBizValue());
				shareCodeOutputDTO.setBizType(shareCodePoList.get(0).getBizType());
			}else {
				//如果没有则生成分享码
				// 生成分享码
				UUID uuid = UUID.randomUUID();
				
				// The primary key comes from SEQUtil, not from the database, so createShareCode
				// reports only the number of affected rows.
				shareCodePo.setId(SEQUtil.getUUID());
				shareCodePo.setShareCode(uuid.toString().replaceAll("-", ""));
				shareCodePo.setCreateTime(new Date());
				shareCodePo.setCreateUserid(inputDTO.getUserId());
				shareCodePo.setIsAvailable(1);
				shareCodePo.setIsDeleted(0);
				shareCodePo.setVersionNo(0);
				Integer row = shareCodeDAO.createShareCode(shareCodePo);
				// A null or zero row count leaves shareCodeOutputDTO null, and that null is
				// returned.
				if (null != row && row > 0) {
					shareCodeOutputDTO = new ShareCodeOutputDTO();
					shareCodeOutputDTO.setShareCode(shareCodePo.getShareCode());
					shareCodeOutputDTO.setUserId(shareCodePo.getUserId());
					shareCodeOutputDTO.setDistributorId(shareCodePo.getDistributorId());
					shareCodeOutputDTO.setRefId(shareCodePo.getBizValue());	
					shareCodeOutputDTO.setBizValue(shareCodePo.getBizValue());
					shareCodeOutputDTO.setBizType(shareCodePo.getBizType());
				}
			}
			return shareCodeOutputDTO;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e, "020098");
		}
	}

}
