/*
 * Sends single template text messages through a messaging service whose settings come from page
 * configuration. sendMsgWithContentSingle checks the request, stamps the company id from
 * SystemContext and may append an unsubscribe suffix. sendTemplateMessage then checks whether the
 * template is disabled, reads the service url and credentials through findByCompanyId, and posts
 * the template code, mobile and vars. The service's JSON reply decides between a success and an
 * error OutputDTO.
 */
package com.calvatro.social.business.impl;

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
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("omcOpenConfigReadManage")
public class OmcOpenConfigReadManageImpl implements OmcOpenConfigReadManage {
	
	@Autowired
	private PageInfoManager pageInfoManager;

	/**
	 * Reads only global page settings and takes no company as input. The omcInfo map must contain
	 * appId and appSecret, because toString on a missing entry throws NullPointerException.
	 */
	@Override
	public OmcOpenDTO findByCompanyId() {
		OmcOpenDTO omcOpenDTO = new OmcOpenDTO();		
		omcOpenDTO.setOmcUrl(pageInfoManager.getStringByKey("omcUrl"));		
		@SuppressWarnings("unchecked")
		Map<String, Object> omcInfo = pageInfoManager.getMapByKey("omcInfo");
		omcOpenDTO.setAppid(omcInfo.get("appId").toString());
		omcOpenDTO.setAppsecret(omcInfo.get("appSecret").toString());
		return omcOpenDTO;
	}
	
	@Override
	public OutputDTO sendMsgWithContentSingle(InputDTO<OmcOpenInputDTO> inputDTO) {
		
		OutputDTO outputDTO = new OutputDTO();
		// Returns code "-1" instead of throwing when the request or its data is missing, the
		// mobile or template code is blank, or vars is null.
		if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().getMobile() == null
				|| "".equals(inputDTO.getData().getMobile().trim()) || StringUtils.isBlank(inputDTO.getData().getTemplateCode())
				|| inputDTO.getData().getVars() == null) {
			outputDTO.setCode("-1");
			outputDTO.setErrorMessage("param is null");
			return outputDTO;
		}
		
		Long companyId = SystemContext.getCompanyId();
		OmcOpenInputDTO omcOpenInputDTO = inputDTO.getData();
		omcOpenInputDTO.setCompanyId(companyId);
		//追加退订关键字
		if(omcOpenInputDTO.getMessageWarnTypeEnum() != null)
		{
			// Runs only when messageWarnTypeEnum is set; for example, "Your code is 1234" becomes
			// "Your code is 1234-退订回复TD".
			omcOpenInputDTO.setMsgContent(omcOpenInputDTO.getMsgContent() + "-退订回复TD");
		}
		LogUtils.getLogger(getClass()).debug("通过消息云发送短信:" + JSON.toJSONString(inputDTO));
		return sendTemplateMessage(inputDTO);
	}
	
	private OutputDTO sendTemplateMessage(InputDTO<OmcOpenInputDTO> inputDTO) {
		LoggerFactory.getLogger(this.getClass()).debug("the sendMsgWithContentSingle send message protocol is " + JSONObject.toJSONString(inputDTO));
		
		OmcOpenInputDTO data = inputDTO.getData();
		String templateStatus =  pageInfoManager.getStringByKey(data.getTemplateCode());
		// The template code doubles as a config key. Only a value of exactly "false" disables the
		// template; a missing key or any other value lets the message go out. The disabled case
		// still reports success.
		if(templateStatus != null && Objects.equals(templateStatus, "false")) {
			return SoaUtil.resultSucess("模板编码：" + data.getTemplateCode() + "被禁用，不发送短信");
		}
		Long companyId = data.getCompanyId();
		LogUtils.getLogger(this.getClass()).error("InputDTO companyId : " + companyId);
		if (companyId == null) {
			companyId = SystemContext.getCompanyId();
			LogUtils.getLogger(this.getClass()).error("SystemContext companyId : " + companyId);
		}
		OmcOpenDTO omcOpenDTO = findByCompanyId();		
		OmcSendMsgUtil send = new OmcSendMsgUtil();
		String msgContent = data.getMsgContent();
		if (omcOpenDTO.getSignature() != null && !"".equals(omcOpenDTO.getSignature())) {
			msgContent = omcOpenDTO.getSignature() + msgContent;
		}
		net.sf.json.JSONObject jsonObject = null;
		
		String sendResult = send.sendMsgWithTemplateCode(omcOpenDTO.getAppid(),omcOpenDTO.getAppsecret(),omcOpenDTO.getOmcUrl(),data.getTemplateCode(), data.getMobile(),data.getVars());
		jsonObject = net.sf.json.JSONObject.fromObject(sendResult);
		LogUtils.getLogger("======》JSONObject:" + jsonObject);
		// Success requires a JSON object whose success field is true. Otherwise the error carries
		// the reply's errorMsg, or null when the reply parsed to a JSON null.
		if (!jsonObject.isNullObject() && jsonObject.getBoolean("success")) {
            return SoaUtil.resultSucess(null);
        }else{       
        	String errorMsg = null;
        	if(!jsonObject.isNullObject()){
        		errorMsg = jsonObject.getString("errorMsg");
        		LogUtils.getLogger(OmcOpenConfigReadManageImpl.class).error("发送短信出错:"+ errorMsg);
        	}else{
        		LogUtils.getLogger(OmcOpenConfigReadManageImpl.class).error("发送短信出错:"+ jsonObject);
        	}
            return SoaUtil.resultError("发送短信出错:" + errorMsg);
        }		
	}
}
