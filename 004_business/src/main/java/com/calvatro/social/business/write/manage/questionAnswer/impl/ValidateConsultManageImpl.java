/*
 * Works out, from JSON settings fetched from pageInfoManager, which users get invited to answer a
 * product question, whether new question content is intercepted, and whether a user may view and
 * publish consultations and Q&A. Every public method follows the same pattern. It fetches a config
 * string by key, parses it with fastjson, reads nested objects, and compares flag values with
 * Integer 1 or 0. Purchase, favorite and comment data come from remote services and SoaSdk calls.
 * The only state is the injected collaborators, but validateContent also writes a time window onto
 * the caller's vo.
 */
package com.calvatro.social.business.write.manage.questionAnswer.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultAnswerUserPOMapper;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultItemsPOMapper;
import com.calvatro.social.business.remote.FavoriteRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.utils.SensitiveWord.SensitivewordFilter;
import com.calvatro.social.business.write.manage.questionAnswer.ValidateConsultManage;
import com.calvatro.social.model.dto.FavoriteOutputDTO;
import com.calvatro.social.model.dto.OrderRecordInputDTO;
import com.calvatro.social.model.dto.comment.input.SensitiveWordMatchType;
import com.calvatro.social.model.po.MechantProdConsultAnswerUserPO;
import com.calvatro.social.model.vo.ConsultQaVO;
import com.calvatro.social.model.vo.ValidateRuleVo;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.oms.request.OrderQueryCountOrderRequest;
import ody.soa.oms.response.OrderQueryCountOrderResponse;
import ody.soa.social.request.MpCommentGetCommentUserListRequest;
import ody.soa.util.PageResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("validateConsultManage")
public class ValidateConsultManageImpl implements ValidateConsultManage {

    private static Logger logger = LoggerFactory.getLogger(ValidateConsultManageImpl.class);

    @Autowired
    private MechantProdConsultItemsPOMapper mechantProdConsultItemsPoMapper;
    @Autowired
    private MechantProdConsultAnswerUserPOMapper mechantProdConsultAnswerUserPoMapper;
    @Autowired
    private SensitivewordFilter sensitivewordFilter;
    @Autowired
    private ProductRemoteService productRemoteService;
    @Autowired
    private GuideConfig guideConfig;
    @Autowired
    private PageInfoManager pageInfoManager;
    @Autowired
    private OrderRemoteService orderRemoteService;
    @Autowired
    private FavoriteRemoteService favoriteRemoteService;


