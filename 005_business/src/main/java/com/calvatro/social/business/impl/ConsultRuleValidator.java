/*
 * Applies page-configured rules for product consultations and Q&A: it picks users to invite as
 * answerers, decides whether submitted content must be held for review, and works out whether a
 * user may view or publish. Each rule set is a JSON string fetched from PageInfoManager under
 * "consultConfig" or "qaConfig" and parsed with fastjson. Flags are compared with Integer.valueOf,
 * so only an integer 1 or 0 switches a rule, and a missing or other value leaves that branch
 * untaken. The view and publish purchase checks both go through hasPurchased, which expands a
 * product to its series and asks the order service for an item count.
 */
package com.calvatro.social.business.impl;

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

/**
 * @description: 校验咨询规则
 */
@Service("validateConsultManage")
public class ConsultRuleValidator implements ValidateConsultManage{

    private static Logger logger = LoggerFactory.getLogger(ConsultRuleValidator.class);

    @Autowired
    private MechantProdConsultItemsPOMapper consultItemsMapper;

    @Autowired
    private MechantProdConsultAnswerUserPOMapper answerUserMapper;

    @Autowired
    private SensitivewordFilter sensitiveWordFilter;

    @Autowired
    private ProductRemoteService productRemote;

    @Autowired
    private GuideConfig guideConfig;

    /**
     * Source of the consultConfig and qaConfig JSON strings that every public method reads.
     */
    @Autowired
    private PageInfoManager pageInfoManager;

    @Autowired
    private OrderRemoteService orderRemote;
    @Autowired
    private FavoriteRemoteService favoriteRemote;
    /**
     * 校验是否邀请回答
     *
     * @param vo
     * @return
     */
    @Override
    public HashSet<Long> validateInviteRuleWithTx(MerchantProdConsultVO vo, UserInfo userCache) throws ParseException {
        // A set, so a user found by more than one rule is returned only once.
        HashSet<Long> userIds = Sets.newHashSet();
        Integer headerType = vo.getHeaderType();
        String configKey = "consultConfig";
        // A headerType of 1 selects the Q&A rules. Null or any other value falls back to the
        // consultation rules.
        if(headerType!=null && headerType==1){
            configKey = "qaConfig" ;
        }
        String json = pageInfoManager.getStringByKey(configKey);
        JSONObject jsonObject = JSON.parseObject(json);
        // replyConfig.replyUser holds the per-source switches and limits. If either object is
        // absent, the next get throws NullPointerException.
        JSONObject replyConfig = (JSONObject) jsonObject.get("replyConfig");
        JSONObject replyUser = (JSONObject) replyConfig.get("replyUser");
        //收藏或关注 收藏
        if(Integer.valueOf(1).equals(replyUser.get("collectUser"))){
            // Fetches up to collectUserNum favouriting users of this product in the request
            // channel. The limit is parsed from its string form, so a numeric string in the config
            // also works.
            List<FavoriteOutputDTO> collectUser = favoriteRemote.selectUserByEntityId(vo.getMerchantProductId(),1,Integer.valueOf(replyUser.get("collectUserNum").toString()),vo.getChannelCode());
            if(Collections3.isNotEmpty(collectUser)){
                // Pulls the userId property out of each favourite record.
                List<Long> collectUserUserIds = Collections3.extractToList(collectUser,"userId");
                userIds.addAll(collectUserUserIds);
            }else {
                logger.info("query collectUser is empty, mpId:{}", vo.getMerchantProductId());
            }
        }

        // Expands the product to every merchant product ID in its series for the bought-user rules
        // below.
        List<Long> mpIds = productRemote.getSeriesIdListBySeriesId(vo.getMerchantProductId(),vo.getChannelCode());
        if(Integer.valueOf(1).equals(replyUser.get("boughtUser"))){
            //获取购买用户
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date boughtStartTime = format.parse(replyUser.get("boughtStartTime").toString());
            Date boughtEndTime = format.parse(replyUser.get("boughtEndTime").toString());
            List<Long> boughtUserNum = queryBoughtUserIds(mpIds, (Integer) replyUser.get("boughtUserNum"), false, boughtStartTime, boughtEndTime);
            userIds.addAll(boughtUserNum);
        }
        if(Integer.valueOf(1).equals(replyUser.get("boughtUserNoReturn"))){
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date boughtNoReturnStartTime = format.parse(replyUser.get("boughtNoReturnStartTime").toString());
            Date boughtNoReturnEndTime = format.parse(replyUser.get("boughtNoReturnEndTime").toString());
            List<Long> boughtUserNoReturnNum = queryBoughtUserIds(mpIds, (Integer) replyUser.get("boughtUserNoReturnNum"), true, boughtNoReturnStartTime, boughtNoReturnEndTime);
            userIds.addAll(boughtUserNoReturnNum);
        }

        // Reads the first page of comment user IDs for this product, with page size goodPraiseNum,
        // through the SOA SDK. A null list here would make addAll throw.
        if(Integer.valueOf(1).equals(replyUser.get("goodPraise"))) {
            MpCommentGetCommentUserListRequest data = new MpCommentGetCommentUserListRequest();
            data.setPageNum(1);
            data.setPageSize((Integer) replyUser.get("goodPraiseNum"));
            data.setMpId(vo.getMerchantProductId());
            data.setChannelCode(vo.getChannelCode());
            PageResponse<Long> result = SoaSdk.invoke(data);
            List<Long> listObj = result.getListObj();
            userIds.addAll(listObj);
        }
        return userIds;
    }

