/*
 * Applies admin moderation actions to merchant-product comments: audit status for a comment and
 * its images, top flag, edit permission, merchant replies, bulk audit by filter, and commentator
 * visibility with a search-index notice. Most single-comment methods load the row by primary key,
 * reject a missing row or one from another company with error 020122, then write back only the
 * changed fields. checkReviewWithTx calls the rating manager after each audit update. When a
 * comment is rejected it also calls batchSetIsCommentatorSeeWithTx, which updates visibility and
 * then sends the affected product ids to search.
 */
package com.calvatro.social.business.write.manage.impl;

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
import com.calvatro.social.business.write.mq.MpProducerMq;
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

@Service(value = "snsMPCommentReviewWriteManage")
public class SnsMPCommentReviewWriteManageImpl implements SnsMPCommentReviewWriteManage {
    private static Logger logger = LoggerFactory.getLogger(SnsMPCommentReviewWriteManageImpl.class);

    @Autowired
    private SnsMerchantProductCommentDao snsMerchantProductCommentDao;
    @Autowired
    private SnsMerchantProductCommentShineDao snsMerchantProductCommentShineDAO;
    @Autowired
    private SnsMpCommentReplyDao snsMpCommentReplyDao;

    /**
     * Recomputes product ratings from each comment's new audit state; checkReviewWithTx calls it
     * once per audited comment.
     */
    @Autowired
    private SnsMerchantProductRatingWriteManage snsMerchantProductRatingWriteManage;

    /**
     * Audits each id in turn: first its images, then the comment row, then the product rating, and
     * on rejection the visibility flags. Returns true; every failure surfaces as a
     * BusinessException.
     */
    @Override
    public boolean checkReviewWithTx(Long userId, Long companyId, List<Long> ids, List<Long> mpIds, Integer checkFlag, String auditorName) throws BusinessException {
        // Only userId, companyId and ids are required; an empty ids list is treated like a null
        // one, while mpIds, checkFlag and auditorName may be null.
        if (CommonUtil.hasNull(userId, companyId, ids) || ids.size() == 0) {
            logger.info("SnsMPCommentReviewWriteManageImpl.checkReviewWithTx:PARAM_ERROR:userId:{},companyId:{},ids:{},checkFlag:{}", userId, companyId, ids, checkFlag);
            throw OdyExceptionFactory.businessException("020122");
        }
        for( Long id:ids) {
            {
                //批量设置评论配图的审核状态
                SnsMerchantProductCommentShinePOExample example = new SnsMerchantProductCommentShinePOExample();
                SnsMerchantProductCommentShinePOExample.Criteria criteria = example.createCriteria();
                // Scoping by companyId as well as comment id means images belonging to another
                // company are never updated, even if the id matches.
                criteria.andMpCommentIdEqualTo(id).andCompanyIdEqualTo(companyId);

                List<SnsMerchantProductCommentShinePO> mpcShineList = snsMerchantProductCommentShineDAO.selectByExample(example);
                // A comment with no images skips straight to the comment update.
                if (null != mpcShineList && mpcShineList.size() > 0) {
                    for (SnsMerchantProductCommentShinePO snsMerchantProductCommentShine : mpcShineList) {
                        snsMerchantProductCommentShine.setAuditStatus(checkFlag);
                        snsMerchantProductCommentShine.setUpdateTime(new Date());
                        // The selective update writes only non-null fields, so only the audit
                        // status and update time change on each image row.
                        snsMerchantProductCommentShineDAO.updateByPrimaryKeySelective(snsMerchantProductCommentShine);
                    }
                }
            }

            // The comment is loaded after its images were updated. If it is missing or belongs to
            // another company, the exception is thrown after earlier ids in the batch, and this
            // id's images, have already been written.
            SnsMerchantProductCommentPO snsMerchantProductComment = snsMerchantProductCommentDao.selectByPrimaryKey(id);
            if (null == snsMerchantProductComment || !companyId.equals(snsMerchantProductComment.getCompanyId())) {
                logger.info("SnsMPCommentReviewWriteManageImpl.checkReviewWithTx:can't find the MerchantProductComment: id:{},companyId:{}", id, companyId);
                throw OdyExceptionFactory.businessException("020122");
            }

            // The audit status, time, auditor name and auditor id are all stamped, so the row
            // records who made the last decision and when.
            snsMerchantProductComment.setCheckFlag(checkFlag);
            snsMerchantProductComment.setAuditTime(new Date());
            snsMerchantProductComment.setAuditorName(auditorName);
            snsMerchantProductComment.setAuditorId(userId);
            snsMerchantProductComment.setUpdateTime(new Date());
            snsMerchantProductCommentDao.updateByPrimaryKeySelective(snsMerchantProductComment);

            // 按审核结果更新商品评分
            snsMerchantProductRatingWriteManage.updateMpRatingWithTx(userId, companyId, snsMerchantProductComment);

            // 评价审核未通过时，同时更改用户可见状态
            if (ChickFlagEnum.NOTCHICKPASSED.getCode().equals(checkFlag)) {
                // Passes the whole ids and mpIds lists, not only the current id. With three
                // rejected ids, all three get isCommentatorSee set to INT_TRUE, and one search
                // notice is sent, on each of the three iterations.
                batchSetIsCommentatorSeeWithTx(userId, companyId, ids,mpIds, CommonConstant.INT_TRUE, auditorName);
            }
        }
        return true;
    }

