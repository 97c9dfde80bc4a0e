/*
 * Point-related remote calls. Awarding points on a matched rule reports failure without making any
 * remote call. Sign-in points are fetched from the CRM rule service through the SOA SDK.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.remote.UserPointRemoteService;
import com.calvatro.social.model.dto.ouser.center.PointMainOutPutDTO;
import com.calvatro.social.model.vo.remote.PointMainInputVO;
import com.calvatro.social.utils.I18nUtils;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.crm.request.RuleMatchPointRuleRequest;
import ody.soa.crm.response.RuleMatchPointRuleResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("userPointRemoteService")
public class UserPointRemoteServiceImpl implements UserPointRemoteService {

    private static Logger logger = LoggerFactory.getLogger(UserPointRemoteServiceImpl.class);


    @Override
    public OutputDTO getMatchPointAndAddPoint(PointMainInputVO inputVO) {
        OutputDTO<PointMainOutPutDTO> outputDTO = null;
        // Returns code -1 with a translated message saying the point-giving switch is off; inputVO
        // is never read.
        outputDTO = new OutputDTO<>();
        outputDTO.setCode("-1");
        outputDTO.setErrorMessage(I18nUtils.translate("送积分开关关闭"));
        return outputDTO;
    }

    /**
     * 获取签到积分
     */
    @Override
    public int getPoint(int continueSignNum, Long userId) {

        RuleMatchPointRuleRequest param = new RuleMatchPointRuleRequest();
        // The type, subtype and entity type select the rule on the CRM side; the consecutive
        // sign-in count and the user id travel in a JSON param.
        param.setType(1);
        param.setSubType(2);
        param.setEntityType(1);
        JSONObject jsonParam=new JSONObject();
        jsonParam.put("continueSignNum",continueSignNum);
        jsonParam.put("userId",userId);
        param.setParam(jsonParam);
        RuleMatchPointRuleResponse response = null;
        try {
            response = (RuleMatchPointRuleResponse) SoaSdk.invoke(param);
            // A null response, a null point, or an SDK response exception all yield 0 points;
            // other exceptions are not caught here.
            if (response == null || response.getPoint() == null) {
                return 0;
            }
        } catch (SoaSdkException.SoaSdkResponseException e) {
            OdyExceptionFactory.log(e);
            return 0;
        }

        return response.getPoint();
    }
}
