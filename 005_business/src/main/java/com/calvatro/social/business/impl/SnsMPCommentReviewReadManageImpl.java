/*
 * Reads product comment data for a merchant-center management view. It serves four kinds of
 * request: paged comment lists limited to the caller's authorized merchants and stores, paged
 * replies for one comment, a single comment with product category, commenter name and pictures,
 * and a comment's latest reply. Each request flows from an input VO into a query object, through
 * the comment or reply DAO, and is then enriched from remote user and product services into output
 * VOs. initMPCommentReview must fill company, merchant and store scope before it delegates to
 * queryCommentReviewPage. The commenter's display name is the username, or the mobile number when
 * the username is blank.
 */
package com.calvatro.social.business.impl;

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

/**
 * @Description: 商家中心管理端 商品评价业务类
 */
@Service("snsMPCommentReviewReadManage")
public class SnsMPCommentReviewReadManageImpl implements SnsMPCommentReviewReadManage {

    private static Logger logger = LoggerFactory.getLogger(SnsMPCommentReviewReadManageImpl.class);

    /**
     * Reply DAO used for the paged reply list, its count and the latest-reply lookup.
     */
    @Resource(name = "snsMpCommentReplyDao")
    SnsMpCommentReplyDao commentReplyDao;

    /**
     * Comment DAO used for counting, paging, child comments and single-comment reads.
     */
    @Autowired
    private SnsMerchantProductCommentDao merchantProductCommentDao;

    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    @Override
    public PageResult<BaseBasicsComment> initMPCommentReview(Long userId, Long companyId, MPCommentReviewInputVO commentReviewInputVO) throws BusinessException {
        // Only userId is required here; a missing userId is logged as PARAM_ERROR and raised as
        // business error "020022".
        if (null == userId) {
            logger.info("SnsMPCommentReviewReadManageImpl.initMPCommentReview:PARAM_ERROR:userId:{},companyId:{}", userId, companyId);
            throw OdyExceptionFactory.businessException("020022");
        }
        // The companyId argument replaces any company the caller put on the VO, so the query is
        // always scoped to it.
        commentReviewInputVO.setCompanyId(companyId);
        // Merchant scope comes from the logged-in user's authorized merchant list; when that list
        // is empty, merchantIds on the VO is left as the caller set it.
        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        if (CollectionUtils.isNotEmpty(authMerchantDTOS)) {
            List<Long> merchantIds = authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList());
            commentReviewInputVO.setMerchantIds(merchantIds);
        }
        // Store scope is filled the same way from the authorized store list, independently of the
        // merchant scope.
        List<AuthStoreDTO> authStoreDTOS = UserContainer.getStoreInfo().getAuthStoreList();
        if (CollectionUtils.isNotEmpty(authStoreDTOS)) {
            List<Long> storeIds = authStoreDTOS.stream().map(AuthStoreDTO::getStoreId).collect(Collectors.toList());
            commentReviewInputVO.setStoreIds(storeIds);
        }
        // Any busType other than the product comment type returns this empty result, with no list
        // and no total.
        PageResult<BaseBasicsComment> pageResult = new PageResult<BaseBasicsComment>();
        if (CommentBusTypeEnum.PRODUCT_COMMENT_BUSTYPE.getType().equals(commentReviewInputVO.getBusType())) {
            pageResult = queryCommentReviewPage(commentReviewInputVO);
        }
        return pageResult;
    }

    private PageResult<BaseBasicsComment> queryCommentReviewPage(MPCommentReviewInputVO commentReviewInputVO) {
        Integer totalRows = 0;
        // Copies the VO's filters into a query example; the fixed filters below are set afterwards
        // so the VO cannot override them.
        SnsMerchantProductCommentExt merProdComment = SnsMerchantProductCommentExt.generateInitMPCommentReviewQueryExample(commentReviewInputVO);
        PageResult<BaseBasicsComment> pageResult = new PageResult<BaseBasicsComment>();
        logger.info("--- merProdComment param {}", JSONObject.toJSONString(merProdComment, SerializerFeature.NotWriteDefaultValue));
        merProdComment.setIsDeleted(0);
        merProdComment.setCommentType(0);
        // userUsername is looked up as a mobile number. When no user matches, an empty page is
        // returned; otherwise the filter switches to the first match's id and the text filter is
        // cleared. The lookup uses the SystemContext company rather than the VO's companyId.
        if (StringUtils.isNotBlank(commentReviewInputVO.getUserUsername())) {
            logger.debug("根据评论人手机号,查询用户的基本信息");
            UserInDTO inDTO = new UserInDTO();
            inDTO.setMobile(commentReviewInputVO.getUserUsername());
            List<SocialUUserVo> userInfoList = userInfoRemoteService.getUserInfo(inDTO, SystemContext.getCompanyId());
            if (CollectionUtils.isEmpty(userInfoList)) {
                logger.info("根据评论人手机号,找不到对应的用户");
                return pageResult;
            }
            merProdComment.setUserId(userInfoList.get(0).getId());
            merProdComment.setUserUsername(null);
        }
        // Counts first; a null or zero count skips the page query entirely and returns a result
        // with no list and no total.
        totalRows = merchantProductCommentDao.getCountForMPCommentReview(merProdComment);
        if (!(null == totalRows || 0 == totalRows)) {
            // The offset computed from page number and size is stored back into pageNo, so the DAO
            // reads pageNo as a row offset, not a page index.
            int start = Pagination.getStartItem(merProdComment.getPageNo(), merProdComment.getPageSize());
            merProdComment.setPageNo(start);
            merProdComment.setPageSize(commentReviewInputVO.getPageSize());
            List<BaseBasicsComment> outputVoList = new ArrayList<BaseBasicsComment>();
            logger.info("--- merProdComment param {}", JSONObject.toJSONString(commentReviewInputVO, SerializerFeature.NotWriteDefaultValue));
            List<SnsMerchantProductCommentExt> mpcExtPoList = merchantProductCommentDao.queryTemplateList(merProdComment);
            // A non-zero count with an empty page, such as a page past the end, returns an empty
            // result without a total.
            if (CollectionUtils.isEmpty(mpcExtPoList)) {
                return pageResult;
            }
            // The edit button is shown unless the config key is explicitly false; an absent key
            // (null) keeps it shown.
            boolean showEditButton = true;
            Boolean showEditButtonConfig = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "comment.config.allowUpdate");
            if (showEditButtonConfig != null && !showEditButtonConfig) {
                showEditButton = false;
            }

            // Fetches every commenter on this page in one remote call and indexes them by id. The
            // returned ids must be distinct, because Collectors.toMap rejects duplicate keys.
            List<Long> userIds = mpcExtPoList.stream().map(SnsMerchantProductCommentPO::getUserId).collect(Collectors.toList());
            List<UserOutDTO> userOutDtoList = userInfoRemoteService.getUserInfo(userIds, SystemContext.getCompanyId());
            Map<Long, UserOutDTO> userInfoMap = CollectionUtils.isNotEmpty(userOutDtoList) ? userOutDtoList.stream().collect(Collectors.toMap(UserOutDTO::getId, Function.identity())) : Maps.newHashMap();
            // Each row is copied by matching property names, then given a formatted time and
            // picture list. Commenters missing from the map keep whatever userUsername the copy
            // brought over.
            for (SnsMerchantProductCommentExt mpcExt : mpcExtPoList) {
                MPCommentReviewOutputVO mpcOutputVO = new MPCommentReviewOutputVO();
                BeanUtils.copyProperties(mpcExt, mpcOutputVO);
                mpcOutputVO.setCreateTimeStr(formatDate(mpcOutputVO.getCreateTime()));
                mpcOutputVO.setPicList(SnsMerchantProductCommentExt.convertPics2List(mpcExt));
                if (null != userInfoMap.get(mpcExt.getUserId())) {
                    if (StringUtils.isNotBlank(userInfoMap.get(mpcExt.getUserId()).getUsername())) {
                        mpcOutputVO.setUserUsername(userInfoMap.get(mpcExt.getUserId()).getUsername());
                    } else {
                        mpcOutputVO.setUserUsername(userInfoMap.get(mpcExt.getUserId()).getMobile());
                    }
                }
                mpcOutputVO.setShowEditButton(showEditButton);
                outputVoList.add(mpcOutputVO);
            }
            // When selecteState is 0, the first child comment of each row is attached as its only
            // child. Child authors are resolved from the same map, which holds only parent
            // commenters, so a child author outside it keeps the copied username.
            if ("0".equals(commentReviewInputVO.getSelecteState().toString())) {
                for (BaseBasicsComment base : outputVoList) {
                    // One DAO query per row, so a page of 10 comments issues 10 child queries.
                    List<SnsMerchantProductCommentExt> snsMerchantProductCommentExts = merchantProductCommentDao.queryChildComment(base.getId());
                    if (Collections3.isNotEmpty(snsMerchantProductCommentExts)) {
                        SnsMerchantProductCommentExt snsMerchantProductCommentExt = snsMerchantProductCommentExts.get(0);
                        MPCommentReviewOutputVO mpcOutputVO = new MPCommentReviewOutputVO();
                        BeanUtils.copyProperties(snsMerchantProductCommentExt, mpcOutputVO);
                        mpcOutputVO.setCreateTimeStr(formatDate(mpcOutputVO.getCreateTime()));
                        mpcOutputVO.setPicList(SnsMerchantProductCommentExt.convertPics2List(snsMerchantProductCommentExt));
                        if (null != userInfoMap.get(snsMerchantProductCommentExt.getUserId())) {
                            if (StringUtils.isNotBlank(userInfoMap.get(snsMerchantProductCommentExt.getUserId()).getUsername())) {
                                mpcOutputVO.setUserUsername(userInfoMap.get(snsMerchantProductCommentExt.getUserId()).getUsername());
                            } else {
                                mpcOutputVO.setUserUsername(userInfoMap.get(snsMerchantProductCommentExt.getUserId()).getMobile());
                            }
                        }
                        mpcOutputVO.setShowEditButton(showEditButton);
                        base.setChildren(Lists.newArrayList((BaseBasicsComment) mpcOutputVO));
                    }
                }
            }
            // The total is the count from the DAO, not the size of this page.
            pageResult.setListObj(outputVoList);
            pageResult.setTotal(totalRows);
        }
        return pageResult;
    }

    /**
     * Builds a user-detail page request for all commenters. The page size equals the number of ids
     * and the page is 1, so one call returns them all; for 3 comments that is itemsPerPage 3,
     * currentPage 1. Returns null when the response is null or empty. Otherwise entries are keyed
     * by the nested userInfo userId, and a later entry with the same id replaces an earlier one.
     */
    private Map<Long, UserIdentityInfoOutputDTO> getUserIdentityMap(List<SnsMerchantProductCommentExt> mpcExtPoList) {
        ArrayList<Long> userIds = new ArrayList<Long>(mpcExtPoList.size());
        for (SnsMerchantProductCommentExt commentExt : mpcExtPoList) {
            userIds.add(commentExt.getUserId());
        }
        UserGetUserInfoDetailPageRequest userIdentityInputDTO = new UserGetUserInfoDetailPageRequest();
        userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
        userIdentityInputDTO.setUserIdList(userIds);
        userIdentityInputDTO.setItemsPerPage(userIds.size());
        userIdentityInputDTO.setCurrentPage(1);
        PageResult<UserIdentityInfoOutputDTO> pageResult = (PageResult) ((PageResponse) SoaSdk.invoke(userIdentityInputDTO)).toPageResult(new PageResult(), UserIdentityInfoOutputDTO.class, PageResult::setListObj, PageResult::setTotal);
        if (pageResult == null) {
            return null;
        }
        List<UserIdentityInfoOutputDTO> userInfoList = pageResult.getListObj();
        if (CollectionUtils.isNotEmpty(userInfoList)) {
            HashMap<Long, UserIdentityInfoOutputDTO> infoOutputDtoMap = new HashMap<Long, UserIdentityInfoOutputDTO>();
            for (UserIdentityInfoOutputDTO userInfoOutputDTO : userInfoList) {
                infoOutputDtoMap.put(userInfoOutputDTO.getUserInfo().getUserId(), userInfoOutputDTO);
            }
            return infoOutputDtoMap;
        }
        return null;
    }

    @Override
    public PageResult<MPCommentReplyOutputVO> queryMPCommentReply(Long userId, Long companyId, MPCommentReplyInputVO inputVO) throws BusinessException {
        // companyId, userId, the VO and its commentId are all required; a missing one raises error
        // "020022".
        if (null == companyId || null == userId || null == inputVO
                || null == inputVO.getCommentId()) {
            logger.info("SnsMPCommentReviewReadManageImpl.queryMPCommentReply:PARAM_ERROR:userId:{},companyId:{}", userId, companyId);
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
        // Converts the 1-based page number to a row offset: pageNo 3 with pageSize 10 gives start
        // 20.
        mpcrPoExt.setStart((inputVO.getPageNo() - 1) * inputVO.getPageSize());
        // Sorted by create_time, unlike queryMPCommentLastReply, which sorts by create_time desc.
        mpcrPoExt.setOrderByClause("create_time");
        // Count and list are separate queries: the total covers every reply of the comment, while
        // the list holds only the requested page.
        totalRows = commentReplyDao.getMPCReplyListNum(mpcrPoExt);
        List<SnsMpCommentReplyPOExt> poExtList = commentReplyDao.getMPCReplyListByMPCId(mpcrPoExt);
        MPCommentReplyOutputVO outputVO = null;
        for (SnsMpCommentReplyPOExt po : poExtList) {
            outputVO = toReplyOutputVO(po);
            outputVoList.add(outputVO);
        }
        pageResult.setTotal(totalRows);
        pageResult.setListObj(outputVoList);
        return pageResult;
    }

    /**
     * Maps five fields by hand. The source getter is createUsername and the target setter is
     * createUserName; the names differ in case, so a name-based property copy would not carry this
     * field across.
     */
    private MPCommentReplyOutputVO toReplyOutputVO(SnsMpCommentReplyPOExt po) {
        MPCommentReplyOutputVO outputVO = new MPCommentReplyOutputVO();
        outputVO.setId(po.getId());
        outputVO.setMpCommentId(po.getMpCommentId());
        outputVO.setReplyContent(po.getReplyContent());
        outputVO.setCreateTime(po.getCreateTime());
        outputVO.setCreateUserName(po.getCreateUsername());
        return outputVO;
    }

    @Override
    public MPCommentReviewOutputVO queryMPCommentReviewById(Long userId, Long companyId, Long commentId) throws BusinessException {
        // Returns this empty VO, not null, when the comment id matches nothing.
        MPCommentReviewOutputVO ret = new MPCommentReviewOutputVO();
        SnsMerchantProductCommentExt po = merchantProductCommentDao.queryCommentWithPic(commentId);
        if (null != po) {
            // The remote lookup is for the comment's single product; only the first response
            // supplies categoryId and categoryName, and a missing product leaves them unset.
            List<MerchantProductListMerchantProductByPageResponse> productBaseDtos = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(po.getMpId()), null, 1, 1, null);
            if (CollectionUtils.isNotEmpty(productBaseDtos)) {
                if (logger.isInfoEnabled()) {
                    logger.info(" ------ " + JSONObject.toJSONString(productBaseDtos.get(0)));
                }
                ret.setCategoryId(productBaseDtos.get(0).getCategoryId());
                ret.setCategoryName(productBaseDtos.get(0).getCategoryName());
            }

            // Copies the comment's fields onto the VO after the category is set; the display name
            // and pictures are filled in below.
            BeanMapper.copy(po, ret);
            UserGetUserInfoDetailRequest userIdentityInputDTO = new UserGetUserInfoDetailRequest();
            userIdentityInputDTO.setCompanyId(SystemContext.getCompanyId());
            userIdentityInputDTO.setUserId(po.getUserId());
            // Looks up the commenter as a C_USER identity in the SystemContext company. The
            // display name is the username, or the mobile number when the username is blank.
            userIdentityInputDTO.setIdentityTypeCode(UserIdentityTypeEnum.C_USER.getUserIdentityType());

            UserGetUserInfoDetailResponse userIdentityInfoOutputDTO = (UserGetUserInfoDetailResponse) SoaSdk.invoke(userIdentityInputDTO);
            if (userIdentityInfoOutputDTO != null) {
                UserGetUserInfoDetailResponse.UserInfoOutputDTO userInfo = userIdentityInfoOutputDTO.getUserInfo();
                ret.setUserUsername(StringUtils.isBlank(userInfo.getUsername()) ? userInfo.getMobile() : userInfo.getUsername());
            } else {
                logger.info("根据评论人手机号,找不到对应的用户");
            }

            // Collects pic1 to pic10 in order, skipping only nulls; when just pic1 and pic3 are
            // set, the list is [pic1, pic3].
            List<String> picList = new ArrayList<>();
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

    @Override
    public SnsMerchantProductCommentExt queryMPCommentDetailById(Long userId, Long companyId, long id) {
        // The DAO takes userId, id and companyId in that order, which differs from this method's
        // parameter order.
        SnsMerchantProductCommentExt commentExt = merchantProductCommentDao.getMPCommentById(userId, id, companyId);
        return commentExt;
    }

    /**
     * Returns "" for a null date. A new formatter is created per call because SimpleDateFormat is
     * not thread-safe and this service is a shared singleton. The format uses the JVM default time
     * zone.
     */
    private String formatDate(Date date) {
        String dateStr = "";
        if (null != date) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateStr = formatter.format(date);
        }
        return dateStr;
    }

    @Override
    public MPCommentReplyOutputVO queryMPCommentLastReply(Long commentId) {
        // Fetches only the newest reply: create_time desc with start 0 and page size 1, scoped to
        // the SystemContext company.
        SnsMpCommentReplyPOExt poExt = new SnsMpCommentReplyPOExt();
        poExt.setCompanyId(SystemContext.getCompanyId());
        poExt.setMpCommentId(commentId);
        poExt.setOrderByClause("create_time desc");
        poExt.setStart(0);
        poExt.setPageSize(1);
        List<SnsMpCommentReplyPOExt> dataList = null;
        // Returns null when the comment has no replies; otherwise the single row is mapped with
        // the same converter as the paged list.
        if (CollectionUtils.isNotEmpty(dataList = commentReplyDao.getMPCReplyListByMPCId(poExt))) {
            MPCommentReplyOutputVO outputVO = toReplyOutputVO(dataList.get(0));
            return outputVO;
        }
        return null;
    }

}