    /**
     * 设置评论置顶标示
     * @param userId
     * @param companyId
     * @param id
     * @param topFlag
     * @return
     * @throws BusinessException
     */
    @Override
    public boolean checkTopFlagWithTx(Long userId, Long companyId, Long id, Integer topFlag) throws BusinessException {
        // topFlag itself is not checked. A null topFlag leaves the stored flag unchanged, because
        // the update is selective, but the update time is still written.
        if(CommonUtil.hasNull(userId, companyId, id)) {
            logger.info("SnsMPCommentReviewWriteManageImpl.checkTopFlagWithTx:PARAM_ERROR:userId:{},companyId:{},topFlag:{}",userId, companyId, topFlag);
            throw OdyExceptionFactory.businessException("020122");
        }

        SnsMerchantProductCommentPO snsMerchantProductComment = snsMerchantProductCommentDao.selectByPrimaryKey(id);
        // The company check stops one company from changing another company's comment even when it
        // knows the id.
        if(null == snsMerchantProductComment || !companyId.equals(snsMerchantProductComment.getCompanyId())) {
            logger.info("SnsMPCommentReviewWriteManageImpl.checkTopFlagWithTx:can't find the MerchantProductComment: id:{},companyId:{}", id, companyId);
            throw OdyExceptionFactory.businessException("020122");
        }

        snsMerchantProductComment.setTopflag(topFlag);
        snsMerchantProductComment.setUpdateTime(new Date());
        snsMerchantProductCommentDao.updateByPrimaryKeySelective(snsMerchantProductComment);

        return true;
    }

