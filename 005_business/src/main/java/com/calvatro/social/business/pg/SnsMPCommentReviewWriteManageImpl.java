/*
 * Applies back-office moderation writes to merchant product comments: audit results, pinning, edit
 * permission, merchant replies, filter-based bulk updates and commentator visibility. Each
 * single-comment method loads the comment by id and checks it with belongsToCompany. A missing
 * comment and one owned by another company both end in the same 020122 error before the comment
 * row is written. An audit also copies its status onto the comment's shine-image rows and feeds
 * the updated comment to the rating write manager so the product score is recomputed. On a failed
 * audit it calls batchSetIsCommentatorSeeWithTx, which updates visibility and asks the search
 * index to refresh the affected products.
 */
package com.calvatro.social.business.pg;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentShineDao;
import com.calvatro.social.business.mybatis.read.dao.SnsMpCommentReplyDao;
import com.calvatro.social.business.utils.ChickFlagEnum;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.write.manage.SnsMPCommentReviewWriteManage;
import com.calvatro.social.business.write.manage.SnsMerchantProductRatingWriteManage;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.enums.MpCommonStringEnum;
import com.calvatro.social.model.enums.UserIdentityTypeEnum;
import com.calvatro.social.model.example.SnsMerchantProductCommentShinePOExample;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.SnsMerchantProductCommentShinePO;
import com.calvatro.social.model.po.ext.SnsMerchantProductCommentExt;
import com.calvatro.social.model.po.ext.SnsMpCommentReplyPOExt;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;
import com.calvatro.social.model.remote.user.UserInfoOutputDTO;
import com.calvatro.social.model.vo.search.SearchIndexVO;
import com.calvatro.social.model.vo.sns.MPCommentReplyInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewInputVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.AuthStoreDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.UserGetUserInfoDetailRequest;
import ody.soa.ouser.response.UserGetUserInfoDetailResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("snsMPCommentReviewWriteManage")
public class SnsMPCommentReviewWriteManageImpl implements SnsMPCommentReviewWriteManage {
	
	private static Logger logger = LoggerFactory.getLogger(SnsMPCommentReviewWriteManageImpl.class);
	
	@Autowired
	private SnsMerchantProductCommentDao merchantProductCommentDao;
	
	@Autowired
	private SnsMerchantProductCommentShineDao merchantProductCommentShineDao;
	
	@Autowired
	private SnsMpCommentReplyDao commentReplyDao;