    private List<Long> queryBoughtUserIds(List<Long> mpIds, Integer count, boolean excludeReturn, Date startTime, Date endTime) {
        ArrayList<Long> userIds = Lists.newArrayList();
        OrderRecordInputDTO dto = new OrderRecordInputDTO();
        dto.setStartTime(startTime);
        dto.setEndTime(endTime);
        dto.setExcludeReturn(excludeReturn);
        dto.setCount(count);
        return userIds;
    }

    private void saveAnswerUsers(MerchantProdConsultVO vo, Collection<Long> listObj) {
        for(Long id : listObj){
            MechantProdConsultAnswerUserPO po = new MechantProdConsultAnswerUserPO();
            Long userId = SessionHelper.getUserId();
            if(Objects.equals(id,userId)){
                continue;
            }
            po.setUserId(id);
            po.setMerchantProductConsultHeaderId(vo.getConsultHeaderId());
            po.setMerchantProductConsultItemsId(vo.getConsultItemId());
            po.setIsAvailable(1);
            po.setIsDeleted(0);
            Integer count = consultItemsMapper.getAnswerCount(vo);
            if(count>0){
                continue;
            }
            po.setCompanyId(SystemContext.getCompanyId());
            Integer count1 = answerUserMapper.getCount(po);
            if(count1>0){
                continue;
            }
            answerUserMapper.insert(po);
        }
    }