    /**
     * Builds a deduplicated set of candidate answerer ids. It takes the union of up to four
     * sources, and each source runs only when its flag under replyConfig.replyUser equals Integer
     * 1. The userCache argument is not read. A time string that does not match "yyyy-MM-dd
     * HH:mm:ss" ends the method with ParseException.
     */
    @Override
    public HashSet<Long> validateInviteRuleWithTx(MerchantProdConsultVO vo, UserInfo userCache) throws ParseException {
        HashSet<Long> userIds = Sets.newHashSet();
        // A headerType of 1 selects "qaConfig". Null or any other value keeps "consultConfig".
        String configKey = "consultConfig";
        Integer headerType = vo.getHeaderType();
        if (headerType != null && headerType == 1) {
            configKey = "qaConfig";
        }
        String json = pageInfoManager.getStringByKey(configKey);
        JSONObject jsonObject = JSON.parseObject(json);
        // replyConfig and replyUser must both be present, because a missing object makes the
        // following get call throw NullPointerException.
        JSONObject replyConfig = (JSONObject)jsonObject.get("replyConfig");
        JSONObject replyUser = (JSONObject)replyConfig.get("replyUser");
        //获取收藏用户
        if (Integer.valueOf(1).equals(replyUser.get("collectUser"))) {
            // collectUserNum is converted through toString and then parsed, so it may be stored as
            // a number or as numeric text.
            List<FavoriteOutputDTO> collectUser = favoriteRemoteService.selectUserByEntityId(vo.getMerchantProductId(), 1, Integer.valueOf(replyUser.get("collectUserNum").toString()),vo.getChannelCode());
            if (Collections3.isNotEmpty(collectUser)) {
                // Pulls the userId property out of each favorite DTO. Only this property feeds the
                // result set.
                List<Long> collectUserUserIds = Collections3.extractToList(collectUser, "userId");
                userIds.addAll(collectUserUserIds);
            } else {
                logger.info("query collectUser is empty, mpId:{}", vo.getMerchantProductId());
            }
        }

        //查询商品系列包含的mpid
        List<Long> mpIds = productRemoteService.getSeriesIdListBySeriesId(vo.getMerchantProductId(), vo.getChannelCode());
        //查询购买用户
        if (Integer.valueOf(1).equals(replyUser.get("boughtUser"))) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date boughtStartTime = dateFormat.parse(replyUser.get("boughtStartTime").toString());
            Date boughtEndTime = dateFormat.parse(replyUser.get("boughtEndTime").toString());
            // boughtUserNum is cast directly, so it must be a JSON integer, unlike collectUserNum
            // above.
            List<Long> boughtUserNum = getOrderRecordByMpId(mpIds, (Integer)replyUser.get("boughtUserNum"), false, boughtStartTime, boughtEndTime);
            userIds.addAll(boughtUserNum);
        }
        //查询购买用户且不退单用户
        if (Integer.valueOf(1).equals(replyUser.get("boughtUserNoReturn"))) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date boughtNoReturnStartTime = dateFormat.parse(replyUser.get("boughtNoReturnStartTime").toString());
            Date boughtNoReturnEndTime = dateFormat.parse(replyUser.get("boughtNoReturnEndTime").toString());
            // Same as the purchase branch, but with excludeReturn true and its own time window and
            // limit keys.
            List<Long> boughtUserNoReturnNum = getOrderRecordByMpId(mpIds, (Integer)replyUser.get("boughtUserNoReturnNum"), true, boughtNoReturnStartTime, boughtNoReturnEndTime);
            userIds.addAll(boughtUserNoReturnNum);
        }
        //获取好评用户
        if (Integer.valueOf(1).equals(replyUser.get("goodPraise"))) {
            MpCommentGetCommentUserListRequest data = new MpCommentGetCommentUserListRequest();
            data.setPageNum(1);
            // Only the first page is requested, so goodPraiseNum caps how many commenting users
            // are added.
            data.setPageSize((Integer)replyUser.get("goodPraiseNum"));
            data.setMpId(vo.getMerchantProductId());
            data.setChannelCode(vo.getChannelCode());
            PageResponse<Long> result = SoaSdk.invoke(data);
            List<Long> listObj = result.getListObj();
            userIds.addAll(listObj);
        }

        return userIds;
    }

    /**
     * 构建购买记录查询条件，当前返回空列表
     * @param mpIds
     * @param count
     * @param excludeReturn
     * @param startTime
     * @param endTime
     * @return
     */
    private List<Long> getOrderRecordByMpId(List<Long> mpIds, Integer count, boolean excludeReturn, Date startTime, Date endTime) {
        ArrayList<Long> userIds = Lists.newArrayList();
        OrderRecordInputDTO dto = new OrderRecordInputDTO();
        dto.setStartTime(startTime);
        dto.setEndTime(endTime);
        dto.setExcludeReturn(excludeReturn);
        dto.setCount(count);
        return userIds;
    }

    /**
     * For each candidate id, inserts an answer-user row that links the user to vo's consult header
     * and item. It skips the logged-in user, skips every id once the item already has answers, and
     * skips ids that already have a matching row.
     */
    private void batchInsert(MerchantProdConsultVO vo, Collection<Long> listObj) {
        for (Long id : listObj) {
            MechantProdConsultAnswerUserPO po = new MechantProdConsultAnswerUserPO();
            // The session user is excluded so that the person who asked is never invited to answer
            // their own question.
            Long userId = SessionHelper.getUserId();
            if (Objects.equals(id, userId)) {
                continue;
            }
            po.setUserId(id);
            po.setMerchantProductConsultHeaderId(vo.getConsultHeaderId());
            po.setMerchantProductConsultItemsId(vo.getConsultItemId());
            // New invitation rows start available and not deleted, and these values also become
            // part of the duplicate check below.
            po.setIsAvailable(1);
            po.setIsDeleted(0);
            // The answer count depends only on vo, so a positive count skips every remaining id,
            // not just the current one.
            Integer count = mechantProdConsultItemsPoMapper.getAnswerCount(vo);
            if (count > 0) {
                continue;
            }
            // The company id is set before getCount, so rows from another company are not treated
            // as duplicates.
            po.setCompanyId(SystemContext.getCompanyId());
            Integer count1 = mechantProdConsultAnswerUserPoMapper.getCount(po);
            if (count1 > 0) {
                continue;
            }
            mechantProdConsultAnswerUserPoMapper.insert(po);
        }
    }

    /**
     * Returns true when the new content must be intercepted. An allIntercept of 1 intercepts
     * everything. An allIntercept of 0 applies the accordRule checks in order: sensitive words
     * first, then publish frequency. Any other allIntercept value, or no rule firing, returns
     * false.
     */
    @Override
    public Boolean validateContent(MerchantProdConsultVO vo) {
        String configKey = "consultConfig";
        Integer headerType = vo.getHeaderType();
        if (headerType != null && headerType == 1) {
            configKey = "qaConfig";
        }
        String json = pageInfoManager.getStringByKey(configKey);
        JSONObject jsonObject = JSON.parseObject(json);
        JSONObject interceptRuleConfig = (JSONObject)jsonObject.get("interceptRuleConfig");
        if (Integer.valueOf(1).equals(interceptRuleConfig.get("allIntercept"))) {
            if (logger.isInfoEnabled()) logger.info("all intercepter is true");
            return true;
        } else if (Integer.valueOf(0).equals(interceptRuleConfig.get("allIntercept"))) {
            JSONObject accordRule = (JSONObject)interceptRuleConfig.get("accordRule");
            if (Integer.valueOf(1).equals(accordRule.get("sensitiveWordsIntercept"))) {
                // BREAK_ON_FIND is the match mode passed to the filter. Any non-empty result means
                // the content holds at least one listed word.
                Set<String> sensitiveWordsSet = sensitivewordFilter.getSensitiveWord(vo.getContent(), SensitiveWordMatchType.BREAK_ON_FIND.getMatchType());
                if (!sensitiveWordsSet.isEmpty()) {
                    return true;
                }
            }
            JSONObject publishTime = (JSONObject)accordRule.getJSONObject("publishTime");
            // The frequency rule counts items matching vo inside a recent window. For example,
            // with timeUnitId 1 and num 3, three matching items in the last five minutes give 3 >=
            // 3, so the content is intercepted.
            if (Integer.valueOf(1).equals(publishTime.get("onOff"))) {
                Date start = null;
                Date end = new Date();
                // timeUnitId maps 1 to five minutes, 2 to one hour and 3 to one day. Any other
                // value leaves start null.
                if (Integer.valueOf(1).equals(publishTime.getInteger("timeUnitId"))) {
                    start = DateUtils.addMinutes(end, -5);
                }
                if (Integer.valueOf(2).equals(publishTime.getInteger("timeUnitId"))) {
                    start = DateUtils.addHours(end, -1);
                }
                if (Integer.valueOf(3).equals(publishTime.getInteger("timeUnitId"))) {
                    start = DateUtils.addDays(end, -1);
                }
                // With no start bound, consultTimeStart keeps whatever value vo already carried,
                // and the count is bounded only by the end time.
                if (null != start) {
                    vo.setConsultTimeStart(DateFormatUtils.format(start, "yyyy-MM-dd HH:mm:ss"));
                }
                // These setters change the caller's vo, so the time window stays on it after this
                // method returns.
                vo.setConsultTimeEnd(DateFormatUtils.format(end, "yyyy-MM-dd HH:mm:ss"));
                
                Integer count = mechantProdConsultItemsPoMapper.selectCount(vo);
                if (count >= publishTime.getInteger("num")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Evaluates consult settings first and Q&A settings second, and returns both in one
     * ValidateRuleVo. A failed fetch of either config becomes business error 020138. A blank
     * consult config becomes 020139 and a blank Q&A config becomes 020140. Nothing is returned in
     * these cases, even if the consult part has already been computed.
     */
    @Override
    public ValidateRuleVo validateUserPermissions(UserInfo user, MerchantProdConsultVO vo) throws ParseException {
        ValidateRuleVo validateRuleVo = new ValidateRuleVo();

        String consultConfigValue = null;
        try {
            //商品咨询
            consultConfigValue = pageInfoManager.getStringByKey("consultConfig");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(SocialErrorCode.OSC_SOA_ERROR.getMsg(), e);
            throw OdyExceptionFactory.businessException(e, "020138", new Object[0]);
        }

        if (StringUtils.isBlank(consultConfigValue)) {
            logger.error("获取咨询配置为空");
            throw OdyExceptionFactory.businessException("020139", new Object[0]);
        }
        // The user may be null here, and validateUserConsult turns that into a not-logged-in
        // result rather than an error.
        ConsultQaVO consultVO = validateUserConsult(user, vo.getMerchantProductId(), consultConfigValue);
        validateRuleVo.setConsultConfigVO(consultVO);

        //商品提问
        String qaConfigValue = null;
        try {
            qaConfigValue = pageInfoManager.getStringByKey("qaConfig");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(SocialErrorCode.OSC_SOA_ERROR.getMsg(), e);
            throw OdyExceptionFactory.businessException(e, "020138", new Object[0]);
        }

        if (StringUtils.isBlank(qaConfigValue)) {
            logger.error("获取问答配置为空");
            throw OdyExceptionFactory.businessException("020140", new Object[0]);
        }
        ConsultQaVO qaVO = validateUserConsult(user, vo.getMerchantProductId(), qaConfigValue);
        validateRuleVo.setQaConfigVO(qaVO);

        return validateRuleVo;
    }

    /**
     * Derives view and publish permissions from one config. Publishing is always refused for a
     * null user, whatever the config says. A flag value outside 0 or 1 leaves the matching
     * permission unset on the new ConsultQaVO. The purchase check can run twice, once for view and
     * once for publish, and each run makes its own remote calls.
     */
    private ConsultQaVO validateUserConsult(UserInfo user, Long mpId, String configValue) throws ParseException {
        JSONObject jsonObject = JSON.parseObject(configValue);
        JSONObject publishConfig = (JSONObject)jsonObject.get("publishConfig");
        JSONObject viewConfig = (JSONObject)jsonObject.get("viewUserConfig");

        ConsultQaVO consultQaVO = new ConsultQaVO();
        if (Integer.valueOf(0).equals(viewConfig.get("allUser"))){
            if (null == user) {
                consultQaVO.setView(false);
                consultQaVO.setViewMsg("您尚未登录！");
            } else {
                //是否购买用户
                if (Integer.valueOf(1).equals(viewConfig.get("boughtUser"))) {
                    // The purchase result is written first, and loggedUser 1 below overrides it.
                    // With allUser 0, boughtUser 1 and loggedUser 1, a user with no purchase ends
                    // with view set to true.
                    Boolean userBugRecord = isUserBugRecord(mpId, user);
                    consultQaVO.setView(userBugRecord);
                }

                //登录用户可见
                if (Integer.valueOf(1).equals(viewConfig.get("loggedUser"))){
                    consultQaVO.setView(true);
                }
            }
        } else if (Integer.valueOf(1).equals(viewConfig.get("allUser"))) {
            //所有用户可见
            consultQaVO.setView(true);
        }

        if (null == user) {
            consultQaVO.setPublish(false);
            consultQaVO.setPublishMsg("您尚未登录！");
        } else {
            //登录用户可发表
            if (Integer.valueOf(1).equals(publishConfig.get("allUser"))) {
                consultQaVO.setPublish(true);
            } else if (Integer.valueOf(0).equals(publishConfig.get("allUser"))) {
                //是否购买用户
                if (Integer.valueOf(1).equals(publishConfig.get("boughtUser"))) {
                    Boolean userBugRecord = isUserBugRecord(mpId, user);
                    consultQaVO.setPublish(userBugRecord);
                }
            }
        }

        return consultQaVO;
    }

    /**
     * 是否是购买用户
     * @param mpId
     * @param user
     * @return
     */
    private Boolean isUserBugRecord(Long mpId, UserInfo user) throws ParseException {
        List<Long> mpIds = productRemoteService.getSeriesIdListBySeriesId(mpId, DomainContainer.getChannelCode());
        OrderQueryCountOrderRequest orderCountQueryDTO = new OrderQueryCountOrderRequest();
        orderCountQueryDTO.setMpIds(mpIds);
        orderCountQueryDTO.setUserIds(Arrays.asList(user.getUserId()));
        orderCountQueryDTO.setAggregation(3);
        try {
            //调用rpc获取用户对应商品系列购买数量
            OrderQueryCountOrderResponse data = SoaSdk.invoke(orderCountQueryDTO);
            // Only a non-null, positive sumItemNum counts as a purchase. A null response or a null
            // sum gives false.
            if (data != null && data.getSumItemNum() != null && data.getSumItemNum() > 0L) {
                return true;
            }
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            logger.error("调用statisticsReadClient.countSoItemNumBySourceCode失败",e);
        }
        return false;
    }


}
