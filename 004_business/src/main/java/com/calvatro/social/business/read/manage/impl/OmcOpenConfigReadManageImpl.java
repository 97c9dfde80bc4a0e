/*
 * Sends one SMS through a remote message service, using a template code, and maps the service's
 * JSON reply to an OutputDTO. The public send method checks its input and stamps the company id
 * from SystemContext onto the caller's data. It then hands off to the private method, which checks
 * whether the template is switched off. Next it loads the service URL and app credentials through
 * findByCompanyId, posts the request with OmcSendMsgUtil and turns the reply's success flag into a
 * SoaUtil result. All settings come from PageInfoManager on each call, and nothing is cached in
 * this class.
 */
package com.calvatro.social.business.read.manage.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.social.business.read.manage.OmcOpenConfigReadManage;
import com.calvatro.social.business.utils.OmcSendMsgUtil;
import com.calvatro.social.model.OmcOpenDTO;
import com.calvatro.social.model.OmcOpenInputDTO;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("omcOpenConfigReadManage")
public class OmcOpenConfigReadManageImpl implements OmcOpenConfigReadManage {

	@Autowired
	private PageInfoManager pageInfoManager;
	
	@Override
	public OmcOpenDTO findByCompanyId() {
		OmcOpenDTO omcOpenDTO = new OmcOpenDTO();
		omcOpenDTO.setOmcUrl(pageInfoManager.getStringByKey("omcUrl"));
		Map<String, Object> omcInfo = pageInfoManager.getMapByKey("omcInfo");
		omcOpenDTO.setAppid(omcInfo.get("appId").toString()); 
		omcOpenDTO.setAppsecret(omcInfo.get("appSecret").toString());
		return omcOpenDTO;
	}

	@Override
	public OutputDTO sendMsgWithContentSingle(InputDTO<OmcOpenInputDTO> inputDTO) {
		OutputDTO outputDTO = new OutputDTO();
		// A mobile of only whitespace counts as missing. Vars must be non-null but may be empty.
		if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().getMobile() == null
				|| "".equals(inputDTO.getData().getMobile().trim()) || StringUtils.isBlank(inputDTO.getData().getTemplateCode()) || inputDTO.getData().getVars() == null) {
			outputDTO.setCode("-1");
			outputDTO.setErrorMessage("param is null");
			return outputDTO;
		}else{
			Long companyId = SystemContext.getCompanyId();
			OmcOpenInputDTO omcOpenInputDTO = inputDTO.getData();
			// This changes the caller's own DTO, so the company id stays on it after the call.
			omcOpenInputDTO.setCompanyId(companyId);
			if (omcOpenInputDTO.getMessageWarnTypeEnum() != null) {
				// The fixed suffix is added only when a warn type is set.
				omcOpenInputDTO.setMsgContent(omcOpenInputDTO.getMsgContent() + "-退订回复TD");
			}
			LogUtils.getLogger(getClass()).debug("通过消息云发送短信:" + JSON.toJSONString(inputDTO));
			outputDTO = sendMsgWithContentSingleByOmc(inputDTO);
		}
		return outputDTO;
	}

	
	
	private OutputDTO sendMsgWithContentSingleByOmc(InputDTO<OmcOpenInputDTO> inputDTO) {
		Logger logger = LoggerFactory.getLogger(this.getClass());
		logger.debug("the sendMsgWithContentSingle send message protocol is " + JSONObject.toJSONString(inputDTO));
		OmcOpenInputDTO data = inputDTO.getData();

		// The template code doubles as a settings key. Only the exact value "false" blocks
		// sending, and an absent key or any other value lets the send go ahead.
		String templateStatus = pageInfoManager.getStringByKey(data.getTemplateCode());
		if (templateStatus!=null && Objects.equals(templateStatus, "false")) {
			// A blocked template returns success, so callers don't treat a switched-off template
			// as an error.
			return SoaUtil.resultSucess("模板编码："+data.getTemplateCode()+"被禁用，不发送短信");
		}

		Long companyId = data.getCompanyId();
		LogUtils.getLogger(this.getClass()).error("InputDTO companyId : " + companyId);
		// This fallback is for callers whose data has no company id set.
		if (companyId == null) {
			companyId = SystemContext.getCompanyId();
			LogUtils.getLogger(this.getClass()).error("SystemContext companyId : " + companyId);
		}
		OmcOpenDTO omcOpenDTO = findByCompanyId();
		OmcSendMsgUtil send = new OmcSendMsgUtil();
		String msgContent = data.getMsgContent();
		if (omcOpenDTO.getSignature() != null && !"".equals(omcOpenDTO.getSignature())){
			msgContent = omcOpenDTO.getSignature() + msgContent;
		}
		net.sf.json.JSONObject jsonObject = null;
		// The request carries the template code, mobile and vars. The service's reply is read as a
		// JSON string.
		String sendResult = send.sendMsgWithTemplateCode(omcOpenDTO.getAppid(), omcOpenDTO.getAppsecret(), omcOpenDTO.getOmcUrl(), data.getTemplateCode(), data.getMobile(), data.getVars());
		jsonObject = net.sf.json.JSONObject.fromObject(sendResult);
        LogUtils.getLogger("======》JSONObject:" + jsonObject);
		// A JSON-null reply or success=false both end up as an error result.
		if (jsonObject.isNullObject() || !jsonObject.getBoolean("success")){
			String errorMsg = null;
			if (!jsonObject.isNullObject()){
				errorMsg = jsonObject.getString("errorMsg");
				LogUtils.getLogger(OmcOpenConfigReadManageImpl.class).error("发送短信出错:"+ errorMsg);
			} else {
				LogUtils.getLogger(OmcOpenConfigReadManageImpl.class).error("发送短信出错:"+ jsonObject);
			}
			// errorMsg stays null when the reply was JSON null, so the message then ends in
			// "null".
			return SoaUtil.resultError("发送短信出错:"+ errorMsg);
		}else{
			return SoaUtil.resultSucess(null);
		}
	}

}
