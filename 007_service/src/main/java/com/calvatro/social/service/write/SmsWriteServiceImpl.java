/*
 * Sends one notification over up to three channels: a mobile text, an in-site message and an
 * official-account message. send fills in a missing mobile number and openId from the user module
 * when a user id is given. It then sends on each channel whose target is known, using an SmsApi
 * bean whose name comes from the "smsTemplateType" JSON config under "social". sendSms handles one
 * request, and batchSendSms handles a list in order and reports success only when every item
 * succeeded. Exceptions raised while sending become an error result.
 */
package com.calvatro.social.service.write;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.sms.mp.core.SmsApi;
import com.calvatro.sms.mp.model.TemplateType;
import com.calvatro.sms.mp.model.TemplateTypeEnum;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.model.dto.SendSmsDTO;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UnionInfo;
import com.calvatro.user.client.model.dto.UnionLoginDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ody.soa.social.SmsWriteService;
import ody.soa.social.request.SmsSendSmsRequest;
import ody.soa.social.request.model.SmsBatchSendSmsDTO;
import ody.soa.util.DeepCopier;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

@Service("smsWriteService")
@SoaServiceRegister(interfaceClass = SmsWriteService.class)
public class SmsWriteServiceImpl implements SmsWriteService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private PageInfoManager pageInfoManager;

    @Override
    public OutputDTO<Boolean> sendSms(InputDTO<SmsSendSmsRequest> inputDTO) {
        // The copy happens before the try block, so a failure here is not turned into an error
        // result.
        SendSmsDTO data = inputDTO.getData().copyTo(SendSmsDTO.class);
        try {
            boolean result = send(data);
            return SoaUtil.resultSucess(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return SoaUtil.resultError(e.getMessage());
        }
    }

    private boolean send(SendSmsDTO data) {
        // The config is read and parsed on every send. It must be a JSON object keyed by
        // TemplateTypeEnum names, each entry holding a TemplateType whose bean name picks the
        // SmsApi implementation.
        JSONObject smsTemplateType = JSON.parseObject(pageInfoManager.getStringByKey("social", "smsTemplateType"));
        String mobile = data.getMobile();

        Long userId = data.getUserId();
        String openId = data.getOpenId();

        // Mobile and in-site start false, so a missing mobile number or user id makes the overall
        // result false. WeChat starts true, so a missing openId does not.
        boolean mobileResult = false;
        boolean innerResult = false;
        boolean wechatResult = true;

        // User模块查询手机号
        if (StringUtils.isEmpty(mobile) && userId != null){
            // The user module is consulted only when no mobile number came with the request; if
            // the user is not found, mobile keeps its request value.
            UserInfo userInfo = UserContainer.getUserInfo(userId);
            logger.info("使用userId发送短信：{}，用户信息为：{}", userId,JSON.toJSONString(userInfo));
            if (userInfo != null) {
                mobile = userInfo.getMobile();
            }
        }
        // User模块查询OpenId
        if (StringUtils.isEmpty(openId) && userId != null) {
            UnionInfo unionInfo = UserContainer.getUnionInfo(userId);
            if (unionInfo.getHasUnion()) {
                // When several logins have source system 2, the last one in the list supplies the
                // openId.
                for (UnionLoginDTO one : unionInfo.getUnionLogins()) {
                    if (Objects.equals(one.getSourceSystem(), "2")) {
                        // 2:公众号方式登录
                        openId = one.getOpenId();
                    }
                }
            }
        }

        // 发送手机短信
        if (mobile != null){
            // Beans are looked up by name on each send; a missing bean or one not implementing
            // SmsApi makes getBean throw, which the callers turn into an error result.
            SmsApi bean = applicationContext.getBean(smsTemplateType.getJSONObject(TemplateTypeEnum.MOBILE.toString()).toJavaObject(TemplateType.class).getBeanName(), SmsApi.class);
            mobileResult = bean.sendSms(mobile, data.getNodeCode(), data.getParam());
        }
        // 发送站内信
        if (userId != null) {
            SmsApi bean = applicationContext.getBean(smsTemplateType.getJSONObject(TemplateTypeEnum.INNER.toString()).toJavaObject(TemplateType.class).getBeanName(), SmsApi.class);
            // The in-site channel gets the user id as its target. All three channels share the
            // same node code and parameters.
            innerResult = bean.sendSms(userId, data.getNodeCode(), data.getParam());
        }
        // 发送公众号消息
        if (openId != null) {
            SmsApi bean = applicationContext.getBean(smsTemplateType.getJSONObject(TemplateTypeEnum.WECHAT.toString()).toJavaObject(TemplateType.class).getBeanName(), SmsApi.class);
            wechatResult = bean.sendSms(openId, data.getNodeCode(), data.getParam());
        }

        // For example, a request with only a user id whose profile has a mobile number and no
        // official-account login sends mobile and in-site messages, and returns true when both
        // succeed.
        return mobileResult && innerResult && wechatResult;
    }

    @Override
    public OutputDTO<Boolean> batchSendSms(InputDTO<List<SmsBatchSendSmsDTO>> inputDTO) {
        List<SendSmsDTO> dataes = DeepCopier.copy(inputDTO.getData(), SendSmsDTO.class);
        List<Boolean> result = new ArrayList<>();
        try {
            // Items run one after another on the calling thread. An exception in any item stops
            // the loop, so later items are not sent and earlier sends are not undone.
            dataes.forEach(data -> {
                result.add(send(data));
            });
            // Success is true only when no item returned false, so an empty list yields true.
            return SoaUtil.resultSucess(!result.contains(false));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return SoaUtil.resultError(e.getMessage());
        }
    }
}
