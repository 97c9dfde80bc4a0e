/*
 * Serves share-code and distributor lookups by forwarding them as SOA requests, and builds a
 * user's paged product comment list from local DAO reads. getMpCommentListByUserId checks the
 * requested status, then getMpCommentList counts the matching rows, loads one page, fetches
 * replies for the whole page in one batch keyed by comment id, and turns each row into a DTO
 * through handleMpCommentDTO. handleMpCommentDTO makes further queries for each row, for follow-up
 * comments and the latest merchant reply. Company id and channel code are read from context
 * holders rather than taken as parameters, so callers need that context in place.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.read.manage.SnsMPCommentReviewReadManage;
import com.calvatro.social.business.utils.ChannelUtils;
import com.calvatro.social.model.dto.AddMPCommentDTO;
import com.calvatro.social.model.dto.MpAttrDTO;
import com.calvatro.social.model.dto.MpCommentDTO;
import com.calvatro.social.model.dto.comment.CommentReplyDTO;
import com.calvatro.social.model.enums.comment.KindEnum;
import com.calvatro.social.model.enums.comment.SystemIntegerEnum;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.product.ext.SnsMerchantProductCommentPOExt;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.vo.ShareCodeVO;
import com.calvatro.social.model.vo.input.SocialPageInputVo;
import com.calvatro.social.model.vo.sns.MPCommentReplyOutputVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.utils.InputDTOBuilder;
import com.calvatro.user.client.api.DomainContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.SoaSdkRequest;
import ody.soa.social.request.MpCommentGetMpCommentListRequest;
import ody.soa.social.request.ShareCodeGetShareCodeByUserAndTypeRequest;
import ody.soa.social.request.ShareCodeGetShareCodeByUserIdRequest;
import ody.soa.social.request.ShareCodeQueryDistributorByShareCodeRequest;
import ody.soa.social.response.ShareCodeGetShareCodeByUserAndTypeResponse;
import ody.soa.social.response.ShareCodeGetShareCodeByUserIdResponse;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialRemoteService")
public class SocialRemoteService {
    /**
     * Used only by setReplyData to read the latest reply to a comment.
     */
    @Autowired
    private SnsMPCommentReviewReadManage snsMpCommentReviewReadManage;
    /**
     * Serves the count, page, batch-reply and follow-up-comment queries of the comment list.
     */
    @Autowired
    private SnsMerchantProductCommentDao snsMerchantProductCommentDao;
    
    private static final Logger logger = LoggerFactory.getLogger(SocialRemoteService.class);

    /**
     * 根据userId获取分享码
     */
    public ShareCodeVO getShareCodeByUserId(Long userId) {
        // The user id is the request's single value; the typed response is copied into a
        // ShareCodeVO.
        return ((ShareCodeGetShareCodeByUserIdResponse) SoaSdk
                .invoke(new ShareCodeGetShareCodeByUserIdRequest()
                        .setValue(userId)))
                .copyTo(ShareCodeVO.class);
    }

    public ShareCodeOutputDTO getShareCodeByUserAndType(ShareCodeInfoInputDTO inputDTO) {
        // Fields of inputDTO are copied onto the request by matching names, and the response is
        // copied back into the output DTO.
        return ((ShareCodeGetShareCodeByUserAndTypeResponse) SoaSdk.invoke((SoaSdkRequest) new ShareCodeGetShareCodeByUserAndTypeRequest()
                .copyFrom(inputDTO))).copyTo(ShareCodeOutputDTO.class);
    }

    /**
     * 根据分享码获取分销商id
     */
    public Long queryDistributorByShareCode(String shareCode) {
        // The invoke result is returned as the distributor id with no conversion or null check.
        return SoaSdk.invoke(new ShareCodeQueryDistributorByShareCodeRequest().setValue(shareCode));
    }

    /**
     * 获取商品评价
     */
    public List<MpCommentDTO> queryCommentList(List<Long> soItemIds, Long userId) {
        // Returns null rather than an empty list when there are no ids, so callers must handle
        // null.
        if (Collections3.isEmpty(soItemIds)) {
            return null;
        }
        MpCommentGetMpCommentListRequest myComment = new MpCommentGetMpCommentListRequest();
        myComment.setSoItemIds(soItemIds);
        // Company comes from InputDTOBuilder and channel from DomainContainer, not from the
        // caller.
        myComment.setCompanyId(InputDTOBuilder.getCompanyId());
        myComment.setChannelCode(DomainContainer.getChannelCode());
        myComment.setUserId(userId);
        try {
            // The raw collection from the SOA call is deep-copied into MpCommentDTO instances.
            return DeepCopier.copy((Collection) SoaSdk.invoke(myComment), MpCommentDTO.class);
        } catch (SoaSdkException e) {
            // The request is logged as JSON for diagnosis, then rethrown as a business exception
            // with code 020068.
            OdyExceptionFactory.log(e);
            logger.error("查询商品评价异常, {}", JSON.toJSONString(myComment), e);
            throw OdyExceptionFactory.businessException(e, "020068", new Object[0]);
        }
    }

    /**
     * 评论列表
     */
    public PageResult<MpCommentDTO> getMpCommentListByUserId(
    		final Long userId, final int pageNum,final int pageSize,
    		final Integer itemType) {
        // itemType is mapped to a COMMENT_STATUS enum entry; an unknown value yields null, which
        // the assert rejects. The enum's value, not the raw itemType, becomes the query type.
        final SystemIntegerEnum commentStatusEnum = SystemIntegerEnum.getEnum(KindEnum.COMMENT_STATUS, itemType);
        GlobalAssert.notNull(commentStatusEnum, I18nUtils.translate("评论查询状态不正确"));
        
        return getMpCommentList(userId, SystemContext.getCompanyId(), commentStatusEnum.getValue(), DomainContainer.getChannelCode(),pageNum,pageSize);
    }
    
    private PageResult<MpCommentDTO> getMpCommentList(Long userId, Long companyId, Integer type, String channelCode,final int pageNum,final int pageSize) {
        final PageResult<MpCommentDTO> resultPage = new PageResult<MpCommentDTO>();
        final List<MpCommentDTO> mpCommentDtoList = new ArrayList<>();
        final SnsMerchantProductCommentPOExt inputPoExt = new SnsMerchantProductCommentPOExt();
        inputPoExt.setCompanyId(companyId);
        inputPoExt.setUserId(userId);
        inputPoExt.setItemType(type);
        // One filter object is reused for both the count and the page query, so they always agree
        // on company, user, type, isAdd and channel.
        inputPoExt.setIsAdd(0);
        inputPoExt.setChannelCode(ChannelUtils.getChannelCode());
        final Integer count = snsMerchantProductCommentDao.getMPCommentPOCountByUserId(inputPoExt);
        resultPage.setTotal(count);
        // An empty result returns total 0 with an empty list and skips the page and reply queries.
        if (count <= 0) {
            resultPage.setListObj(Collections.emptyList());
            return resultPage;
        }
        
        // Paging is set only after counting, so the count covers all matching rows rather than one
        // page.
        inputPoExt.setStartNum(SocialPageInputVo.getStartItem(pageNum, pageSize));
        inputPoExt.setLimitNum(pageSize);
        
        final List<SnsMerchantProductCommentPOExt> poExtList = snsMerchantProductCommentDao.getMPCommentPOListByUserId(inputPoExt);
        
        // Ids of this page are collected so all replies are fetched in one query instead of one
        // query for each comment.
        final List<Long> commentIdList = poExtList.stream()
        		.map(SnsMerchantProductCommentPO::getId)
        		.collect(Collectors.toList());
        // Stays null for an empty page, which makes the loop below skip reply attachment.
        Map<Long, List<CommentReplyDTO>> replyMaps = null;
        if (CollectionUtils.isNotEmpty(commentIdList)){
        	final List<CommentReplyDTO> replyDTOList = snsMerchantProductCommentDao.listReplyByCommentIds(commentIdList);
        	// Grouped by comment id; a comment with no replies gets null from the map, not an
        	// empty list.
        	replyMaps = replyDTOList.stream()
        			.collect(Collectors.groupingBy(CommentReplyDTO::getCommentId));
        	
        	logger.debug("replyMaps:{}", JsonUtils.objectToJsonString(replyMaps));
        }
        
        if (logger.isInfoEnabled()) {
            logger.info("socialRemoteService.getCommontListInfo:" + JSON.toJSONString(poExtList));
        }
        // DTOs are added in DAO order, so the page keeps the query's ordering.
        for (SnsMerchantProductCommentPOExt poExt : poExtList) {
        	MpCommentDTO mpCommentDTO = handleMpCommentDTO(poExt);
        	if (replyMaps != null){
        		final List<CommentReplyDTO> replyDTOList = replyMaps.get(poExt.getId());
        		mpCommentDTO.setReplyDTOList(replyDTOList);
        	}
        	mpCommentDtoList.add(mpCommentDTO);
        }
        
        logger.info("socialRemoteService.getCommontListInfo:" + JSON.toJSONString(mpCommentDtoList));

        resultPage.setListObj(mpCommentDtoList);
        return resultPage;
    }
    
    /**
     * Copies the row's same-named properties, then sets itemType to 3 and changes it to 2 when
     * follow-up comments exist. For example, a comment with two follow-ups ends with itemType 2
     * and two AddMPCommentDTO entries. Each call runs one follow-up query and possibly one reply
     * query, so a page of 10 rows can add up to 20 queries.
     */
    private MpCommentDTO handleMpCommentDTO(SnsMerchantProductCommentPOExt poExt) {
    	MpCommentDTO mpCommentDTO = new MpCommentDTO();
        BeanUtils.copyProperties(poExt, mpCommentDTO);
        mpCommentDTO.setUpNum(poExt.getUpNum());

        mpCommentDTO.setItemType(3);
        List<String> picList = getPic(poExt);
        mpCommentDTO.setMpShinePicList(picList);

        // mpAttr is stored as JSON text and parsed into attribute DTOs here.
        List<MpAttrDTO> mpAttrVoList = JSON.parseArray(poExt.getMpAttr(), MpAttrDTO.class);
        mpCommentDTO.setMpAttrList(mpAttrVoList);

        // Follow-ups are looked up by this comment's id, with company taken from SystemContext.
        List<SnsMerchantProductCommentPOExt> addMpCommentList = this.snsMerchantProductCommentDao.getAddMPCommnet(poExt.getId(), SystemContext.getCompanyId());
        List<AddMPCommentDTO> addMpCommentVOList = new ArrayList<>();
        if (null != addMpCommentList && addMpCommentList.size() > 0) {
            mpCommentDTO.setItemType(2);
            for (SnsMerchantProductCommentPOExt addMpcPo : addMpCommentList) {
                AddMPCommentDTO addMpcVo = new AddMPCommentDTO();
                addMpcVo.setAddContentId(addMpcPo.getId());
                addMpcVo.setAddContent(addMpcPo.getContent());
                addMpcVo.setAddMpShinePicList(getPic(addMpcPo));
                addMpcVo.setAddContentTime(addMpcPo.getCreateTime());

                // Reply details for each follow-up come from the follow-up row itself, not from
                // the review manager.
                addMpcVo.setReplyAddContentId(addMpcPo.getReplyAddContentId());
                addMpcVo.setReplyAddContent(addMpcPo.getReplyContent());
                addMpcVo.setReplyAddContentTime(addMpcPo.getReplyContentTime());
                addMpCommentVOList.add(addMpcVo);
            }
            mpCommentDTO.setAddMPCommentVOList(addMpCommentVOList);
        }
        //判断是否有回复内容
        Integer hasReply = poExt.getHasReply();
        // A null or non-positive hasReply skips the extra reply query.
        if (hasReply != null && hasReply > 0) {
            setReplyData(mpCommentDTO, poExt.getId());
        }
        return mpCommentDTO;
	}

	/**
	 * Gathers pic1 to pic10 in order, skipping nulls only, so gaps close up: pic1 and pic3 set
	 * gives a two-entry list [pic1, pic3]. The result is never null and is empty when no picture
	 * is set; empty strings are kept.
	 */
	private List<String> getPic(SnsMerchantProductCommentPOExt mpcExt) {
        List<String> picList = new ArrayList<>();
        if (null != mpcExt.getPic1()) {
            picList.add(mpcExt.getPic1());
        }
        if (null != mpcExt.getPic2()) {
            picList.add(mpcExt.getPic2());
        }
        if (null != mpcExt.getPic3()) {
            picList.add(mpcExt.getPic3());
        }
        if (null != mpcExt.getPic4()) {
            picList.add(mpcExt.getPic4());
        }
        if (null != mpcExt.getPic5()) {
            picList.add(mpcExt.getPic5());
        }
        if (null != mpcExt.getPic6()) {
            picList.add(mpcExt.getPic6());
        }
        if (null != mpcExt.getPic7()) {
            picList.add(mpcExt.getPic7());
        }
        if (null != mpcExt.getPic8()) {
            picList.add(mpcExt.getPic8());
        }
        if (null != mpcExt.getPic9()) {
            picList.add(mpcExt.getPic9());
        }
        if (null != mpcExt.getPic10()) {
            picList.add(mpcExt.getPic10());
        }
        return picList;
    }

    /**
     * 设置商品评论的业务回复信息
     */
    private void setReplyData(MpCommentDTO mpCommentDTO, Long mpCommentId) {
    	// Only the most recent reply is used; a null result leaves the DTO's reply fields as
    	// copied from the row.
    	final MPCommentReplyOutputVO reply = snsMpCommentReviewReadManage.queryMPCommentLastReply(mpCommentId);
        if (reply != null) {
            mpCommentDTO.setReplyContent(reply.getReplyContent());
            mpCommentDTO.setReplyContentTime(reply.getCreateTime());
        }
    }
}
