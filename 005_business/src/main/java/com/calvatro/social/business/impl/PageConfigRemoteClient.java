/*
 * Wraps remote configuration and settings calls made through RemoteSoaService behind one shared
 * instance. Each call builds an input, sends it, turns a thrown exception or a null reply into a
 * business exception with a numbered code, checks the reply's code, and returns the result part.
 * Every getConfigValue overload ends in getConfigValue(PageConfigInputDTO), which validates the
 * input, calls fetchConfigValue, and falls back to GlobalConfig's initial map when the remote
 * value is blank or the not-found marker. The NoError variants swallow failures and return null or
 * an empty string. fetchConfigValue and the two settings readers first put the company id into
 * SystemContext.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.jsoncall.RemoteServiceEnum;
import com.calvatro.social.business.remote.jsoncall.RemoteSoaService;
import com.calvatro.social.business.remote.osc.GlobalOscService;
import com.calvatro.social.model.enums.OscConfigValueEnum;
import com.calvatro.social.model.enums.OscProductEnum;
import com.calvatro.social.model.enums.Platforms;
import com.calvatro.social.model.remote.osc.ModelEnum;
import com.calvatro.social.model.remote.osc.OtherSettingDTO;
import com.calvatro.social.model.remote.osc.PageConfigInputDTO;
import com.calvatro.social.model.remote.osc.SaasOutputCodeEnum;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;
import com.calvatro.social.model.vo.global.remote.DefaultPicReadDTO;
import com.calvatro.social.utils.GlobalConfig;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 页面配置
 */
public class PageConfigRemoteClient implements GlobalOscService {

    /**
     * Eagerly created shared instance; the constructor is private, so callers reach the client
     * only through this field.
     */
    public static final PageConfigRemoteClient instance = new PageConfigRemoteClient();

    private PageConfigRemoteClient(){}

	private static Logger logger = LoggerFactory.getLogger(PageConfigRemoteClient.class);

	/**
	 * 获取前台的配置信息
	 * @param configKey
	 * @param productId
	 * @param companyId
	 * @return
	 */
	@Override
	public JSONObject getConfigDetail(String configKey, Integer productId, Long companyId) {

		PageConfigInputDTO pageConfigInputDTO = new PageConfigInputDTO();
		pageConfigInputDTO.setConfigKey(configKey);
		pageConfigInputDTO.setProductId(productId);
		pageConfigInputDTO.setCompanyId(companyId);
		JSONObject outputJSONObj = null;
		try {
			// An exception from the remote call is logged and rethrown wrapped as 040002. The
			// null-reply and bad-code paths below use the same code, so callers cannot tell these
			// failures apart by code.
			outputJSONObj = (JSONObject) RemoteSoaService.getInstant().call(RemoteServiceEnum.getConfigDetail, pageConfigInputDTO);
		} catch (Exception ex) {
			OdyExceptionFactory.log(ex);
			logger.error("pageConfigReadClient.getConfigDetail异常,pageConfigInputDTO={}", JSON.toJSONString(pageConfigInputDTO), ex);
			throw OdyExceptionFactory.businessException(ex, "040002");
		}

		if (outputJSONObj == null) {
			logger.error("pageConfigReadClient.getConfigDetail异常,pageConfigInputDTO={},outputJSONObj == null.", JSON.toJSONString(pageConfigInputDTO));
			throw OdyExceptionFactory.businessException("040002");
		}

		// Both "0" and "1" count as success here, so a not-found reply still returns its result
		// part. Any other code throws 040002, and so does a missing code, because getString then
		// yields null.
		if (!"0".equals(outputJSONObj.getString("code")) && !"1".equals(outputJSONObj.getString("code"))) {
			logger.error("pageConfigReadClient.getConfigDetail异常,pageConfigInputDTO={},outputJSONObj={}", JSON.toJSONString(pageConfigInputDTO), JSON.toJSONString(outputJSONObj));
			throw OdyExceptionFactory.businessException("040002");
		}

		// Only the result sub-object is handed back; the code wrapper is dropped.
		return outputJSONObj.getJSONObject("result");
	}