    /**
     * 评论回复
     *
     * @param user
     * @param companyId
     * @param inputVO
     * @return
     */
    @Override
    public boolean replyMPCommentWithTx(UserInfo user, Long companyId, MPCommentReplyInputVO inputVO) throws BusinessException {
        // The arguments are evaluated before hasNull runs, so a null user or inputVO raises a
        // NullPointerException from the getter call rather than error 020122.
        if (CommonUtil.hasNull(user, user.getUserId(), companyId, inputVO, inputVO.getCommentId())) {
            logger.info("SnsMPCommentReviewWriteManageImpl.replyMPComment:PARAM_ERROR:user:{}, companyId:{}, inputVO:{}", user, companyId, inputVO);
            throw OdyExceptionFactory.businessException("020122");
        }

        SnsMerchantProductCommentPO existComment = snsMerchantProductCommentDao.selectByPrimaryKey(inputVO.getCommentId());
        // The target comment must exist in this company before a reply is stored; replyContent
        // itself is not checked.
        if (null == existComment || !companyId.equals(existComment.getCompanyId())) {
            logger.info("SnsMPCommentReviewWriteManageImpl.replyMPComment:can't find the MerchantProductComment: id:{},companyId:{}", inputVO.getCommentId(), companyId);
            throw OdyExceptionFactory.businessException("020122");
        }

        //新增评论回复
        SnsMpCommentReplyPOExt mpcrPoExt = new SnsMpCommentReplyPOExt();
        mpcrPoExt.setMpCommentId(inputVO.getCommentId());
        mpcrPoExt.setReplyContent(inputVO.getReplyContent());
        mpcrPoExt.setCompanyId(companyId);
        mpcrPoExt.setCreateUserid(user.getUserId());
        mpcrPoExt.setCreateUsername(user.getUsername());
        // The reply row is inserted first; the parent comment is marked as replied only after that
        // insert has returned.
        snsMpCommentReplyDao.insertCommentReplyWithTx(mpcrPoExt);

        //标记评论已有回复
        SnsMerchantProductCommentPO merProductComment = new SnsMerchantProductCommentPO();
        merProductComment.setId(inputVO.getCommentId());
        merProductComment.setCompanyId(companyId);
        merProductComment.setHasReply(1);
        merProductComment.setUpdateTime(new Date());
        merProductComment.setUpdateUserid(user.getUserId());
        snsMerchantProductCommentDao.updateByPrimaryKeySelective(merProductComment);
        return Boolean.TRUE;
    }

    /**
     * 设置是否允许修改自己的评论
     * @param userId
     * @param companyId
     * @param id
     * @param canEdit
     * @return
     * @throws BusinessException
     */
    @Override
    public boolean canEditWithTx(Long userId, Long companyId, Long id, Integer canEdit) throws BusinessException {
        // Same guard and lookup as the top-flag method; a null canEdit leaves the stored value
        // unchanged while the update time still changes.
        if(null == userId || null == companyId || null == id) {
            logger.info("SnsMPCommentReviewWriteManageImpl.canEditWithTx:PARAM_ERROR:userId:{},companyId:{},topFlag:{}", userId, companyId, canEdit);
            throw OdyExceptionFactory.businessException("020122");
        }

        SnsMerchantProductCommentPO snsMerchantProductComment = snsMerchantProductCommentDao.selectByPrimaryKey(id);
        if(null == snsMerchantProductComment || !companyId.equals(snsMerchantProductComment.getCompanyId())) {
            logger.info("SnsMPCommentReviewWriteManageImpl.canEditWithTx:can't find the MerchantProductComment: id:{},companyId:{}", id, companyId);
            throw OdyExceptionFactory.businessException("020122");
        }

        snsMerchantProductComment.setCanEdit(canEdit);
        snsMerchantProductComment.setUpdateTime(new Date());
        snsMerchantProductCommentDao.updateByPrimaryKeySelective(snsMerchantProductComment);
        return true;
    }

