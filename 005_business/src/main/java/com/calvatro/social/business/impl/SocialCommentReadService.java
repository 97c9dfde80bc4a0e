/*
 * Builds a user's order comment list. queryOrderCommentList picks the path from the status: the
 * commented path pages the user's comments from the social service and joins each to its order
 * line item and merchant product info; the pending path pages commentable line items from the
 * order service, skips those already commented and turns the rest into comment entries. Both paths
 * switch to the product's English name under the en_US locale and finish by setting each entry's
 * self-like flag in one batched lookup.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.read.manage.SnsMerchantProductCommentReadManage;
import com.calvatro.social.business.read.manage.community.SocialCommentReadManage;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.remote.SocialRemoteService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.dto.AddMPCommentDTO;
import com.calvatro.social.model.dto.MpCommentDTO;
import com.calvatro.social.model.dto.order.OrderDetailSoItemDTO;
import com.calvatro.social.model.enums.comment.KindEnum;
import com.calvatro.social.model.enums.comment.SystemIntegerEnum;
import com.calvatro.social.model.vo.input.comment.CommentListInputVO;
import com.calvatro.social.model.vo.output.comment.CommentListOutputVO;
import com.calvatro.social.model.vo.output.comment.CommentVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.user.client.api.DomainContainer;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 评论接口 - read接口
 */
@Service("socialCommentReadManage")
public class SocialCommentReadService implements SocialCommentReadManage {

    private static Logger logger = LoggerFactory.getLogger(SocialCommentReadService.class);

    @Autowired
    private OrderRemoteService orderRemoteService;

    @Resource
    private SocialRemoteService socialRemoteService;

    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    @Autowired
    private SnsMerchantProductCommentReadManage snsMerchantProductCommentReadManage ;

    @Override
    public CommentListOutputVO queryOrderCommentList(CommentListInputVO commentListInputVO) {

        // A null or zero status is replaced with the ALL value and written back into the input VO,
        // which the later paths read again.
        if (null == commentListInputVO.getStatus() || commentListInputVO.getStatus() == 0) {
            commentListInputVO.setStatus(SystemIntegerEnum.COMMENT_LIST_STATUS_ALL.getValue());
        }

        // Only the COMMENTED and UPDATE_ABLE tabs take the commented path; every other status goes
        // to the pending path.
        if (SystemIntegerEnum.COMMENT_LIST_STATUS_COMMENTED.getValue() == commentListInputVO.getStatus()
                || SystemIntegerEnum.COMMENT_LIST_STATUS_UPDATE_ABLE.getValue()== commentListInputVO.getStatus()) {
            return this.queryCommentedList(commentListInputVO);
        } else {
            return this.queryPendingComments(commentListInputVO);
        }
    }

    private CommentListOutputVO queryPendingComments(CommentListInputVO commentListInputVO) {
        CommentListOutputVO result = new CommentListOutputVO();

        /**
         * 1. 查询可评论的商品列表
         */
        PageResponse<OrderDetailSoItemDTO> pageResult = orderRemoteService.queryOrderCommentProductList(
                commentListInputVO.getUserId(),commentListInputVO.getPageNo(),commentListInputVO.getPageSize(),commentListInputVO.getStatus());

        // Returns an empty output, with no list and no total set, when the order service returns
        // null or no line items.
        if (null == pageResult) {
            return result;
        }

        List<OrderDetailSoItemDTO> soItemList = pageResult.getData();
        if (CollectionUtils.isEmpty(soItemList)) {
            return result;
        }
        // Runs only when the status is 0 at this point; the commented entries are then fetched
        // first and the pending entries are appended after them in the same list.
        if(commentListInputVO.getStatus() == 0){
            result = this.queryCommentedList(commentListInputVO);
        }

        /**
         * 2. 获得已评论商品列表，筛选未评论商品
         */
        List<CommentVO> resultList = null;
        // Reuses the commented list when it has entries, so the additions below extend it;
        // otherwise starts a new list.
        if(result.getCommentList() != null && result.getCommentList().size() > 0) {
            resultList = result.getCommentList();
        }else{
            resultList = Lists.newArrayList();
        }

        // Line item ids that already have a comment; order items with these ids are skipped below,
        // and with no commented entries every item becomes a pending entry.
        List<Long> soItemIds = resultList.stream().map(CommentVO::getSoItemId).collect(Collectors.toList());
        //SoItemDTO转换为CommentVO
        List<Long> mpIds = soItemList.stream().map(OrderDetailSoItemDTO::getStoreMpId).collect(Collectors.toList());
        // Product info is requested in one call for the store product ids of the whole page, for
        // the current channel.
        List<MerchantProductListMerchantProductByPageResponse> merchantProductInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,DomainContainer.getChannelCode());

        // Keyed by each response's mpId property and read with the line item's store product id; a
        // null or empty response leaves the map empty.
        Map<Long,MerchantProductListMerchantProductByPageResponse> ProductToMap = Maps.newHashMap();
        if(CollectionUtils.isNotEmpty(merchantProductInfo)){
             ProductToMap = Collections3.extractToMap(merchantProductInfo, "mpId");

        }