	@Autowired
	private SnsMerchantProductRatingWriteManage ratingWriteManage;
	/**
	 * 商品评论审核
	 * 
	 */
	@Override
	public boolean checkReviewWithTx(Long userId, Long companyId, List<Long> ids, List<Long> mpIds, Integer checkFlag, String auditorName) throws BusinessException {
		// Rejects a null user, company or id list and also an empty list, so the loop below always
		// runs at least once; both the null and the empty case raise 020122.
		if (CommonUtil.hasNull(userId, companyId, ids) || ids.size() == 0) {
			logger.info("SnsMPCommentReviewWriteManageImpl.checkReviewWithTx:PARAM_ERROR:userId:{},companyId:{},ids:{},checkFlag:{}", userId, companyId, ids, checkFlag);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}		
		for(Long id : ids){

			//修改晒图审核状态
			SnsMerchantProductCommentShinePOExample mpcShineExample = new SnsMerchantProductCommentShinePOExample();
			SnsMerchantProductCommentShinePOExample.Criteria shineCriteria = mpcShineExample.createCriteria();
			// Shine rows are matched on both the comment id and the company, so images of another
			// company's comment are not updated, even though this step runs before the ownership
			// check on the comment itself.
			shineCriteria.andMpCommentIdEqualTo(id).andCompanyIdEqualTo(companyId);
			List<SnsMerchantProductCommentShinePO> mpcShineList = merchantProductCommentShineDao.selectByExample(mpcShineExample);
			if (null != mpcShineList && mpcShineList.size() > 0) {
				for (SnsMerchantProductCommentShinePO po : mpcShineList) {
					SnsMerchantProductCommentShinePO snsMerchantProductCommentShine = po;
					snsMerchantProductCommentShine.setAuditStatus(checkFlag);//跟评论审核状态一致
					snsMerchantProductCommentShine.setUpdateTime(new Date());
					merchantProductCommentShineDao.updateByPrimaryKeySelective(snsMerchantProductCommentShine);
				}
			}
			
			SnsMerchantProductCommentPO snsMerchantProductComment = merchantProductCommentDao.selectByPrimaryKey(id);
			if(!belongsToCompany(snsMerchantProductComment, companyId)){
				logger.info("SnsMPCommentReviewWriteManageImpl.checkReviewWithTx:can't find the MerchantProductComment: id:{},companyId:{}", id, companyId);
				throw OdyExceptionFactory.businessException("020122", new Object[0]);
			}
			
			// The loaded comment is reused as the update object, so its new checkFlag is also what
			// updateMpRatingWithTx reads below to decide whether this comment counts toward the
			// product score.
			snsMerchantProductComment.setCheckFlag(checkFlag);
			snsMerchantProductComment.setAuditTime(new Date());	
			snsMerchantProductComment.setAuditorName(auditorName);
			snsMerchantProductComment.setAuditorId(userId);	
			snsMerchantProductComment.setUpdateTime(new Date());
			
			// The rating update runs once per comment; it throws when the product has no rating
			// row and its cache lock cannot be taken, and that exception stops the loop for the
			// remaining ids.
			merchantProductCommentDao.updateByPrimaryKeySelective(snsMerchantProductComment);
			//更新评分表
			ratingWriteManage.updateMpRatingWithTx(userId,companyId,snsMerchantProductComment);
			
			//审核失败更新评论可见性
			if(ChickFlagEnum.NOTCHICKPASSED.getCode().equals(checkFlag)){			
				// Passes the whole ids and mpIds lists rather than the current id, with visibility
				// set to CommonConstant.INT_TRUE; a null checkFlag never matches here because
				// equals is called on the enum code, not on checkFlag.
				batchSetIsCommentatorSeeWithTx(userId, companyId, ids, mpIds, CommonConstant.INT_TRUE,auditorName);
			}

		}
		
		// Returns true whenever no exception was thrown; failures are reported only by exceptions.
		return true;
	}
	
	/**
	 * 商品评论置顶
	 */
	@Override
	public boolean checkTopFlagWithTx(Long userId, Long companyId, Long id, Integer topFlag) throws BusinessException {
		// Only the identifiers are checked; topFlag is not validated before it is set on the
		// comment.
		if (CommonUtil.hasNull(userId, companyId, id)) {
			logger.info("SnsMPCommentReviewWriteManageImpl.checkTopFlagWithTx:PARAM_ERROR:userId:{},companyId:{},topFlag:{}", userId, companyId, topFlag);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}
		SnsMerchantProductCommentPO snsMerchantProductComment = merchantProductCommentDao.selectByPrimaryKey(id);
		if(!belongsToCompany(snsMerchantProductComment, companyId)){
			logger.info("SnsMPCommentReviewWriteManageImpl.checkTopFlagWithTx:can't find the MerchantProductComment: id:{},companyId:{}", id, companyId);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}
		
		snsMerchantProductComment.setTopflag(topFlag);
		snsMerchantProductComment.setUpdateTime(new Date());
		merchantProductCommentDao.updateByPrimaryKeySelective(snsMerchantProductComment);
		
		return true;
	}
	