	@Override
	public JSONObject getConfigDetailWithNoError(String configKey, Integer productId, Long companyId) {
		try {
			// Delegates and turns any exception into a logged null. Callers must null-check, since
			// a successful reply without a result object also gives null.
			return this.getConfigDetail(configKey, productId, companyId);
		} catch (Exception ex) {
			OdyExceptionFactory.log(ex);
		}
		return null;
	}

	/**
	 * 获取OSC集群中存储的配置信息
	 * 
	 * @param configKey
	 * @param productId
	 */
	String fetchConfigValue(String configKey, Integer productId, Long companyId) {
        // The company id is put into SystemContext before the remote call and is not reset
        // afterwards.
        SystemContext.setCompanyId(companyId);
		String configValue = null;
		PageConfigInputDTO pageConfigInputDTO = new PageConfigInputDTO();
		pageConfigInputDTO.setConfigKey(configKey);
		pageConfigInputDTO.setProductId(productId);
		pageConfigInputDTO.setCompanyId(companyId);
		// This path casts the reply to net.sf.json.JSONObject, not the fastjson type used by
		// getConfigDetail. A reply of another type throws ClassCastException inside the try, which
		// is wrapped as 040002.
		net.sf.json.JSONObject outputJSONObj = null;
		try {
			outputJSONObj = (net.sf.json.JSONObject) RemoteSoaService.getInstant().call(RemoteServiceEnum.getConfigValue, pageConfigInputDTO);
		} catch (Exception ex) {
			OdyExceptionFactory.log(ex);
			logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={}", JSON.toJSONString(pageConfigInputDTO), ex);
			throw OdyExceptionFactory.businessException(ex, "040002");
		}

		if (outputJSONObj == null) {
			logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={},outputJSONObj == null.", JSON.toJSONString(pageConfigInputDTO));
			throw OdyExceptionFactory.businessException("040002");
		}

		// A missing code becomes "-1" and so reaches the error branch. String.valueOf also accepts
		// numeric codes, for example an integer 0 becomes "0".
		String code = String.valueOf(outputJSONObj.get("code") == null ? "-1" : outputJSONObj.get("code"));
		if (!"0".equals(code)) {
			// Code "1" means no value exists. The NOT_FIND_CONFIG_VALUE marker is returned instead
			// of null, and getConfigValue(dto) replaces it with the local default.
			if ("1".equals(code)) {
				// 未找到对应VALUE
				return OscConfigValueEnum.NOT_FIND_CONFIG_VALUE.getConfigValue();
			}
			logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={},outputJSONObj={}", 
					JSON.toJSONString(pageConfigInputDTO), JSON.toJSONString(outputJSONObj));
			throw OdyExceptionFactory.businessException("040002");
		}