    /**
     * 校验评价内容是否审核
     *
     * @param vo
     * @return
     */
    @Override
    public Boolean validateContent(MerchantProdConsultVO vo){
        Integer headerType = vo.getHeaderType();
        String configKey = "consultConfig";
        // Same key choice as in validateInviteRuleWithTx: a headerType of 1 means Q&A, anything
        // else means consultation.
        if(headerType!=null && headerType==1){
            configKey = "qaConfig" ;
        }
        String json = pageInfoManager.getStringByKey(configKey);
        JSONObject jsonObject = JSON.parseObject(json);
        JSONObject interceptRuleConfig = (JSONObject) jsonObject.get("interceptRuleConfig");
        // A true result means the content must be held for review. An allIntercept value of 1
        // holds everything with no further check.
        if(Integer.valueOf(1).equals(interceptRuleConfig.get("allIntercept"))){
            if(logger.isInfoEnabled()){
                logger.info("all intercepter is true");
            }
            return true;
        }
        //全部不拦截则先验证敏感词
        if(Integer.valueOf(0).equals(interceptRuleConfig.get("allIntercept"))){
            JSONObject accordRule = (JSONObject) interceptRuleConfig.get("accordRule");
            // When sensitive-word interception is on, any non-empty match set from the filter is
            // enough to hold the content.
            if(Integer.valueOf(1).equals(accordRule.get("sensitiveWordsIntercept"))){
                //验证敏感词
                Set<String> sensitiveWordsSet = sensitiveWordFilter.getSensitiveWord(vo.getContent(), SensitiveWordMatchType.BREAK_ON_FIND.getMatchType());
                if(!sensitiveWordsSet.isEmpty()){
                    return true;
                }
            }
            // publishTime limits posting frequency by counting the items that match vo in a window
            // ending now. A missing publishTime object makes the next line throw.
            JSONObject publishTime = accordRule.getJSONObject("publishTime");

            if(Integer.valueOf(1).equals(publishTime.get("onOff"))){
                Date start = null;
                Date end = new Date();
                // A timeUnitId of 1, 2 or 3 gives a window of 5 minutes, 1 hour or 1 day. Any
                // other value leaves start null, so only the end bound is set on vo.
                if(Integer.valueOf(1).equals(publishTime.getInteger("timeUnitId"))){
                    start = DateUtils.addMinutes(end,-5);
                }
                if(Integer.valueOf(2).equals(publishTime.getInteger("timeUnitId"))){
                    start = DateUtils.addHours(end,-1);
                }
                if(Integer.valueOf(3).equals(publishTime.getInteger("timeUnitId"))){
                    start = DateUtils.addDays(end,-1);
                }
                if(null != start){
                    // These bounds are written into the caller's vo and stay there after the
                    // method returns.
                    vo.setConsultTimeStart(DateFormatUtils.format(start,"yyyy-MM-dd HH:mm:ss"));
                }
                vo.setConsultTimeEnd(DateFormatUtils.format(end,"yyyy-MM-dd HH:mm:ss"));
                // For example, with timeUnitId 2 and num 3, a call at 10:30 counts items from
                // 09:30 to 10:30, and a count of 3 or more returns true. A missing num fails
                // unboxing with NullPointerException.
                Integer count = consultItemsMapper.selectCount(vo);
                if(count>=publishTime.getInteger("num")){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 根据用户校验发布权限以及展示运营规则
     *
     * @param user
     * @return
     */
    @Override
    public ValidateRuleVo validateUserPermissions(UserInfo user, MerchantProdConsultVO vo) throws ParseException {
        ValidateRuleVo validateRuleVo = new ValidateRuleVo();
        String consultConfigValue = null;
        // Any failure while reading the config becomes business error 020138 with the cause
        // attached. A blank value is reported as 020139 here and as 020140 for Q&A below.
        try {
            consultConfigValue = pageInfoManager.getStringByKey("consultConfig");
        }  catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(SocialErrorCode.OSC_SOA_ERROR.getMsg(),e);
            throw OdyExceptionFactory.businessException(e,"020138");
        }
        if(StringUtils.isBlank(consultConfigValue)){
            logger.error("获取咨询配置为空");
            throw OdyExceptionFactory.businessException("020139");
        }
        // The consultation rules are built first, purchase lookups included. A later Q&A config
        // failure still throws, so that work is thrown away and nothing is returned.
        ConsultQaVO consultVO = buildConsultConfig(user, vo.getMerchantProductId(), consultConfigValue);
        validateRuleVo.setConsultConfigVO(consultVO);
        String qaConfigValue = null;
        try {
            qaConfigValue = pageInfoManager.getStringByKey("qaConfig");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(SocialErrorCode.OSC_SOA_ERROR.getMsg(), e);
            throw OdyExceptionFactory.businessException(e, "020138");
        }
        if(StringUtils.isBlank(qaConfigValue)){
            logger.error("获取问答配置为空");
            throw OdyExceptionFactory.businessException("020140");
        }
        // Both results use the same product and user. Only the config string differs.
        ConsultQaVO qaVO = buildConsultConfig(user, vo.getMerchantProductId(), qaConfigValue);
        validateRuleVo.setQaConfigVO(qaVO);
        return validateRuleVo;
    }

    private ConsultQaVO buildConsultConfig(UserInfo user,Long mpId,String configValue) throws ParseException {

        // viewUserConfig must be present. publishConfig is read only for a logged-in user.
        JSONObject jsonObject = JSON.parseObject(configValue);
        JSONObject publishConfig = (JSONObject) jsonObject.get("publishConfig");
        JSONObject viewConfig = (JSONObject) jsonObject.get("viewUserConfig");
        ConsultQaVO consultQaVO = new ConsultQaVO();
        // An allUser value of 0 restricts viewing, and an anonymous user is refused with a
        // not-logged-in message.
        if(Integer.valueOf(0).equals(viewConfig.get("allUser"))){

            if(null==user){
                consultQaVO.setView(false);
                consultQaVO.setViewMsg("您尚未登录！");
            }else {
                // boughtUser sets view from the purchase check. loggedUser is checked afterwards,
                // and a value of 1 overrides that with true, so a logged-in non-buyer can view
                // when both are on. With neither on, view is left unset.
                if(Integer.valueOf(1).equals(viewConfig.get("boughtUser"))){
                    Boolean userBugRecord = hasPurchased(mpId,user);
                    consultQaVO.setView(userBugRecord);
                }
                if(Integer.valueOf(1).equals(viewConfig.get("loggedUser"))){
                    consultQaVO.setView(true);
                }
            }
        }else if(Integer.valueOf(1).equals(viewConfig.get("allUser"))){
            // An allUser value of 1 opens viewing even to anonymous users. Any value other than 0
            // or 1 leaves view unset.
            consultQaVO.setView(true);
        }


        // Publishing always needs a login, whatever allUser says. An allUser of 1 allows every
        // logged-in user. An allUser of 0 allows only buyers when boughtUser is 1 and otherwise
        // leaves publish unset.
        if(null==user){
            consultQaVO.setPublish(false);
            consultQaVO.setPublishMsg("您尚未登录！");
        }else {
            if(Integer.valueOf(1).equals(publishConfig.get("allUser"))){
                consultQaVO.setPublish(true);
            }else if(Integer.valueOf(0).equals(publishConfig.get("allUser"))){
                if(Integer.valueOf(1).equals(publishConfig.get("boughtUser"))){
                    Boolean userBugRecord = hasPurchased(mpId,user);
                    consultQaVO.setPublish(userBugRecord);
                }
            }
        }
        return consultQaVO;
    }

    /**
     * Returns true only when the order service reports a positive item count for this user across
     * the whole product series. The user must be non-null, which both callers check. An SDK
     * failure is logged and treated as not purchased, while other exceptions propagate.
     */
    private Boolean hasPurchased(Long mpId,UserInfo user) throws ParseException {

        // Uses the channel from DomainContainer, not a channel carried on the request vo.
        List<Long> mpIds = productRemote.getSeriesIdListBySeriesId(mpId, DomainContainer.getChannelCode());
        OrderQueryCountOrderRequest orderCountQueryDTO = new OrderQueryCountOrderRequest();
        orderCountQueryDTO.setMpIds(mpIds);
        orderCountQueryDTO.setUserIds(Arrays.asList(user.getUserId()));
        orderCountQueryDTO.setAggregation(3);
        try {
            OrderQueryCountOrderResponse data = SoaSdk.invoke(orderCountQueryDTO);
            //查询不到数量，说明没购买
            if(data!=null && (data.getSumItemNum()!=null && data.getSumItemNum()>0)){
                return true;
            }
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            logger.error("调用statisticsReadClient.countSoItemNumBySourceCode失败",e);
        }
        return false;
    }
}
