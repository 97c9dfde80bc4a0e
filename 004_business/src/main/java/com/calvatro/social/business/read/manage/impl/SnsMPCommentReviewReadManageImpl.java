/*
 * Serves the read side of merchant-product comment review: a paged comment list limited to the
 * caller's authorised merchants and stores, a paged reply list for one comment, a single comment
 * with its product category, commenter name and pictures, and the newest reply to a comment. The
 * listing path fills the input VO, builds a DAO query object from it, counts matching rows, then
 * fetches one page and turns each row into an output VO. Commenter names come from the remote user
 * services. The class keeps no mutable state: company and authorisation data are read from
 * SystemContext and UserContainer on each call.
 */
package com.calvatro.social.business.read.manage.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.mybatis.read.dao.SnsMpCommentReplyDao;
import com.calvatro.social.business.read.manage.SnsMPCommentReviewReadManage;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.model.UserInDTO;
import com.calvatro.social.model.UserOutDTO;
import com.calvatro.social.model.enums.CommentBusTypeEnum;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.enums.UserIdentityTypeEnum;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductCommentExt;
import com.calvatro.social.model.po.ext.SnsMpCommentReplyPOExt;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.model.vo.sns.BaseBasicsComment;
import com.calvatro.social.model.vo.sns.MPCommentReplyInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReplyOutputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewOutputVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalConfig;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.AuthStoreDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.UserGetUserInfoDetailPageRequest;
import ody.soa.ouser.request.UserGetUserInfoDetailRequest;
import ody.soa.ouser.response.UserGetUserInfoDetailResponse;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("snsMPCommentReviewReadManage")
public class SnsMPCommentReviewReadManageImpl implements SnsMPCommentReviewReadManage {

    private static Logger logger = LoggerFactory.getLogger(SnsMPCommentReviewReadManageImpl.class);

    @Resource(name = "snsMpCommentReplyDao")
    SnsMpCommentReplyDao snsMpCommentReplyDao;
    
