/*
 * Builds the current user's paged list of product comments for the comment centre, choosing
 * between two sources by tab status. The commented and editable tabs read the user's stored
 * comments through the social remote service and fill in product data from order items. Other tabs
 * read commentable order items through the order remote service and turn each one into a comment
 * entry. Both paths look up product details by store product id to pick a Chinese or English name
 * from the request locale. They then mark which comments the user has liked through the comment
 * read manager.
 */
package com.calvatro.social.business.read.manage.community.impl;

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

@Service("socialCommentReadManage")
public class SocialCommentReadManageImpl implements SocialCommentReadManage {
    private static Logger logger = LoggerFactory.getLogger(SocialCommentReadManageImpl.class);

    @Autowired
    private OrderRemoteService orderRemoteService;

    @Resource
    private SocialRemoteService socialRemoteService;
    
    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;
    
    @Autowired
    private  SnsMerchantProductCommentReadManage snsMerchantProductCommentReadManage;

    /**
     * The input's status is changed in place, so the chosen tab is what the builder called next
     * reads; a null or zero status becomes the all tab.
     */
    @Override
    public CommentListOutputVO queryOrderCommentList(CommentListInputVO input) {
        if (null == input.getStatus() || input.getStatus() == 0) {
            // 默认标签为：全部
            input.setStatus(SystemIntegerEnum.COMMENT_LIST_STATUS_ALL.getValue());
        }
        // 区分从订单还是评论列表获取数据
        if (SystemIntegerEnum.COMMENT_LIST_STATUS_COMMENTED.getValue() == input.getStatus() ||
                SystemIntegerEnum.COMMENT_LIST_STATUS_UPDATE_ABLE.getValue() == input.getStatus()) {
            // Only these two tabs are backed by stored comments; every other value, including the
            // all tab, is listed from orders.
            return listCommentFromComment(input);
        } else {
            return listCommentFromOrder(input);
        }
    }


    /**
     * 从订单获取商品列表数据，再从商品信息中补充名称
     * @param input 查询参数
     * @return
     */
    private CommentListOutputVO listCommentFromOrder(CommentListInputVO input) {
        // Starts empty, so a missing page or an empty item list returns a result with no list and
        // no total.
        CommentListOutputVO result = new CommentListOutputVO();

        // The order service filters by the tab status and pages by the input's page number and
        // size.
        PageResponse<OrderDetailSoItemDTO> pageResult =
                orderRemoteService.queryOrderCommentProductList(
                        input.getUserId(),
                        input.getPageNo(),
                        input.getPageSize(),
                        input.getStatus()
                );
        if (null == pageResult) {
            return result;
        }
        List<OrderDetailSoItemDTO> soItemList = pageResult.getData();
        if (CollectionUtils.isEmpty(soItemList)) {
            return result;
        }
        // When the status is zero, stored comment entries are merged in first, and those entries
        // then suppress order items with the same soItemId below.
        if (input.getStatus() == 0) {
            // 内含评论列表数据
            result = listCommentFromComment(input);
        }
        // resultList reuses the merged result's list when it has entries, so order items are
        // appended after the stored comments.
        List<CommentVO> resultList;
        if (result.getCommentList() != null && result.getCommentList().size() > 0) {
            resultList = result.getCommentList();
        } else {
            resultList = Lists.newArrayList();
        }
        // soItemIds marks order items already represented by a comment; mpIds collects store
        // product ids so names can be fetched for every order item on the page.
        List<Long> soItemIds = resultList.stream().map(CommentVO::getSoItemId).collect(Collectors.toList());
        List<Long> mpIds = soItemList.stream().map(OrderDetailSoItemDTO::getStoreMpId).collect(Collectors.toList());


	    /**
	     * 商品信息中，获取英文名称、中文名称、(keyAttribute)商品属性值
	     */
	    List<MerchantProductListMerchantProductByPageResponse> productList = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,DomainContainer.getChannelCode());
	