        String language = SystemContext.getLocale();

        logger.info("language:"+language);

        for (OrderDetailSoItemDTO item : soItemList) {
            if (!soItemIds.contains(item.getSoItemId())) {
                CommentVO comment = new CommentVO();
                comment.setMpId(item.getStoreMpId());
                comment.setOrderCode(item.getOrderCode());
                comment.setPicUrl(item.getProductPicPath());
                comment.setName(item.getProductCname());
                //中文名称、英文名称
                MerchantProductListMerchantProductByPageResponse dto = ProductToMap.get(item.getStoreMpId());
                logger.info("merchantProductInfo:mpid-{},mpStoreMpId-{},info-{}",item.getMpId(),item.getStoreMpId(),JSON.toJSONString(dto));
                // Without product info the English name falls back to the name from the order line
                // item.
                if( dto != null){
                    comment.setEnglishName(dto.getEnglishName());
                    // Only the exact locale string en_US switches the display name to the English
                    // name.
                    if(StringUtils.isNotBlank(language) && "en_US".equals(language)){
                        comment.setName(dto.getEnglishName());
                    }
                }else{
                    comment.setEnglishName(item.getProductCname());;
                }

                comment.setSoItemId(item.getSoItemId());
                comment.setPropertyTags(item.getAttributes());
                comment.setProductPriceSale(item.getProductPriceSale());
                comment.setProductPricePoint(item.getProductPricePoint());
                resultList.add(comment);
            }
        }

