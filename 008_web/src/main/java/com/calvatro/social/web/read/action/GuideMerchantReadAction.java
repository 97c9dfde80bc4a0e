/*
 * Assembles one store's detail view for a GET request. It loads the base store record, then adds
 * postage rules, business hours, business state, store promotions and order volume from separate
 * remote services. Each step writes into the same MerchantShopVO, and the helpers return that same
 * object so the action can reassign it. A missing store ends the request early, while a missing
 * answer from a later lookup leaves only that part unset.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.GuideMerchantRemoteService;
import com.calvatro.social.business.remote.GuidePostageRemoteService;
import com.calvatro.social.business.remote.GuidePromotionRemoteService;
import com.calvatro.social.model.remote.merchant.MerchantStoreCalendarDTO;
import com.calvatro.social.model.remote.merchant.MerchantStoreCalendarItemsDTO;
import com.calvatro.social.model.vo.MerchantBusinessTime;
import com.calvatro.social.model.vo.MerchantShopVO;
import com.calvatro.social.model.vo.input.MerchantShopInputVO;
import com.calvatro.social.model.vo.order.GPostageVO;
import com.calvatro.social.model.vo.promotion.GMerchantPromVO;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.util.DescUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "GuideMerchantReadAction", tags = "获取单一门店信息 包含促销，邮费")
@Controller
@RequestMapping("/read/merchant")
public class GuideMerchantReadAction extends ApiBaseAction {

    private Logger log = LoggerFactory.getLogger(GuideMerchantReadAction.class);

    @Resource
    private GuideMerchantRemoteService guideMerchantRemoteService;
    @Resource
    private GuidePromotionRemoteService guidePromotionRemoteService;
    @Resource
    private GuidePostageRemoteService guidePostageRemoteService;


    @ApiOperation(value = "获取单一门店信息 包含促销，邮费")
    @GetMapping(value = "/getMerchantShopInfo")
    @ResponseBody
    public ApiOutputDTO<MerchantShopVO> getMerchantShopInfo(@RequestBody MerchantShopInputVO input,
                                                            @RequestHeader(name = "jk-app-id", required = false) Integer appId) {
        // The loaded record's merchant id, not the input's, keys the postage and promotion lookups
        // below.
        MerchantShopVO result = guideMerchantRemoteService.getMerchantShopByMerchantId(input.getMerchantId());
        // With no store found, success is returned with a null body and none of the later lookups
        // run, since they all write into this object.
        if (result == null) {
            return returnSuccess(result);
        }
        // The postage and promotion services take a list of ids, so a one-element list holding
        // this store's id is built once and reused for both.
        List<Long> merchantIdList = new ArrayList<Long>();
        merchantIdList.add(result.getMerchantId());
        //获取店铺邮费信息
        Map<Long, List<GPostageVO>> postageMap = guidePostageRemoteService.queryMapOnePostageByMids(merchantIdList);
        // Postage applies only when the map has an entry for this store; if that entry is null,
        // the postage list is set to null and the free-postage flag is not set.
        if (postageMap != null && postageMap.containsKey(result.getMerchantId())) {
            List<GPostageVO> postage = postageMap.get(result.getMerchantId());
            if(postage!=null){
                result = margePostageInfo(result, postage);
            }
            result.setPostageList(postage);
        }
        // 获取营业时间
        MerchantStoreCalendarDTO merchantBusinessTime = guideMerchantRemoteService.getMerchantShopBusinessTime(input.getMerchantId(),null);
        if (merchantBusinessTime != null) {
            result = mergeBusinessTimeInfo(result, merchantBusinessTime);
        }
        // 获取营业状态
        Integer businessState = guideMerchantRemoteService.queryMerchantShopBusinessState(input.getMerchantId());
        result.setBusinessState(businessState);
        //获取店铺促销信息
        Map<Long, List<GMerchantPromVO>> merchantPromMap = guidePromotionRemoteService.queryMapMerchantPromotionInfo(merchantIdList, appId);
        // Promotions are attached only when the map holds a non-null list for this store;
        // otherwise the promotion list is not set here.
        if (merchantPromMap != null && merchantPromMap.containsKey(result.getMerchantId())) {
            List<GMerchantPromVO> promotion = merchantPromMap.get(result.getMerchantId());
            if(promotion!=null){
                result.setPromotionList(promotion);
            }
        }
        //获取店铺销量
        Integer orderVolume = guideMerchantRemoteService.getMerchantOrderVolume(input.getStoreId());
        result.setOrderVolume(orderVolume);
        return returnSuccess(result);
    }

    /**
     * Builds a display description for each postage rule, drops rules whose description comes back
     * null, and sets the free-postage flag to 1 if a rule has a per-unit cost equal to zero, else
     * 0. The list is edited in place through its iterator, so the caller's list loses the dropped
     * rules too. Any exception is logged and swallowed, and the store is returned with whatever
     * was set before the failure.
     */
    private MerchantShopVO margePostageInfo(MerchantShopVO one, List<GPostageVO> postageList) {
        try {
            if (postageList == null) {
                one.setIsFreePostage(0);
                return one;
            }
            boolean isFree = false;
            for (Iterator<GPostageVO> iterator = postageList.iterator(); iterator.hasNext(); ) {
                GPostageVO post = iterator.next();
                post.setPostageDesc(DescUtil.buildPostageDesc(post));
                if (post.getPostageDesc() == null) {
                    iterator.remove();
                }
                // compareTo is used instead of equals so that a zero of any scale, such as 0.00,
                // counts as free.
                if (post.getPerUnitCost() != null && post.getPerUnitCost().compareTo(BigDecimal.ZERO) == 0) {
                    isFree = true;
                }
            }
            if (isFree) {
                one.setIsFreePostage(1);
            } else {
                one.setIsFreePostage(0);
            }
            one.setPostageList(postageList);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("", e);
        }

        return one;
    }

    /**
     * Copies the calendar type onto the store and fills its business-time windows from it: type 1
     * copies each calendar item's begin and end date into a window, type 2 yields one window
     * covering the whole day, and any other type, including null, sets no windows.
     */
    private MerchantShopVO mergeBusinessTimeInfo(MerchantShopVO one, MerchantStoreCalendarDTO businessTime) {
        Integer businessType = businessTime.getType();
        one.setBusinessType(businessType);
        if (businessType != null && businessType == 1) {
            List<MerchantStoreCalendarItemsDTO> timeItemList = businessTime.getBusinessTimes();
            // For type 1, a null or empty item list leaves the business-time list unset rather
            // than empty.
            if (timeItemList != null && timeItemList.size() > 0) {
                List<MerchantBusinessTime> businessTimeList = new ArrayList<MerchantBusinessTime>();
                for (MerchantStoreCalendarItemsDTO timeItem : timeItemList) {
                    MerchantBusinessTime time = new MerchantBusinessTime();
                    time.setBeginTime(timeItem.getBeginDate());
                    time.setEndTime(timeItem.getEndDate());
                    businessTimeList.add(time);
                }
                one.setBusinessTime(businessTimeList);
            }
        } else if (businessType != null && businessType == 2) {
            List<MerchantBusinessTime> businessTimeList = new ArrayList<MerchantBusinessTime>();
            MerchantBusinessTime time = new MerchantBusinessTime();
            time.setBeginTime("00:00:00");
            time.setEndTime("23:59:59");
            businessTimeList.add(time);
            one.setBusinessTime(businessTimeList);
        }
        return one;
    }

}