	/**
	 * 回复商品评论
	 * 
	 * @param userInfo 回复人
	 * @param companyId
	 * @param inputVO 评论的ID和回复内容
	 * @return
	 * @throws BusinessException
	 */
	@Override
	public boolean replyMPCommentWithTx(UserInfo userInfo, Long companyId, MPCommentReplyInputVO inputVO) throws BusinessException {
		// Checks the caller, its user id, the company, the input and its comment id; the reply
		// content itself is not checked.
		if (CommonUtil.hasNull(userInfo, userInfo.getUserId(), companyId, inputVO, inputVO.getCommentId())) {
			logger.info("SnsMPCommentReviewWriteManageImpl.replyMPComment:PARAM_ERROR:user:{}, companyId:{}, inputVO:{}", userInfo, companyId, inputVO);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}
		SnsMerchantProductCommentPO repliedComment = merchantProductCommentDao.selectByPrimaryKey(inputVO.getCommentId());
		if(!belongsToCompany(repliedComment, companyId)){
			logger.info("SnsMPCommentReviewWriteManageImpl.replyMPComment:can't find the MerchantProductComment: id:{},companyId:{}", inputVO.getCommentId(), companyId);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}
		//添加商品回复
		SnsMpCommentReplyPOExt mpcr = new SnsMpCommentReplyPOExt();
		mpcr.setMpCommentId(inputVO.getCommentId());
		mpcr.setReplyContent(inputVO.getReplyContent());
		mpcr.setCompanyId(companyId);
		mpcr.setCreateUserid(userInfo.getUserId());
		mpcr.setCreateUsername(userInfo.getUsername());
		commentReplyDao.insertCommentReplyWithTx(mpcr);
		
		//更新商品评论表的 has_reply字段为1
		SnsMerchantProductCommentPO merProductComment = new SnsMerchantProductCommentPO();
		// A fresh object holding only the key, company, has-reply flag and update fields is used
		// instead of repliedComment, so the other columns of the loaded comment are not passed
		// back to the update.
		merProductComment.setId(inputVO.getCommentId());
		merProductComment.setCompanyId(companyId);
		merProductComment.setHasReply(1);
		merProductComment.setUpdateTime(new Date());
		merProductComment.setUpdateUserid(userInfo.getUserId());
		merchantProductCommentDao.updateByPrimaryKeySelective(merProductComment);
		
		return true;
	}

	/**
	 * Returns false for a missing comment, a null companyId, or a different owning company; equals
	 * is used on the Long values, so ids outside the small boxed-Long cache still compare
	 * correctly.
	 */
	private static boolean belongsToCompany(SnsMerchantProductCommentPO comment, Long companyId) {
		return null != comment && null != companyId && companyId.equals(comment.getCompanyId());
	}

	@Override
	public boolean canEditWithTx(Long userId, Long companyId, Long id,
			Integer canEdit) throws BusinessException {
		if (CommonUtil.hasNull(userId, companyId, id)) {
			logger.info("SnsMPCommentReviewWriteManageImpl.canEditWithTx:PARAM_ERROR:userId:{},companyId:{},topFlag:{}", userId, companyId, canEdit);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}
		SnsMerchantProductCommentPO snsMerchantProductComment = merchantProductCommentDao.selectByPrimaryKey(id);
		if(!belongsToCompany(snsMerchantProductComment, companyId)){
			logger.info("SnsMPCommentReviewWriteManageImpl.canEditWithTx:can't find the MerchantProductComment: id:{},companyId:{}", id, companyId);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}
		// Follows the same load, verify, update order as checkTopFlagWithTx; canEdit is set as
		// given, without a range check.
		snsMerchantProductComment.setCanEdit(canEdit);
		snsMerchantProductComment.setUpdateTime(new Date());
		merchantProductCommentDao.updateByPrimaryKeySelective(snsMerchantProductComment);
		return true;
	}