    /**
     * 根据筛选条件批量审核评论
     *
     * @param inputVO
     * @return
     * @throws BusinessException
     */
    @Override
    public Boolean checkCommentByfilterArgsWithTx(MPCommentReviewInputVO inputVO) throws BusinessException {
        // A null filter fails with an IllegalArgumentException carrying the translated message,
        // not with a BusinessException.
        Assert.notNull(inputVO, I18nUtils.translate("筛选条件为空"));
        // Restricts the filter to the current user's authorised merchants, replacing any
        // merchantIds sent by the caller. If the user has no authorised merchants, the caller's
        // own merchantIds stay in place.
        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        if(Collections3.isNotEmpty(authMerchantDTOS)){
            inputVO.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));
        }
        // Same rule for stores: an authorised store list overrides the caller's storeIds, and an
        // empty one keeps them.
        List<AuthStoreDTO> authStoreDTOS = UserContainer.getStoreInfo().getAuthStoreList();
        if(Collections3.isNotEmpty(authStoreDTOS)){
            inputVO.setStoreIds(authStoreDTOS.stream().map(AuthStoreDTO::getStoreId).collect(Collectors.toList()));
        }
        // The query object is built only after the merchant and store scoping, so those ids are
        // part of the update's filter.
        SnsMerchantProductCommentExt merProdComment = SnsMerchantProductCommentExt.generateInitMPCommentReviewQueryExample(inputVO);
        // The guard skips JSON serialisation of the filter when info logging is off.
        if (logger.isInfoEnabled()) {
            logger.info("-----" +  JSONObject.toJSONString(merProdComment));
        }
        //用户名前端传入的是手机号,查询转化成对应的用户id
        if(StringUtils.isNotBlank(inputVO.getUserUsername())) {
            logger.debug("根据评论人手机号,查询用户的基本信息");
            UserGetUserInfoDetailRequest userIdentityInputDTO = new UserGetUserInfoDetailRequest();
            // The company comes from the request's SystemContext, not from the filter, and the
            // lookup is limited to consumer identities.
            userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
            userIdentityInputDTO.setMobile(inputVO.getUserUsername());
            //C端用户身份
            userIdentityInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());
            // The SOA call result is cast to the detail response and copied into the local DTO
            // before its user info is read.
            UserIdentityInfoOutputDTO userIdentityInfoOutputDTO = ((UserGetUserInfoDetailResponse) SoaSdk.invoke(userIdentityInputDTO)).copyTo(UserIdentityInfoOutputDTO.class);
            // An unmatched mobile number returns FALSE without updating any comment, instead of
            // running the update with no user filter.
            if (userIdentityInfoOutputDTO == null) {
                logger.info("根据评论人手机号,找不到对应的用户");
                return Boolean.FALSE;
            }else {

                UserInfoOutputDTO userInfo = userIdentityInfoOutputDTO.getUserInfo();
                if(userInfo==null||userInfo.getUserId()==null) {
                    logger.info("根据评论人手机号,找不到对应的用户");
                    return Boolean.FALSE;
                } else {
                    // Replaces the mobile-number filter with the resolved user id, the form the
                    // comment query matches on.
                    merProdComment.setUserId(userInfo.getUserId());
                }
            }
            // The mobile number is cleared once the matching user id is set; when no user matched,
            // the method has already returned without updating any comment.
            merProdComment.setUserUsername(null);
        }
        // The DAO applies the audit to every comment matching the filter and its result is
        // returned as is.
        Boolean status = snsMerchantProductCommentDao.updateCommentByfilterArgs(merProdComment);
        return status;
    }

    /**
     * 根据商品评论IDs批量设置评论可见性
     *
     * @param userId
     * @param companyId
     * @param ids
     * @param isCommentatorSee
     * @return
     * @throws BusinessException
     */
    @Override
    public boolean batchSetIsCommentatorSeeWithTx(Long userId, Long companyId, List<Long> ids,List<Long> mpIds, Integer isCommentatorSee, String operationName) throws BusinessException {
        // Rejects missing or empty input with error 020022, a different code from the other
        // methods in this class.
        if (CommonUtil.hasNull(userId, companyId, ids) || ids.size() == 0) {
            throw OdyExceptionFactory.businessException("020022");
        }
        // Visibility is updated for all ids in one DAO call before any search notice is sent.
        snsMerchantProductCommentDao.batchSetIsCommentatorSee(userId, companyId, ids, isCommentatorSee, operationName);

        // Search is notified only when product ids were supplied. Otherwise the database change
        // stands, but no index refresh is requested and the comment ids are logged as an error.
        if(!CollectionUtils.isEmpty(mpIds)){
            SearchIndexVO searchIndexVO = new SearchIndexVO();
            //索引更新类型: 商品ID
            searchIndexVO.setUpdateType(MpCommonStringEnum.SEARCH_MQ_UPDATE_TYPE_MERCHANT_PRODUCT_ID.getCode());
            //商品id集合
            searchIndexVO.setIds(mpIds);
            //发送索引更新消息
            MpProducerMq.mpInfoUpdateNotifySearch(searchIndexVO);
        }else {
            logger.error("未获取到评论{}对应的商品ID,未通知搜索",JsonUtils.objectToJsonString(ids));
        }
        return true;
    }
}