        // Pending entries built here have no comment id set; they go to the like lookup together
        // with any commented ones.
        this.fillSelfLikeFlags(resultList, commentListInputVO.getUserId());
        //总数取分页总数与结果条数中的较大值
        result.setTotalCount(pageResult.getTotal()>0?Math.max((int)pageResult.getTotal(),resultList.size()):resultList.size());
        result.setCommentList(resultList);
        return result;
    }

    /**
     * Copies one remote comment onto the given view and marks it as commented.
     */
    private void fillCommentFromMp(MpCommentDTO mpComment,CommentVO comment) {

        if (comment == null) {
            comment = new CommentVO();
        }
        comment.setReplyDTOList(mpComment.getReplyDTOList());
        comment.setUpNum(mpComment.getUpNum());
        comment.setId(mpComment.getId());
        comment.setContent(mpComment.getContent());
        //商家回复
        comment.setReplyContent(mpComment.getReplyContent());
        comment.setReplyContentTime(mpComment.getReplyContentTime());
        comment.setCommentPicUrlList(mpComment.getMpShinePicList());
        //评分
        comment.setRate(mpComment.getRate());
        comment.setIsComment(CommonConstant.INT_TRUE);
        // A null edit flag becomes 0.
        comment.setCanEdit(mpComment.getCanEdit() == null ? 0 : mpComment.getCanEdit());
        comment.setOrderCode(mpComment.getOrderCode());
        // A null creation time gives an empty time string instead of a formatted one.
        comment.setCommentTimeStr(null != mpComment.getCreateTime() ? DateFormatUtils.format(mpComment.getCreateTime(), "yyyy-MM-dd HH:mm:ss") : "");

        /**
         * 追加评论
         */
        if (Collections3.isNotEmpty(mpComment.getAddMPCommentVOList())) {
            // Only the first follow-up comment is copied; any later ones are ignored.
            List<AddMPCommentDTO> addList = mpComment.getAddMPCommentVOList();
            comment.setAddContent(addList.get(0).getAddContent());
            comment.setAddCommentTime(addList.get(0).getAddContentTime());
            comment.setAddcommentPicUrlList(addList.get(0).getAddMpShinePicList());
            //追加评论回复
            comment.setReplyAddContent(addList.get(0).getReplyAddContent());
        }
        // Joda treats a null instant as now, so a missing creation time yields a zero duration and
        // keeps the remote item type.
        DateTime createTime = new DateTime(mpComment.getCreateTime());
        DateTime nowDate = new DateTime();
        Duration d = new Duration(createTime, nowDate);
        // getStandardDays truncates, so 30 days and 23 hours keeps the remote item type while 31
        // full days forces type 2.
        if (d.getStandardDays() > 30) {
            comment.setItemType(2);
        } else {
            comment.setItemType(mpComment.getItemType());
        }
    }

    /**
     * Pages the user's comments from the social service and enriches each with its order line item
     * and product info, keeping the remote order.
     */
    private CommentListOutputVO queryCommentedList(CommentListInputVO commentListInputVO) {
        CommentListOutputVO result = new CommentListOutputVO();

        List<CommentVO> resultList = Lists.newArrayList();

        // The status must map to a comment list tab; the lookup result is asserted non-null with a
        // translated message.
        SystemIntegerEnum tabStatus = SystemIntegerEnum.getEnum(KindEnum.COMMENT_LIST_TAB, commentListInputVO.getStatus());
        GlobalAssert.notNull(tabStatus, I18nUtils.translate("分类参数不正确"));

        // When the tab has mapped values, the first one is sent as the filter; a tab without a
        // mapping sends null.
        PageResult<MpCommentDTO> mpCommentPageResult = socialRemoteService.getMpCommentListByUserId(commentListInputVO.getUserId(),commentListInputVO.getPageNo(),
                commentListInputVO.getPageSize(), tabStatus.getMapping() == null ? null : Integer.valueOf(tabStatus.getMapping()[0].getValue()));

        if(null != mpCommentPageResult){
            // The total is taken from the remote page even when its list is empty.
            result.setTotalCount(mpCommentPageResult.getTotal());
        }

        if (mpCommentPageResult != null && CollectionUtils.isNotEmpty(mpCommentPageResult.getListObj())) {
            // soItemId values are read by property name, then the matching line items are fetched
            // for this user in one call.
            List<Long> soItemIds = Collections3.extractToList(mpCommentPageResult.getListObj(), "soItemId");

            List<OrderDetailSoItemDTO> soItemList = orderRemoteService.querySoItemByParams(commentListInputVO.getUserId(), soItemIds);

            Map<Long, OrderDetailSoItemDTO> soItemMap = Maps.newHashMap();
            if (CollectionUtils.isNotEmpty(soItemList)) {
                // Line items keyed by soItemId; a null or empty order response leaves the map
                // empty.
                soItemMap = Collections3.extractToMap(soItemList, "soItemId");
            }

            // Product ids are taken from soItemMap, which stays empty when the order service
            // returns null.
            List<Long> mpIds = soItemMap.values().stream().map(OrderDetailSoItemDTO::getStoreMpId).collect(Collectors.toList());
            List<MerchantProductListMerchantProductByPageResponse> prodcutList = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,DomainContainer.getChannelCode());
            Map<Long,MerchantProductListMerchantProductByPageResponse> ProductToMap = Maps.newHashMap();
            if(CollectionUtils.isNotEmpty(prodcutList)){
                ProductToMap = Collections3.extractToMap(prodcutList, "mpId");
            }

            String language = SystemContext.getLocale();
            logger.info("language:"+language);
            for (MpCommentDTO mpComment : mpCommentPageResult.getListObj()) {
                CommentVO comment = new CommentVO();
                this.fillCommentFromMp(mpComment,comment);
                // A comment whose line item is not found keeps only the comment fields, with no
                // product id, picture, name or prices.
                OrderDetailSoItemDTO soItem = soItemMap.get(mpComment.getSoItemId());

                // 商品详情图，商品名称，商品标签
                if (null != soItem) {
                    comment.setMpId(soItem.getStoreMpId());
                    comment.setPicUrl(soItem.getProductPicPath());
                    comment.setName(soItem.getProductCname());
                    //中文名称、英文名称
                    MerchantProductListMerchantProductByPageResponse dto = ProductToMap.get(soItem.getStoreMpId());
                    logger.info("merchantProductInfo:mpid-{},mpStoreMpId-{},info-{}",soItem.getMpId(),soItem.getStoreMpId(),JSON.toJSONString(dto));
                    if( dto != null){
                        comment.setEnglishName(dto.getEnglishName());
                        // Same en_US name switch as on the pending path.
                        if(StringUtils.isNotBlank(language) && "en_US".equals(language)){
                            comment.setName(dto.getEnglishName());
                        }

                    }else{
                        comment.setEnglishName(soItem.getProductCname());
                    }
                    comment.setSoItemId(soItem.getSoItemId());
                    comment.setPropertyTags(soItem.getAttributes());
                    comment.setProductPricePoint(soItem.getProductPricePoint());
                    comment.setProductPriceSale(soItem.getProductPriceSale());
                }
                resultList.add(comment);
            }
        }
        this.fillSelfLikeFlags(resultList, commentListInputVO.getUserId());
        result.setCommentList(resultList);
        return result;
    }

    /**
     * Marks each entry as liked or not by this user with one batched lookup over all entry ids; an
     * empty list or a null user id returns early and leaves the flags unset.
     */
    private void fillSelfLikeFlags(List<CommentVO> commentVOS, Long userId) {
        if (CollectionUtils.isEmpty(commentVOS) || userId == null) {
            return;
        }

        List<Long> commentIds = snsMerchantProductCommentReadManage.getSelfLikeIdByUserId(commentVOS.stream()
                .map(CommentVO::getId).collect(Collectors.toList()), userId );

        for (CommentVO item : commentVOS) {
            // A null or empty lookup result marks every entry as not liked.
            if (CollectionUtils.isNotEmpty(commentIds) && commentIds.contains(item.getId())) {
                item.setSelfLike(CommonConstant.INT_TRUE);
            } else {
                item.setSelfLike(CommonConstant.INT_FALSE);
            }
        }
    }
}