	@Override
	public Boolean checkCommentByfilterArgsWithTx(MPCommentReviewInputVO mPCommentReviewInputVO)
			throws BusinessException {
		// Spring's Assert throws IllegalArgumentException, not BusinessException, when the filter
		// is null.
		Assert.notNull(mPCommentReviewInputVO, I18nUtils.translate("筛选条件为空"));
		// Merchant and store scopes from the logged-in user's authorizations replace whatever the
		// caller put in the filter, but only when the user has at least one such authorization;
		// otherwise the caller's lists stay as sent.
		List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
		if (Collections3.isNotEmpty(authMerchantDTOS)) {
			mPCommentReviewInputVO.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).
					collect(Collectors.toList()));
		}
		List<AuthStoreDTO> authStoreDTOS = UserContainer.getStoreInfo().getAuthStoreList();
		if (Collections3.isNotEmpty(authStoreDTOS)) {
			mPCommentReviewInputVO.setStoreIds(authStoreDTOS.stream().map(AuthStoreDTO::getStoreId).collect(Collectors.toList()));
		}
		// The query object is built after the scopes are set on the input, so the authorized
		// merchant and store ids are visible to the builder.
		SnsMerchantProductCommentExt merProdComment = SnsMerchantProductCommentExt.generateInitMPCommentReviewQueryExample(mPCommentReviewInputVO);
		if (logger.isInfoEnabled()){
			logger.info("-----"+JSONObject.toJSONString(merProdComment));
		}
		// userUsername is treated as a mobile number and resolved through the remote user service
		// for a consumer identity in the current company.
		if (StringUtils.isNotBlank(mPCommentReviewInputVO.getUserUsername())) {
			logger.debug("根据评论人手机号,查询用户的基本信息");
			UserGetUserInfoDetailRequest userIdentityInputDTO = new UserGetUserInfoDetailRequest();
			userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
			userIdentityInputDTO.setMobile(mPCommentReviewInputVO.getUserUsername());
			userIdentityInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());
			UserGetUserInfoDetailResponse soaResult = SoaSdk.invoke(userIdentityInputDTO);
			UserIdentityInfoOutputDTO userIdentityInfoOutputDTO = soaResult.copyTo(UserIdentityInfoOutputDTO.class);
			// When no user or no user id comes back, the method returns false and no comment is
			// updated, instead of running the update without a user filter.
			if (userIdentityInfoOutputDTO == null) {
				logger.info("根据评论人手机号,找不到对应的用户");
				return false;
			} else if (userIdentityInfoOutputDTO.getUserInfo() == null || userIdentityInfoOutputDTO.getUserInfo().getUserId() == null) {
				logger.info("根据评论人手机号,找不到对应的用户");
				return false;
			} else {
				UserInfoOutputDTO userInfo = userIdentityInfoOutputDTO.getUserInfo();
				merProdComment.setUserId(userInfo.getUserId());
			}
			// The raw phone text is removed from the filter once a user was found, and the
			// filter is narrowed by userId instead.
			merProdComment.setUserUsername(null);
		}
		// The DAO's boolean result is returned as is.
		return merchantProductCommentDao.updateCommentByfilterArgs(merProdComment);
	}
	
	/**
	 * 设置是否公开展示评论
	 * 
	 */
	@Override
	public boolean batchSetIsCommentatorSeeWithTx(Long userId, Long companyId, 
			List<Long> ids, List<Long> mpIds, Integer isCommentatorSee, String operationName) throws BusinessException {
		// Uses error code 020022 for bad input, unlike the 020122 raised by the other methods in
		// this class.
		if (CommonUtil.hasNull(userId, companyId, ids) || ids.size() == 0) {
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}
		
		//更新评论可见性
		merchantProductCommentDao.batchSetIsCommentatorSee(userId, companyId, ids,isCommentatorSee,operationName);
		
		// mpIds are product ids, not comment ids; when none are given, the visibility change is
		// still written but search is not notified, only an error is logged.
		if(!CollectionUtils.isEmpty(mpIds)){
			//刷新搜索
			SearchIndexVO vo = new SearchIndexVO();
			vo.setUpdateType(MpCommonStringEnum.SEARCH_MQ_UPDATE_TYPE_MERCHANT_PRODUCT_ID.getCode());
			vo.setIds(mpIds);
			SearchIndexSender.send(vo);	
		}else{
			logger.error("未获取到评论{}对应的商品ID,未通知搜索", JsonUtils.objectToJsonString(ids));
		}
	
		return true;
	}

}