    @Autowired
    private SnsMerchantProductCommentDao snsMerchantProductCommentDao;
    
    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    /**
     * Throws business error 020022 when userId is null. Otherwise it writes companyId and the
     * authorised merchant and store ids into the caller's VO, which it changes in place, and
     * queries only when busType is the product comment type. Any other busType, including null,
     * returns a PageResult with neither list nor total set.
     */
    @Override
    public PageResult<BaseBasicsComment> initMPCommentReview(Long userId, Long companyId, MPCommentReviewInputVO commentReviewInputVO)
            throws BusinessException {
        if (null == userId) {
            logger.info("SnsMPCommentReviewReadManageImpl.initMPCommentReview:PARAM_ERROR:userId:{},companyId:{}",
                    userId, companyId);
            throw OdyExceptionFactory.businessException("020022");
        }
        commentReviewInputVO.setCompanyId(companyId);

        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        // The ids are replaced only when the authorisation list has entries. An empty list leaves
        // whatever merchantIds or storeIds the caller already put in the VO.
        if (CollectionUtils.isNotEmpty(authMerchantDTOS)) {
            commentReviewInputVO.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));
        }
        List<AuthStoreDTO> authStoreDTOS = UserContainer.getStoreInfo().getAuthStoreList();
        if (CollectionUtils.isNotEmpty(authStoreDTOS)) {
            commentReviewInputVO.setStoreIds(authStoreDTOS.stream().map(AuthStoreDTO::getStoreId).collect(Collectors.toList()));
        }

        PageResult<BaseBasicsComment> pageResult = new PageResult<BaseBasicsComment>();

        // 商品评论
        if (CommentBusTypeEnum.PRODUCT_COMMENT_BUSTYPE.getType().equals(commentReviewInputVO.getBusType())) {
            pageResult = queryMerProductComment(commentReviewInputVO);
        }

        return pageResult;

    }

    /**
     * Runs count first and then the page query, so a zero count returns early without the list
     * query or any remote user lookup. Each early return gives an empty PageResult.
     */
    private PageResult<BaseBasicsComment> queryMerProductComment(MPCommentReviewInputVO commentReviewInputVO) {
        Integer totalRows = 0;

        SnsMerchantProductCommentExt merProdComment = SnsMerchantProductCommentExt.generateInitMPCommentReviewQueryExample(commentReviewInputVO);

        PageResult<BaseBasicsComment> pageResult = new PageResult<BaseBasicsComment>();
        logger.info("--- merProdComment param {}", JSONObject.toJSONString(merProdComment, SerializerFeature.NotWriteDefaultValue));
        // These are forced after the query object is built and logged, so deleted rows and other
        // comment types are excluded whatever the input says. The first log line does not show
        // these two values.
        merProdComment.setIsDeleted(0);
        merProdComment.setCommentType(0);
        //根据评论人手机号查询具体用户
        if (StringUtils.isNotBlank(commentReviewInputVO.getUserUsername())) {
            logger.debug("根据评论人手机号,查询用户的基本信息");
        	UserInDTO inDTO = new UserInDTO();
        	inDTO.setMobile(commentReviewInputVO.getUserUsername());
			List<SocialUUserVo> userInfoList = userInfoRemoteService
					.getUserInfo(inDTO, SystemContext.getCompanyId());
            if (CollectionUtils.isEmpty(userInfoList)) {
                logger.info("根据评论人手机号,找不到对应的用户");
                return pageResult;
            }
            merProdComment.setUserId(userInfoList.get(0).getId());
            merProdComment.setUserUsername(null);
        }

        totalRows = snsMerchantProductCommentDao.getCountForMPCommentReview(merProdComment);
        if (null == totalRows || 0 == totalRows) {
            return pageResult;
        }

        // The computed start offset is stored back into pageNo, so from here pageNo on the query
        // object holds a row offset, not a page number. The page size is taken again from the
        // input VO.
        int start = Pagination.getStartItem(merProdComment.getPageNo(), merProdComment.getPageSize());
        merProdComment.setPageNo(start);
        merProdComment.setPageSize(commentReviewInputVO.getPageSize());

        List<BaseBasicsComment> outputVoList = new ArrayList<BaseBasicsComment>();
        MPCommentReviewOutputVO mpcOutputVO;
        logger.info("--- merProdComment param {}", JSONObject.toJSONString(commentReviewInputVO, SerializerFeature.NotWriteDefaultValue));

        List<SnsMerchantProductCommentExt> mpcExtPoList = snsMerchantProductCommentDao.queryTemplateList(merProdComment);
        if (CollectionUtils.isEmpty(mpcExtPoList)) {
            return pageResult;
        }
        boolean showEditButton = true;
        // The edit button shows by default. Only an explicit false for comment.config.allowUpdate
        // hides it, so a missing or unreadable value leaves it true for every row.
        Boolean showEditButtonConfig = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "comment.config.allowUpdate");
        if (showEditButtonConfig != null && !showEditButtonConfig) {
            showEditButton = false;
        }

        // Only authors of the page's top-level rows are looked up. A child comment's author who is
        // not among them has no map entry, so that child keeps the name copied from its row.
        List<Long> userIds = mpcExtPoList.stream().map(SnsMerchantProductCommentPO::getUserId).collect(Collectors.toList());
        List<UserOutDTO> userOutDtoList = userInfoRemoteService.getUserInfo(userIds, SystemContext.getCompanyId());
        
        // Collectors.toMap throws on a repeated key, so the remote result must list each user id
        // once. An empty or null result gives an empty map, and every row then keeps its copied
        // userUsername.
        Map<Long,UserOutDTO> userInfoMap = CollectionUtils.isNotEmpty(userOutDtoList )?
        		userOutDtoList.stream().collect(Collectors.toMap(UserOutDTO::getId, Function.identity())):Maps.newHashMap();

        for (SnsMerchantProductCommentExt mpcExt : mpcExtPoList) {
            mpcOutputVO = new MPCommentReviewOutputVO();
            // Properties with matching names are copied first. The derived fields set after this
            // overwrite anything that was copied.
            BeanUtils.copyProperties(mpcExt, mpcOutputVO);
            mpcOutputVO.setCreateTimeStr(dateFormat(mpcOutputVO.getCreateTime()));
            //图片集合转换
            mpcOutputVO.setPicList(SnsMerchantProductCommentExt.convertPics2List(mpcExt));
            // The display name is the username, or the mobile number when the username is blank.
            // When the user is not in the map at all, the value copied from the row stays.
            if(userInfoMap.get(mpcExt.getUserId()) != null){
            	if(StringUtils.isNotBlank(userInfoMap.get(mpcExt.getUserId()).getUsername())){
            		mpcOutputVO.setUserUsername(userInfoMap.get(mpcExt.getUserId()).getUsername());
            	}else {
            		mpcOutputVO.setUserUsername(userInfoMap.get(mpcExt.getUserId()).getMobile());
            	}
            }
            mpcOutputVO.setShowEditButton(showEditButton);
            outputVoList.add(mpcOutputVO);
        }

        // When selecteState is 0, each listed comment gets one extra DAO call for its child
        // comments. Only the first child is kept, wrapped as a one-element children list. A page
        // of ten rows therefore costs ten more queries.
        if ("0".equals(commentReviewInputVO.getSelecteState().toString())){
             for (BaseBasicsComment base:outputVoList) {
                 List<SnsMerchantProductCommentExt> snsMerchantProductCommentExts = snsMerchantProductCommentDao.queryChildComment(base.getId());
                 if (Collections3.isNotEmpty(snsMerchantProductCommentExts)){
                     SnsMerchantProductCommentExt snsMerchantProductCommentExt = snsMerchantProductCommentExts.get(0);
                     mpcOutputVO = new MPCommentReviewOutputVO();
                     BeanUtils.copyProperties(snsMerchantProductCommentExt, mpcOutputVO);
                     mpcOutputVO.setCreateTimeStr(dateFormat(mpcOutputVO.getCreateTime()));
                     //图片集合转换
                     mpcOutputVO.setPicList(SnsMerchantProductCommentExt.convertPics2List(snsMerchantProductCommentExt));
                     if(userInfoMap.get(snsMerchantProductCommentExt.getUserId()) != null){
                     	if(StringUtils.isNotBlank(userInfoMap.get(snsMerchantProductCommentExt.getUserId()).getUsername())){
                     		mpcOutputVO.setUserUsername(userInfoMap.get(snsMerchantProductCommentExt.getUserId()).getUsername());
                     	}else {
                     		mpcOutputVO.setUserUsername(userInfoMap.get(snsMerchantProductCommentExt.getUserId()).getMobile());
                     	}
                     }
                     mpcOutputVO.setShowEditButton(showEditButton);
                     base.setChildren(Lists.newArrayList(mpcOutputVO)) ;
                 }
             }
        }

        // Total is the full count of matching rows, while the list holds only the current page.
        pageResult.setListObj(outputVoList);
        pageResult.setTotal(totalRows);
        return pageResult;
    }

    /**
     * Fetches detail for all given users in one remote call by asking for page 1 with a page size
     * equal to the id count. Ids are not de-duplicated, so duplicates count toward that size.
     * Returns null when the call gives no page or an empty list. Otherwise it returns a map keyed
     * by userInfo.userId, where a later entry with the same id replaces an earlier one.
     */
    private Map<Long, UserIdentityInfoOutputDTO> batchGetUserInfo(List<SnsMerchantProductCommentExt> mpcExtPoList) {
        List<Long> userIds = new ArrayList<>(mpcExtPoList.size());
        for (SnsMerchantProductCommentExt commentExt : mpcExtPoList) {
            userIds.add(commentExt.getUserId());
        }

        UserGetUserInfoDetailPageRequest userIdentityInputDTO = new UserGetUserInfoDetailPageRequest();
        userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
        userIdentityInputDTO.setUserIdList(userIds);
        userIdentityInputDTO.setItemsPerPage(userIds.size());
        userIdentityInputDTO.setCurrentPage(1);

        PageResult<UserIdentityInfoOutputDTO> pageResult = SoaSdk.<UserGetUserInfoDetailPageRequest, PageResponse<UserIdentityInfoOutputDTO>>invoke(userIdentityInputDTO).toPageResult(new PageResult(), UserIdentityInfoOutputDTO.class, PageResult::setListObj, PageResult::setTotal);
        if (pageResult == null) {
            return null;
        }
        List<UserIdentityInfoOutputDTO> userInfoList = pageResult.getListObj();
        if (CollectionUtils.isNotEmpty(userInfoList)) {
            Map<Long, UserIdentityInfoOutputDTO> infoOutputDtoMap = new HashMap<>();
            for (UserIdentityInfoOutputDTO userInfoOutputDTO : userInfoList) {
                infoOutputDtoMap.put(userInfoOutputDTO.getUserInfo().getUserId(), userInfoOutputDTO);
            }
            return infoOutputDtoMap;
        }
        return null;
    }

    @Override
    public PageResult<MPCommentReplyOutputVO> queryMPCommentReply(Long userId, Long companyId, MPCommentReplyInputVO inputVO) throws BusinessException {
        // A null companyId, userId, input or commentId all lead to the same business error 020022.
        if (companyId == null || userId == null
                || inputVO == null || inputVO.getCommentId() == null) {
            logger.info("SnsMPCommentReviewReadManageImpl.queryMPCommentReply:PARAM_ERROR:userId:{},companyId:{}",
                    userId, companyId);
            throw OdyExceptionFactory.businessException("020022");
        }
        PageResult<MPCommentReplyOutputVO> pageResult = new PageResult<MPCommentReplyOutputVO>();
        Integer totalRows = 0;

        List<MPCommentReplyOutputVO> outputVoList = new ArrayList<MPCommentReplyOutputVO>();

        SnsMpCommentReplyPOExt mpcrPoExt = new SnsMpCommentReplyPOExt();
        mpcrPoExt.setCompanyId(companyId);
        mpcrPoExt.setMpCommentId(inputVO.getCommentId());
        mpcrPoExt.setPageNo(inputVO.getPageNo());
        mpcrPoExt.setPageSize(inputVO.getPageSize());
        // Page numbers start at 1. For example, pageNo 3 with pageSize 10 gives start (3-1)*10 =
        // 20, so rows 21 to 30 are returned.
        mpcrPoExt.setStart((inputVO.getPageNo() - 1) * inputVO.getPageSize());

        // With no direction given, replies are sorted by create_time ascending, oldest first.
        mpcrPoExt.setOrderByClause("create_time");

        // 查询记录数
        totalRows = snsMpCommentReplyDao.getMPCReplyListNum(mpcrPoExt);

        List<SnsMpCommentReplyPOExt> poExtList = snsMpCommentReplyDao
                .getMPCReplyListByMPCId(mpcrPoExt);

        MPCommentReplyOutputVO outputVO = null;
        // The reply list is iterated without a null check, so getMPCReplyListByMPCId must return a
        // list, even an empty one.
        for (SnsMpCommentReplyPOExt po : poExtList) {
            outputVO = convertCommentReplyVo(po);

            outputVoList.add(outputVO);
        }
        pageResult.setTotal(totalRows);
        pageResult.setListObj(outputVoList);

        return pageResult;
    }

    /**
     * 内部method--SnsMpCommentReplyPO转MPCommentReplyVO
     *
     * @param po
     * @return
     */
    private MPCommentReplyOutputVO convertCommentReplyVo(SnsMpCommentReplyPOExt po) {
        MPCommentReplyOutputVO outputVO = new MPCommentReplyOutputVO();
        outputVO.setId(po.getId());
        outputVO.setMpCommentId(po.getMpCommentId());
        outputVO.setReplyContent(po.getReplyContent());
        outputVO.setCreateTime(po.getCreateTime());
        outputVO.setCreateUserName(po.getCreateUsername());
        return outputVO;
    }

    @Override
    public MPCommentReviewOutputVO queryMPCommentReviewById(Long userId, Long companyId, Long commentId)
            throws BusinessException {
        // When no comment has this id, an empty VO is returned rather than null. The userId and
        // companyId arguments do not take part in the lookup.
        MPCommentReviewOutputVO ret = new MPCommentReviewOutputVO();
        SnsMerchantProductCommentExt po = snsMerchantProductCommentDao.queryCommentWithPic(commentId);
        if (null != po) {
        	// Asks for page 1 with one item for this product id and uses the first result's
        	// category id and name. With no result, the category fields stay unset.
        	List<MerchantProductListMerchantProductByPageResponse> productBaseDtos = merchantProductRemoteService
					.getMerchantProductInfo(Lists.newArrayList(po.getMpId()), null, 1, 1, null);
        	
            if (CollectionUtils.isNotEmpty(productBaseDtos)) {
                if (logger.isInfoEnabled()) {
                    logger.info(" ------ " + JSONObject.toJSONString(productBaseDtos.get(0)));
                }
                ret.setCategoryId(productBaseDtos.get(0).getCategoryId());
                ret.setCategoryName(productBaseDtos.get(0).getCategoryName());
            }

            BeanMapper.copy(po, ret);

            // Looks up the commenter as a C-user of the current context company. The name is the
            // username when it is not blank, otherwise the mobile number. A null response only
            // logs, leaving the name from the copy.
            UserGetUserInfoDetailRequest userIdentityInputDTO = new UserGetUserInfoDetailRequest();
            userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
            userIdentityInputDTO.setUserId(po.getUserId());
            userIdentityInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());
            UserGetUserInfoDetailResponse userIdentityInfoOutputDTO = SoaSdk.invoke(userIdentityInputDTO);
            if (userIdentityInfoOutputDTO != null) {
                UserGetUserInfoDetailResponse.UserInfoOutputDTO userInfo = userIdentityInfoOutputDTO.getUserInfo();
                ret.setUserUsername(StringUtils.isBlank(userInfo.getUsername()) ? userInfo.getMobile() : userInfo.getUsername());
            }else {
            	logger.info("根据评论人手机号,找不到对应的用户");
			}

            // The ten picture slots are collected in slot order 1 to 10, with null slots skipped.
            // Only null is skipped, so an empty-string slot still becomes a list entry.
            List<String> picList = new ArrayList<String>();
            if (null != po.getPic1()) {
                picList.add(po.getPic1());
            }
            if (null != po.getPic2()) {
                picList.add(po.getPic2());
            }
            if (null != po.getPic3()) {
                picList.add(po.getPic3());
            }
            if (null != po.getPic4()) {
                picList.add(po.getPic4());
            }
            if (null != po.getPic5()) {
                picList.add(po.getPic5());
            }
            if (null != po.getPic6()) {
                picList.add(po.getPic6());
            }
            if (null != po.getPic7()) {
                picList.add(po.getPic7());
            }
            if (null != po.getPic8()) {
                picList.add(po.getPic8());
            }
            if (null != po.getPic9()) {
                picList.add(po.getPic9());
            }
            if (null != po.getPic10()) {
                picList.add(po.getPic10());
            }

            ret.setPicList(picList);
        }
        return ret;
    }

    /**
     * Returns the DAO row as is, filtered by userId, id and companyId. Whatever the DAO gives for
     * no match is passed straight to the caller.
     */
    @Override
    public SnsMerchantProductCommentExt queryMPCommentDetailById(Long userId, Long companyId, long id) {
        SnsMerchantProductCommentExt commentExt = snsMerchantProductCommentDao.getMPCommentById(userId, id, companyId);
        return commentExt;
    }

    /**
     * A new SimpleDateFormat is created per call because instances are not thread-safe and this
     * service is shared. The pattern uses 24-hour time. A null date gives an empty string.
     */
    private String dateFormat(Date date) {
        String dateStr = "";
        if(null != date){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateStr = formatter.format(date);
        }
        return dateStr;
    }

    /**
     * Descending create_time with start 0 and page size 1 selects only the newest reply of the
     * comment in the context company. Returns null when the comment has no replies.
     */
    @Override
    public MPCommentReplyOutputVO queryMPCommentLastReply(Long commentId) {
        SnsMpCommentReplyPOExt poExt = new SnsMpCommentReplyPOExt();
        poExt.setCompanyId(SystemContext.getCompanyId());
        poExt.setMpCommentId(commentId);
        poExt.setOrderByClause("create_time desc");
        poExt.setStart(0);
        poExt.setPageSize(1);
        
        List<SnsMpCommentReplyPOExt> dataList = null;
        dataList = snsMpCommentReplyDao.getMPCReplyListByMPCId(poExt);
        if (CollectionUtils.isNotEmpty(dataList)) {
            MPCommentReplyOutputVO outputVO = convertCommentReplyVo(dataList.get(0));
            return outputVO;
        } else {
            return null;
        }

    }

}
