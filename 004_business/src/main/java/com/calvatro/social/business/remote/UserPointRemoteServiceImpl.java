/*
 * Remote calls for sign-in points. getPoint asks the CRM point-rule service how many points a user
 * earns for a given consecutive sign-in count, while getMatchPointAndAddPoint answers with a fixed
 * result and makes no remote call.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.OutputDTO;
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
public class UserPointRemoteServiceImpl implements UserPointRemoteService{

	private static Logger logger = LoggerFactory.getLogger(UserPointRemoteServiceImpl.class);

	@Override
	public OutputDTO getMatchPointAndAddPoint(PointMainInputVO inputVO) {
		// Always returns code -1 with the translated message, whatever the input.
		OutputDTO<PointMainOutPutDTO> outputDTO = null;
		outputDTO = new OutputDTO<>();
		outputDTO.setCode("-1");
		outputDTO.setErrorMessage(I18nUtils.translate("送积分开关关闭"));
		return outputDTO;
	}

	@Override
	public int getPoint(int continueSignNum,Long userId) {
		// The rule type, subtype and entity type are fixed codes; the sign-in count and user id
		// travel in the JSON param.
		RuleMatchPointRuleRequest param=new RuleMatchPointRuleRequest();
		param.setType(1);//规则类型
		param.setSubType(2);//规则子类
		param.setEntityType(1);//实体类
		JSONObject jsonParam=new JSONObject();
		jsonParam.put("continueSignNum",continueSignNum);
		jsonParam.put("userId",userId);
		param.setParam(jsonParam);
		try {
			RuleMatchPointRuleResponse outputDTO = SoaSdk.invoke(param);
			// A null response or a null point means no award, so 0 is returned.
			if (outputDTO == null || outputDTO.getPoint() == null){
				return 0;
			}
			return  outputDTO.getPoint().intValue();
		}catch (SoaSdkException.SoaSdkResponseException e) {
			OdyExceptionFactory.log(e);
		}
		return 0;
	}
}