	    //把商品信息转换为Map<mpId, MerchantProductListMerchantProductByPageResponse>
	    Map<Long, MerchantProductListMerchantProductByPageResponse> ProductToMap = Maps.newHashMap();
	    // The map stays empty when no product info comes back, so every lookup below misses and
	    // the Chinese name is used.
	    if (CollectionUtils.isNotEmpty(productList)) {
		    ProductToMap = Collections3.extractToMap(productList, "mpId");//以mpId 为key
	    }
        // The locale is compared exactly with en_US; any other value keeps the Chinese name.
        String language = SystemContext.getLocale();
        logger.info("language:" +language);
        // 从订单补充信息的商品列表数据
        for (OrderDetailSoItemDTO item : soItemList) {
            // Order items already covered by a comment are skipped, so each soItemId appears once.
            if (!soItemIds.contains(item.getSoItemId())) {
                CommentVO comment = new CommentVO();
		        comment.setMpId(item.getStoreMpId());
                comment.setOrderCode(item.getOrderCode());
                comment.setPicUrl(item.getProductPicPath());
                // The Chinese product name is the default display name; it is replaced only when
                // product info exists and the locale is en_US, and without product info the
                // English name also falls back to it.
                comment.setName(item.getProductCname());
                //把英文和中中文分开，通过language对name赋值
		        MerchantProductListMerchantProductByPageResponse dto = ProductToMap.get(item.getStoreMpId());
	            logger.info("merchantProductInfo:mpid-{},mpStoreMpId-{},info-{}",item.getMpId(),item.getStoreMpId(),JSON.toJSONString(dto));
		        if(dto != null){
                    comment.setEnglishName(dto.getEnglishName());
                    //传入语言为英文时，输出英文名字
                    if(StringUtils.isNotBlank(language) && "en_US".equals(language)) {
	                    comment.setName(dto.getEnglishName());
                    }
                }else{
		            //英文名称也直接赋值为中文的
                    comment.setEnglishName(item.getProductCname());
                }
                comment.setSoItemId(item.getSoItemId());
                comment.setPropertyTags(item.getAttributes());
                comment.setProductPriceSale(item.getProductPriceSale());
                comment.setProductPricePoint(item.getProductPricePoint());
                // Entries built from orders get only product, order and price fields, with no
                // comment id, content or rate.
                resultList.add(comment);
            }

        }
        // Like flags are set after the list is complete, so merged comments and new order entries
        // are handled in one call.
        setSelfLike(resultList,input.getUserId());
        // Example: a remote total of 25 with 10 entries gives 25, while a total of 0 falls back to
        // the list size; max keeps the count from dropping below the entries actually returned.
        result.setTotalCount(pageResult.getTotal() > 0 ? Math.max(((int)pageResult.getTotal()), resultList.size()) : resultList.size());
        result.setCommentList(resultList);
        return result;
    }

    /**
     * 把基础信息转换到要输出对象
     * @param mpComment
     */
    private void convertFromMPCommentDTO(MpCommentDTO mpComment, CommentVO comment) {
        if (comment == null){
            comment = new CommentVO();
        }
        // The supplied entry is filled in place; callers create a fresh CommentVO and keep their
        // own reference to it.
        comment.setReplyDTOList(mpComment.getReplyDTOList()); // 评论回复列表
        comment.setUpNum(mpComment.getUpNum()); // 点赞数
        comment.setId(mpComment.getId());
        comment.setContent(mpComment.getContent());
        comment.setReplyContent(mpComment.getReplyContent()); //回复内容
        comment.setReplyContentTime(mpComment.getReplyContentTime());//回复时间
        comment.setCommentPicUrlList(mpComment.getMpShinePicList());
        comment.setRate(mpComment.getRate());
        // Every entry built from a stored comment is flagged as commented, and a missing canEdit
        // becomes 0.
        comment.setIsComment(CommonConstant.INT_TRUE);
        comment.setCanEdit(mpComment.getCanEdit() == null ? 0 : mpComment.getCanEdit());
        comment.setOrderCode(mpComment.getOrderCode());
        // A missing create time yields an empty time string rather than a formatted date.
        comment.setCommentTimeStr(null != mpComment.getCreateTime() ? DateFormatUtils.format(mpComment.getCreateTime(), "yyyy-MM-dd HH:mm:ss") : "");
        // Only the first follow-up comment is copied; any further entries in the list are not
        // shown.
        if (Collections3.isNotEmpty(mpComment.getAddMPCommentVOList())) {
            List<AddMPCommentDTO> addList = mpComment.getAddMPCommentVOList();
            comment.setAddContent(addList.get(0).getAddContent());
            comment.setAddCommentTime(addList.get(0).getAddContentTime());
            comment.setAddcommentPicUrlList(addList.get(0).getAddMpShinePicList());
            comment.setReplyAddContent(addList.get(0).getReplyAddContent());  //商家追评回复
        }
        // Example: a comment created 31 days ago has 31 standard days and gets itemType 2; at
        // exactly 30 days it keeps its own itemType. Joda treats a null create time as now, which
        // gives zero days.
        DateTime createTime = new DateTime(mpComment.getCreateTime());
        DateTime nowDate = new DateTime();
        Duration interval = new Duration(createTime, nowDate);
        //评论时间超过30天的，itemType设为2
        if (interval.getStandardDays() > 30) {
            comment.setItemType(2);
        } else {
            comment.setItemType(mpComment.getItemType());
        }
    }

    /**
     * 从评论信息表获取数据，在从订单中获取商品信息填充
     * @param input 查询参数
     * @return
     */
    private CommentListOutputVO listCommentFromComment(CommentListInputVO input) {
        // The list stays empty and the total unset when the remote call returns nothing.
        CommentListOutputVO result = new CommentListOutputVO();
        List<CommentVO> resultList = Lists.newArrayList();
        // The status must map to a known comment-list tab; GlobalAssert rejects an unknown status
        // with a translated message.
        SystemIntegerEnum tabStatus = SystemIntegerEnum.getEnum(KindEnum.COMMENT_LIST_TAB, input.getStatus());
        //校验分类参数
        GlobalAssert.notNull(tabStatus,I18nUtils.translate("分类参数不正确"));
        // The tab's first mapped value is passed as the comment filter, and a tab with no mapping
        // passes null.
        PageResult<MpCommentDTO> mpCommentPageResult = socialRemoteService.getMpCommentListByUserId(
                input.getUserId(),
                input.getPageNo(),
                input.getPageSize(),
                tabStatus.getMapping() == null ? null : tabStatus.getMapping()[0].getValue()
        );
        // The total comes from the comment page even when that page's list is empty.
        if(mpCommentPageResult != null){
            result.setTotalCount(mpCommentPageResult.getTotal());//总条数
        }
        if (null != mpCommentPageResult && CollectionUtils.isNotEmpty(mpCommentPageResult.getListObj())) {
            // Order items are fetched only for the soItemIds on this page, scoped to the same
            // user.
            List<Long> soItemIds = Collections3.extractToList(mpCommentPageResult.getListObj(), "soItemId");

            List<OrderDetailSoItemDTO> soItemList = orderRemoteService.querySoItemByParams(input.getUserId(), soItemIds);//订单中的信息
            Map<Long, OrderDetailSoItemDTO> soItemMap = Maps.newHashMap();
            if (CollectionUtils.isNotEmpty(soItemList)) {
                soItemMap = Collections3.extractToMap(soItemList, "soItemId");//转换为map
            }
            // A null order item list yields no product ids, so the product lookup receives an
            // empty list.
            List<Long> mpIds = soItemList == null ? Lists.<Long>newArrayList()
                    : soItemList.stream().map(OrderDetailSoItemDTO::getStoreMpId).collect(Collectors.toList());
	
	
	        /**
	         * 商品信息中，获取英文名称、中文名称、(keyAttribute)商品属性值
	         */
	        List<MerchantProductListMerchantProductByPageResponse> prodcutList = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,DomainContainer.getChannelCode());//商品中的信息
	
	        //把商品信息转换为Map<mpId, MerchantProductListMerchantProductByPageResponse>
	        Map<Long, MerchantProductListMerchantProductByPageResponse> ProductToMap = Maps.newHashMap();
	        if (CollectionUtils.isNotEmpty(prodcutList)) {
		        ProductToMap = Collections3.extractToMap(prodcutList, "mpId");//以mpId 为key
	        }
            String language = SystemContext.getLocale();
            logger.info("language:" +language);
            // Each stored comment becomes one entry, whether or not its order item is found.
            for (MpCommentDTO mpComment : mpCommentPageResult.getListObj()) {
                CommentVO comment = new CommentVO();
               //基础信息转换成comment对象
                convertFromMPCommentDTO(mpComment,comment);
                OrderDetailSoItemDTO soItem = soItemMap.get(mpComment.getSoItemId());//根据soItemId获取订单商品
                // Without a matching order item, the entry keeps only the comment fields, with no
                // product id, name, picture or price.
                if (soItem != null) {
                	comment.setMpId(soItem.getStoreMpId());
                    comment.setPicUrl(soItem.getProductPicPath());
                    comment.setName(soItem.getProductCname());//商品名称
	
	
	                //商品信息
	                MerchantProductListMerchantProductByPageResponse dto = ProductToMap.get(soItem.getStoreMpId());
                    logger.info("merchantProductInfo:mpid-{},mpStoreMpId-{},info-{}",soItem.getMpId(),soItem.getStoreMpId(),JSON.toJSONString(dto));
	                if(dto != null){
		                comment.setEnglishName(dto.getEnglishName());
                        //传入语言为英文时，输出英文名字
                        if(StringUtils.isNotBlank(language) && "en_US".equals(language)){
	                        comment.setName(dto.getEnglishName());
                        }
	                }else{
                        comment.setEnglishName(soItem.getProductCname());
                    }
                    comment.setSoItemId(soItem.getSoItemId());
                    comment.setPropertyTags(soItem.getAttributes());//商品属性值
                    comment.setProductPricePoint(soItem.getProductPricePoint());
                    comment.setProductPriceSale(soItem.getProductPriceSale());//售卖价格
                }
                resultList.add(comment);
            }
        }
        setSelfLike(resultList,input.getUserId());
        result.setCommentList(resultList);
        return result;
    }
    
    /**
     * 获取该评论下用户是否已点赞
     * @param commentVOS
     * @param userId
     */
    private void setSelfLike(List<CommentVO> commentVOS, Long userId){
        // An empty list or a null user leaves the entries untouched, with selfLike unset.
        if (CollectionUtils.isEmpty(commentVOS) || userId == null) {
            return;
        }
        // A single batch lookup over all of the page's comment ids returns those the user has
        // liked, instead of making one call per entry.
        List<Long> commentIds = snsMerchantProductCommentReadManage.getSelfLikeIdByUserId(commentVOS.stream().map(CommentVO::getId).collect(Collectors.toList()),userId);
        for (CommentVO item:commentVOS){
            // Every entry gets an explicit flag: true when its id is in the returned list, and
            // false otherwise, including when the lookup returns nothing.
            if (CollectionUtils.isNotEmpty(commentIds) && commentIds.contains(item.getId())) {
                item.setSelfLike(CommonConstant.INT_TRUE);
            }  else {
                item.setSelfLike(CommonConstant.INT_FALSE);
            }
        }
    }

}