		try {
			// A null result yields null. Any other result is returned through toString, so an
			// object result comes back as its JSON text.
			configValue = (outputJSONObj.get("result") == null) ? null : outputJSONObj.get("result").toString();
			if (logger.isInfoEnabled()) {
				logger.info("pageConfigReadClient.getConfigValue,pageConfigInputDTO={},outputJSONObj={}", JSON.toJSONString(pageConfigInputDTO), JSON.toJSONString(outputJSONObj));
			}
			return configValue;
		} catch (Exception ex) {
			OdyExceptionFactory.log(ex);
			logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={},outputJSONObj={}", new Object[] { JSON.toJSONString(pageConfigInputDTO), JSON.toJSONString(outputJSONObj), ex });
			throw OdyExceptionFactory.businessException(ex, "040002");
		}
	}

	/**
	 * 获取pc默认图片
	 * @param companyId
	 * @return
	 */
	public OtherSettingDTO getPcOtherSetting(Long companyId) {
        SystemContext.setCompanyId(companyId);
        SaasOutputDTO<OtherSettingDTO> saasOutputDTO = null;
        try {
            // Unchecked cast: the generic type is not checked at runtime, so a payload of another
            // type only fails where getResultData's value is used.
            saasOutputDTO = (SaasOutputDTO<OtherSettingDTO>) RemoteSoaService.getInstant().call(RemoteServiceEnum.getOtherPcSetting, companyId);
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            logger.error("otherSettingClient.getOtherPcSetting异常, companyId={}", companyId, ex);
            throw OdyExceptionFactory.businessException(ex, "040003");
        }

        if (saasOutputDTO == null) {
            logger.error("otherSettingClient.getOtherPcSetting异常, companyId={}", companyId);
            throw OdyExceptionFactory.businessException("040003");
        }

        // SUCCESS and NOT_FOUND are both accepted. On NOT_FOUND the result data is returned as it
        // is and may be null, which getDefaultProductPicUrl handles. A null code or any other code
        // throws 040003.
        if (saasOutputDTO.getCode() == null || 
        		(saasOutputDTO.getCode().intValue() != SaasOutputCodeEnum.SUCCESS.getResponseCode() && saasOutputDTO.getCode().intValue() != SaasOutputCodeEnum.NOT_FOUND.getResponseCode())) {
            logger.error("otherSettingClient.getOtherPcSetting异常, companyId={}, saasOutputDTO={}", companyId, JSON.toJSONString(saasOutputDTO));
            throw OdyExceptionFactory.businessException("040003");
        }
        return saasOutputDTO.getResultData();
    }
	
	/**
     * 获取APP图片
     * @param companyId
     * @return
     */
    public OtherSettingDTO getAppOtherSetting(Long companyId) {
        // Same flow as getPcOtherSetting, but it calls the app setting service and wraps failures
        // of the call and a null reply as 040004.
        SystemContext.setCompanyId(companyId);
        SaasOutputDTO<OtherSettingDTO> saasOutputDTO = null;
        try {
            saasOutputDTO = (SaasOutputDTO<OtherSettingDTO>) RemoteSoaService.getInstant().call(RemoteServiceEnum.getOtherAppSetting, companyId);
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            logger.error("otherSettingClient.getOtherAppSetting异常, companyId={}", companyId, ex);
            throw OdyExceptionFactory.businessException(ex, "040004");
        }

        if (saasOutputDTO == null) {
            logger.error("otherSettingClient.getOtherAppSetting异常, companyId={}", companyId);
            throw OdyExceptionFactory.businessException("040004");
        }

        if (saasOutputDTO.getCode() == null || 
                (saasOutputDTO.getCode().intValue() != SaasOutputCodeEnum.SUCCESS.getResponseCode() 
                    && saasOutputDTO.getCode().intValue() != SaasOutputCodeEnum.NOT_FOUND.getResponseCode())) {
            logger.error("otherSettingClient.getOtherAppSetting异常, companyId={}, saasOutputDTO={}", companyId, JSON.toJSONString(saasOutputDTO));
            throw OdyExceptionFactory.businessException("040003");
        }
        return saasOutputDTO.getResultData();
    }
    
    @Override
    @Deprecated
    public String getConfigValue(PageConfigInputDTO dto, boolean reload) {
    	return this.getConfigValue(dto);
    }
    
    @Override
    public String getConfigValue(PageConfigInputDTO dto) {
        try {
            // Rejects a null dto, an empty key, or a null company or product id with 040006. This
            // throw sits inside the outer try, so callers receive it rewrapped as 040007.
            if (dto == null || !StringUtils.isNotEmpty(dto.getConfigKey()) || dto.getCompanyId() == null || dto.getProductId() == null) {
                logger.error("invalid input for get osc config:{}",JSONObject.toJSONString(dto));
                throw OdyExceptionFactory.businessException("040006");
            }
            String configValue = null;

            try {
                configValue = fetchConfigValue(dto.getConfigKey(), dto.getProductId(), dto.getCompanyId());
                // The fallback key is model name, config key and product id joined by underscores.
                // For example, with no model, key "k" and product 3 it is "default_k_3". If the
                // map lacks that key, the value is null.
                String modelName = dto.getModelName()== null?"default":dto.getModelName().name();
                if (StringUtils.isBlank(configValue) || OscConfigValueEnum.NOT_FIND_CONFIG_VALUE.getConfigValue().equals(configValue)) {
                    configValue = (String) GlobalConfig.getInitialMap().get(modelName + "_" + dto.getConfigKey() + "_" + dto.getProductId());
                }
            } catch (Exception ex) {
                // Inner failures are wrapped as 040005 and then rewrapped by the outer catch as
                // 040007. Every failure of this method therefore surfaces with 040007.
                throw OdyExceptionFactory.businessException(ex, "040005");
            }
            return configValue;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error get configValue caused by",e);
            throw OdyExceptionFactory.businessException(e, "040007");
        }
    }

    @Override
    public String getConfigValueWithNoError(String configKey, OscProductEnum oscProduct, Long companyId) {
        try {
            // Any failure is logged and turned into an empty string, unlike
            // getConfigDetailWithNoError, which returns null.
            return this.getConfigValue(configKey, oscProduct, companyId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("get config value error ,key is {}, product is {},companyId is {}",configKey,oscProduct,companyId,e);
        }
        return "";
    }
    
    @Override
    public String getConfigValue(String configKey, OscProductEnum oscProduct, Long companyId){
    	return this.getConfigValue(configKey, oscProduct, companyId, false);
    }

    @Override
    public String getConfigValue(String configKey, OscProductEnum oscProduct, Long companyId, boolean reload){
        PageConfigInputDTO dto = new PageConfigInputDTO();
        dto.setConfigKey(configKey);
        // A null companyId falls back to the id held in SystemContext. A null oscProduct throws
        // NullPointerException on the next line, before any validation.
        dto.setCompanyId(companyId == null ? SystemContext.getCompanyId() : companyId);
        dto.setProductId(oscProduct.getProductId());
        return this.getConfigValue(dto, reload);
    }

    @Override
	public String getConfigValue(Enum<ModelEnum> model, String configKey, OscProductEnum oscProduct, Long companyId, boolean reload) {
		PageConfigInputDTO dto = new PageConfigInputDTO();
        dto.setConfigKey(configKey);
		// Setting the model makes the local fallback key start with the model's name instead of
		// "default".
		dto.setModelName(model);
        dto.setCompanyId(companyId == null ? SystemContext.getCompanyId() : companyId);
        dto.setProductId(oscProduct.getProductId());
        return this.getConfigValue(dto, reload);
	}

	@Override
    public JSONObject getConfigDetail(PageConfigInputDTO dto) {
        // Same checks as getConfigValue(dto), but here the 040006 exception reaches the caller
        // directly because there is no outer rewrap.
        if (dto == null || !StringUtils.isNotEmpty(dto.getConfigKey()) || dto.getCompanyId() == null || dto.getProductId() == null) {
            logger.error("invalid input for get osc config:{}",JSONObject.toJSONString(dto));
            throw OdyExceptionFactory.businessException("040006");
        }
        JSONObject config =  this.getConfigDetail(dto.getConfigKey(), dto.getProductId(), dto.getCompanyId());
        return config;
    }

	@Override
	public String saveConfig(PageConfigInputDTO dto) {
		JSONObject outputJSONObj = null;
		try {
			// Only code "0" counts as success, unlike the reads, which also accept "1". Every
			// failure is reported as 040008, and the result is returned through getString.
			outputJSONObj = (JSONObject) RemoteSoaService.getInstant().call(RemoteServiceEnum.saveConfig, dto);
		} catch (Exception ex) {
			OdyExceptionFactory.log(ex);
			logger.error("pageConfigReadClient.saveConfigWithTx,inputDTO={}", JSON.toJSONString(dto), ex);
			throw OdyExceptionFactory.businessException(ex, "040008");
		}

		if (outputJSONObj == null) {
			logger.error("pageConfigReadClient.saveConfigWithTx,inputDTO={},outputJSONObj==null.", JSON.toJSONString(dto));
			throw OdyExceptionFactory.businessException("040008");
		}
		String code = String.valueOf(outputJSONObj.get("code") == null ? "-1" : outputJSONObj.get("code"));
		if (!"0".equals(code)) {
			logger.error("ageConfigReadClient.saveConfigWithTx,inputDTO={},outputJSONObj={}", JSON.toJSONString(dto), JSON.toJSONString(outputJSONObj));
			throw OdyExceptionFactory.businessException("040008");
		}
		return outputJSONObj.getString("result");
	}

	@Override
	public <TInput, TOutput> TOutput invoker(RemoteServiceEnum remoteService, TInput input, String dataKey) {
		// No try/catch surrounds the call, so remote exceptions reach the caller unwrapped. Only a
		// null reply or a code other than "0" become 040009.
		JSONObject output = (JSONObject) RemoteSoaService.getInstant().call(remoteService, input);
		if (null == output) {
			logger.error("{}.{}, inputDTO={}, outputDTO is null.", remoteService.getServiceName(), remoteService.getMethodName(), JSON.toJSONString(input));
			throw OdyExceptionFactory.businessException("040009");
		}
		if (!"0".equals(output.getString("code"))) {
			logger.error("{}.{}, inputDTO = {}, outputDTO = {}.", remoteService.getServiceName(), remoteService.getMethodName(), JSON.toJSONString(input), JSON.toJSONString(output));
			throw OdyExceptionFactory.businessException("040009");
		}

		// Unchecked cast to the caller's TOutput; a type mismatch only shows up where the caller
		// uses the value.
		return (TOutput)output.get(dataKey);
	}

	@Override
	public <TInput, TOutput> TOutput invoker(RemoteServiceEnum remoteService, TInput input) {
		// Uses "result" as the data key, the same part the other readers return.
		return this.invoker(remoteService, input, "result");
	}

    /**
     * 获取默认图片
     * @param companyId,platformId
     * @return
     */
	@Override
    public String getDefaultProductPicUrl(Long companyId, Integer platformId) {
		// A null companyId throws here, before the try, so it is not wrapped as 040010.
		Assert.notNull(companyId);
		
		DefaultPicReadDTO dto = new DefaultPicReadDTO(companyId, platformId);
		try {
			logger.info("loading item {} in defaultPicCache", dto);
			String defaultProductPicUrl = null;
			OtherSettingDTO otherSettingDTO = null;
			// Platform ids that Platforms.isAPP does not recognise as app read the PC settings.
			if (!Platforms.isAPP(dto.getPlatformId())) {
                try {
                    // Failures of the settings fetch are logged and swallowed, so this method
                    // yields null instead of an exception.
                    otherSettingDTO = this.getPcOtherSetting(dto.getCompanyId());
                } catch (Exception ex) {
                    OdyExceptionFactory.log(ex);
                    logger.error("error get default picture", ex);
                }

                if (otherSettingDTO != null) {
                    defaultProductPicUrl = otherSettingDTO.getPcDefaultPic();
                }
            } else {
                try {
                    otherSettingDTO = this.getAppOtherSetting(dto.getCompanyId());
                } catch (Exception ex) {
                    OdyExceptionFactory.log(ex);
                    logger.error("error get default picture", ex);
                }

                if (otherSettingDTO != null) {
                    defaultProductPicUrl = otherSettingDTO.getAppDefaultPic();
                }
            }
		
			// Null when the setting is missing, has no picture, or could not be fetched.
			return defaultProductPicUrl;
		} catch (Exception ex) {
			OdyExceptionFactory.log(ex);
			logger.error("error getDefaultProductPicUrl caused by {}", ex);
			throw OdyExceptionFactory.businessException(ex, "040010");
		}
	}
}
